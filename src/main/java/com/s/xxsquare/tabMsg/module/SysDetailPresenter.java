/*
 * Fetches one page of a system-message category and marks messages read for MsgDetailActivity. It
 * uses nucleus restartables, so results reach the activity only while it is attached. Each method
 * stops its restartable, re-registers it with a factory that captures the new arguments, then
 * starts it, so a newer call replaces an unfinished one. Network work runs on the io scheduler and
 * callbacks run on the main thread.
 */
package com.s.xxsquare.tabMsg.module;

import android.os.Bundle;

import com.google.gson.Gson;
import com.s.xxsquare.base.RxUtils;
import com.s.xxsquare.base.StarterPresenter;
import com.s.xxsquare.base.http.HttpsUtil;
import com.s.xxsquare.base.http.bean.APIResult;
import com.s.xxsquare.tabMsg.module.bean.ReadMsgBean;
import com.s.xxsquare.tabMsg.module.bean.SysDetailInfoBean;

import app.net.http.ApiService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import nucleus5.presenter.Factory;

import app.net.http.RetrofitServiceFactory;

/**
 * description: 系统消息列表获取
 */
public class SysDetailPresenter extends StarterPresenter<MsgDetailActivity> {
    /**
     * Distinct ids keep a load and a read-mark from cancelling each other.
     */
    private final int loadRequestCode=21090701;
    private final int readRequestCode=21090702;

    private ApiService api;
    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // The service is created here, so loadDetail and markRead must be called only after
        // onCreate.
        api= RetrofitServiceFactory.createService();

    }

    public void loadDetail(int kind,int page,int size){
        stop(loadRequestCode);
        restartableFirst(loadRequestCode, new Factory<Observable<SysDetailInfoBean>>() {
            @Override
            public Observable<SysDetailInfoBean> create() {
                return api.getSysDetailList(kind,page,size)
                        .compose(RxUtils.extractData())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        }, (activity, sysDetailInfoBean) -> {
            String s="获取到数据了"+sysDetailInfoBean;
            // page==1 tells the activity whether this is a fresh first page or a page to append.
            activity.onDataLoaded(sysDetailInfoBean,page==1);
        }, (activity, throwable) -> {
            activity.showErrorToast(throwable.getMessage());
            // Both the refresh and load-more indicators are ended, since the failed request may
            // have come from either gesture.
            activity.binding.refreshLayout.finishRefresh();
            activity.binding.refreshLayout.finishLoadMore();
        });
        start(loadRequestCode);
    }
    public void markRead(ReadMsgBean bean){
        stop(readRequestCode);
        restartableFirst(readRequestCode, new Factory<Observable<APIResult>>() {
            @Override
            public Observable<APIResult> create() {
                // The bean is serialised with Gson into a JSON request body, and on success the
                // activity's postUnreadRefresh is called.
                return api.markMsgRead(HttpsUtil.createJsonBody(new Gson().toJson(bean)))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        }, (activity, apiResult) -> activity.postUnreadRefresh(),
                (activity, throwable) -> activity.showErrorToast(throwable.getMessage()));
        start(readRequestCode);
    }

}
