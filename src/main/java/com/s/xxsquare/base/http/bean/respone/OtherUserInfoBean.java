/*
 * Holds another user's profile from a response and lets it travel between Android components as a
 * Parcelable. Plain getters and setters expose each field. writeToParcel flattens the fields in
 * one fixed sequence, and both the Parcel constructor (reached through CREATOR) and readFromParcel
 * read them back in that same sequence. Five nested beans travel as their own Parcelables, and
 * each is rebuilt with its own class's loader. Any field added, removed or reordered must be
 * changed the same way in all three places, or every value after the change is read from the wrong
 * position.
 */
package com.s.xxsquare.base.http.bean.respone;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Any code that holds a Parcel with an instance of this class can get it back through CREATOR.
 */
public class OtherUserInfoBean implements Parcelable {
    /**
     * Fields are declared in alphabetical order, but that order plays no part in parceling. The
     * sequence in writeToParcel is the one that must be kept.
     */
    private int age;//年龄

    private AlbumBean albumInfo;//相册信息

    private long area;//区域ID

    private String areaName;//区域名称

    private String bgImg;//个人中心背景图

    private String birth;//生日

    private String circleId;//圈子ID

    private long city;//城市ID

    private String cityName;//城市名称

    private long commendNum;//收到的赞数量

    private String distance;//距离信息

    private String email;//邮箱

    private String emotionStatus;//情感状态

    private String headUrl;//用户头像

    private String hobby;//爱好

    private long id;//用户ID

    private int ilikeState;//我对此用户关注状态

    private String introduce;//个人简介(签名)

    /**
     * Latitude and longitude are doubles, so coordinates keep their fractional part through the
     * parcel. A profile that never had them set carries 0.0 for both.
     */
    private double latitude;//纬度

    /**
     * This has the same type as userVip. Both are written and read back to back as UserVipBean, so
     * swapping their order on one side only would silently exchange the two objects rather than
     * fail.
     */
    private UserVipBean lookUserVip;//我能查资料的会员等级信息

    private double longitude;//经度

    private String makeFriendsPurpose;//交友目的

    private String mobile;//手机号码

    private String offLineDateStr;//离线时间描述

    private int onLineState;//在线状态

    private String pictureFrameUrl;//用户头像框

    private String profession;//职业

    private long province;//省份ID

    private String provinceName;//省份名称

    private String relationship;//婚姻状况

    private String remarkName;//备注名

    private int sex;//性别

    private String stature;//身高

    private long treadNum;//踩的数量

    private UserAuthBean userAuthenticationInfo;//用户认证相关信息

    private UserVipBean userVip;//用户会员等级信息

    private UserWechatBean userWechat;//用户微信信息

    private String username;//用户名

    private String weight;//体重

    public int getAge() {
        return age;
    }

    public AlbumBean getAlbumInfo() {
        return albumInfo;
    }

    public long getArea() {
        return area;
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

    public String getCircleId() {
        return circleId;
    }

    public long getCity() {
        return city;
    }

    public String getCityName() {
        return cityName;
    }

    public long getCommendNum() {
        return commendNum;
    }

    public String getDistance() {
        return distance;
    }

    public String getEmail() {
        return email;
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

    public int getIlikeState() {
        return ilikeState;
    }

    public String getIntroduce() {
        return introduce;
    }

    public double getLatitude() {
        return latitude;
    }

    public UserVipBean getLookUserVip() {
        return lookUserVip;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getMakeFriendsPurpose() {
        return makeFriendsPurpose;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOffLineDateStr() {
        return offLineDateStr;
    }

    public int getOnLineState() {
        return onLineState;
    }

    public String getPictureFrameUrl() {
        return pictureFrameUrl;
    }

    public String getProfession() {
        return profession;
    }

    public long getProvince() {
        return province;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getRelationship() {
        return relationship;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public int getSex() {
        return sex;
    }

    public String getStature() {
        return stature;
    }

    public long getTreadNum() {
        return treadNum;
    }

    public UserAuthBean getUserAuthenticationInfo() {
        return userAuthenticationInfo;
    }

    public UserVipBean getUserVip() {
        return userVip;
    }

    public UserWechatBean getUserWechat() {
        return userWechat;
    }

    public String getUsername() {
        return username;
    }

    public String getWeight() {
        return weight;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAlbumInfo(AlbumBean albumInfo) {
        this.albumInfo = albumInfo;
    }

    public void setArea(long area) {
        this.area = area;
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

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public void setCity(long city) {
        this.city = city;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCommendNum(long commendNum) {
        this.commendNum = commendNum;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public void setIlikeState(int ilikeState) {
        this.ilikeState = ilikeState;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLookUserVip(UserVipBean lookUserVip) {
        this.lookUserVip = lookUserVip;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMakeFriendsPurpose(String makeFriendsPurpose) {
        this.makeFriendsPurpose = makeFriendsPurpose;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOffLineDateStr(String offLineDateStr) {
        this.offLineDateStr = offLineDateStr;
    }

    public void setOnLineState(int onLineState) {
        this.onLineState = onLineState;
    }

    public void setPictureFrameUrl(String pictureFrameUrl) {
        this.pictureFrameUrl = pictureFrameUrl;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setProvince(long province) {
        this.province = province;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setStature(String stature) {
        this.stature = stature;
    }

    public void setTreadNum(long treadNum) {
        this.treadNum = treadNum;
    }

    public void setUserAuthenticationInfo(UserAuthBean userAuthenticationInfo) {
        this.userAuthenticationInfo = userAuthenticationInfo;
    }

    public void setUserVip(UserVipBean userVip) {
        this.userVip = userVip;
    }

    public void setUserWechat(UserWechatBean userWechat) {
        this.userWechat = userWechat;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * Returning 0 means this class flags no special contents, such as file descriptors, in what it
     * writes.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in a fixed order that the two readers below repeat exactly. Parcel stores
     * values by position, not by name, so this order is the only thing that ties a value to its
     * field. flags is passed unchanged to the nested Parcelables.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id goes first as a long. Every reader must start with readLong, because reading it with
        // a narrower call would misalign every value after it.
        dest.writeLong(this.id);
        dest.writeString(this.username);
        dest.writeString(this.remarkName);
        dest.writeString(this.headUrl);
        dest.writeString(this.email);
        dest.writeString(this.mobile);
        dest.writeString(this.profession);
        dest.writeString(this.bgImg);
        // sex and age are adjacent ints, so a reader that swapped them would not fail. If sex 1
        // and then age 25 were written, reading age first would give age 1 and sex 25.
        dest.writeInt(this.sex);
        dest.writeInt(this.age);
        dest.writeString(this.stature);
        dest.writeString(this.weight);
        dest.writeString(this.introduce);
        dest.writeString(this.emotionStatus);
        dest.writeString(this.relationship);
        dest.writeString(this.circleId);
        dest.writeString(this.makeFriendsPurpose);
        dest.writeString(this.birth);
        dest.writeString(this.hobby);
        dest.writeLong(this.province);
        dest.writeString(this.provinceName);
        dest.writeLong(this.city);
        dest.writeString(this.cityName);
        dest.writeLong(this.area);
        dest.writeString(this.areaName);
        // longitude is written before latitude, the reverse of their declaration order. Readers
        // must follow this order, not the field list.
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.latitude);
        dest.writeLong(this.commendNum);
        dest.writeLong(this.treadNum);
        dest.writeString(this.pictureFrameUrl);
        dest.writeInt(this.onLineState);
        dest.writeString(this.offLineDateStr);
        // writeParcelable records the nested object's class and contents, or a null marker when
        // the field is null. Any of these five fields may therefore be null and comes back null
        // after the round trip.
        dest.writeParcelable(this.userVip, flags);
        dest.writeParcelable(this.lookUserVip, flags);
        dest.writeParcelable(this.userAuthenticationInfo, flags);
        dest.writeParcelable(this.albumInfo, flags);
        dest.writeParcelable(this.userWechat, flags);
        // distance and ilikeState come last. A new field appended after them must also be read
        // last in both readers.
        dest.writeString(this.distance);
        dest.writeInt(this.ilikeState);
    }

    /**
     * Refills an existing instance from a parcel, using the same steps as the Parcel constructor.
     * The parcel's read position must sit at the start of data written by writeToParcel, because
     * each read advances it.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readLong();
        this.username = source.readString();
        this.remarkName = source.readString();
        this.headUrl = source.readString();
        this.email = source.readString();
        this.mobile = source.readString();
        this.profession = source.readString();
        this.bgImg = source.readString();
        this.sex = source.readInt();
        this.age = source.readInt();
        this.stature = source.readString();
        this.weight = source.readString();
        this.introduce = source.readString();
        this.emotionStatus = source.readString();
        this.relationship = source.readString();
        this.circleId = source.readString();
        this.makeFriendsPurpose = source.readString();
        this.birth = source.readString();
        this.hobby = source.readString();
        this.province = source.readLong();
        this.provinceName = source.readString();
        this.city = source.readLong();
        this.cityName = source.readString();
        this.area = source.readLong();
        this.areaName = source.readString();
        this.longitude = source.readDouble();
        this.latitude = source.readDouble();
        this.commendNum = source.readLong();
        this.treadNum = source.readLong();
        this.pictureFrameUrl = source.readString();
        this.onLineState = source.readInt();
        this.offLineDateStr = source.readString();
        // Each nested bean is unmarshalled with its own class's loader so that readParcelable can
        // resolve the class recorded in the parcel. lookUserVip, next, uses the same loader
        // because it shares the type.
        this.userVip = source.readParcelable(UserVipBean.class.getClassLoader());
        this.lookUserVip = source.readParcelable(UserVipBean.class.getClassLoader());
        this.userAuthenticationInfo = source.readParcelable(UserAuthBean.class.getClassLoader());
        this.albumInfo = source.readParcelable(AlbumBean.class.getClassLoader());
        this.userWechat = source.readParcelable(UserWechatBean.class.getClassLoader());
        this.distance = source.readString();
        this.ilikeState = source.readInt();
    }

    /**
     * Leaves primitives at zero and references null until the setters fill them in.
     */
    public OtherUserInfoBean() {

    }

    /**
     * CREATOR uses this to rebuild an instance. Its reads mirror writeToParcel one for one, so a
     * change made here must also be made in writeToParcel and readFromParcel.
     */
    public OtherUserInfoBean(Parcel in) {
        this.id = in.readLong();
        this.username = in.readString();
        this.remarkName = in.readString();
        this.headUrl = in.readString();
        this.email = in.readString();
        this.mobile = in.readString();
        this.profession = in.readString();
        this.bgImg = in.readString();
        this.sex = in.readInt();
        this.age = in.readInt();
        this.stature = in.readString();
        this.weight = in.readString();
        this.introduce = in.readString();
        this.emotionStatus = in.readString();
        this.relationship = in.readString();
        this.circleId = in.readString();
        this.makeFriendsPurpose = in.readString();
        this.birth = in.readString();
        this.hobby = in.readString();
        this.province = in.readLong();
        this.provinceName = in.readString();
        this.city = in.readLong();
        this.cityName = in.readString();
        this.area = in.readLong();
        this.areaName = in.readString();
        this.longitude = in.readDouble();
        this.latitude = in.readDouble();
        this.commendNum = in.readLong();
        this.treadNum = in.readLong();
        this.pictureFrameUrl = in.readString();
        this.onLineState = in.readInt();
        this.offLineDateStr = in.readString();
        this.userVip = in.readParcelable(UserVipBean.class.getClassLoader());
        this.lookUserVip = in.readParcelable(UserVipBean.class.getClassLoader());
        this.userAuthenticationInfo = in.readParcelable(UserAuthBean.class.getClassLoader());
        this.albumInfo = in.readParcelable(AlbumBean.class.getClassLoader());
        this.userWechat = in.readParcelable(UserWechatBean.class.getClassLoader());
        this.distance = in.readString();
        this.ilikeState = in.readInt();
    }

    /**
     * The Android framework looks up a public static field named CREATOR to unmarshal a
     * Parcelable, so its name and modifiers must stay as they are.
     */
    public static final Creator<OtherUserInfoBean> CREATOR = new Creator<OtherUserInfoBean>() {
        @Override
        public OtherUserInfoBean createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which consumes exactly the values writeToParcel
            // produced, in the same order.
            return new OtherUserInfoBean(source);
        }

        @Override
        public OtherUserInfoBean[] newArray(int size) {
            return new OtherUserInfoBean[size];
        }
    };
}
