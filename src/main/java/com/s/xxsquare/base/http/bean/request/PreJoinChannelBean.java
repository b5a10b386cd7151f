package com.s.xxsquare.base.http.bean.request;

import java.util.List;

/**
 * Body of /mobile/channel/preJoin: every channel picked on the welcome screen, sent in one request.
 */
public class PreJoinChannelBean {
    private List<Long> channelIds;

    public PreJoinChannelBean(List<Long> channelIds) {
        this.channelIds = channelIds;
    }
}
