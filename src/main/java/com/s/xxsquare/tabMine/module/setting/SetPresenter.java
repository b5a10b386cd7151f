/*
 * Performs the server logout for SetActivity and finishes it when a FinishEvent arrives. onCreate
 * must run first: it builds the Retrofit service and subscribes to the event. logout stops any
 * request under the fixed code, registers a new restartableFirst factory, then starts it. The
 * response reaches whichever SetActivity is attached, on the main thread.
 */
package com.s.xxsquare.tabMine.module.setting;

import android.os.Bundle;

import com.s.xxsquare.base.StarterPresenter;
import com.s.xxsquare.base.http.bean.APIResult;

import app.net.http.ApiService;
import app.net.http.RetrofitServiceFactory;
import app.lib.core.module.base.event.FinishEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.functions.BiConsumer;

import nucleus5.presenter.Factory;

public class SetPresenter extends StarterPresenter<SetActivity> {

    /**
     * The same fixed code is passed to all three calls in logout.
     */
    private final int requestCode = 21082188;
    private ApiService apiService;

    public void logout() {
        // Stopping before re-registering means a second logout tap cancels the earlier request
        // rather than running two at once.
        stop(requestCode);
        restartableFirst(requestCode, new Factory<Observable<APIResult<Object>>>() {
            @Override
            public Observable<APIResult<Object>> create() {
                // apiService is assigned in onCreate(Bundle), so logout depends on that having run
                // first.
                return apiService.logout()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        }, (activity, result) -> activity.onLogoutSuccess(), (activity, e) -> activity.showError(e));
        start(requestCode);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        apiService = RetrofitServiceFactory.createService();

        subscribeDefault(FinishEvent.class, new BiConsumer<SetActivity, FinishEvent>() {
            @Override
            public void accept(SetActivity setActivity, FinishEvent finishEvent) throws Exception {
                // A FinishEvent closes the attached settings screen, whichever part of the app
                // posted it.
                setActivity.finish();
            }
        });
    }
}
