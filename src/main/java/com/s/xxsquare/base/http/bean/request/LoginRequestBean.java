/*
 * Gathers every credential a login may use: a mobile number or username, a password, an SMS code,
 * an encrypted token, a third-party access token and the login type. One constructor sets all six
 * fields, and callers pass null for the values their login type does not use. The setters can
 * change any field afterwards.
 */
package com.s.xxsquare.base.http.bean.request;

/**
 * 登录参数类
 */
public class LoginRequestBean {
    // 0 用户名密码登录 1.手机密码登录		  2.QQ登录		  3.微信登录	4手机快速登录
    public static final int LOGIN_TYPE_PSW = 0;//用户名密码登录
    /**
     * These codes are Strings while loginType is an int, so they must be converted before they are
     * stored. For example, Integer.parseInt(LOGIN_TYPE_QUICK_PHONE) gives 4, while LOGIN_TYPE_PSW
     * fits directly.
     */
    public static final String LOGIN_TYPE_PHONE_PSW = "1";//手机密码登录
    public static final String LOGIN_TYPE_QQ = "2";//QQ登录
    public static final String LOGIN_TYPE_WE_CHAT = "3";//微信登录
    public static final String LOGIN_TYPE_QUICK_PHONE = "4";//手机快速登录

    private String mobile;//是  手机号或用户名
    private String password;//是  登陆密码
    private String smsCode;//	否	短信验证码
    private String token;//否	表示敏感信息加密的字符串
    private String accessToken;//否	其他登录模式的token
    /**
     * The constructor and setLoginType accept any int; the codes declared above run from 0 to 4.
     */
    private int loginType;// 	[]是	1.手机密码登录
    //		  2.QQ登录
    //		  3.微信登录

    public LoginRequestBean(String mobile, String password, String smsCode, String token, String accessToken, int loginType) {
        this.mobile = mobile;
        this.password = password;
        this.smsCode = smsCode;
        this.token = token;
        this.accessToken = accessToken;
        this.loginType = loginType;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public int getLoginType() {
        return loginType;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPassword() {
        return password;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public String getToken() {
        return token;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
