/*
 * Carries the token, access token and login type for a quick login, all set by the constructor.
 * Unlike in LoginRequestBean, loginType is a String here, so the String login constants there can
 * be passed in directly.
 */
package com.s.xxsquare.base.http.bean.request;

public class LoginQuickRequestBean {



    private String token;
    private String accessToken;
    private String loginType;// 	[]1.手机快速登录		  2.QQ登录		  3.微信登录

    public LoginQuickRequestBean(String token, String accessToken, String loginType) {
        this.token = token;
        this.accessToken = accessToken;
        this.loginType = loginType;
    }
}
