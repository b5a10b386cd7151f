/*
 * Runs phone-and-password login and quick login for the login view. attachContext must run before
 * any call: it creates one HTTP helper per flow, and onDestroy releases both. login checks its
 * inputs locally, sets a callback and posts loginType "1". quickLogin posts loginType "4" to the
 * same endpoint with a token pair and a channel sign. Both flows pass the tokens from a 200
 * response to the view and show the server message for any other code.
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
import app.util.LoginExpiredHttpHelper;

public class LoginPhonePresenter extends BasePresenter<LoginPhoneContract.View> implements LoginPhoneContract.Presenter {

    /**
     * One helper per flow; each call sets that helper's callback just before posting.
     */
    private ActivityHttpHelper loginHelper;
    private ActivityHttpHelper quickLoginHelper;

    @Override
    public void onDestroy() {
        // Throws if attachContext never ran, because both helpers are still null then.
        loginHelper.release();
        quickLoginHelper.release();
    }

    @Override
    public void attachContext(Context context) {
        loginHelper = new LoginExpiredHttpHelper<>(context,new TypeToken<BaseResponesInfo<HttpConstants3.ResponeLoginPhoneInfo>>(){});
        quickLoginHelper = new LoginExpiredHttpHelper<>(context,new TypeToken<BaseResponesInfo<HttpConstants3.ResponeLoginPhoneInfo>>(){});
    }

    @Override
    public void login(String mobile, String password, String wx_openid, String qq_openid) {
        // Example: "13800138000" has 11 characters and passes; null, an empty string or a
        // 10-character value shows the phone error and nothing is sent. Only the length is
        // checked, not the digits.
        if (!TextUtils.isEmpty(mobile) && mobile.length() == 11) {
          // The bounds are inclusive: 6 and 12 characters pass, while 5 or 13 show the password
          // rule message.
          if (!TextUtils.isEmpty(password) && password.length() >= 6 && password.length() <= 12){
              loginHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants3.ResponeLoginPhoneInfo>>(){

                  @Override
                  public void uiDataError(Exception error) {
                      getView().showErrorMsg(error.getMessage());
                  }

                  @Override
                  public void uiDataSuccess(BaseResponesInfo<HttpConstants3.ResponeLoginPhoneInfo> result) {
                      switch (result.code){
                          case 200:
                              //获取accessToken以及refresh_token
                              getView().updateLoginResult(result.data,result.data.accessToken,result.data.refreshToken);
                              break;
                          default:
                              getView().showErrorMsg(result.msg);
                              // Besides the message, a LoginPhoneFragment view also gets the
                              // failure code through onQuickLoginError; other View implementations
                              // get only the message.
                              if (getView() != null && getView() instanceof LoginPhoneFragment){
                                  ((LoginPhoneFragment)getView()).onQuickLoginError(result.code);
                              }
                              break;
                      }
                  }
              });
              HttpConstants3.RequestLoginPhoneInfo info = new HttpConstants3.RequestLoginPhoneInfo();
              info.mobile = mobile;
              info.password = password;
              info.wx_openid = wx_openid;
              info.qq_openid = qq_openid;
              // loginType tells apart the two requests that go to the same endpoint: "1" here and
              // "4" in quickLogin.
              info.loginType = "1";
              try {
                  // If building or sending the request throws, it is printed and the view
                  // gets its message.
                  loginHelper.postWithHeaders(HttpConstants3.API_MEMBER_LOGINPHONE, info.getJsonProperty(), HttpConstants3.getBaseHead(), HttpConstants3.TIME_OUT);
              } catch (Exception e) {
                  e.printStackTrace();
                  getView().showErrorMsg(e.getMessage());
              }
          }else {
              // Reached only after the phone check passed, so a bad phone and a bad password
              // together show just the phone message.
              getView().showErrorMsg("请输入6-12位密码，支持数字、英文（区分大小写）、特殊符号");
          }
        } else {
            getView().showErrorMsg("请输入正确的手机号");
        }
    }

    @Override
    public void quickLogin(String token, String accessToken, String channelSign) {
        // Unlike login, this flow checks no input. On every path the view gets
        // updateQuickLoginFinish: false on a transport error or a thrown exception, and true only
        // when the code is 200.
        quickLoginHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants3.ResponeLoginPhoneInfo>>() {
            @Override
            public void uiDataError(Exception error) {
                getView().showErrorMsg(error.getMessage());
                getView().updateQuickLoginFinish(false);
            }

            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants3.ResponeLoginPhoneInfo> result) {
                switch (result.code){
                    case 200:
                        //获取accessToken以及refresh_token
                        getView().updateLoginResult(result.data,result.data.accessToken,result.data.refreshToken);
                        break;
                    default:
                        getView().showErrorMsg(result.msg);
                        break;
                }
                // Called after the result branch, so on a 200 the view already has its tokens when
                // it learns that quick login has finished.
                getView().updateQuickLoginFinish(result.code == 200);
            }
        });
        HttpConstants3.RequestLoginQuickInfo requestInfo = new HttpConstants3.RequestLoginQuickInfo();
        requestInfo.token = token;
        requestInfo.accessToken = accessToken;
        requestInfo.channelSign = channelSign;
        requestInfo.loginType = "4";
        try {
            quickLoginHelper.postWithHeaders(HttpConstants3.API_MEMBER_LOGINPHONE, requestInfo.getJsonProperty(), HttpConstants3.getBaseHead(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            getView().showErrorMsg(e.getMessage());
            getView().updateQuickLoginFinish(false);
        }
    }
}
