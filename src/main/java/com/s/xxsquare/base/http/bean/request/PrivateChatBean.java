/*
 * Describes unlocking a private chat with one user: whether coins are used, the target user, the
 * platform code and a package id. The fields are public and are also exposed through getters and
 * setters, so either route changes the same values. The constructor takes the values in
 * declaration order and stores them unchecked.
 */
package com.s.xxsquare.base.http.bean.request;

public class PrivateChatBean {
    public int coinUnlock;// 	[]是	金币解锁 0 否  1是
    public long toUserId;// 	[]是 		解锁用户信息
    public int os;// 	[]是整型	1为android 2为苹果
    public int productId;// 	[]是整型	套餐id


    public PrivateChatBean(int coinUnlock, long toUserId, int os, int productId) {
        this.coinUnlock = coinUnlock;
        this.toUserId = toUserId;
        this.os = os;
        this.productId = productId;
    }

    public int getCoinUnlock() {
        return coinUnlock;
    }

    public int getOs() {
        return os;
    }

    public int getProductId() {
        return productId;
    }

    public long getToUserId() {
        return toUserId;
    }

    public void setCoinUnlock(int coinUnlock) {
        this.coinUnlock = coinUnlock;
    }

    public void setOs(int os) {
        this.os = os;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setToUserId(long toUserId) {
        this.toUserId = toUserId;
    }
}
