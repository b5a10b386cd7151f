/*
 * Validates forgot-password input, sends SMS-code and password-reset requests, and maps their
 * responses to view calls. attachContext must run before any request: it builds one HTTP helper
 * per request type, each typed to its response, and onDestroy releases both. Before sending, each
 * request installs a fresh callback on its helper. A response with code 100 and data.status 1
 * counts as success; otherwise the server's desc, or msg:code, is shown. Code requests are limited
 * to one per 60 seconds through lastPhoneCodeTime.
 */
package com.s.xxsquare.login.sub;

import android.content.Context;
import android.text.TextUtils;

import app.mvp.BasePresenter;
import app.net.ResultCallback;

import com.blankj.utilcode.util.TimeUtils;
import com.s.libnet.ActivityHttpHelper;
import com.s.libnet.bean.BaseResponesInfo;
import com.s.xxsquare.utils.HttpConstants;

import com.blankj.utilcode.util.EncryptUtils;
import com.google.gson.reflect.TypeToken;

public class ForgetPasswdPresenter extends BasePresenter<ForgetPasswdContract.View>
        implements ForgetPasswdContract.Presenter {

    private ActivityHttpHelper phoneCodeHelper;
    private ActivityHttpHelper forgetPwdHelper;

    /**
     * Time in ms of the last code request sent. The value 0 means none has been sent yet by this
     * presenter, which turns the 60-second check off.
     */
    private long lastPhoneCodeTime = 0;

    @Override
    public void onDestroy() {
        phoneCodeHelper.release();
        forgetPwdHelper.release();
    }

    @Override
    public void attachContext(Context context) {
        phoneCodeHelper = new ActivityHttpHelper<>(context,
                new TypeToken<BaseResponesInfo<HttpConstants.ResponeGetPhoneCodeInfo>>() {
                });
        forgetPwdHelper = new ActivityHttpHelper<>(context,
                new TypeToken<BaseResponesInfo<HttpConstants.ResponeForgetPwdInfo>>() {
                });
    }

    @Override
    public void forgetPwd(String phone, String msgcode, String pwd) {
        // 判断合法性
        boolean isPhoneDigit = TextUtils.isDigitsOnly(phone);
        // isDigitsOnly accepts an empty string, so this length check is what rejects empty input;
        // a 10-digit entry also fails here.
        boolean isPhoneLen = phone.length() == 11;
        if (!isPhoneDigit || !isPhoneLen) {
            getView().showErrorMsg("手机号填写格式错误！");
            return;
        }
        // The code must be exactly 6 digits; "12345a" and "1234567" are both rejected.
        if (!TextUtils.isDigitsOnly(msgcode) || msgcode.length() != 6) {
            getView().showErrorMsg("验证码格式错误！");
            return;
        }
        // Only length is checked here: 6 to 12 characters of any kind pass.
        if (TextUtils.isEmpty(pwd) || pwd.length() < 6 || pwd.length() > 12) {
            getView().showErrorMsg("请输入6-12位密码，支持数字、英文（区分大小写）、特殊符号");
            return;
        }

        // The callback is set before request so the response is routed here; every call replaces
        // the previous callback on the same helper.
        forgetPwdHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeForgetPwdInfo>>() {
            @Override
            public void uiDataError(Exception e) {
                getView().showErrorMsg(e.getMessage());
            }

            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeForgetPwdInfo> o) {
                // Two levels decide the outcome: a code other than 100 shows msg:code, while code
                // 100 with data.status other than 1 shows the server's desc.
                if (o.code == 100) {
                    if (o.data.status == 1) {
                        getView().updateResetSuccess();
                    } else {
                        getView().showErrorMsg(o.data.desc);
                    }
                } else {
                    getView().showErrorMsg(o.msg + ":" + o.code);
                }
            }
        });
        // The phone and the code are sent exactly as they were validated; only the password is
        // transformed.
        HttpConstants.RequestForgetPwdInfo requestInfo = new HttpConstants.RequestForgetPwdInfo();
        requestInfo.phone = phone;
        requestInfo.msgcode = msgcode;
        // The password is sent after passing through EncryptUtils.V and being lower-cased, not as typed.
        requestInfo.pwd = EncryptUtils.encryptMD5ToString(pwd).toLowerCase();
        try {
            forgetPwdHelper.request(HttpConstants.API_MEMBER_FORGETPWD, requestInfo.getJsonProperty(),
                    HttpConstants.TIME_OUT);
        } catch (Exception e) {
            // Only exceptions thrown while sending land here; failures after sending arrive
            // through uiDataError.
            e.printStackTrace();
            getView().showErrorMsg(e.getMessage());
        }
    }

    @Override
    public void getPhoneCode(String phone) {
        // 判断合法性
        boolean isPhoneDigit = TextUtils.isDigitsOnly(phone);
        boolean isPhoneLen = phone.length() == 11;
        if (!isPhoneDigit || !isPhoneLen) {
            getView().showErrorMsg("手机号填写格式错误！");
            return;
        }
        //60秒内不允许
        if (lastPhoneCodeTime > 0 && TimeUtils.getNowMills() - lastPhoneCodeTime < 60 * 1000) {
            // The remaining wait is shown in whole seconds. Example: 15,500 ms after the last
            // request, 15,500 / 1000 = 15, so the message shows 60 - 15 = 45.
            getView().showErrorMsg(
                    String.format("请勿频繁操作，等待%d秒后再试！",
                            (60 - ((TimeUtils.getNowMills() - lastPhoneCodeTime) / 1000))));
            return;
        }

        phoneCodeHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeGetPhoneCodeInfo>>() {
            @Override
            public void uiDataError(Exception e) {
                getView().showErrorMsg(e.getMessage());
            }

            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeGetPhoneCodeInfo> o) {
                if (o.code == 100) {
                    if (o.data.status == 1) {
                        getView().updatePhoneCode("验证码已发送，请注意短信查收");
                    } else {
                        getView().showErrorMsg(o.data.desc);
                    }
                } else {
                    getView().showErrorMsg(o.msg + ":" + o.code);
                }
            }
        });

        HttpConstants.RequestGetPhoneCodeInfo requestInfo = new HttpConstants.RequestGetPhoneCodeInfo();
        requestInfo.phone = phone;
        requestInfo.type = 2;
        try {
            // The timestamp is stored before request, so a send that throws still starts the
            // 60-second wait.
            lastPhoneCodeTime = TimeUtils.getNowMills();
            phoneCodeHelper.request(HttpConstants.API_MEMBER_GETPHONECODE, requestInfo.getJsonProperty(),
                    HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            getView().showErrorMsg(e.getMessage());
        }
    }
}
