/*
 * Request carrying only a long dynamicId, set once by the constructor.
 */
package com.s.xxsquare.base.http.bean.request;

public class UnlockDynamicCommentByCoinBean {
    public UnlockDynamicCommentByCoinBean(long dynamicId) {
        this.dynamicId = dynamicId;
    }

    private long dynamicId;
}
