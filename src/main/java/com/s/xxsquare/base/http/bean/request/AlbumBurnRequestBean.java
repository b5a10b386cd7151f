/*
 * Holds an album id and the id of the user viewing it as a mutable pair. The constructor sets both
 * together, and the getters and setters read or replace them one at a time.
 */
package com.s.xxsquare.base.http.bean.request;

public class AlbumBurnRequestBean {

    public long albumId;
    public long lookUserId;//是  查看相册的用户

    public AlbumBurnRequestBean(long albumId, long lookUserId) {
        this.albumId = albumId;
        this.lookUserId = lookUserId;
    }

    public long getAlbumId() {
        return albumId;
    }

    public long getLookUserId() {
        return lookUserId;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public void setLookUserId(long lookUserId) {
        this.lookUserId = lookUserId;
    }
}
