/*
 * Bundles the mobile number, the new password and the SMS code for a password reset, set only
 * through the constructor.
 */
package com.s.xxsquare.base.http.bean.request;

/**
 * 忘记密码
 */
public class ForgetPwdRequestBean {

    private String mobile;
    private String pwd;
    private String smsCode;


    public ForgetPwdRequestBean(String mobile, String pwd, String smsCode) {
        this.mobile = mobile;
        this.pwd = pwd;
        this.smsCode = smsCode;
    }
}
