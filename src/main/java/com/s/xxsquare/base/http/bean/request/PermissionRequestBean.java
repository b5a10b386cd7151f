/*
 * Holds an album look type and a red-pack coin amount. Both are int fields that start at 0 and are
 * set through setters, and redPackCoin is declared below the accessors.
 */
package com.s.xxsquare.base.http.bean.request;

public class PermissionRequestBean {
    private int albumLookType; //	[]O整型	2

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

    private int redPackCoin; // 	[]O整型	1
}
