package com.s.xxsquare.base.http.bean.request;

/**
 * Body of /mobile/channel/check: the channel the user wants to join.
 */
public class JoinChannelChcekBean {
    private long channelId;

    public JoinChannelChcekBean(long channelId) {
        this.channelId = channelId;
    }
}
