/*
 * Runs the QQ and one-key phone login requests for a login view and turns their results into calls
 * on that view. attachContext builds one HTTP helper per request type, each bound to its own
 * response type, and must run before loginQQ, onkeyLogin or onDestroy, because all three use those
 * helpers. Each login method first installs a callback, then builds its request body and sends it.
 * Server replies, thrown errors and failed sends all end in showErrorMsg or an update call on the
 * view.
 */
package com.s.xxsquare.login;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.s.libnet.ActivityHttpHelper;
import com.s.libnet.bean.BaseResponesInfo;
import com.s.xxsquare.utils.HttpConstants;
import com.s.xxsquare.utils.HttpConstants3;

import app.mvp.BasePresenter;
import app.net.ResultCallback;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    private ActivityHttpHelper qqHelper;
    private ActivityHttpHelper phoneHelper;

    @Override
    public void loginWX(String code) {

    }

    /**
     * Both helpers are released together; calling this before attachContext throws a
     * NullPointerException because the fields are still null.
     */
    @Override
    public void onDestroy() {
        qqHelper.release();
        phoneHelper.release();
    }

    /**
     * The anonymous TypeToken subclasses keep the full generic response type at runtime, so each
     * helper knows what to parse its reply into.
     */
    @Override
    public void attachContext(Context context) {
        this.qqHelper = new ActivityHttpHelper<>(context, new TypeToken<BaseResponesInfo<HttpConstants.ResponeLoginQQInfo>>() {});
        this.phoneHelper = new ActivityHttpHelper<>(context, new TypeToken<BaseResponesInfo<HttpConstants3.ResponeLoginPhoneInfo>>() {});
    }

    @Override
    public void loginQQ(final String qqOpenId) {
        this.qqHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeLoginQQInfo>>() {
            @Override
            public void uiDataError(Exception throwable) {
                getView().showErrorMsg(throwable.getMessage());
            }

            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeLoginQQInfo> object) {
                // This endpoint reports success as code 100; any other code is shown as message
                // and code, for example "fail:101".
                if (object.code != 100) {
                    getView().showErrorMsg(object.msg+":"+object.code);
                } else {
                    getView().updateQQLoginResult(qqOpenId,object.data.status,object.data.desc,object.data.token,object.data.userId);
                }
            }
        });
        HttpConstants.RequestLoginQQInfo info = new HttpConstants.RequestLoginQQInfo();
        info.qq_openid = qqOpenId;
        try {
            // A send that throws is reported through the same showErrorMsg path as a failed
            // response.
            this.qqHelper.request(HttpConstants.API_MEMBER_LOGINQQ, info.getJsonProperty(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            getView().showErrorMsg(e.getMessage());
        }
    }

    @Override
    public void onkeyLogin(String token, String accessToken) {
        this.phoneHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants3.ResponeLoginPhoneInfo>>() {
            @Override
            public void uiDataError(Exception throwable) {
                getView().showErrorMsg(throwable.getMessage());
                getView().updateOnkeyLoginFinish(false);
            }

            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants3.ResponeLoginPhoneInfo> object) {
                // Unlike the QQ endpoint, this one signals success with code 200.
                if (object.code != 200) {
                    getView().showErrorMsg(object.msg+":"+object.code);
                } else {
                    getView().updateOnkeyLoginResult(object.data.userInfo,object.data.accessToken,object.data.refreshToken);
                }
                // The finish flag follows the result on success, and the error and catch paths
                // also send it as false, so each of the three outcome paths here ends with an
                // updateOnkeyLoginFinish call.
                getView().updateOnkeyLoginFinish(object.code == 200);
            }
        });
        HttpConstants3.RequestLoginQuickInfo info = new HttpConstants3.RequestLoginQuickInfo();
        info.token = token;
        info.accessToken = accessToken;
        info.loginType = "4";
        try {
            this.phoneHelper.request(HttpConstants3.API_MEMBER_LOGINPHONE, info.getJsonProperty(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            getView().showErrorMsg(e.getMessage());
            getView().updateOnkeyLoginFinish(false);
        }
    }
}
