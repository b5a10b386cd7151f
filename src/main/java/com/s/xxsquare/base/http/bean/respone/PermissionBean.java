/*
 * Carries two integer values from a response, exposed only through plain getters and setters. No
 * code here checks or combines them.
 */
package com.s.xxsquare.base.http.bean.respone;

public class PermissionBean {
    private int albumLookType;//相册查看类型
    private int redPackCoin;//赏金可领取金额

    public int getAlbumLookType() {
        return albumLookType;
    }

    public int getRedPackCoin() {
        return redPackCoin;
    }

    public void setAlbumLookType(int albumLookType) {
        this.albumLookType = albumLookType;
    }

    public void setRedPackCoin(int redPackCoin) {
        this.redPackCoin = redPackCoin;
    }
}
