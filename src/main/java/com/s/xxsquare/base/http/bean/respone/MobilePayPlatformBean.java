/*
 * Pairs a numeric payment platform type with its display name as parsed from a response; the
 * fields are public and also exposed through getters and setters.
 */
package com.s.xxsquare.base.http.bean.respone;

public class MobilePayPlatformBean {

  public int payPlatformType;
  public String platformName;

  public int getPayPlatformType() {
    return payPlatformType;
  }

  public String getPlatformName() {
    return platformName;
  }

  public void setPayPlatformType(int payPlatformType) {
    this.payPlatformType = payPlatformType;
  }

  public void setPlatformName(String platformName) {
    this.platformName = platformName;
  }
}
