package com.s.libqq.bean;

/**
 * The QQ sign-in answer, read by Gson from the JSON QQ returns; the names are QQ's.
 */
public class QQLoginInfo {
    public String openid;
    public String access_token;
    public String expires_in;
}
