/*
 * Holds one feed post as sent by the server. Gson reads it from JSON, and Android passes it
 * between components as a Parcel. Several fields read JSON keys that differ from their Java names
 * through @SerializedName, so renaming a field keeps it reading the same key. writeToParcel and
 * the Parcel constructor must handle the same fields, in the same order, with matching types.
 * CREATOR is the entry point Android uses to rebuild an instance from the parcel.
 */
package com.s.xxsquare.base.http.bean.respone;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DynamicBean implements Parcelable {

  private long dynamicId;//动态ID
  /**
   * The JSON key "id" fills the poster's user id, not the post id; the post id arrives under the
   * key dynamicId.
   */
  @SerializedName("id")
  private long uid;//发动态人员ID
  private String username;//用户名字
  private String remarkName;//用户备注名字
  @SerializedName("headUrl")
  private String userAvatar;//用户头像
  private int sex;//性别
  private int age;//年龄
  @SerializedName("professionName")
  private String professional; //professionName 用户职业
  /**
   * The int state fields below keep whatever number the server sends. They stay 0 when the key is
   * absent, because Gson leaves primitives at their default.
   */
  @SerializedName("vipState")
  private int isVip;//用户vip状态
  //用户女神状态
  @SerializedName("goddessState")
  private int isGoddess;
  @SerializedName("oneselfState")
  private int isReal;//用户真人状态
  @SerializedName("topType")
  private int isTop;//是否置顶
  private String cityName; //城市名
  private String provinceName;//省份名
  private String distance;//距离
  @SerializedName("createDateStr")
  private String sendTime;//发动态时间
  private String dynamicContent;//动态内容
  /**
   * Starts as an empty list, so a post built with the no-arg constructor, or parsed from JSON
   * without this key, gives a non-null list from getImgs; a later setImgs(null) still can leave it
   * null.
   */
  @SerializedName("dynamicImgList")
  private List<String> imgs = new ArrayList<>();//动态图片
  @SerializedName("commendNum")
  private int likeNum;//点赞数量
  private int commentNum;//评论数
  private int closeComment;//关闭评论
  private String position;
  @SerializedName("icommendState")
  private int isLike;//判断你是否给这条朋友圈点赞
  private String pictureFrameUrl;//头像头饰信息


  public int getAge() {
    return age;
  }

  public String getCityName() {
    return cityName;
  }

  public int getCloseComment() {
    return closeComment;
  }

  public int getCommentNum() {
    return commentNum;
  }

  public String getDistance() {
    return distance;
  }

  public String getDynamicContent() {
    return dynamicContent;
  }

  public long getDynamicId() {
    return dynamicId;
  }

  /**
   * Returns the stored list itself, so changes made by the caller show up in this bean and in what
   * writeToParcel writes.
   */
  public List<String> getImgs() {
    return imgs;
  }

  public int getIsGoddess() {
    return isGoddess;
  }

  public int getIsLike() {
    return isLike;
  }

  public int getIsReal() {
    return isReal;
  }

  public int getIsTop() {
    return isTop;
  }

  public int getIsVip() {
    return isVip;
  }

  public int getLikeNum() {
    return likeNum;
  }

  public String getPictureFrameUrl() {
    return pictureFrameUrl;
  }

  public String getPosition() {
    return position;
  }

  public String getProfessional() {
    return professional;
  }

  public String getProvinceName() {
    return provinceName;
  }

  public String getRemarkName() {
    return remarkName;
  }

  public String getSendTime() {
    return sendTime;
  }

  public int getSex() {
    return sex;
  }

  public long getUid() {
    return uid;
  }

  public String getUserAvatar() {
    return userAvatar;
  }

  public String getUsername() {
    return username;
  }

  public void setAge(int age) {
    this.age = age;
  }

  public void setCityName(String cityName) {
    this.cityName = cityName;
  }

  public void setCloseComment(int closeComment) {
    this.closeComment = closeComment;
  }

  public void setCommentNum(int commentNum) {
    this.commentNum = commentNum;
  }

  public void setDistance(String distance) {
    this.distance = distance;
  }

  public void setDynamicContent(String dynamicContent) {
    this.dynamicContent = dynamicContent;
  }

  public void setDynamicId(long dynamicId) {
    this.dynamicId = dynamicId;
  }

  /**
   * Stores the reference as given; a null list is written by writeStringList and read back by
   * createStringArrayList as null.
   */
  public void setImgs(List<String> imgs) {
    this.imgs = imgs;
  }

  public void setIsGoddess(int isGoddess) {
    this.isGoddess = isGoddess;
  }

  public void setIsLike(int isLike) {
    this.isLike = isLike;
  }

  public void setIsReal(int isReal) {
    this.isReal = isReal;
  }

  public void setIsTop(int isTop) {
    this.isTop = isTop;
  }

  public void setIsVip(int isVip) {
    this.isVip = isVip;
  }

  public void setLikeNum(int likeNum) {
    this.likeNum = likeNum;
  }

  public void setPictureFrameUrl(String pictureFrameUrl) {
    this.pictureFrameUrl = pictureFrameUrl;
  }

  public void setPosition(String position) {
    this.position = position;
  }

  public void setProfessional(String professional) {
    this.professional = professional;
  }

  public void setProvinceName(String provinceName) {
    this.provinceName = provinceName;
  }

  public void setRemarkName(String remarkName) {
    this.remarkName = remarkName;
  }

  public void setSendTime(String sendTime) {
    this.sendTime = sendTime;
  }

  public void setSex(int sex) {
    this.sex = sex;
  }

  public void setUid(long uid) {
    this.uid = uid;
  }

  public void setUserAvatar(String userAvatar) {
    this.userAvatar = userAvatar;
  }

  public void setUsername(String username) {
    this.username = username;
  }


  /**
   * Returns 0 because no field holds a file descriptor.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes fields in a fixed order that the Parcel constructor reads back one for one. Adding,
   * removing or reordering a field here needs the same change there, or every later value is read
   * from the wrong position.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(this.dynamicId);
    dest.writeLong(this.uid);
    dest.writeString(this.username);
    dest.writeString(this.remarkName);
    dest.writeString(this.userAvatar);
    dest.writeInt(this.sex);
    dest.writeInt(this.age);
    dest.writeString(this.professional);
    dest.writeInt(this.isVip);
    dest.writeInt(this.isGoddess);
    dest.writeInt(this.isReal);
    dest.writeInt(this.isTop);
    dest.writeString(this.cityName);
    dest.writeString(this.provinceName);
    dest.writeString(this.distance);
    dest.writeString(this.sendTime);
    dest.writeString(this.dynamicContent);
    dest.writeStringList(this.imgs);
    dest.writeInt(this.likeNum);
    dest.writeInt(this.commentNum);
    dest.writeInt(this.closeComment);
    dest.writeString(this.position);
    dest.writeInt(this.isLike);
    dest.writeString(this.pictureFrameUrl);
  }


  /**
   * Gson uses this constructor when parsing, so the imgs initializer runs before fields are
   * filled.
   */
  public DynamicBean() {
  }

  /**
   * Reads values in exactly the order writeToParcel wrote them. For example, dynamicId and uid are
   * the first two longs, so swapping those reads would silently exchange the post id and the
   * poster id.
   */
  public DynamicBean(Parcel in) {
    this.dynamicId = in.readLong();
    this.uid = in.readLong();
    this.username = in.readString();
    this.remarkName = in.readString();
    this.userAvatar = in.readString();
    this.sex = in.readInt();
    this.age = in.readInt();
    this.professional = in.readString();
    this.isVip = in.readInt();
    this.isGoddess = in.readInt();
    this.isReal = in.readInt();
    this.isTop = in.readInt();
    this.cityName = in.readString();
    this.provinceName = in.readString();
    this.distance = in.readString();
    this.sendTime = in.readString();
    this.dynamicContent = in.readString();
    // Replaces the empty list from the field initializer with a new list built from the parcel, or
    // with null if a null list was written.
    this.imgs = in.createStringArrayList();
    this.likeNum = in.readInt();
    this.commentNum = in.readInt();
    this.closeComment = in.readInt();
    this.position = in.readString();
    this.isLike = in.readInt();
    this.pictureFrameUrl = in.readString();
  }

  /**
   * Android finds this static field by the name CREATOR to rebuild DynamicBean objects, and
   * newArray lets it allocate typed arrays for parcelled arrays.
   */
  public static final Parcelable.Creator<DynamicBean> CREATOR = new Parcelable.Creator<DynamicBean>() {
    @Override
    public DynamicBean createFromParcel(Parcel source) {
      return new DynamicBean(source);
    }

    @Override
    public DynamicBean[] newArray(int size) {
      return new DynamicBean[size];
    }
  };
}
