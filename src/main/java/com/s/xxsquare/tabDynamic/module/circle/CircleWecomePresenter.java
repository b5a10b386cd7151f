/*
 * Runs the network calls for the channel welcome screen: loading the channel list, pre-joining the
 * channels picked, and saving the channel guide record. Each method stops and re-registers a
 * restartable under its own code. It builds the Retrofit call on the io scheduler and delivers to
 * CircleWelcomeActivity on the main thread, so calling a method again replaces its earlier
 * request.
 */
package com.s.xxsquare.tabDynamic.module.circle;

import android.os.Bundle;

import com.google.gson.Gson;
import com.s.xxsquare.base.RxUtils;
import com.s.xxsquare.base.StarterPresenter;
import com.s.xxsquare.base.http.HttpsUtil;
import com.s.xxsquare.base.http.bean.APIResult;
import com.s.xxsquare.base.http.bean.request.PreJoinChannelBean;
import com.s.xxsquare.base.http.bean.respone.ChannelBean;

import app.net.http.ApiService;
import app.net.http.RetrofitServiceFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import nucleus5.presenter.Factory;

/**
 * 频道操作
 *
 */
public class CircleWecomePresenter extends StarterPresenter<CircleWelcomeActivity> {
    //预加入频道
    private final int preJoinCode = 21071617;

    /**
     * Code for the saveChannelGuideRecord request issued by quitChannel.
     */
    private final int quitCode = 21071618;

    //获取频道列表
    private final int loadCode = 21071616;

    /**
     * Set in onCreate(Bundle). The request methods read it inside create(), so they must be called
     * after onCreate(Bundle).
     */
    private ApiService service;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        service = RetrofitServiceFactory.createService();
    }

    /**
     * Requests the list with argument 0 and passes it through RxUtils.extractData, so
     * onChannelsLoaded receives an ArrayList of ChannelBean.
     */
    public void loadChannels() {
        stop(loadCode);
        restartableFirst(loadCode, new Factory<Observable<ArrayList<ChannelBean>>>() {

            @Override
            public Observable<ArrayList<ChannelBean>> create() {
                return service.getChannelList(0)
                        .compose(RxUtils.<ArrayList<ChannelBean>>extractData())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }

        }, (activity, chanelBeans) -> activity.onChannelsLoaded(chanelBeans), (activity, throwable) -> activity.onLoadError(throwable));
        start(loadCode);
    }

    /**
     * All chosen ids go in one PreJoinChannelBean JSON body, so one request covers the whole
     * selection; success goes to onUpdateSuccess.
     */
    public void preJoinChannel(List<Long> channelIds) {
        stop(preJoinCode);
        restartableFirst(preJoinCode, new Factory<Observable<APIResult<Object>>>() {
            @Override
            public Observable<APIResult<Object>> create() {
                // 请求接口
                return service.preJoinChannel(HttpsUtil.createJsonBody(new Gson().toJson(new PreJoinChannelBean(channelIds))))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        }, (activity, result) -> activity.onUpdateSuccess(result), (activity, throwable) -> activity.onRequestFailed(throwable));
        start(preJoinCode);
    }

    /**
     * Only failure reaches the activity: the success callback is empty, so the presenter changes
     * nothing on screen when the record is saved.
     */
    public void quitChannel() {
        stop(quitCode);
        restartableFirst(quitCode, new Factory<Observable<APIResult<Object>>>() {
            @Override
            public Observable<APIResult<Object>> create() {
                // 请求接口
                return service.saveChannelGuideRecord()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        }, (activity, result) -> {

        }, (activity, throwable) -> activity.onRequestFailed(throwable));
        start(quitCode);
    }
}
