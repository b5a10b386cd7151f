/*
 * Maps a JSON error body with the keys code and msg through Gson, and reports success only when
 * the code equals 200.
 */
package com.s.xxsquare.base.http.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ErrorModel implements Serializable {
    /**
     * Starts at -1, so a body with no code key reads as not successful.
     */
    @SerializedName("code")
    private int mStatusCode = -1;

    @SerializedName("msg")
    private String mMessage;


    private static int SUCCESS = 200;

    public ErrorModel() {
    }

    public ErrorModel(int mStatusCode, String mMessage) {
        this.mStatusCode = mStatusCode;
        this.mMessage = mMessage;
    }

    public String getMessage() {
        // Returns an empty string in place of null, so callers can show or join the message
        // without checking it first.
        return mMessage == null ? "" : mMessage;
    }

    public int getStatusCode() {
        return mStatusCode;
    }

    public boolean isSuccess() {
        return SUCCESS == getStatusCode();
    }

}
