/*
 * Holds a basic user profile response: identity, personal details, region codes and names, status
 * values and two counters, exposed through getters and setters. Its fields repeat a subset of
 * UserInfoAllBean's, with the same @SerializedName mapping of province, city and area to long
 * codes, but with no nested authentication, wallet, VIP, IM or album objects. Values are copied in
 * and out unchanged; nothing is checked or derived.
 */
package com.s.xxsquare.base.http.bean.respone;

import com.google.gson.annotations.SerializedName;

public class UserInfoBean {

    /**
     * A long, so ids above the int range fit; it stays 0 when the key is absent.
     */
    private long id;
    private String username;
    private String mobile;
    private int sex;
    private String invitationCode;
    private String headUrl;
    private String introduce;
    /**
     * Weight, stature and birth stay as raw strings; no unit or date parsing happens here.
     */
    private String weight;
    private String stature;
    private String birth;
    private String hobby;
    private String makeFriendsPurpose;
    private String emotionStatus;
    private String relationship;
    private String profession;
    /**
     * The JSON key province fills a long code here, while the display text arrives separately in
     * provinceName; city and area follow the same pattern.
     */
    @SerializedName("province")
    private long provinceCode;
    @SerializedName("city")
    private long cityCode;
    @SerializedName("area")
    private long areaCode;
    private String provinceName;
    private String cityName;
    private String areaName;
    private int infoStatus;
    /**
     * Public while the other fields are private, so it can be set directly as well as through
     * setChannelState.
     */
    public int channelState;

    /**
     * commendNum sits here and treadNum sits at the end of the class; where a field is placed has
     * no effect on access or on how the mapper fills it.
     */
    private int commendNum;

    public long getAreaCode() {
        return areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getBirth() {
        return birth;
    }

    public int getChannelState() {
        return channelState;
    }

    public long getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public int getCommendNum() {
        return commendNum;
    }

    public String getEmotionStatus() {
        return emotionStatus;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getHobby() {
        return hobby;
    }

    public long getId() {
        return id;
    }

    /**
     * Returns the raw int status; callers decide what each value means.
     */
    public int getInfoStatus() {
        return infoStatus;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public String getMakeFriendsPurpose() {
        return makeFriendsPurpose;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProfession() {
        return profession;
    }

    public long getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getRelationship() {
        return relationship;
    }

    public int getSex() {
        return sex;
    }

    public String getStature() {
        return stature;
    }

    /**
     * Reads treadNum, which is declared at the bottom of the class; Java lets a method use a field
     * declared later.
     */
    public int getTreadNum() {
        return treadNum;
    }

    public String getUsername() {
        return username;
    }

    public String getWeight() {
        return weight;
    }

    public void setAreaCode(long areaCode) {
        this.areaCode = areaCode;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public void setChannelState(int channelState) {
        this.channelState = channelState;
    }

    public void setCityCode(long cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCommendNum(int commendNum) {
        this.commendNum = commendNum;
    }

    public void setEmotionStatus(String emotionStatus) {
        this.emotionStatus = emotionStatus;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setInfoStatus(int infoStatus) {
        this.infoStatus = infoStatus;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void setMakeFriendsPurpose(String makeFriendsPurpose) {
        this.makeFriendsPurpose = makeFriendsPurpose;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setProvinceCode(long provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setStature(String stature) {
        this.stature = stature;
    }

    public void setTreadNum(int treadNum) {
        this.treadNum = treadNum;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * Declared after all the methods but treated like every other private field: it is 0 until it
     * is set or filled by the mapper.
     */
    private int treadNum;

}
