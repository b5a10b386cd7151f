/*
 * Declares the phone registration screen's contracts. The presenter requests an SMS code, submits
 * a registration and loads preset info; the view receives the code message, the registration
 * result with its token and user ID, and the preset data. LogicClass names RegistPhonePresenter as
 * the implementation.
 */
package com.s.xxsquare.login.sub;

import com.s.xxsquare.utils.HttpConstants;

import app.mvp.LogicClass;
import app.mvp.MvpView;
import app.mvp.Presenter2;

public class RegistPhoneContract {
    @LogicClass(RegistPhonePresenter.class)
    public interface Presenter extends Presenter2 {
        void getPhoneCode(String phone);
        void regPhone(String phone, String code, String password, String payPassword,String invitationCode, String extension);
        void getPresetInfo();
    }

    public interface View extends MvpView {
        void updatePhoneCode(String message);
        void updateRegResult(int code, String errmsg, String accessToken, long userid);
        void upPresetInfo(HttpConstants.ResponePresetInfo.ResponseObj presetinfo);
    }
}
