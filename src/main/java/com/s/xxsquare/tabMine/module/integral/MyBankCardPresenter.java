/*
 * Runs the bank card list and unbind requests for MyBankCardActivity as nucleus restartable
 * requests. Each public method stops any earlier run under its ID, registers a fresh
 * restartableFirst factory that captures the current arguments, then starts it. Results reach the
 * activity on the main thread. In onCreate it also subscribes to ToggleEvent and reloads the cards
 * only on enabled events.
 */
package com.s.xxsquare.tabMine.module.integral;

import android.os.Bundle;

import com.google.gson.Gson;
import com.s.xxsquare.base.RxUtils;
import com.s.xxsquare.base.StarterPresenter;
import com.s.xxsquare.base.http.HttpsUtil;
import com.s.xxsquare.base.http.bean.APIResult;
import com.s.xxsquare.base.http.bean.respone.BankCardBean;
import com.s.xxsquare.base.http.bean.respone.UnbindCardBean;

import app.event.toggle.ToggleEvent;
import app.net.http.ApiService;
import app.net.http.RetrofitServiceFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.functions.BiConsumer;

import java.util.List;

import nucleus5.presenter.Factory;

public class MyBankCardPresenter extends StarterPresenter<MyBankCardActivity> {
    /**
     * These IDs only key the two restartables, and they must differ from each other within this
     * presenter.
     */
    private final int loadRequestId = 21082577;
    private final int unbindRequestId = 21082578;

    private ApiService apiService;

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        apiService = RetrofitServiceFactory.createService();
        // Disabled events are ignored here because onUnbindSuccess already reset the views itself.
        subscribeDefault(ToggleEvent.class, new BiConsumer<MyBankCardActivity, ToggleEvent>() {
            @Override
            public void accept(MyBankCardActivity activity, ToggleEvent toggleEvent) throws Exception {
                if (toggleEvent.isEnabled()) {
                    activity.showLoading();
                    loadBankCards();
                }
            }
        });
    }

    public void loadBankCards() {
        // Stopping first cancels a request still running under this ID before it is registered
        // again and started.
        stop(loadRequestId);
        restartableFirst(loadRequestId, new Factory<Observable<List<BankCardBean>>>() {

            @Override
            public Observable<List<BankCardBean>> create() {
                // The compose step turns the raw API response into the card list that
                // onBankCardsLoaded expects. The work runs on the IO scheduler and the result is
                // delivered on the main thread.
                return apiService.getBankCardList()
                        .compose(RxUtils.extractData())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        }, (v, response) -> v.onBankCardsLoaded(response),
                (v, error) -> v.showErrorToast(error.getMessage()));
        start(loadRequestId);
    }

    public void unbindCard(long cardId) {
        stop(unbindRequestId);
        restartableFirst(unbindRequestId, new Factory<Observable<APIResult<Object>>>() {

            @Override
            public Observable<APIResult<Object>> create() {
                // The body is the JSON form of UnbindCardBean(cardId). The response is not
                // unwrapped, so any emitted result counts as success and reaches onUnbindSuccess.
                return apiService.unbindBankCard(HttpsUtil.createJsonBody(new Gson().toJson(new UnbindCardBean(cardId)))).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        }, (v, response) -> v.onUnbindSuccess(),
                (v, error) -> v.showErrorToast(error.getMessage()));
        start(unbindRequestId);
    }
}
