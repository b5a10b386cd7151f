/*
 * Holds a dynamic id and a page number for a comment list; they are set only through the
 * constructor, since the class has no accessors.
 */
package com.s.xxsquare.base.http.bean.request;

public class CommentListRequestBean {
    private long dynamicId;
    private int page;

    public CommentListRequestBean(long dynamicId, int page) {
        this.dynamicId = dynamicId;
        this.page = page;
    }
}
