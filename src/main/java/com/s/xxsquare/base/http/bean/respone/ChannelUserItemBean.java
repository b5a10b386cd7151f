/*
 * One user row for a channel's member list, decoded by Gson. No field has @SerializedName, so Gson
 * matches each JSON key against the Java field name exactly, and renaming a field stops it from
 * being filled. The class has no logic. Every value is stored as received, and no field is checked
 * or converted.
 */
package com.s.xxsquare.base.http.bean.respone;

public class ChannelUserItemBean {

    /**
     * age : 0
     * albumNum : 0
     * birth :
     * cityName :
     * distance :
     * goddessState : 0
     * headUrl :
     * introduce :
     * lastOnLineDate :
     * offLineDateStr :
     * onLineState : 0
     * oneselfState : 0
     * pictureFrameUrl :
     * professionName :
     * provinceName :
     * remarkName :
     * sex : 0
     * userId : 0
     * username :
     * vipState : 0
     */
    private int age;
    /**
     * An absent key leaves an int field at 0, the same as an explicit 0 from the server.
     */
    private int albumNum;
    /**
     * Dates and the birth value stay raw strings; any parsing or formatting has to happen where
     * they are used.
     */
    private String birth;
    private String cityName;
    /**
     * Text rather than a number, so it holds whatever the server sends, and sorting by it would
     * compare characters, not magnitudes.
     */
    private String distance;
    private int goddessState;
    private String headUrl;
    private String introduce;
    /**
     * Kept as received text; nothing here ties it to offLineDateStr or checks that the two agree.
     */
    private String lastOnLineDate;
    private String offLineDateStr;
    /**
     * State fields are bare int codes with no enum or range check, so an unexpected code passes
     * through unchanged.
     */
    private int onLineState;
    private int oneselfState;
    private String pictureFrameUrl;
    private String professionName;
    private String provinceName;
    private String remarkName;
    /**
     * Defaults to 0 when absent, which cannot be told apart from a sex code of 0 that the server
     * actually sent.
     */
    private int sex;
    /**
     * Long so that user ids beyond the int range decode without overflow.
     */
    private long userId;
    private String username;
    private int vipState;

    public int getAge() {
        return age;
    }

    public int getAlbumNum() {
        return albumNum;
    }

    public String getBirth() {
        return birth;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDistance() {
        return distance;
    }

    public int getGoddessState() {
        return goddessState;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getLastOnLineDate() {
        return lastOnLineDate;
    }

    public String getOffLineDateStr() {
        return offLineDateStr;
    }

    public int getOnLineState() {
        return onLineState;
    }

    public int getOneselfState() {
        return oneselfState;
    }

    public String getPictureFrameUrl() {
        return pictureFrameUrl;
    }

    public String getProfessionName() {
        return professionName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public int getSex() {
        return sex;
    }

    public long getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public int getVipState() {
        return vipState;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAlbumNum(int albumNum) {
        this.albumNum = albumNum;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setGoddessState(int goddessState) {
        this.goddessState = goddessState;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setLastOnLineDate(String lastOnLineDate) {
        this.lastOnLineDate = lastOnLineDate;
    }

    public void setOffLineDateStr(String offLineDateStr) {
        this.offLineDateStr = offLineDateStr;
    }

    public void setOnLineState(int onLineState) {
        this.onLineState = onLineState;
    }

    public void setOneselfState(int oneselfState) {
        this.oneselfState = oneselfState;
    }

    public void setPictureFrameUrl(String pictureFrameUrl) {
        this.pictureFrameUrl = pictureFrameUrl;
    }

    public void setProfessionName(String professionName) {
        this.professionName = professionName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVipState(int vipState) {
        this.vipState = vipState;
    }
}
