package com.s.xxsquare.base.http.bean.request;

/**
 * 手机注册参数
 */
public class PhoneRegisterRequestBean {

    private String mobile;//是 表示注册手机号
    private String pwd;//	是	表示用户密码
    private String smsCode;//	是	验证码
    /**
     * channelSign is optional, and the other three fields are required.
     */
    private String channelSign;//	否	渠道推广码

    public PhoneRegisterRequestBean(String mobile, String pwd, String smsCode, String channelSign) {
        this.mobile = mobile;
        this.pwd = pwd;
        this.smsCode = smsCode;
        this.channelSign = channelSign;
    }
}
