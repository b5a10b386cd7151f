package com.s.xxsquare.base.http.bean.request;

/**
 * Body of /mobile/remark/operation: the note name shown for another user.
 */
public class RemarkBean {
    private String remark;
    private long toUserId;

    public RemarkBean(String remark, long toUserId) {
        this.remark = remark;
        this.toUserId = toUserId;
    }

    public String getRemark() {
        return remark;
    }
}
