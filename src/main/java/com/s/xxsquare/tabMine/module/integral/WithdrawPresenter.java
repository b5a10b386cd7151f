/*
 * Runs the bank card list and withdrawal requests for WithdrawActivity as nucleus restartable
 * requests. Each method stops any earlier run under its ID, registers a restartableFirst factory
 * that captures the current arguments, and starts it. Results reach the activity on the main
 * thread. onCreate also subscribes to ToggleEvent and passes every event, enabled or not, to
 * onBankCardChanged.
 */
package com.s.xxsquare.tabMine.module.integral;

import android.os.Bundle;

import com.google.gson.Gson;
import com.s.xxsquare.base.RxUtils;
import com.s.xxsquare.base.StarterPresenter;
import com.s.xxsquare.base.http.HttpsUtil;
import com.s.xxsquare.base.http.bean.APIResult;
import com.s.xxsquare.base.http.bean.respone.BankCardBean;
import com.s.xxsquare.base.http.bean.respone.WithdrawBean;

import app.event.toggle.ToggleEvent;
import app.net.http.ApiService;
import app.net.http.RetrofitServiceFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.functions.BiConsumer;

import java.math.BigDecimal;
import java.util.List;

import nucleus5.presenter.Factory;

public class WithdrawPresenter extends StarterPresenter<WithdrawActivity> {
    /**
     * These IDs only key the two restartables, and they must differ from each other within this
     * presenter.
     */
    private final int loadRequestId = 21082501;
    private final int withdrawRequestId = 21082502;

    private ApiService apiService;

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        apiService = RetrofitServiceFactory.createService();
        // Unlike MyBankCardPresenter, no events are filtered here, so an unbind elsewhere clears
        // this screen's card.
        subscribeDefault(ToggleEvent.class, new BiConsumer<WithdrawActivity, ToggleEvent>() {
            @Override
            public void accept(WithdrawActivity activity, ToggleEvent toggleEvent) throws Exception {
                activity.onBankCardChanged(toggleEvent);
            }
        });
    }

    public void loadBankCards() {
        // Cancels an earlier list request still running under this ID, so only the latest one
        // delivers.
        stop(loadRequestId);
        restartableFirst(loadRequestId, new Factory<Observable<List<BankCardBean>>>() {

            @Override
            public Observable<List<BankCardBean>> create() {
                return apiService.getBankCardList()
                        .compose(RxUtils.extractData())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        }, (v, response) -> v.onBankCardsLoaded(response),
                (v, error) -> v.showErrorToast(error.getMessage()));
        start(loadRequestId);
    }

    public void withdraw(BigDecimal money, long cardId) {
        // A second tap while a withdrawal is in flight cancels the first subscription before the
        // new one starts.
        stop(withdrawRequestId);
        restartableFirst(withdrawRequestId, new Factory<Observable<APIResult<Object>>>() {

            @Override
            public Observable<APIResult<Object>> create() {
                // The body is the JSON form of WithdrawBean(money, cardId). The response is not
                // unwrapped, so any emitted result counts as success and reaches
                // onWithdrawSuccess.
                return apiService.submitWithdraw(HttpsUtil.createJsonBody(new Gson().toJson(new WithdrawBean(money, cardId))))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        }, (v, response) -> v.onWithdrawSuccess(),
                (v, error) -> v.showErrorToast(error.getMessage()));
        start(withdrawRequestId);
    }
}
