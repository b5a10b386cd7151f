/*
 * Pairs a channel id with a URL for channel verification. Both values come from the constructor,
 * and the setters replace either one without checking it.
 */
package com.s.xxsquare.base.http.bean.request;

/**
 * 渠道认证
 */
public class AuthChannelBean {

    private long channelId;
    private String authUrl;

    public AuthChannelBean(long channelId, String authUrl) {
        this.channelId = channelId;
        this.authUrl = authUrl;
    }

    public String getAuthUrl() {
        return authUrl;
    }

    public long getChannelId() {
        return channelId;
    }

    public void setAuthUrl(String authUrl) {
        this.authUrl = authUrl;
    }

    public void setChannelId(long channelId) {
        this.channelId = channelId;
    }
}
