/*
 * Runs the password-reset network work for ForgetPwdActivity: sending the SMS code, resetting the
 * password, and driving the resend countdown. Each operation stops its task id, registers a
 * restartable under it, and starts it, so repeated calls replace rather than stack. Results go to
 * the attached activity on the main thread. The activity starts the countdown from onCodeSent,
 * after a code has been sent successfully.
 */
package com.s.xxsquare.account;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.s.xxsquare.base.StarterPresenter;
import com.s.xxsquare.base.http.HttpsUtil;
import com.s.xxsquare.base.http.bean.APIResult;
import com.s.xxsquare.base.http.bean.request.ForgetPwdRequestBean;

import app.net.http.ApiService;
import app.net.http.RetrofitServiceFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import nucleus5.presenter.Factory;

public class ForgetPwdPresenter extends StarterPresenter<ForgetPwdActivity> {
    private ApiService apiService;
    private final int sendCodeTaskId = 21070115;
    private final int countdownTaskId = 21070188;
    private final int resetTaskId = 21070189;

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Must run before any request method, since all three use apiService.
        apiService = RetrofitServiceFactory.createService();
    }

    public void resetPassword(String phone, String password, String veriCode) {
        // Disposes any previous reset request, so double submits leave one request in flight.
        stop(resetTaskId);
        restartableFirst(resetTaskId, new Factory<Observable<APIResult<Object>>>() {
            @Override
            public Observable<APIResult<Object>> create() {
                Gson gson = new Gson();
                // The request body is the JSON form of ForgetPwdRequestBean, built with the
                // argument order phone, password, verification code.
                return apiService.forgetPassword(HttpsUtil.createJsonBody(gson.toJson(new ForgetPwdRequestBean(phone, password, veriCode))))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        }, (v, s) -> v.onResetSuccess(), (v, throwable) -> v.showErrorToast(throwable.getMessage())
        );
        start(resetTaskId);
    }

    public void sendVerificationCode(String phone) {
        stop(sendCodeTaskId);
        restartableFirst(sendCodeTaskId, new Factory<Observable<APIResult<Object>>>() {
            @Override
            public Observable<APIResult<Object>> create() {
                // The second argument is passed through to the SMS endpoint unchanged.
                return apiService.sendSms(phone, 1)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        }, (v, s) -> v.onCodeSent(), (v, throwable) -> v.showErrorToast(throwable.getMessage())
        );
        start(sendCodeTaskId);
    }

    public void startCountdown(int seconds) {
        stop(countdownTaskId);
        // The replay variant caches every tick, so a view that re-attaches receives the cached
        // ticks and then the live ones.
        restartableReplay(countdownTaskId, new Factory<Observable<Long>>() {
            @Override
            public Observable<Long> create() {
                // emits the remaining seconds, from seconds down to 0
                return Observable.interval(0, 1, TimeUnit.SECONDS)
                        .take(seconds + 1)
                        .map(new Function<Long, Long>() {
                            @Override
                            public Long apply(@NonNull Long aLong) throws Exception {
                                return seconds - aLong;
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        }, (v, aLong) -> v.updateCountdown(aLong, seconds == aLong),
                (v, throwable) -> v.showErrorToast(throwable.getMessage())
        );
        start(countdownTaskId);
    }

}
