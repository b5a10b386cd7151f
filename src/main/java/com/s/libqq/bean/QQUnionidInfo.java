package com.s.libqq.bean;

/**
 * The JSON inside QQ's oauth2.0/me answer.
 */
public class QQUnionidInfo {
    public String client_id;
    public String openid;
    public String unionid;
}
