/*
 * Drives three background jobs for BindPhoneActivity: sending an SMS code, counting down before a
 * resend, and submitting the new number with its code. Each public method works in the same order:
 * it stops any job under its id, registers a restartable factory with success and error callbacks
 * that receive the attached activity, and then starts it. Network calls run on the io scheduler,
 * and results return on the main thread. A successful sendCode calls activity.startCountdown, and
 * a successful bindPhone calls activity.onChangePhoneSuccess.
 */
package com.s.xxsquare.tabMine.module.setting;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.s.xxsquare.base.StarterPresenter;
import com.s.xxsquare.base.http.HttpsUtil;
import com.s.xxsquare.base.http.bean.APIResult;
import com.s.xxsquare.base.http.bean.request.UpdateBindingPhoneRequestBean;

import app.net.http.ApiService;
import app.net.http.RetrofitServiceFactory;

import app.util.ToastUtils2;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import nucleus5.presenter.Factory;

public class BindPhonePresenter extends StarterPresenter<BindPhoneActivity> {

    /**
     * Each restartable has its own id, so stopping or starting one never touches the other two.
     */
    private final int codeRequestId = 21070115;
    private final int countdownRequestId = 21070188;
    private final int bindRequestId = 21070189;
    private ApiService api;

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // api is created here, so the factories below rely on onCreate having run before any
        // public method is called.
        api = RetrofitServiceFactory.createService();
    }

    public void bindPhone(final String phone, final String code) {
        // Stopping first cancels a bind that is still in flight, so a second tap replaces it
        // instead of sending two requests.
        stop(bindRequestId);
        // restartableFirst delivers only the first result, and it hands that result to whichever
        // activity is attached at the time.
        restartableFirst(bindRequestId, new Factory<Observable<APIResult<Object>>>() {
                    @Override
                    public Observable<APIResult<Object>> create() {
                        UpdateBindingPhoneRequestBean updateBindingPhoneRequestBean = new UpdateBindingPhoneRequestBean(phone, code);
                        // The bean is built and serialized to JSON inside create(), so a restarted
                        // request resends the same phone and code.
                        return api.updateBindingPhone(HttpsUtil.createJsonBody(new Gson().toJson(updateBindingPhoneRequestBean)))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                },
                (BindPhoneActivity activity, APIResult<Object> objectAPIResult) -> {
                    activity.onChangePhoneSuccess();
                },
                (BindPhoneActivity activity, Throwable throwable) -> {
                    activity.showErrorToast(throwable.getMessage());
                });
        start(bindRequestId);
    }

    public void sendCode(final String phone) {
        stop(codeRequestId);
        restartableFirst(codeRequestId, new Factory<Observable<APIResult<Object>>>() {
                    @Override
                    public Observable<APIResult<Object>> create() {
                        return api.sendSms(phone, 3)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                },
                (BindPhoneActivity activity, APIResult<Object> objectAPIResult) -> {
                    // Only a successful send starts the countdown; a failure only shows a toast.
                    activity.startCountdown();
                },
                (BindPhoneActivity activity, Throwable throwable) -> {
                    activity.showErrorToast(throwable.getMessage());
                });
        start(codeRequestId);
    }

    public void startCountdown(int seconds) {
        stop(countdownRequestId);
        // restartableReplay keeps every emitted tick, so an activity that re-attaches receives the
        // ticks it missed.
        restartableReplay(countdownRequestId, new Factory<Observable<Long>>() {
                    @Override
                    public Observable<Long> create() {
                        // Example with seconds = 60: interval emits 0, 1, … 60 one second apart,
                        // take keeps those 61 values, and the map turns them into 60, 59, … 0,
                        // with the first arriving immediately.
                        return Observable.interval(0, 1, TimeUnit.SECONDS)
                                .take(seconds + 1)
                                // emits the remaining seconds
                                .map(new Function<Long, Long>() {
                                    @Override
                                    public Long apply(@NonNull final Long aLong) throws Exception {
                                        return (seconds - aLong);
                                    }
                                })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                },
                (BindPhoneActivity activity, Long aLong) -> {
                    // The second argument is true only on the first tick, when the remaining value
                    // still equals seconds.
                    activity.updateCountdownText(aLong, seconds == aLong);
                },
                (BindPhoneActivity activity, Throwable throwable) -> {
                    // An error without a message is dropped rather than shown as an empty toast.
                    if (throwable != null && throwable.getMessage() != null) {
                        ToastUtils2.showFreshCenterToast(throwable.getMessage());
                    }
                });
        start(countdownRequestId);
    }
}
