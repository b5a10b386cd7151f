package com.s.xxsquare.base.http.bean.respone;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a moment's comments (/mobile/comment/list); total counts all pages.
 */
public class CommentListBean {
    private List<CommentBean> list;
    private int total;

    /**
     * A new list holding this page's items; empty when there are none (also for a bean built with
     * new, which callers pass when a request fails).
     */
    public ArrayList<CommentBean> getMyList() {
        ArrayList<CommentBean> items = new ArrayList<>();
        if (list != null) {
            items.addAll(list);
        }
        return items;
    }

    public int getTotal() {
        return total;
    }
}
