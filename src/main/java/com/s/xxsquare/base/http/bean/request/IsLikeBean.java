/*
 * Pairs a like state with a target user id, both set only through the constructor.
 */
package com.s.xxsquare.base.http.bean.request;

public class IsLikeBean {
    private int likeState;// 	[]整型	0取消喜欢 1喜欢
    private long toUid;// 	[]长整型	[]

    public IsLikeBean(int likeState, long toUid) {
        this.likeState = likeState;
        this.toUid = toUid;
    }
}
