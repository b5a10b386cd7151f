/*
 * Pairs the phone login screen's view callbacks with the presenter requests behind them. Password
 * login reports a result with access and refresh tokens, and quick login reports a success flag.
 * The presenter interface carries LogicClass naming LoginPhonePresenter.
 */
package com.s.xxsquare.login.sub;

import app.mvp.LogicClass;
import app.mvp.MvpView;
import app.mvp.Presenter2;

import com.s.xxsquare.utils.HttpConstants3;

public class LoginPhoneContract {
    public interface View extends MvpView {

        void updateLoginResult(HttpConstants3.ResponeLoginPhoneInfo o, String accessToken, String refreshToken);

        void updateQuickLoginFinish(boolean success);
    }

    @LogicClass(LoginPhonePresenter.class)
    public interface Presenter extends Presenter2 {
        void login(String phone, String password, String type, String deviceId);

        void quickLogin(String accessToken, String operatorToken, String channel);
    }
}
