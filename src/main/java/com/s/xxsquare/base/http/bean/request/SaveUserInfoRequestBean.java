package com.s.xxsquare.base.http.bean.request;

/**
 * 编辑保存用户信息
 */
public class SaveUserInfoRequestBean {
    private String headUrl;//	否是	头像URL
    private int sex;//是	0-女 1-男
    private String username;//是	用户昵称
    /**
     * birth is a plain string in the form shown, such as 2019-01-01. Nothing here checks it.
     */
    private String birth;//是	用户生日 如：2019-01-01
    /**
     * province, city and area are longs, and their comments give -1 as the value to send.
     */
    private long province;//是-1	省按地区查询
    private long city;//是-1	市按地区查询
    private long area;//是-1	区按地区查询
    /**
     * latitude and longitude are doubles here, while the other beans send coordinates as Strings.
     */
    private double latitude;//是	定位地址 纬度
    private double longitude;//是	定位地址 经度
    /**
     * stature, weight and inviteCode are Strings, so their -1 defaults are sent as the text "-1".
     */
    private String stature;//	否-1	身高
    private String weight;//	否-1	体重
    private String introduce;//	否	用户介绍
    private String inviteCode;//	否-1	邀请码
    private String profession;//	否	专业
    private String hobby;//	否	爱好
    private String makeFriendsPurpose;//	否	交友目的
    private String relationship;//	否	情感状态
    private String wechat;//	否	用户微信
    private String bgImg;//	否	图片路径

    public SaveUserInfoRequestBean(String headUrl, int sex, String username, String birth, long province, long city, long area, double latitude, double longitude, String stature, String weight, String introduce, String inviteCode, String profession, String hobby, String makeFriendsPurpose, String relationship, String wechat, String bgImg) {
        this.headUrl = headUrl;
        this.sex = sex;
        this.username = username;
        this.birth = birth;
        this.province = province;
        this.city = city;
        this.area = area;
        this.latitude = latitude;
        this.longitude = longitude;
        this.stature = stature;
        this.weight = weight;
        this.introduce = introduce;
        this.inviteCode = inviteCode;
        this.profession = profession;
        this.hobby = hobby;
        this.makeFriendsPurpose = makeFriendsPurpose;
        this.relationship = relationship;
        this.wechat = wechat;
        this.bgImg = bgImg;
    }
}
