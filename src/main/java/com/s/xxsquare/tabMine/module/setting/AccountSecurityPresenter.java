/*
 * Serves AccountSecurityActivity: it sends the logoff request as a nucleus restartable, reporting
 * success to onLogoffSuccess and failure as an error toast. It also finishes the activity whenever
 * a FinishEvent is received.
 */
package com.s.xxsquare.tabMine.module.setting;

import android.os.Bundle;

import com.s.xxsquare.base.StarterPresenter;
import com.s.xxsquare.base.http.bean.APIResult;

import app.lib.core.module.base.event.FinishEvent;
import app.net.http.ApiService;
import app.net.http.RetrofitServiceFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import nucleus5.presenter.Factory;
import io.reactivex.functions.BiConsumer;

public class AccountSecurityPresenter extends StarterPresenter<AccountSecurityActivity> {
    private final int taskId = 21082150;
    private ApiService service;

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        service = RetrofitServiceFactory.createService();
        // Any FinishEvent closes the attached activity.
        subscribeDefault(FinishEvent.class, new BiConsumer<AccountSecurityActivity, FinishEvent>() {
            @Override
            public void accept(AccountSecurityActivity target, FinishEvent finishEvent) throws Exception {
                target.finish();
            }
        });
    }

    /**
     * Follows the same stop, register and start order as the other presenters, so a repeated
     * confirmation replaces the pending request.
     */
    public void logoff() {
        stop(taskId);
        restartableFirst(taskId, new Factory<Observable<APIResult<Object>>>() {
            @Override
            public Observable<APIResult<Object>> create() {
                return service.logOff().subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        }, (target, objectAPIResult) -> target.onLogoffSuccess(), (target, throwable) -> target.showErrorToast(throwable.getMessage()));
        start(taskId);
    }
}
