package com.s.xxsquare.tabMsg.module.bean;

import java.util.List;

/**
 * Body of /mobile/msg/readMsg: the ids of the notifications to mark as read.
 */
public class ReadMsgBean {
    private List<Integer> ids;

    public void setIds(List<Integer> ids) {
        this.ids = ids;
    }
}
