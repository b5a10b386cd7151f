/*
 * Request pairing a mobile number with its SMS code; both fields are set only through the
 * constructor.
 */
package com.s.xxsquare.base.http.bean.request;

public class UpdateBindingPhoneRequestBean {

    public UpdateBindingPhoneRequestBean(String mobile, String smsCode){
        this.mobile = mobile;
        this.smsCode = smsCode;
    }

    private String mobile;

    private String smsCode;

}
