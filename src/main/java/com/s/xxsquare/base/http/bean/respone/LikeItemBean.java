/*
 * Holds one user entry of a list response, with each field read from the JSON key of the same
 * name, since no @SerializedName is used. The int state fields keep the server's numbers as given
 * and default to 0 when a key is missing, while strings default to null. It closely mirrors
 * NearPerItemBean but has an int id, an ilikeState field, and no province or city codes.
 */
package com.s.xxsquare.base.http.bean.respone;

public class LikeItemBean {

  /**
   * Kept as int, so an id above Integer.MAX_VALUE in the JSON, such as 2147483648, makes Gson fail
   * to parse rather than truncate it.
   */
  private int id;
  private int age;
  /**
   * Stored as the raw string from the response, next to the separate age value; nothing here
   * derives one from the other.
   */
  private String birth;
  private String professionName;
  private int onLineState;
  /**
   * A preformatted string; the bean does no date parsing.
   */
  private String offLineDateStr;
  private String username;
  private int sex;
  private String introduce;
  private String headUrl;
  private String provinceName;
  private String cityName;
  private String distance;
  private int albumNum;
  private int goddessState;
  private int vipState;
  private String remarkName;
  private int oneselfState;
  /**
   * Read only from the key ilikeState with exactly that casing; a key spelled differently leaves
   * it 0.
   */
  private int ilikeState;
  private String pictureFrameUrl;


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

  public int getId() {
    return id;
  }

  public int getIlikeState() {
    return ilikeState;
  }

  public String getIntroduce() {
    return introduce;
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

  public void setId(int id) {
    this.id = id;
  }

  public void setIlikeState(int ilikeState) {
    this.ilikeState = ilikeState;
  }

  public void setIntroduce(String introduce) {
    this.introduce = introduce;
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

  public void setUsername(String username) {
    this.username = username;
  }

  public void setVipState(int vipState) {
    this.vipState = vipState;
  }
}
