/*
 * One page of a channel's user list as decoded by Gson: the page rows, a count, the channel's own
 * info and an open state.
 */
package com.s.xxsquare.base.http.bean.respone;

import java.util.List;

public class ChannelUserListPageBean {

    /**
     * total : 0
     * list : [{"age":0,"albumNum":0,"birth":"","cityName":"","distance":"","goddessState":0,"headUrl":"","introduce":"","lastOnLineDate":"","offLineDateStr":"","onLineState":0,"oneselfState":0,"pictureFrameUrl":"","professionName":"","provinceName":"","remarkName":"","sex":0,"userId":0,"username":"","vipState":0}]
     * channelInfo : {"channelBigUrl":"","channelDescribe":"","channelHeadUrl":"","channelName":"","channelSmallUrl":"","id":0,"openState":0,"recommendUserUrls":[""],"sortNum":0}
     * openState : 0
     */

    private ChannelBean channelInfo;
    /**
     * Null when the response has no list key, so callers must check before iterating; its size is
     * the length of this page only.
     */
    private List<ChannelUserItemBean> list;
    /**
     * A top-level value that is separate from channelInfo.getOpenState(); the two are decoded
     * independently and may differ.
     */
    private int openState;
    /**
     * Set from the server's total and never computed from list, so it can exceed list.size() when
     * more pages exist.
     */
    private int total;

    public ChannelBean getChannelInfo() {
        return channelInfo;
    }

    public List<ChannelUserItemBean> getList() {
        return list;
    }

    public int getOpenState() {
        return openState;
    }

    public int getTotal() {
        return total;
    }

    public void setChannelInfo(ChannelBean channelInfo) {
        this.channelInfo = channelInfo;
    }

    public void setList(List<ChannelUserItemBean> list) {
        this.list = list;
    }

    public void setOpenState(int openState) {
        this.openState = openState;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
