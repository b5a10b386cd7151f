/*
 * Targets one user by toUid with a blacklist state. The constructor takes the state before the
 * user id, and the setters replace either value without checks.
 */
package com.s.xxsquare.base.http.bean.request;

public class IsBlackBean {
    private int blackListState;// 	[]整型	0-解除黑名单 1-加入黑名单
    private long toUid;// 	[]长整型	[]
    public IsBlackBean(int blackListState, long toUid) {
        this.blackListState = blackListState;
        this.toUid = toUid;
    }

    public int getBlackListState() {
        return blackListState;
    }

    public long getToUid() {
        return toUid;
    }

    public void setBlackListState(int blackListState) {
        this.blackListState = blackListState;
    }

    public void setToUid(long toUid) {
        this.toUid = toUid;
    }
}
