/*
 * Gson-decoded result that carries three integer state codes and a message; keys that are absent
 * leave the ints at 0.
 */
package com.s.xxsquare.base.http.bean.respone;

import com.google.gson.annotations.SerializedName;

public class ChannelJoinCheckAuthBean {


    /**
     * Plain int, so a missing or null JSON value cannot be told apart from an explicit 0.
     */
    @SerializedName("channelAuthState")
    private int channelAuthState;
    @SerializedName("goddessAuthState")
    private int goddessAuthState;
    @SerializedName("msg")
    private String msg;
    @SerializedName("oneselfAuthState")
    private int oneselfAuthState;

    public int getChannelAuthState() {
        return channelAuthState;
    }

    public int getGoddessAuthState() {
        return goddessAuthState;
    }

    public String getMsg() {
        return msg;
    }

    public int getOneselfAuthState() {
        return oneselfAuthState;
    }

    public void setChannelAuthState(int channelAuthState) {
        this.channelAuthState = channelAuthState;
    }

    public void setGoddessAuthState(int goddessAuthState) {
        this.goddessAuthState = goddessAuthState;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOneselfAuthState(int oneselfAuthState) {
        this.oneselfAuthState = oneselfAuthState;
    }
}
