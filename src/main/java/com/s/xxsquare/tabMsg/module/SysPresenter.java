/*
 * Loads the list of system-message categories for NewMsgSysListFragment through a nucleus
 * restartable, fetching on the io scheduler and delivering on the main thread.
 */
package com.s.xxsquare.tabMsg.module;

import android.os.Bundle;

import com.s.xxsquare.base.RxUtils;
import com.s.xxsquare.base.StarterPresenter;
import com.s.xxsquare.tabMsg.module.bean.SysInfoBean;

import app.net.http.ApiService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import nucleus5.presenter.Factory;

import app.net.http.RetrofitServiceFactory;

/**
 * description: 系统消息列表获取
 */
public class SysPresenter extends StarterPresenter<NewMsgSysListFragment> {
    private final int requestCode=21090601;

    private ApiService api;
    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // The service exists only after onCreate, so loadList needs the presenter to be created
        // first.
        api= RetrofitServiceFactory.createService();

    }

    public void loadList(){
        // Stopping first drops any unfinished load, so only the latest call reaches the fragment.
        stop(requestCode);
        restartableFirst(requestCode, new Factory<Observable<ArrayList<SysInfoBean>>>() {
            @Override
            public Observable<ArrayList<SysInfoBean>> create() {
                return api.getSysNotifyList()
                        .compose(RxUtils.extractData())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        }, (fragment, sysInfoList) -> {
            String s="获取到数据了"+sysInfoList;
            // A null list is skipped, and the fragment keeps what it already shows.
            if(sysInfoList!=null){
                fragment.updateList(sysInfoList);
            }
        }, (fragment, throwable) -> {
        });
        start(requestCode);
    }

}
