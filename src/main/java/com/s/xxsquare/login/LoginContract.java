/*
 * Defines the login screen's MVP contract: a presenter with one-key, QQ and WX login calls, and a
 * view that receives each result. It also holds event classes, two of which LoginFragment posts to
 * itself to start QQ and WX login. The LogicClass annotation binds the presenter interface to
 * LoginPresenter.
 */
package com.s.xxsquare.login;

import com.s.xxsquare.utils.HttpConstants3;

import app.mvp.MvpView;
import app.mvp.Presenter2;
import app.mvp.LogicClass;

public class LoginContract
{
    @LogicClass(LoginPresenter.class)
    public interface Presenter extends Presenter2
    {
        void onkeyLogin(String token, String accessId);

        void loginQQ(String openid);

        void loginWX(String code);
    }

    public interface View extends MvpView
    {
        void updateOnkeyLoginResult(HttpConstants3.ResponeLoginPhoneInfo.UserInfoBean userInfo, String accessToken, String refreshToken);

        /**
         * LoginFragment saves this flag as its quickLogin preference, so false makes its next
         * attempt go straight to phone login.
         */
        void updateOnkeyLoginFinish(boolean clientSideDeal);

        void updateQQLoginResult(String openId, int infoStatus, String message, String accessToken, long id);

        void updateWXLoginResult(String openId, int infoStatus, String message, String accessToken, long id);
    }

    public static class EventWXLogin

    {
        public EventWXLogin() {

        }
    }

    public static class EventWXLoginResult

    {
        public EventWXLoginResult(boolean result, String loginToken) {

        }
    }

    public static class EventQQLogin

    {
        public EventQQLogin() {

        }
    }
}
