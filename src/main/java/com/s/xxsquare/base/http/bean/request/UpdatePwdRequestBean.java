/*
 * Request holding the old password, the new one and its repeat, all three set only by the
 * constructor in that argument order.
 */
package com.s.xxsquare.base.http.bean.request;

public class UpdatePwdRequestBean {

    //旧密码
    private String oldPwd;

    //新密码
    private String xinPwd;

    //确认密码
    private String confirmPwd;


    public UpdatePwdRequestBean( String oldPwd,  String xinPwd,  String confirmPwd){
        this.oldPwd = oldPwd;
        this.xinPwd = xinPwd;
        this.confirmPwd = confirmPwd;
    }

}
