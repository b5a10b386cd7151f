package com.s.xxsquare.base.http.bean.respone;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of users (/mobile/like/list, /mobile/blacklist/list,
 * /mobile/accessSpaceRecord/list); total counts all pages.
 */
public class LikeBean {
    private List<LikeItemBean> list;
    private int total;

    public List<LikeItemBean> getList() {
        return list;
    }

    /**
     * A new list holding this page's items; empty when there are none (also for a bean built with
     * new, which callers pass when a request fails).
     */
    public ArrayList<LikeItemBean> getMyList() {
        ArrayList<LikeItemBean> items = new ArrayList<>();
        if (list != null) {
            items.addAll(list);
        }
        return items;
    }

    public int getTotal() {
        return total;
    }
}
