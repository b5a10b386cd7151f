/*
 * Response model for an authentication record: int status, type, channel id and user id, each with
 * a getter and setter.
 */
package com.s.xxsquare.base.http.bean.respone;

public class CertificationBean {


    private int authStatus;
    private int authType;
    private int channelId;
    /**
     * Held as int, unlike the long user ids in the request beans.
     */
    private int userId;

    public int getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public int getAuthType() {
        return authType;
    }

    public void setAuthType(int authType) {
        this.authType = authType;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
