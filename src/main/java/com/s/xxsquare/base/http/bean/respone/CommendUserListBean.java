package com.s.xxsquare.base.http.bean.respone;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the users who praised a moment (/mobile/commend/userList).
 */
public class CommendUserListBean {
    private List<CommendUserBean> list;

    /**
     * A new list holding this page's items; empty when there are none (also for a bean built with
     * new, which callers pass when a request fails).
     */
    public ArrayList<CommendUserBean> getMyList() {
        ArrayList<CommendUserBean> items = new ArrayList<>();
        if (list != null) {
            items.addAll(list);
        }
        return items;
    }
}
