/*
 * Declares the one-key login screen's presenter and view contracts; the LogicClass annotation
 * names OneKeyLoginPresenter as the class behind the presenter interface.
 */
package com.s.xxsquare.login.sub;

import app.mvp.LogicClass;
import app.mvp.MvpView;
import app.mvp.Presenter2;

public class OneKeyLoginContract {
    @LogicClass(OneKeyLoginPresenter.class)
    public interface Presenter extends Presenter2 {
        void login(String mobile, String psw, String wx_openid, String qq_openid);
    }

    public interface View extends MvpView {
        void updateLoginResult(int retCode, String msg, String uid);
    }
}
