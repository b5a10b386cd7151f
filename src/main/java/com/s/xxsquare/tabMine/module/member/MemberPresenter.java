/*
 * Runs the membership screen's network requests and delivers each result to MemberActivity on the
 * main thread through Nucleus restartables. Each request kind has its own id; each method stops
 * any earlier run under that id, registers a factory and starts it, so only the latest request of
 * a kind reports back. AliPay results are checked by a timed countdown in which ticks above zero
 * call queryAliPayResult, until cancelPendingRequests stops both or tick zero reports a timeout.
 * The api field is set in onCreate, which must have run before any factory builds its request.
 */
package com.s.xxsquare.tabMine.module.member;

import android.os.Bundle;

import com.google.gson.Gson;
import com.s.xxsquare.base.RxUtils;
import com.s.xxsquare.base.StarterPresenter;
import com.s.xxsquare.base.http.HttpsUtil;
import com.s.xxsquare.base.http.bean.request.CreateOrderBean;
import com.s.xxsquare.base.http.bean.respone.AliPayOrderBean;
import com.s.xxsquare.base.http.bean.respone.AliPayResultBean;
import com.s.xxsquare.base.http.bean.respone.MobilePayPlatformBean;
import com.s.xxsquare.base.http.bean.respone.VipInfoBean;
import com.s.xxsquare.base.http.bean.respone.WxOrderBean;

import app.net.http.ApiService;
import app.net.http.RetrofitServiceFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import nucleus5.presenter.Factory;

public class MemberPresenter extends StarterPresenter<MemberActivity> {
    /**
     * Used only as a restartable key; it just has to differ from the other ids here.
     */
    private final int vipInfoRequestId = 21082101;
    public void loadVipInfo() {
        stop(vipInfoRequestId);
        // restartableFirst delivers just the first item and then finishes; errors go to
        // onRequestError.
        restartableFirst(vipInfoRequestId, new Factory<Observable<VipInfoBean>>() {
            @Override
            public Observable<VipInfoBean> create() {
                return api.getVipInfo()
                        .compose(RxUtils.extractData())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        }, (activity, res) -> activity.onVipInfoLoaded(res),
                (activity, throwable) -> activity.onRequestError(throwable));
        start(vipInfoRequestId);
    }

    private final int payPlatformsRequestId = 21082007;
    public void loadPayPlatforms() {
        stop(payPlatformsRequestId);
        restartableFirst(payPlatformsRequestId, new Factory<Observable<List<MobilePayPlatformBean>>>() {
            @Override
            public Observable<List<MobilePayPlatformBean>> create() {
                return api.getPayPlatforms()
                        .compose(RxUtils.extractData())
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        }, (activity, res) -> activity.onPayPlatformsLoaded(res),
                (activity, throwable) -> activity.onRequestError(throwable));
        start(payPlatformsRequestId);
    }

    private final int aliPayOrderRequestId = 21082002;
    public void createAliPayOrder(long id) {
        stop(aliPayOrderRequestId);
        restartableFirst(aliPayOrderRequestId, new Factory<Observable<AliPayOrderBean>>() {
            @Override
            public Observable<AliPayOrderBean> create() {
                return api.createAliPayOrder(HttpsUtil.createJsonBody(new Gson().toJson(new CreateOrderBean(id, 0))))
                        .compose(RxUtils.extractData())
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        }, (activity, res) -> activity.onAliPayOrderCreated(res),
                (activity, throwable) -> activity.onRequestError(throwable));
        start(aliPayOrderRequestId);
    }

    private final int wxOrderRequestId = 21082003;
    public void createWxPayOrder(long id, String orderIp) {
        stop(wxOrderRequestId);
        restartableFirst(wxOrderRequestId, new Factory<Observable<WxOrderBean>>() {
            @Override
            public Observable<WxOrderBean> create() {
                return api.createWxOrder(HttpsUtil.createJsonBody(new Gson().toJson(new CreateOrderBean(id, 0, orderIp))))
                        .compose(RxUtils.extractData())
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        }, (activity, res) -> activity.onWxOrderCreated(res),
                (activity, throwable) -> activity.onRequestError(throwable));
        start(wxOrderRequestId);
    }

    private final int aliPayResultRequestId = 21082004;
    public void queryAliPayResult(String outTradeNo) {
        stop(aliPayResultRequestId);
        restartableFirst(aliPayResultRequestId, new Factory<Observable<AliPayResultBean>>() {
            @Override
            public Observable<AliPayResultBean> create() {
                return api.getAliPayStatus(outTradeNo)
                        .compose(RxUtils.extractData())
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        }, (activity, res) -> activity.onAliPayResult(res),
                (activity, throwable) -> activity.onRequestError(throwable));
        start(aliPayResultRequestId);
    }

    private final int payPollRequestId = 21082005;
    // Smallest polling tick already handled; replayed ticks at or above it are skipped.
    private long lastPollTick = Long.MAX_VALUE;
    public void startPayResultPolling(String outTradeNo) {
        stop(payPollRequestId);
        // Reset so a new run accepts its first tick, 5, which is below Long.MAX_VALUE.
        lastPollTick = Long.MAX_VALUE;
        // restartableReplay keeps every tick and replays them all to a re-attached activity, which
        // is why already handled ticks are filtered below.
        restartableReplay(payPollRequestId, new Factory<Observable<Long>>() {
            @Override
            public Observable<Long> create() {
                // 每5秒轮询一次，共6次，发出剩余次数，为0时视为超时
                return Observable
                        .interval(0, 5, TimeUnit.SECONDS)
                        .take(6)
                        .map(aLong -> 5 - aLong)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        }, (activity, response) -> {
            // Ticks count down, so one not below the last handled tick is a replay: after 5 and 4
            // are handled, a re-attach replays 5 and 4 and both are skipped.
            if (response >= lastPollTick) {
                return;
            }
            lastPollTick = response;
            // Ticks 5 to 1 each issue a query, five in all, the first at once and the last after
            // 20 seconds; tick 0 at 25 seconds reports the timeout. queryAliPayResult stops the
            // previous query first, so an unanswered one is dropped.
            if (response > 0) {
                queryAliPayResult(outTradeNo);
            } else {
                activity.onRequestError(new Throwable("获取支付宝订单超时"));
            }
        }, (activity, throwable) -> {
            // Only throwables with a message are forwarded to the activity.
            if (throwable != null && throwable.getMessage() != null) {
                activity.onRequestError(throwable);
            }
        });
        start(payPollRequestId);
    }

    private ApiService api;
    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Must run before any load method's factory builds its request, since each factory reads
        // api.
        api = RetrofitServiceFactory.createService();
    }

    /**
     * 停止支付结果轮询及支付宝支付结果查询请求
     */
    public void cancelPendingRequests() {
        // Stopping both means no later status or timeout reaches the activity.
        stop(payPollRequestId);
        stop(aliPayResultRequestId);
    }
}
