/*
 * Checks a phone number and password, then posts a phone-login request for the one-key login view.
 * attachContext must run first to create the HTTP helper, and onDestroy releases it. The view
 * hears only about failures: a transport error or a thrown exception shows its message, and a
 * response whose code is not 100 shows the server message with the code. Nothing is passed to
 * updateLoginResult.
 */
package com.s.xxsquare.login.sub;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.s.libnet.ActivityHttpHelper;
import com.s.libnet.bean.BaseResponesInfo;
import com.s.xxsquare.utils.HttpConstants;
import com.s.xxsquare.utils.HttpConstants3;

import app.mvp.BasePresenter;
import app.net.ResultCallback;
import com.blankj.utilcode.util.EncryptUtils;

public class OneKeyLoginPresenter extends BasePresenter<OneKeyLoginContract.View> implements OneKeyLoginContract.Presenter {

    private ActivityHttpHelper loginHelper;

    @Override
    public void onDestroy() {
        // Throws if attachContext never ran, because loginHelper is still null.
        loginHelper.release();
    }

    @Override
    public void attachContext(Context context) {
        loginHelper = new ActivityHttpHelper<>(context,new TypeToken<BaseResponesInfo<HttpConstants.ResponeLoginPhoneInfo>>(){});
    }

    @Override
    public void login(String mobile, String password, String wx_openid, String qq_openid) {
        // Uses the same local checks as the phone login presenter: the mobile must be exactly 11
        // characters, the password 6 to 12 inclusive, and the phone is checked first.
        if (!TextUtils.isEmpty(mobile) && mobile.length() == 11) {
          if (!TextUtils.isEmpty(password) && password.length() >= 6 && password.length() <= 12){
              loginHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants3.ResponeLoginPhoneInfo>>(){

                  @Override
                  public void uiDataError(Exception error) {
                      getView().showErrorMsg(error.getMessage());
                  }

                  @Override
                  public void uiDataSuccess(BaseResponesInfo<HttpConstants3.ResponeLoginPhoneInfo> result) {
                      // Example: code 500 with msg "error" shows "error:500"; a response with code
                      // 100 shows nothing.
                      if (result.code != 100)
                      getView().showErrorMsg(result.msg + ":" + result.code);
                  }
              });
              HttpConstants3.RequestLoginPhoneInfo info = new HttpConstants3.RequestLoginPhoneInfo();
              info.mobile = mobile;
              // The password is not sent as typed. It passes through EncryptUtils.V and is then lowercased.
              info.password = EncryptUtils.encryptMD5ToString(password).toLowerCase();
              info.wx_openid = wx_openid;
              info.qq_openid = qq_openid;
              try {
                  // This sends without headers and without a loginType. A thrown exception is
                  // printed and the view gets its message.
                  loginHelper.request(HttpConstants3.API_MEMBER_LOGINPHONE, info.getJsonProperty(), HttpConstants.TIME_OUT);
              } catch (Exception e) {
                  e.printStackTrace();
                  getView().showErrorMsg(e.getMessage());
              }
          }else {
              // When either check fails, nothing is sent.
              getView().showErrorMsg("请输入6-12位密码，支持数字、英文（区分大小写）、特殊符号");
          }
        } else {
            getView().showErrorMsg("请输入正确的手机号");
        }
    }
}
