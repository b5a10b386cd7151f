/*
 * Fetches one page of records from apiService.getMyCoinPage on the io scheduler and delivers it on
 * the main thread to the attached MyPlatformCurrencyFragment, using a nucleus restartable request
 * under a single request code. onCreate creates apiService. Each loadCurrency call then drops any
 * earlier request, registers a factory for the new page and refresh values, and starts it.
 */
package com.s.xxsquare.tabMine.module.currency;

import android.os.Bundle;

import com.s.xxsquare.base.RxUtils;
import com.s.xxsquare.base.StarterPresenter;
import com.s.xxsquare.base.http.bean.respone.PlatformCurrencyBean;
import com.s.xxsquare.tabMine.module.currency.ui.MyPlatformCurrencyFragment;

import app.net.http.ApiService;
import app.net.http.RetrofitServiceFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import nucleus5.presenter.Factory;

public class MyCurrencyPresenter extends StarterPresenter<MyPlatformCurrencyFragment> {

    /**
     * Request code for this presenter's page load. It is passed to stop, restartableFirst and start.
     */
    private final int requestCode = 21081501;

    private ApiService apiService;


    public void loadCurrency(int page, int refresh) {
        // The earlier request is stopped first so that a page still in flight cannot deliver after
        // the new one, and so the code can be registered again with new arguments.
        stop(requestCode);
        // restartableFirst delivers only the first emitted item, and delivers it once the view is
        // attached; the factory captures page and refresh from this call.
        restartableFirst(requestCode,
                new Factory<Observable<PlatformCurrencyBean>>() {
                    @Override
                    public Observable<PlatformCurrencyBean> create() {
                        return apiService.getMyCoinPage(page, refresh)
                                .compose(RxUtils.extractData())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                },
                (myPlatformCurrencyFragment, platformCurrencyBean) -> {
                    String str = "获取到数据了" + platformCurrencyBean.getList();
                    // refresh is passed as a boolean: 1 means true, and any other value, for
                    // example 0 or 2, means false.
                    myPlatformCurrencyFragment.onDataLoaded(platformCurrencyBean, refresh == 1);
                },
                (myPlatformCurrencyFragment, throwable) -> myPlatformCurrencyFragment.onLoadError(throwable)
        );
        start(requestCode);

    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // apiService is only assigned here, so loadCurrency must not run before onCreate(Bundle).
        apiService = RetrofitServiceFactory.createService();
    }

}
