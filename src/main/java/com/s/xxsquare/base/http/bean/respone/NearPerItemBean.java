/*
 * Holds one user in a list response parsed by Gson, with fields read from JSON keys of the same
 * name except professional. It is plain data with getters and setters and no logic, so strings are
 * null and numbers 0 for any key the response leaves out. Compared with LikeItemBean it uses a
 * long id, adds provinceCode, cityCode and lastOnLineDate, and drops ilikeState.
 */
package com.s.xxsquare.base.http.bean.respone;

import com.google.gson.annotations.SerializedName;

public class NearPerItemBean {
  /**
   * Long rather than int, so user ids beyond the int range parse without error.
   */
  private long id;
  private int age;
  private String birth;
  /**
   * Reads the value from either "professional" or "professionName". If both keys appear, the one
   * processed last wins, and Gson writes the value back out as "professional".
   */
  @SerializedName(value = "professional", alternate = {"professionName"})
  private String professional;
  /**
   * Kept as the raw server number, with no mapping to named states here.
   */
  private int onLineState;
  private String offLineDateStr;
  private String username;
  private int sex;
  private String introduce;
  private String headUrl;
  private String provinceName;
  private String cityName;
  /**
   * Numeric codes kept as long beside the readable provinceName and cityName; the bean does not
   * check that they agree.
   */
  private long provinceCode;
  private long cityCode;
  private String distance;
  /**
   * Separate from offLineDateStr; both are strings as sent, and neither is parsed here.
   */
  private String lastOnLineDate;
  private int albumNum;
  private int goddessState;
  private int vipState;
  private String remarkName;  //备注名字
  private int oneselfState;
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

  public long getCityCode() {
    return cityCode;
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

  public long getId() {
    return id;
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

  public String getProfessional() {
    return professional;
  }

  public long getProvinceCode() {
    return provinceCode;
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

  public void setCityCode(long cityCode) {
    this.cityCode = cityCode;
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

  public void setId(long id) {
    this.id = id;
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

  public void setProfessional(String professional) {
    this.professional = professional;
  }

  public void setProvinceCode(long provinceCode) {
    this.provinceCode = provinceCode;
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
