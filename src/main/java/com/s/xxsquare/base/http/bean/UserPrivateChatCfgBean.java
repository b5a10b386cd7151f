/*
 * Holds a private-chat configuration parsed by Gson: a status flag, an id, five numbered message
 * slots, a user-type value and a prompt message. The five messages are separate fields rather than
 * a list, so code that handles them one by one has to call each numbered getter and setter.
 */
package com.s.xxsquare.base.http.bean;

import com.google.gson.annotations.SerializedName;

public class UserPrivateChatCfgBean {

    /**
     * autoStatus : 1
     * id : 1
     * privateMessage1 : 1212
     * privateMessage2 : 2323
     * privateMessage3 : 666666666
     * privateMessage4 : 444
     * privateMessage5 : 555
     * privateUserType : 2
     * promptMessage : 不回就是渣女
     */

    @SerializedName("autoStatus")
    private int autoStatus;
    /**
     * Declared as a long, so JSON ids beyond the int range parse without overflowing.
     */
    @SerializedName("id")
    private long id;
    /**
     * Each slot that is missing from the JSON stays null, independently of the other four.
     */
    @SerializedName("privateMessage1")
    private String privateMessage1;
    @SerializedName("privateMessage2")
    private String privateMessage2;
    @SerializedName("privateMessage3")
    private String privateMessage3;
    @SerializedName("privateMessage4")
    private String privateMessage4;
    @SerializedName("privateMessage5")
    private String privateMessage5;
    /**
     * Declared as a long, so a JSON number with a fractional part fails to parse here.
     */
    @SerializedName("privateUserType")
    private long privateUserType;
    /**
     * Null when the JSON lacks the key; it is returned as is, with no default text.
     */
    @SerializedName("promptMessage")
    private String promptMessage;

    /**
     * The status is an int flag, and nothing here limits its range.
     */
    public int getAutoStatus() {
        return autoStatus;
    }

    public long getId() {
        return id;
    }

    public String getPrivateMessage1() {
        return privateMessage1;
    }

    public String getPrivateMessage2() {
        return privateMessage2;
    }

    public String getPrivateMessage3() {
        return privateMessage3;
    }

    public String getPrivateMessage4() {
        return privateMessage4;
    }

    public String getPrivateMessage5() {
        return privateMessage5;
    }

    public long getPrivateUserType() {
        return privateUserType;
    }

    public String getPromptMessage() {
        return promptMessage;
    }

    public void setAutoStatus(int autoStatus) {
        this.autoStatus = autoStatus;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPrivateMessage1(String privateMessage1) {
        this.privateMessage1 = privateMessage1;
    }

    public void setPrivateMessage2(String privateMessage2) {
        this.privateMessage2 = privateMessage2;
    }

    public void setPrivateMessage3(String privateMessage3) {
        this.privateMessage3 = privateMessage3;
    }

    public void setPrivateMessage4(String privateMessage4) {
        this.privateMessage4 = privateMessage4;
    }

    public void setPrivateMessage5(String privateMessage5) {
        this.privateMessage5 = privateMessage5;
    }

    public void setPrivateUserType(long privateUserType) {
        this.privateUserType = privateUserType;
    }

    public void setPromptMessage(String promptMessage) {
        this.promptMessage = promptMessage;
    }
}
