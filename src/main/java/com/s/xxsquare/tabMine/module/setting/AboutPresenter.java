/*
 * Backs AboutActivity: it runs the update-info request as a nucleus restartable and sends the
 * result to handleUpdateInfo or showError. It also registers a handler that forwards each
 * UpdateHolder to the activity's onUpdateEvent.
 */
package com.s.xxsquare.tabMine.module.setting;

import android.os.Bundle;

import com.s.xxsquare.base.RxUtils;
import com.s.xxsquare.base.StarterPresenter;
import com.s.xxsquare.base.http.bean.respone.UpdateInfoBean;

import app.common.UpdateHolder;
import app.net.http.ApiService;
import app.net.http.RetrofitServiceFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import nucleus5.presenter.Factory;
import io.reactivex.functions.BiConsumer;

public class AboutPresenter extends StarterPresenter<AboutActivity> {
    /**
     * Identifies the update restartable so that stop and start act on the same task.
     */
    private final int taskId = 21082141;
    private ApiService service;

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        service = RetrofitServiceFactory.createService();
        // Each UpdateHolder received is passed to onUpdateEvent on the attached activity.
        subscribeDefault(UpdateHolder.class, new BiConsumer<AboutActivity, UpdateHolder>() {
            @Override
            public void accept(AboutActivity target, UpdateHolder updateHolder) throws Exception {
                target.onUpdateEvent(updateHolder);
            }
        });
    }

    /**
     * stop cancels any earlier check before the task is re-registered and started, so repeated
     * taps do not stack requests. restartableFirst delivers only the first emission to the view.
     */
    public void checkUpdate() {
        stop(taskId);
        restartableFirst(taskId, new Factory<Observable<UpdateInfoBean>>() {
            @Override
            public Observable<UpdateInfoBean> create() {
                return service.checkUpdate().compose(RxUtils.extractData())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        }, (target, updateInfoBean) -> target.handleUpdateInfo(updateInfoBean), (target, throwable) -> target.showError(throwable));
        start(taskId);
    }
}
