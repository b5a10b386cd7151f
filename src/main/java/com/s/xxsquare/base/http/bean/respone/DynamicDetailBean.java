/*
 * Holds the full detail of one feed post, parsed from JSON by Gson with the same key mapping as
 * DynamicBean. It adds province and city codes, the users who liked the post and its comments. It
 * is plain data with no logic and, unlike DynamicBean, it is not Parcelable and stores images as
 * an array. It has no field initializers, so any key absent from the response leaves an object
 * field null and a number 0.
 */
package com.s.xxsquare.base.http.bean.respone;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DynamicDetailBean {
  private long dynamicId;//动态ID
  /**
   * The key "id" is the poster's user id; the post id comes from the key dynamicId.
   */
  @SerializedName("id")
  private long uid;//发动态人员
  private String username;//名字
  @SerializedName("headUrl")
  private String userAvatar;//用户头像
  private int sex;//性别
  private int age;//年龄
  @SerializedName("professionName")
  private String professional;//用户职业
  @SerializedName("vipState")
  private int isVip;//用户vip状态
  @SerializedName("goddessState")
  private int isGoddess;//用户女神状态
  @SerializedName("oneselfState")
  private int isReal;//用户真人状态
  private String position;
  /**
   * The codes arrive as JSON numbers and are kept as long, beside the readable cityName and
   * provinceName.
   */
  private long provinceCode;//省份编码
  private long cityCode;//城市编码
  private String cityName;
  private String provinceName;
  private String distance;//离你的距离
  @SerializedName("createDateStr")
  private String sendTime;//时间
  private String dynamicContent;//动态内容
  /**
   * Parsed into a String array with no default, so getImgs returns null when the response has no
   * dynamicImgList key.
   */
  @SerializedName("dynamicImgList")
  private String[] imgs;//动态图片
  /**
   * The like count is read from commendNum and is kept apart from commendUsers; nothing here keeps
   * the count equal to that list's size.
   */
  @SerializedName("commendNum")
  private int likeNum;//点赞数量
  private int commentNum;//评论数
  private int closeComment;//关闭评论
  @SerializedName("icommendState")
  private int isLike;//判断你是否给这条朋友圈点赞
  /**
   * Both lists stay null when their keys are missing, so callers must check before iterating; the
   * getters return the stored list itself.
   */
  private List<CommendUserBean> commendUsers;//点赞的人
  private List<CommentBean> commentList;//评论


  public int getAge() {
    return age;
  }

  public long getCityCode() {
    return cityCode;
  }

  public String getCityName() {
    return cityName;
  }

  public int getCloseComment() {
    return closeComment;
  }

  public List<CommendUserBean> getCommendUsers() {
    return commendUsers;
  }

  public List<CommentBean> getCommentList() {
    return commentList;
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
   * Returns the stored array, not a copy, so writes into it change this bean.
   */
  public String[] getImgs() {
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

  public int getIsVip() {
    return isVip;
  }

  public int getLikeNum() {
    return likeNum;
  }

  public String getPosition() {
    return position;
  }

  public String getProfessional() {
    return professional;
  }

  public long getProvinceCode() {
    return provinceCode;
  }

  public String getProvinceName() {
    return provinceName;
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

  public void setCityCode(long cityCode) {
    this.cityCode = cityCode;
  }

  public void setCityName(String cityName) {
    this.cityName = cityName;
  }

  public void setCloseComment(int closeComment) {
    this.closeComment = closeComment;
  }

  /**
   * Stores the list reference as given, including null.
   */
  public void setCommendUsers(List<CommendUserBean> commendUsers) {
    this.commendUsers = commendUsers;
  }

  public void setCommentList(List<CommentBean> commentList) {
    this.commentList = commentList;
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

  public void setImgs(String[] imgs) {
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

  public void setIsVip(int isVip) {
    this.isVip = isVip;
  }

  public void setLikeNum(int likeNum) {
    this.likeNum = likeNum;
  }

  public void setPosition(String position) {
    this.position = position;
  }

  public void setProfessional(String professional) {
    this.professional = professional;
  }

  public void setProvinceCode(long provinceCode) {
    this.provinceCode = provinceCode;
  }

  public void setProvinceName(String provinceName) {
    this.provinceName = provinceName;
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

}
