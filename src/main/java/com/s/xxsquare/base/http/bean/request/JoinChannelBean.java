/*
 * Holds a channel id and a payJoinState flag for joining a channel. Both come from the
 * constructor, and the setters can replace them without any range check.
 */
package com.s.xxsquare.base.http.bean.request;

/**
 * 加入渠道
 */
public class JoinChannelBean {

    private long channelId;
    private int payJoinState;

    public JoinChannelBean(long channelId, int payJoinState) {
        this.channelId = channelId;
        this.payJoinState = payJoinState;
    }

    public long getChannelId() {
        return channelId;
    }

    public int getPayJoinState() {
        return payJoinState;
    }

    public void setChannelId(long channelId) {
        this.channelId = channelId;
    }

    public void setPayJoinState(int payJoinState) {
        this.payJoinState = payJoinState;
    }
}
