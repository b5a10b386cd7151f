/*
 * Holds one sign-in status response as parsed from JSON: counters, multipliers and int flags at
 * the top level, a time window as two strings, and a list of per-entry detail records. Each field
 * is bound to its JSON key by @SerializedName, so renaming a Java field leaves parsing intact,
 * while changing an annotation value changes which key is read. Getters and setters only copy
 * values in and out; nothing here checks or derives them.
 */
package com.s.xxsquare.base.http.bean.respone;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SignInfoBean {

    /**
     * Every int field stays 0 and every reference field stays null when its key is missing from
     * the JSON, so callers cannot tell an absent value from a zero that was sent.
     */
    @SerializedName("requestNum")
    private int requestNum;
    @SerializedName("toDaySignStatus")
    private int toDaySignStatus;
    @SerializedName("signConfigStatus")
    private int signConfigStatus;
    @SerializedName("signedNumber")
    private int signedNumber;
    @SerializedName("normalMultiple")
    private int normalMultiple;
    @SerializedName("vipMultiple")
    private int vipMultiple;
    @SerializedName("userIsVip")
    private int userIsVip;
    @SerializedName("vipMultDiff")
    private int vipMultDiff;
    @SerializedName("doubleBook")
    private int doubleBook;
    /**
     * Both times are kept as raw strings, with no parsing or format check here.
     */
    @SerializedName("beginTime")
    private String beginTime;
    @SerializedName("endTime")
    private String endTime;
    /**
     * This is null, not an empty list, when the response has no such key, so callers that iterate
     * must check for null first.
     */
    @SerializedName("userSignDetailList")
    private List<UserSignDetailListDTO> userSignDetailList;

    public String getBeginTime() {
        return beginTime;
    }

    public int getDoubleBook() {
        return doubleBook;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getNormalMultiple() {
        return normalMultiple;
    }

    public int getRequestNum() {
        return requestNum;
    }

    public int getSignConfigStatus() {
        return signConfigStatus;
    }

    public int getSignedNumber() {
        return signedNumber;
    }

    public int getToDaySignStatus() {
        return toDaySignStatus;
    }

    public int getUserIsVip() {
        return userIsVip;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this bean.
     */
    public List<UserSignDetailListDTO> getUserSignDetailList() {
        return userSignDetailList;
    }

    public int getVipMultDiff() {
        return vipMultDiff;
    }

    public int getVipMultiple() {
        return vipMultiple;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setDoubleBook(int doubleBook) {
        this.doubleBook = doubleBook;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setNormalMultiple(int normalMultiple) {
        this.normalMultiple = normalMultiple;
    }

    public void setRequestNum(int requestNum) {
        this.requestNum = requestNum;
    }

    public void setSignConfigStatus(int signConfigStatus) {
        this.signConfigStatus = signConfigStatus;
    }

    public void setSignedNumber(int signedNumber) {
        this.signedNumber = signedNumber;
    }

    public void setToDaySignStatus(int toDaySignStatus) {
        this.toDaySignStatus = toDaySignStatus;
    }

    public void setUserIsVip(int userIsVip) {
        this.userIsVip = userIsVip;
    }

    public void setUserSignDetailList(List<UserSignDetailListDTO> userSignDetailList) {
        this.userSignDetailList = userSignDetailList;
    }

    public void setVipMultDiff(int vipMultDiff) {
        this.vipMultDiff = vipMultDiff;
    }

    public void setVipMultiple(int vipMultiple) {
        this.vipMultiple = vipMultiple;
    }

    /**
     * It is static nested, so the JSON mapper can build each list element without an enclosing
     * SignInfoBean; each element is one record of three int fields.
     */
    public static class UserSignDetailListDTO {

        @SerializedName("accountBook")
        private int accountBook;
        @SerializedName("isSign")
        private int isSign;
        /**
         * Held as an int, unlike the outer beginTime and endTime strings.
         */
        @SerializedName("signTime")
        private int signTime;

        public int getAccountBook() {
            return accountBook;
        }

        public int getIsSign() {
            return isSign;
        }

        public int getSignTime() {
            return signTime;
        }

        public void setAccountBook(int accountBook) {
            this.accountBook = accountBook;
        }

        public void setIsSign(int isSign) {
            this.isSign = isSign;
        }

        public void setSignTime(int signTime) {
            this.signTime = signTime;
        }
    }
}
