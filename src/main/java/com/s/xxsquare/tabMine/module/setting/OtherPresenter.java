package com.s.xxsquare.tabMine.module.setting;

import android.os.Bundle;

import com.s.xxsquare.base.StarterPresenter;
import com.s.xxsquare.base.http.bean.APIResult;

import app.net.http.ApiService;
import app.net.http.RetrofitServiceFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import nucleus5.presenter.Factory;

public class OtherPresenter extends StarterPresenter<OtherActivity> {

    private ApiService apiService;

    /**
     * The logoff request id is passed to stop, restartableFirst and start in that order. It has the same value as the
     * save ids in the other two setting presenters.
     */
    private final int logoffRequestId = 21082150;

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // apiService exists only after this callback, so logoff() must not run before it.
        apiService = RetrofitServiceFactory.createService();
    }

    public void logoff(){
        stop(logoffRequestId);
        restartableFirst(
                logoffRequestId,
                new Factory<Observable<APIResult<Object>>>() {
                    @Override
                    public Observable<APIResult<Object>> create() {
                        // The call runs on Schedulers.io(). Results come back on the main thread
                        // because both callbacks touch the activity's views.
                        return apiService.logOff()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                },
                (activity, response) -> activity.onLogoffSucceeded(),
                (activity, throwable) -> activity.showErrorToast(throwable.getMessage())
        );
        start(logoffRequestId);
    }
}
