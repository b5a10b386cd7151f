/*
 * Holds one page of a user list response: a recommend state flag, a total count and the entries
 * themselves.
 */
package com.s.xxsquare.base.http.bean.respone;

import java.util.ArrayList;
import java.util.List;

public class NearPerBean {
    private int recommendState;//推荐状态
    private int total;
    private List<NearPerItemBean> list;

    public List<NearPerItemBean> getList() {
        return list;
    }

    /**
     * Copies the entries into a new ArrayList, so callers can add or remove without touching the
     * stored list. The entry objects are shared, not copied, and a null stored list throws
     * NullPointerException.
     */
    public ArrayList<NearPerItemBean> getMyList() {
        ArrayList<NearPerItemBean>  list = new ArrayList<>();
        for (int i = 0; i < this.list.size(); i++) {
          list.add(this.list.get(i));
        }
        return list;
    }

    public int getRecommendState() {
        return recommendState;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<NearPerItemBean> list) {
        this.list = list;
    }

    public void setRecommendState(int recommendState) {
        this.recommendState = recommendState;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
