/*
 * Carries eight integer statuses for message settings, which Gson parses under matching JSON keys.
 * Each one is a plain int with a getter and a setter. Nothing here checks its range or gives a
 * number a meaning, so a key missing from the JSON reads as 0.
 */
package com.s.xxsquare.base.http.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Has no constructor of its own, so Gson creates it through the implicit no-argument constructor
 * and then sets the fields by reflection.
 */
public class UserMsgCfgBean {

    /**
     * albumStatus : 7
     * commentStatus : 2
     * inviteCodeStatus : 3
     * privateStatus : 6
     * shockStatus : 4
     * sysPushStatus : 8
     * thumbsStatus : 1
     * voiceStatus : 5
     */

    @SerializedName("albumStatus")
    private int albumStatus;
    @SerializedName("commentStatus")
    private int commentStatus;
    @SerializedName("inviteCodeStatus")
    private int inviteCodeStatus;
    @SerializedName("privateStatus")
    private int privateStatus;
    @SerializedName("shockStatus")
    private int shockStatus;
    @SerializedName("sysPushStatus")
    private int sysPushStatus;
    @SerializedName("thumbsStatus")
    private int thumbsStatus;
    @SerializedName("voiceStatus")
    private int voiceStatus;

    /**
     * Getters return the raw parsed ints without turning them into on or off states.
     */
    public int getAlbumStatus() {
        return albumStatus;
    }

    public int getCommentStatus() {
        return commentStatus;
    }

    public int getInviteCodeStatus() {
        return inviteCodeStatus;
    }

    public int getPrivateStatus() {
        return privateStatus;
    }

    public int getShockStatus() {
        return shockStatus;
    }

    public int getSysPushStatus() {
        return sysPushStatus;
    }

    public int getThumbsStatus() {
        return thumbsStatus;
    }

    public int getVoiceStatus() {
        return voiceStatus;
    }

    /**
     * Setters change only this object; nothing here sends the new value anywhere.
     */
    public void setAlbumStatus(int albumStatus) {
        this.albumStatus = albumStatus;
    }

    public void setCommentStatus(int commentStatus) {
        this.commentStatus = commentStatus;
    }

    public void setInviteCodeStatus(int inviteCodeStatus) {
        this.inviteCodeStatus = inviteCodeStatus;
    }

    public void setPrivateStatus(int privateStatus) {
        this.privateStatus = privateStatus;
    }

    public void setShockStatus(int shockStatus) {
        this.shockStatus = shockStatus;
    }

    public void setSysPushStatus(int sysPushStatus) {
        this.sysPushStatus = sysPushStatus;
    }

    public void setThumbsStatus(int thumbsStatus) {
        this.thumbsStatus = thumbsStatus;
    }

    public void setVoiceStatus(int voiceStatus) {
        this.voiceStatus = voiceStatus;
    }
}
