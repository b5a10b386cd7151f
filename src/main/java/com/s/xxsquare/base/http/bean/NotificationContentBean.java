/*
 * Holds the JSON payload of a custom notification, which Gson fills through the SerializedName
 * keys. MjqNotification parses the IM content string into this class and reads its time, and its
 * converter writes the bean back out as JSON. Any key missing from the payload leaves the Java
 * default: 0 for numbers and null for strings.
 */
package com.s.xxsquare.base.http.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 自定义推送通知内容类。
 */
public class NotificationContentBean implements Serializable {

    private static final long serialVersionUID = 7460385323639639108L;

    /**
     * Keys must match the sender's JSON exactly. Renaming a Java field keeps parsing working only
     * while its SerializedName value stays the same.
     */
    @SerializedName(value = "userId")
    private long userId;            //消息接收者
    /**
     * MjqNotification reads this as the record time, so a payload without it gives a time of 0.
     */
    @SerializedName(value = "time")
    private long time;              //时间戳

    /**
     * Parsed as an int while the iOS counterpart is a String, so a value in the JSON that is not a
     * number makes Gson throw.
     */
    @SerializedName("androidVersionNumber")
    private int androidVersionNumber;//安卓版本号
    /**
     * Kept as the raw string that was sent; no date parsing happens here.
     */
    @SerializedName("baseCreateTime")
    private String baseCreateTime;
    @SerializedName("fromAccountId")
    private String fromAccountId;
    @SerializedName("fromHeadUrl")
    private String fromHeadUrl;
    @SerializedName("iosVersionNumber")
    private String iosVersionNumber;//IOS版本号
    /**
     * An int flag rather than a boolean, so a JSON true or false in this key fails to parse.
     */
    @SerializedName("isRead")
    private int isRead;         //是否已读
    @SerializedName("msgContent")
    private String msgContent;
    @SerializedName("msgTitle")
    private String msgTitle;        //标题
    @SerializedName("userHeadUrl")
    private String userHeadUrl;


    public int getAndroidVersionNumber() {
        return androidVersionNumber;
    }

    public String getBaseCreateTime() {
        return baseCreateTime;
    }

    public String getFromAccountId() {
        return fromAccountId;
    }

    public String getFromHeadUrl() {
        return fromHeadUrl;
    }

    public String getIosVersionNumber() {
        return iosVersionNumber;
    }

    public int getIsRead() {
        return isRead;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public long getTime() {
        return time;
    }

    public String getUserHeadUrl() {
        return userHeadUrl;
    }

    public long getUserId() {
        return userId;
    }

    public void setAndroidVersionNumber(int androidVersionNumber) {
        this.androidVersionNumber = androidVersionNumber;
    }

    public void setBaseCreateTime(String baseCreateTime) {
        this.baseCreateTime = baseCreateTime;
    }

    public void setFromAccountId(String fromAccountId) {
        this.fromAccountId = fromAccountId;
    }

    public void setFromHeadUrl(String fromHeadUrl) {
        this.fromHeadUrl = fromHeadUrl;
    }

    public void setIosVersionNumber(String iosVersionNumber) {
        this.iosVersionNumber = iosVersionNumber;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUserHeadUrl(String userHeadUrl) {
        this.userHeadUrl = userHeadUrl;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
