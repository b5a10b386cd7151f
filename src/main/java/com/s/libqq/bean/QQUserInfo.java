package com.s.libqq.bean;

/**
 * The signed-in QQ user. QQ's user-info answer is read into it by Gson; QQModel and QqUnionidTask
 * then fill in the token and the ids.
 */
public class QQUserInfo {
    public String access_token;
    public String openid;
    public String unionid;
    public String client_id;
}
