/*
 * Holds a full user profile response: counters, personal details, region codes and names, plus
 * nested objects for authentication, wallet, VIP, IM and album data. Only the three region codes
 * and the album object carry @SerializedName; the rest depend on the mapper's default naming, so
 * renaming them can change which key they read. Some members are public fields that also have
 * getters and setters, so they can be read or changed either way. Nothing here validates or
 * derives values; callers read whatever the mapper filled in.
 */
package com.s.xxsquare.base.http.bean.respone;

import com.google.gson.annotations.SerializedName;

public class UserInfoAllBean {

    /**
     * The four counters are ints and stay 0 when their keys are absent.
     */
    private int dynamicNum;
    private int ilikeNum;
    private int commendNum;
    private int treadNum;
    /**
     * A long rather than an int, unlike the counters, so ids above the int range still fit.
     */
    private long id;
    private String username;
    private String mobile;
    private int sex;
    private String invitationCode;
    private String headUrl;
    private String introduce;
    /**
     * Weight, stature and birth are kept as strings; no unit or date format is parsed here.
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
     * Reads the JSON key province into a long code, while the matching display text arrives
     * separately in provinceName; city and area below follow the same pairing.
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
     * These members are public and also have getters and setters, so code may touch them directly
     * and bypass the accessors.
     */
    public String wechat;
    /**
     * Each nested object is null when its key is missing, so callers must check before reading
     * through it.
     */
    public UserAuthenticationInfo userAuthenticationInfo;
    public UserWalletInfoDTO userWalletInfoDTO;
    public int channelState;
    public UserVipBean userVip;
    public ImInfoBean imInfo;
    /**
     * Bound to the key albumPageInfoDTO, so the JSON name differs from both the field name and its
     * getter.
     */
    @SerializedName("albumPageInfoDTO")
    public AlbumBean albumBean;
    /**
     * Unlike the public members above it, bgImg is private and reached only through its accessors.
     */
    private String bgImg;

    public AlbumBean getAlbumBean() {
        return albumBean;
    }

    /**
     * Returns 0 when the response omitted id, which callers cannot tell from an id sent as 0.
     */
    public long getId() {
        return id;
    }

    /**
     * A non-static inner class, so building one with new needs an enclosing UserInfoAllBean,
     * written outer.new UserAuthenticationInfo(). It holds the same two state fields as
     * UserAuthBean but is not Parcelable, so it cannot be put in a Parcel as it stands.
     */
    public class UserAuthenticationInfo{
        private int goddessState;

        private int oneselfState;

        public int getGoddessState() {
            return goddessState;
        }

        public int getOneselfState() {
            return oneselfState;
        }

        public void setGoddessState(int goddessState) {
            this.goddessState = goddessState;
        }

        public void setOneselfState(int oneselfState) {
            this.oneselfState = oneselfState;
        }
    }

    /**
     * Also a non-static inner class, with the same construction rule as UserAuthenticationInfo.
     */
    public class UserWalletInfoDTO{

        private int coin;
        private int integral;
        /**
         * A double, so amounts are binary floating point and may not hold decimal values exactly;
         * coin and integral are whole ints.
         */
        private double withdrawalAmount;

        public int getCoin() {
            return coin;
        }

        public int getIntegral() {
            return integral;
        }

        public double getWithdrawalAmount() {
            return withdrawalAmount;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public void setWithdrawalAmount(double withdrawalAmount) {
            this.withdrawalAmount = withdrawalAmount;
        }
    }

    public long getAreaCode() {
        return areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getBgImg() {
        return bgImg;
    }

    public String getBirth() {
        return birth;
    }

    /**
     * Returns the same value as the public channelState field, so reading either one gives the
     * same result.
     */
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

    public int getDynamicNum() {
        return dynamicNum;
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

    public int getIlikeNum() {
        return ilikeNum;
    }

    public ImInfoBean getImInfo() {
        return imInfo;
    }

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

    public int getTreadNum() {
        return treadNum;
    }

    /**
     * Returns the nested object itself, so setters called on it change this profile.
     */
    public UserAuthenticationInfo getUserAuthenticationInfo() {
        return userAuthenticationInfo;
    }

    public UserVipBean getUserVip() {
        return userVip;
    }

    public UserWalletInfoDTO getUserWalletInfoDTO() {
        return userWalletInfoDTO;
    }

    public String getUsername() {
        return username;
    }

    public String getWechat() {
        return wechat;
    }

    public String getWeight() {
        return weight;
    }

    /**
     * Each nested setter replaces the whole reference and does not merge with the old object.
     */
    public void setAlbumBean(AlbumBean albumBean) {
        this.albumBean = albumBean;
    }

    public void setAreaCode(long areaCode) {
        this.areaCode = areaCode;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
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

    public void setDynamicNum(int dynamicNum) {
        this.dynamicNum = dynamicNum;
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

    public void setIlikeNum(int ilikeNum) {
        this.ilikeNum = ilikeNum;
    }

    public void setImInfo(ImInfoBean imInfo) {
        this.imInfo = imInfo;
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

    public void setUserAuthenticationInfo(UserAuthenticationInfo userAuthenticationInfo) {
        this.userAuthenticationInfo = userAuthenticationInfo;
    }

    public void setUserVip(UserVipBean userVip) {
        this.userVip = userVip;
    }

    public void setUserWalletInfoDTO(UserWalletInfoDTO userWalletInfoDTO) {
        this.userWalletInfoDTO = userWalletInfoDTO;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
