package com.s.xxsquare.base.http.bean.request;

/**
 * Body of /mobile/channel/withdrawFromChannel: the channel the user leaves.
 */
public class WithdrawFromChannelBean {
    private long channelId;

    public WithdrawFromChannelBean(long channelId) {
        this.channelId = channelId;
    }
}
