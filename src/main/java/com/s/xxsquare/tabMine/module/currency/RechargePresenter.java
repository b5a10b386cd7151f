/*
 * Drives RechargeActivity's payment flow: loading products and pay platforms, creating Alipay or
 * WeChat orders, and polling the Alipay order status. Each request uses the same stop, register,
 * start sequence under its own request code, runs its network call on io and delivers a result or
 * an error to an activity callback on the main thread. startCountdown polls through a replayed
 * interval, where each new tick above zero calls queryAliPayResult and tick zero reports a
 * timeout. lastCountdownTick filters out ticks that are replayed when the view attaches again.
 * apiService is only set in onCreate.
 */
package com.s.xxsquare.tabMine.module.currency;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.s.xxsquare.base.RxUtils;
import com.s.xxsquare.base.StarterPresenter;
import com.s.xxsquare.base.http.HttpsUtil;
import com.s.xxsquare.base.http.bean.APIResult;
import com.s.xxsquare.base.http.bean.request.CreateOrderBean;
import com.s.xxsquare.base.http.bean.respone.AliPayOrderBean;
import com.s.xxsquare.base.http.bean.respone.AliPayResultBean;
import com.s.xxsquare.base.http.bean.respone.MobilePayPlatformBean;
import com.s.xxsquare.base.http.bean.respone.ProductBean;
import com.s.xxsquare.base.http.bean.respone.WxOrderBean;
import com.s.xxsquare.tabMine.module.currency.ui.RechargeActivity;

import app.net.http.ApiService;
import app.net.http.RetrofitServiceFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import nucleus5.presenter.Factory;

public class RechargePresenter extends StarterPresenter<RechargeActivity> {

    /**
     * Each flow has its own code, so stopping or restarting one flow, such as the countdown,
     * leaves the other requests running.
     */
    private final int productsRequestCode = 21082001;
    private final int aliPayOrderRequestCode = 21082002;
    private final int wxOrderRequestCode = 21082003;
    private final int aliPayResultRequestCode = 21082004;
    private final int countdownRequestCode = 21082005;
    private final int platformsRequestCode = 21082007;

    // Smallest countdown tick already handled; replayed ticks at or above it are skipped.
    private long lastCountdownTick = Long.MAX_VALUE;

    private ApiService apiService;

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        apiService = RetrofitServiceFactory.createService();
    }

    public void createAliPayOrder(long giftTypeId) {
        stop(aliPayOrderRequestCode);
        restartableFirst(aliPayOrderRequestCode,
                new Factory<Observable<AliPayOrderBean>>() {
                    @Override
                    public Observable<AliPayOrderBean> create() {
                        // The order body is built inside create, so each restart serializes it
                        // again with Gson from the captured giftTypeId.
                        CreateOrderBean data = new CreateOrderBean(giftTypeId, 1);
                        Gson gson = new Gson();
                        String json = gson.toJson(data);
                        return apiService.createAliPayOrder(HttpsUtil.createJsonBody(json))
                                .compose(RxUtils.extractData())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                },
                (rechargeActivity, aliPayOrderBean) -> rechargeActivity.onAliPayOrder(aliPayOrderBean),
                (rechargeActivity, throwable) -> rechargeActivity.onError(throwable)
        );
        start(aliPayOrderRequestCode);
    }

    public void createWxOrder(long giftTypeId, String code) {
        stop(wxOrderRequestCode);
        restartableFirst(wxOrderRequestCode,
                new Factory<Observable<WxOrderBean>>() {
                    @Override
                    public Observable<WxOrderBean> create() {
                        // Same as the Alipay order body, with the extra code value passed by the
                        // caller added to it.
                        CreateOrderBean data = new CreateOrderBean(giftTypeId, 1, code);
                        Gson gson = new Gson();
                        String json = gson.toJson(data);
                        return apiService.createWxOrder(HttpsUtil.createJsonBody(json))
                                .compose(RxUtils.extractData())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                },
                (rechargeActivity, wxOrderBean) -> rechargeActivity.onWxOrder(wxOrderBean),
                (rechargeActivity, throwable) -> rechargeActivity.onError(throwable)
        );
        start(wxOrderRequestCode);
    }

    public void queryAliPayResult(String outTradeNo) {
        // A single status query. Repeated polling comes from onCountdownTick calling this again,
        // and each call stops the previous query first.
        stop(aliPayResultRequestCode);
        restartableFirst(aliPayResultRequestCode,
                new Factory<Observable<AliPayResultBean>>() {

                    @Override
                    public Observable<AliPayResultBean> create() {
                        return apiService.getAliPayStatus(outTradeNo)
                                .compose(RxUtils.extractData())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                },
                (rechargeActivity, aliPayResultBean) -> rechargeActivity.onAliPayResult(aliPayResultBean),
                (rechargeActivity, throwable) -> rechargeActivity.onError(throwable)
        );
        start(aliPayResultRequestCode);
    }

    public void loadPlatforms() {
        stop(platformsRequestCode);
        restartableFirst(platformsRequestCode,
                new Factory<Observable<List<MobilePayPlatformBean>>>() {

                    @Override
                    public Observable<List<MobilePayPlatformBean>> create() {
                        return apiService.getPayPlatforms()
                                .compose(RxUtils.extractData())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                },
                (rechargeActivity, platformList) -> rechargeActivity.onPayPlatformsLoaded(platformList),
                (rechargeActivity, throwable) -> rechargeActivity.onError(throwable)
        );
        start(platformsRequestCode);
    }

    public void loadProducts() {
        stop(productsRequestCode);
        restartableFirst(productsRequestCode,
                new Factory<Observable<APIResult>>() {

                    @Override
                    public Observable<APIResult> create() {
                        // Unlike the other requests, this one is not passed through
                        // RxUtils.extractData, so the raw APIResult reaches the callback, which
                        // converts it.
                        return apiService.getGiftTypes()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                },
                (rechargeActivity, result) -> {
                    // The untyped data field is written out as a JSON string with fastjson and
                    // parsed back as a list of ProductBean objects.
                    List<ProductBean> list = JSON.parseArray(JSON.toJSONString(result.getData()), ProductBean.class);
                    rechargeActivity.onProductsLoaded(list);
                },
                (rechargeActivity, throwable) -> rechargeActivity.onError(throwable)
        );
        start(productsRequestCode);
    }

    public void startCountdown(String outTradeNo) {
        stop(countdownRequestCode);
        // Reset before the new countdown is registered, so its first tick (5) passes the replay
        // filter even after an earlier countdown reached 0.
        lastCountdownTick = Long.MAX_VALUE;
        // restartableReplay replays every item already emitted to a view that attaches again,
        // which is why onCountdownTick filters ticks.
        restartableReplay(countdownRequestCode,
                new Factory<Observable<Long>>() {

                    @Override
                    public Observable<Long> create() {
                        // interval(0, 5 s) with take(6) emits 0 to 5 at 0, 5, …, 25 s, and the map
                        // turns these into 5, 4, 3, 2, 1, 0. Ticks 5 to 1 each start a status
                        // query, five in all, and tick 0 at 25 s reports the timeout.
                        return Observable.interval(0, 5, TimeUnit.SECONDS)
                                .take(6)
                                .map(new Function<Long, Long>() {
                                    @Override
                                    public Long apply(@NonNull Long aLong) throws Exception {
                                        return (5 - aLong);
                                    }
                                })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                },
                (rechargeActivity, aLong) -> onCountdownTick(outTradeNo, rechargeActivity, aLong),
                (rechargeActivity, throwable) -> {
                    // Errors whose throwable or message is null are dropped and never reach the
                    // activity.
                    if (throwable != null && throwable.getMessage() != null) {
                        rechargeActivity.onError(throwable);
                    }
                }
        );
        start(countdownRequestCode);
    }

    private void onCountdownTick(String outTradeNo, RechargeActivity rechargeActivity, Long aLong) throws Exception {
        // Ticks only decrease, so a tick that is not strictly below the last handled one is a
        // replay. Example: after 5 and 4 are handled, a replayed 5 and 4 are skipped and 3 is
        // processed.
        if (aLong >= lastCountdownTick) {
            return;
        }
        lastCountdownTick = aLong;
        if (aLong > 0) {
            queryAliPayResult(outTradeNo);
        } else {
            // Tick 0 is the last item of the interval, so this timeout is reported at most once
            // per countdown.
            rechargeActivity.onError(new Throwable("获取支付宝订单超时"));
        }
    }

    /**
     * Stops both the countdown and any status query in flight. lastCountdownTick keeps its value,
     * but the next startCountdown resets it.
     */
    public void stopPolling() {
        stop(countdownRequestCode);
        stop(aliPayResultRequestCode);
    }
}
