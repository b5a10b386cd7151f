/*
 * Loads the system-notice list for NewSySFragment. onCreate creates the ApiService. loadSysInfo
 * stops any task under sysTaskId, registers a restartable that fetches the list on an io thread
 * and delivers on the main thread, and then starts it. getApi exposes the service to the factory.
 */
package com.s.xxsquare.tabMsg.module.sys;

import android.os.Bundle;

import com.s.xxsquare.base.RxUtils;
import com.s.xxsquare.base.StarterPresenter;
import com.s.xxsquare.tabMsg.module.bean.SysInfoBean;

import app.net.http.ApiService;
import app.net.http.RetrofitServiceFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import nucleus5.presenter.Factory;

public class SysPresenter extends StarterPresenter<NewSySFragment> {
    private ApiService service;
    /**
     * Key under which the notice load is stopped, registered and started.
     */
    private  final int sysTaskId=21090601;
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        service=RetrofitServiceFactory.createService();
    }

    public void loadSysInfo(){
        stop(sysTaskId);
        restartableFirst(sysTaskId,
                new Factory<Observable<ArrayList<SysInfoBean>>>() {
                    @Override
                    public Observable<ArrayList<SysInfoBean>> create() {
                        return  getApi(SysPresenter.this).getSysNotifyList()
                                .compose(RxUtils.extractData())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                },
                (fragment, data) -> {

                },
                (fragment, error) -> {

                }
        );
        start(sysTaskId);

    }

    /**
     * Returns null if called before onCreate has assigned the service.
     */
    public  static ApiService getApi(SysPresenter presenter){
        return  presenter.service;
    }
}
