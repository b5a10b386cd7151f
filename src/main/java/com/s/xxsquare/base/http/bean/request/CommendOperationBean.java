/*
 * Describes one like or impression action on a dynamic, a user or a comment. commendId names the
 * target, opType selects the kind of action, and state says whether the action is applied or
 * undone.
 */
package com.s.xxsquare.base.http.bean.request;

/**
 * 评论、点赞、印象
 */
public class CommendOperationBean {
    /**
     * The type codes come in pairs per target, odd for like and even for impression: dynamic 1 and
     * 2, user 3 and 4, comment 5 and 6.
     */
    public static final int DYNAMIC_LIKE = 1;//点赞动态
    public static final int DYNAMIC_STAMP = 2;//印象动态
    public static final int USER_LIKE = 3;//点赞用户
    public static final int USER_STAMP = 4;//印象用户
    public static final int COMMENT_LIKE = 5;//点赞评论
    public static final int COMMENT_STAMP = 6;//印象评论
    public static final int STATE_CANCEL = 0;//解除操作
    public static final int STATE_LIKE = 1;//操作


    private long commendId;
    private int opType;
    private int state;

    /**
     * No range check is made, so an opType outside 1 to 6 or a state other than 0 or 1 is stored
     * as is.
     */
    public CommendOperationBean(long commendId, int opType, int state) {
        this.commendId = commendId;
        this.opType = opType;
        this.state = state;
    }

    public long getCommendId() {
        return commendId;
    }

    public int getOpType() {
        return opType;
    }

    public int getState() {
        return state;
    }

    public void setCommendId(long commendId) {
        this.commendId = commendId;
    }

    public void setOpType(int opType) {
        this.opType = opType;
    }

    public void setState(int state) {
        this.state = state;
    }
}
