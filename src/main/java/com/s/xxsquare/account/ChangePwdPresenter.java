/*
 * Sends the password change request for ChangePwdActivity and listens for a ResetPasswordEvent
 * that closes that screen. updatePassword builds a JSON body from the three strings and runs the
 * call on the io scheduler. The result is delivered on the main thread through Nucleus
 * restartables, which hand it to whichever activity instance is attached at that moment.
 */
package com.s.xxsquare.account;

import android.os.Bundle;

import com.google.gson.Gson;
import com.s.xxsquare.base.StarterPresenter;
import com.s.xxsquare.base.http.HttpsUtil;
import com.s.xxsquare.base.http.bean.APIResult;
import com.s.xxsquare.base.http.bean.request.UpdatePwdRequestBean;

import app.common.core.event.ResetPasswordEvent;
import app.net.http.ApiService;
import app.net.http.RetrofitServiceFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiConsumer;
import io.reactivex.schedulers.Schedulers;

import nucleus5.presenter.Factory;

public class ChangePwdPresenter extends StarterPresenter<ChangePwdActivity> {
    private ApiService apiService;
    /**
     * Identifies the update restartable; the same id is passed to stop, restartableFirst and
     * start.
     */
    private final int requestCode = 21070115;

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Created once per presenter, so repeated updatePassword calls share one service instance.
        apiService = RetrofitServiceFactory.createService();

        // A ResetPasswordEvent closes this screen through closeAfterReset, which also hides the
        // loading indicator.
        subscribeDefault(ResetPasswordEvent.class, new BiConsumer<ChangePwdActivity, ResetPasswordEvent>() {
            @Override
            public void accept(ChangePwdActivity changePwdActivity, ResetPasswordEvent event) throws Exception {
                changePwdActivity.closeAfterReset();
            }
        });
    }


    public void updatePassword(String oldPwd, String newPwd, String confirmPwd) {
        // Stopping first cancels any request still running under the same id before the new one is
        // registered, so a second tap replaces the earlier call instead of adding to it.
        stop(requestCode);
        restartableFirst(requestCode, new Factory<Observable<APIResult<Object>>>() {
                    @Override
                    public Observable<APIResult<Object>> create() {
                        // The factory captures this call's three strings, so the JSON body is
                        // rebuilt from them each time the restartable runs.
                        Gson gson = new Gson();
                        UpdatePwdRequestBean updatePwdRequestBean = new UpdatePwdRequestBean(oldPwd, newPwd, confirmPwd);
                        return apiService
                                .updatePassword(HttpsUtil.createJsonBody(gson.toJson(updatePwdRequestBean)))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                }, (changePasswordActivity, registerAPIResult) -> {
                    changePasswordActivity.onUpdateSuccess();
                },
                (changePasswordActivity, tThrowable) -> {
                    // A failure shows the throwable's message through the attached activity's
                    // error toast.
                    changePasswordActivity.showErrorToast(tThrowable.getMessage());
                });
        start(requestCode);
    }


}
