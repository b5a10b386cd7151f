/*
 * Carries the accid, neteaseToken and userId values from a response; the fields are public and
 * also have getters and setters, so either path reads the same value.
 */
package com.s.xxsquare.base.http.bean.respone;

public class ImInfoBean {

  public String accid;
  public String neteaseToken;
  public long userId;


  public String getAccid() {
    return accid;
  }

  public String getNeteaseToken() {
    return neteaseToken;
  }

  public long getUserId() {
    return userId;
  }

  public void setAccid(String accid) {
    this.accid = accid;
  }

  public void setNeteaseToken(String neteaseToken) {
    this.neteaseToken = neteaseToken;
  }

  public void setUserId(long userId) {
    this.userId = userId;
  }
}
