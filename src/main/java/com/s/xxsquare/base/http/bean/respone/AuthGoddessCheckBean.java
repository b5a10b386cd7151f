/*
 * Gson response model for a check made of two parts, album and profile info, each reported as a
 * completion rate, a message and an int state, plus an overall msg. Every @SerializedName pins the
 * JSON key, so renaming a Java field does not change parsing.
 */
package com.s.xxsquare.base.http.bean.respone;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class AuthGoddessCheckBean {


    /**
     * BigDecimal keeps the rate exactly as the JSON number gives it; a missing or null value
     * leaves the field null, so check it before any arithmetic.
     */
    @SerializedName("albumCompletionRate")
    private BigDecimal albumCompletionRate;
    @SerializedName("albumMsg")
    private String albumMsg;
    @SerializedName("albumState")
    private int albumState;
    @SerializedName("infoCompletionRate")
    private BigDecimal infoCompletionRate;
    @SerializedName("infoMsg")
    private String infoMsg;
    @SerializedName("infoState")
    private int infoState;


    /**
     * Overall message, separate from the per-part albumMsg and infoMsg.
     */
    @SerializedName("msg")
    private String msg;

    public BigDecimal getAlbumCompletionRate() {
        return albumCompletionRate;
    }

    public void setAlbumCompletionRate(BigDecimal albumCompletionRate) {
        this.albumCompletionRate = albumCompletionRate;
    }

    public String getAlbumMsg() {
        return albumMsg;
    }

    public void setAlbumMsg(String albumMsg) {
        this.albumMsg = albumMsg;
    }

    public int getAlbumState() {
        return albumState;
    }

    public void setAlbumState(int albumState) {
        this.albumState = albumState;
    }

    public BigDecimal getInfoCompletionRate() {
        return infoCompletionRate;
    }

    public void setInfoCompletionRate(BigDecimal infoCompletionRate) {
        this.infoCompletionRate = infoCompletionRate;
    }

    public String getInfoMsg() {
        return infoMsg;
    }

    public void setInfoMsg(String infoMsg) {
        this.infoMsg = infoMsg;
    }

    public int getInfoState() {
        return infoState;
    }

    public void setInfoState(int infoState) {
        this.infoState = infoState;
    }


    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
