/*
 * Request carrying only the receiving user's long id, fixed at construction.
 */
package com.s.xxsquare.base.http.bean.request;

public class UnlockAlbumByCoinBean {
    public UnlockAlbumByCoinBean(long toUserId) {
        this.toUserId = toUserId;
    }

    private long toUserId;
}
