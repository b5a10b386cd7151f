/*
 * Runs the network and timer work of the phone registration screen through nucleus restartables
 * and hands results to PhoneRegisterActivity on the main thread. sendVerificationCode and register
 * both stop, redefine and start the same restartable id, so whichever is called later cancels the
 * other while it is still running. startCountdown uses its own id to feed remaining seconds to
 * updateCountdown. The ApiService is created in onCreate, so the request methods rely on onCreate
 * having run first.
 */
package com.s.xxsquare.account;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.s.xxsquare.base.RxUtils;
import com.s.xxsquare.base.StarterPresenter;
import com.s.xxsquare.base.http.HttpsUtil;
import com.s.xxsquare.base.http.bean.APIResult;
import com.s.xxsquare.base.http.bean.request.PhoneRegisterRequestBean;
import com.s.xxsquare.base.http.bean.respone.RegisterBean;

import app.lib.core.module.base.event.FinishEvent;
import app.net.http.ApiService;
import app.net.http.RetrofitServiceFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import nucleus5.presenter.Factory;

public class PhoneRegisterPresenter extends StarterPresenter<PhoneRegisterActivity> {
    // restartable ids: one shared by the sms and register requests, one for the resend countdown
    private final int sendCodeRequestId = 21070115;
    private final int countdownRequestId = 21070188;

    /**
     * Null until onCreate creates it through RetrofitServiceFactory.
     */
    private ApiService model;

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        model = RetrofitServiceFactory.createService();
        // A FinishEvent closes this screen when an activity is present.
        this.subscribeDefault(FinishEvent.class, (executor, theOne) -> {
            if (null != executor) {
                executor.finish();
            }
        });
    }

    /**
     * Stops any running request under the shared id, defines a factory that captures this phone,
     * then starts it; the call runs on the io scheduler, success calls onCodeSent and an error
     * shows its message through showErrorToast, both on the main thread.
     */
    public void sendVerificationCode(String phone) {
        stop(sendCodeRequestId);
        restartableFirst(sendCodeRequestId, new Factory<Observable<APIResult<Object>>>() {
            @Override
            public Observable<APIResult<Object>> create() {
                return model.sendSms(phone, 0)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        }, (executor, ret) -> executor.onCodeSent(), (executor, e) -> executor.showErrorToast(e.getMessage()));
        start(sendCodeRequestId);
    }

    /**
     * Builds a PhoneRegisterRequestBean, turns it into JSON with Gson and sends it as the request
     * body; RxUtils.extractData turns the reply into the RegisterBean passed to onRegisterSuccess.
     * Because it reuses the SMS id, starting registration cancels an SMS request still in flight.
     */
    public void register(String phone, String password, String vc, String channel) {
        stop(sendCodeRequestId);
        restartableFirst(sendCodeRequestId, new Factory<Observable<RegisterBean>>() {
            @Override
            public Observable<RegisterBean> create() {
                return model.register(HttpsUtil.createJsonBody(new Gson().toJson(new PhoneRegisterRequestBean(phone, password, vc, channel))))
                        .compose(RxUtils.extractData())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        }, (executor, data) -> executor.onRegisterSuccess(data), (executor, e) -> executor.showErrorToast(e.getMessage()));
        start(sendCodeRequestId);
    }

    // emits the remaining seconds once per second, from count down to 0
    public void startCountdown(int count) {
        stop(countdownRequestId);
        restartableReplay(countdownRequestId, new Factory<Observable<Long>>() {
            @Override
            public Observable<Long> create() {
                return Observable.interval(0, 1, TimeUnit.SECONDS)
                        .take(count + 1)
                        .map(new Function<Long, Long>() {
                            @Override
                            public Long apply(@NonNull final Long aLong) throws Exception {
                                return count - aLong;
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        }, (executor, num) -> executor.updateCountdown(num, count == num), (executor, e) -> executor.showErrorToast(e.getMessage()));
        start(countdownRequestId);
    }
}
