/*
 * Drives the phone-number registration screen: it checks the phone and password input, allows at
 * most one SMS code request every 60 seconds, and sends three kinds of request, each through its
 * own ActivityHttpHelper: SMS code, preset config and registration. attachContext must run before
 * any request method or onDestroy, because it creates the three helpers those methods dereference.
 * Each request method installs a fresh callback on its helper and then sends the JSON request.
 * Every callback treats response code 100 as success; any other code is shown to the view as
 * "msg:code".
 */
package com.s.xxsquare.login.sub;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.s.libnet.ActivityHttpHelper;
import com.s.libnet.bean.BaseResponesInfo;
import com.s.xxsquare.utils.HttpConstants;
import com.s.xxsquare.utils.HttpConstants3;

import com.blankj.utilcode.util.EncryptUtils;
import com.google.gson.reflect.TypeToken;
import app.mvp.BasePresenter;
import app.net.ResultCallback;

public class RegistPhonePresenter extends BasePresenter<RegistPhoneContract.View> implements RegistPhoneContract.Presenter {

    private ActivityHttpHelper regHelper;
    private ActivityHttpHelper presetHelper;
    private ActivityHttpHelper phoneCodeHelper;

    /**
     * Time of the last SMS code request in milliseconds. Zero means no request yet, so the first
     * call is never throttled.
     */
    private long lastSendTime = 0;

    @Override
    public void onDestroy() {

        phoneCodeHelper.release();
        regHelper.release();
        presetHelper.release();
    }

    @Override
    public void attachContext(Context context) {

        phoneCodeHelper = new ActivityHttpHelper(context, new TypeToken<BaseResponesInfo<HttpConstants.ResponeGetPhoneCodeInfo>>() {
        });
        regHelper= new ActivityHttpHelper(context, new TypeToken<BaseResponesInfo<HttpConstants3.ResponeRegPhoneInfo>>() {
        });
        presetHelper= new ActivityHttpHelper(context, new TypeToken<BaseResponesInfo<HttpConstants.ResponePresetInfo>>() {
        });

    }

    @Override
    public void getPhoneCode(String phone) {

        if(TextUtils.isDigitsOnly(phone) && phone.length()==11) {

            //判断是否连续发送
            if (lastSendTime > 0 && (TimeUtils.getNowMills() - lastSendTime) < 60 * 1000) {
                // The remaining wait uses integer division: a code sent 15,400 ms ago gives 60 -
                // 15 = 45 seconds. The expression is a long, which %d accepts.
                getView().showErrorMsg(String.format("请勿频繁操作，等待%d秒后再试！", 60-(TimeUtils.getNowMills() - lastSendTime)/1000));
                return;
            }


            phoneCodeHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeGetPhoneCodeInfo>>() {
                @Override
                public void uiDataError(Exception ex) {

                    getView().showErrorMsg(ex.getMessage());
                }

                @Override
                public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeGetPhoneCodeInfo> responesInfo) {
                    // Code 100 means the call reached the server, but only data.status 1 means the
                    // SMS went out. Any other status shows the server's desc text.
                    if(responesInfo.code==100) {
                        if(responesInfo.data.status==1) {
                            getView().updatePhoneCode("验证码已发送，请注意短信查收");
                        }else{
                            getView().showErrorMsg(responesInfo.data.desc);
                        }

                    }else{
                        getView().showErrorMsg(responesInfo.msg + ":" + responesInfo.code);
                    }
                }
            });

            HttpConstants.RequestGetPhoneCodeInfo request = new HttpConstants.RequestGetPhoneCodeInfo();
            request.phone = phone;
            // Type 1 is used here; the bind-phone screen sends 4 together with a token.
            request.type = 1;

            try {

                // The timestamp is set before sending, so a send that fails still starts the
                // 60-second wait. An exception from request is only printed, and the view gets no
                // message.
                lastSendTime = TimeUtils.getNowMills();
                phoneCodeHelper.request(HttpConstants.API_MEMBER_GETPHONECODE, request.getJsonProperty(), HttpConstants.TIME_OUT);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }else{

            getView().showErrorMsg("手机号填写格式错误！");

        }

    }

    @Override
    public void getPresetInfo() {

        presetHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponePresetInfo>>() {
            @Override
            public void uiDataError(Exception ex) {

                getView().showErrorMsg(ex.getMessage());
            }

            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponePresetInfo> responesInfo) {
                if(responesInfo.code==100) {
                    getView().upPresetInfo(responesInfo.data.responseObj);
                }else{
                    getView().showErrorMsg(responesInfo.msg + ":" + responesInfo.code);
                }
            }
        });

        HttpConstants.RequestPresetInfo request = new HttpConstants.RequestPresetInfo();

        try               {
            presetHelper.request(HttpConstants.API_CONFIG_PRESET,request.getJsonProperty(),HttpConstants.TIME_OUT);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The phone must be exactly 11 characters; digits are not checked here, unlike getPhoneCode. A
     * null argument throws at length() or isEmpty().
     */
    @Override
    public void regPhone( String phone, String phonecode, String secret,String invitationCode,String wx_openid,String qq_openid) {

        // 密码 6～12 位

        if (phone.length()!=11||phonecode.isEmpty()||secret.isEmpty()) {
            getView().showErrorMsg("相关信息需要填写！");
            return;
        }


        // Length is counted in chars: "abc12" is rejected, "abc123" passes and 13 chars are
        // rejected.
        if (TextUtils.isEmpty(secret) || secret.length()<6 || secret.length()>12) {
            getView().showErrorMsg("请输入6-12位密码，支持数字、英文（区分大小写）、特殊符号");
            return;
        }

        regHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants3.ResponeRegPhoneInfo>>() {
            @Override
            public void uiDataError(Exception ex) {

                getView().showErrorMsg(ex.getMessage());
            }

            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants3.ResponeRegPhoneInfo> responesInfo) {
                if(responesInfo.code==100) {
                    // Status, desc, token and userId all go to the view, which decides the outcome
                    // from status.
                    getView().updateRegResult(responesInfo.data.status, responesInfo.data.desc, responesInfo.data.token,responesInfo.data.userId);
                }else{
                    getView().showErrorMsg(responesInfo.msg + ":" + responesInfo.code);
                }
            }
        });

        HttpConstants3.RequestRegPhoneInfo request = new HttpConstants3.RequestRegPhoneInfo();
        request.phone = phone;
        request.msgcode =phonecode;
        // The password is sent as the lowercase hex MD5 of the raw text. The bind-phone screen
        // hashes it the same way, so both must stay in step for the same account.
        request.pwd = EncryptUtils.encryptMD5ToString(secret).toLowerCase();
        request.invitationCode =  invitationCode;
        request.qq_openid = qq_openid;
        request.wx_openid = wx_openid;

        try               {
            regHelper.request(HttpConstants3.API_MEMBER_REGPHONE,request.getJsonProperty(),HttpConstants.TIME_OUT);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
