/*
 * Holds the request data for sending one gift: an int gift id and the long id of the receiving
 * user, set by the constructor and changeable through setters.
 */
package com.s.xxsquare.base.http.bean.request;

public class SendGiftBean {

    private int giftId;

    private long toUserId;

    public SendGiftBean(int giftId, long toUserId) {
        this.giftId = giftId;
        this.toUserId = toUserId;
    }

    public int getGiftId() {
        return this.giftId;
    }

    public long getToUserId() {
        return this.toUserId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setToUserId(long toUserId) {
        this.toUserId = toUserId;
    }
}
