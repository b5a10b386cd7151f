/*
 * Holds one summary row as a plain mutable bean (a type code, a title, the latest text and time, a
 * coin string and an unread count), all set and read through accessors with no validation.
 */
package com.s.xxsquare.tabMsg.module.bean;

public class SysInfoBean {

    private int type;
    private String msgTitle;
    private String latestNews;
    private String latestTime;
    /**
     * Kept as a String rather than a number, so any formatting is left to whoever sets it.
     */
    private String msgCoin;
    /**
     * Unchecked int; negative values are stored as given.
     */
    private int unreadNum;

    public int getType() {
        return type;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public String getLatestNews() {
        return latestNews;
    }

    public String getLatestTime() {
        return latestTime;
    }

    public String getMsgCoin() {
        return msgCoin;
    }

    public int getUnreadNum() {
        return unreadNum;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public void setLatestNews(String latestNews) {
        this.latestNews = latestNews;
    }

    public void setLatestTime(String latestTime) {
        this.latestTime = latestTime;
    }

    public void setMsgCoin(String msgCoin) {
        this.msgCoin = msgCoin;
    }

    public void setUnreadNum(int unreadNum) {
        this.unreadNum = unreadNum;
    }
}
