/*
 * Pairs the forgot-password view callbacks (code sent, reset done) with the presenter requests
 * that trigger them. The presenter interface is annotated with ForgetPasswdPresenter.
 */
package com.s.xxsquare.login.sub;

import app.mvp.LogicClass;
import app.mvp.MvpView;
import app.mvp.Presenter2;

public class ForgetPasswdContract {

    public interface View extends MvpView {
        void updatePhoneCode(String msg);

        void updateResetSuccess();
    }

    @LogicClass(ForgetPasswdPresenter.class)
    public interface Presenter extends Presenter2 {
        void getPhoneCode(String phone);

        void forgetPwd(String phone, String msgcode, String pwd);
    }
}
