/*
 * Runs the circle screen's network calls: the circle list, a page of a circle's users, joining a
 * circle and submitting a review image. Each call is a nucleus restartable under its own task id.
 * Every public method stops that id, registers a new restartableFirst, and then starts it. The
 * factory builds the Retrofit call on the io scheduler and observes it on the main thread, and the
 * success and error consumers call back into MyCircleActivity. onCreate creates the ApiService all
 * factories use and subscribes to channel-change and request-fail events.
 */
package com.s.xxsquare.tabDynamic.module.circle;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.s.xxsquare.base.RxUtils;
import com.s.xxsquare.base.StarterPresenter;
import com.s.xxsquare.base.http.HttpsUtil;
import com.s.xxsquare.base.http.bean.APIResult;
import com.s.xxsquare.base.http.bean.request.AuthChannelBean;
import com.s.xxsquare.base.http.bean.request.JoinChannelBean;
import com.s.xxsquare.base.http.bean.respone.ChannelBean;
import com.s.xxsquare.base.http.bean.respone.ChannelUserListPageBean;

import app.core.common.module.event.ChannelChangedEvent;
import app.event.error.RequestFailEvent;
import app.net.http.ApiService;
import app.net.http.RetrofitServiceFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import nucleus5.presenter.Factory;

public class MyCirclePresenter extends StarterPresenter<MyCircleActivity> {

    /**
     * The four task ids only need to differ from one another, since each keys exactly one
     * restartable in this presenter.
     */
    private final int listTaskId = 21071616;
    private final int authTaskId = 21071620;

    private final int joinTaskId = 21071619;
    private final int userListTaskId = 21072222;

    /**
     * Assigned in onCreate and read inside every factory when a request is built, so requests can
     * only run after onCreate.
     */
    private ApiService apiService;

    public void authChannel(final long id,final String path){
        // Stopping first drops any request still running under this id, so a repeated call
        // replaces the earlier one and only the newest result reaches the view.
        stop(authTaskId);
        restartableFirst(authTaskId, new Factory<Observable<APIResult<Object>>>() {
            @Override
            public Observable<APIResult<Object>> create() {
                // The body is the id and path serialized to JSON; the raw APIResult is passed on
                // without extractData so the view can show its message.
                String json = new Gson().toJson(new AuthChannelBean(id,path));  //转换成json数据
                return apiService
                        .submitChannelAuth(HttpsUtil.createJsonBody(json))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        }, new io.reactivex.functions.BiConsumer<MyCircleActivity, APIResult<Object>>() {
            @Override
            public void accept(MyCircleActivity activity, APIResult<Object> res) {
                activity.onAuthResult(res);
            }
        }, new io.reactivex.functions.BiConsumer<MyCircleActivity, Throwable>() {
            @Override
            public void accept(MyCircleActivity activity, Throwable throwable) {
                activity.onRequestError(throwable);
            }
        });
        start(authTaskId);
    }


    /**
     *  加载圈子用户列表
     */
    public void loadChannelUsers(final ChannelBean channel,final String keyword,final String sortType, final int pageSize, final int pageIndex) {
        stop(userListTaskId);
        restartableFirst(userListTaskId, new Factory<Observable<ChannelUserListPageBean>>() {
            @Override
            public Observable<ChannelUserListPageBean> create() {
                return apiService.getChannelUsers(channel.getId(),keyword,sortType, pageSize, pageIndex)
                        .compose(RxUtils.extractData())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        }, new io.reactivex.functions.BiConsumer<MyCircleActivity, ChannelUserListPageBean>() {
            @Override
            public void accept(MyCircleActivity activity, ChannelUserListPageBean res) {
                // pageIndex == 1 is reported to the view as the first load, so any other page
                // index counts as a follow-up page.
                activity.onUserListLoaded(res, pageIndex == 1);
            }
        }, new io.reactivex.functions.BiConsumer<MyCircleActivity, Throwable>() {
            @Override
            public void accept(MyCircleActivity activity, Throwable throwable) {
                // Failures go through onChannelError together with the circle, so code-specific
                // dialogs can use its id and name.
                activity.onChannelError(channel,throwable);
            }
        });
        start(userListTaskId);
    }

    /**
     * 加载圈子列表
     */
    public void loadChannels() {
        stop(listTaskId);
        restartableFirst(listTaskId, new Factory<Observable<ArrayList<ChannelBean>>>() {
            @Override
            public Observable<ArrayList<ChannelBean>> create() {
                // extractData unwraps the response to the circle list; any failure goes to
                // onRequestError, which also stops the refresh spinner.
                return apiService.getChannelList(1)
                        .compose(RxUtils.extractData())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        }, new io.reactivex.functions.BiConsumer<MyCircleActivity, ArrayList<ChannelBean>>() {
            @Override
            public void accept(MyCircleActivity activity, ArrayList<ChannelBean> res) {
                activity.onChannelsLoaded(res);
            }
        }, new io.reactivex.functions.BiConsumer<MyCircleActivity, Throwable>() {
            @Override
            public void accept(MyCircleActivity activity, Throwable throwable) {
                activity.onRequestError(throwable);
            }
        });
        start(listTaskId);
    }

    public void joinChannel(final long channelId,final int marker){
        stop(joinTaskId);
        restartableFirst(joinTaskId, new Factory<Observable<APIResult<Object>>>() {
            @Override
            public Observable<APIResult<Object>> create() {
                // marker is sent with the circle id and later handed back unchanged to
                // onJoinResult, which decides from it whether to post the edit event.
                String json = new Gson().toJson(new JoinChannelBean(channelId, marker));  //转换成json数据
                return apiService
                        .joinChannel(HttpsUtil.createJsonBody(json))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        }, new io.reactivex.functions.BiConsumer<MyCircleActivity, APIResult<Object>>() {
            @Override
            public void accept(MyCircleActivity activity, APIResult<Object> res) {
                activity.onJoinResult(res,marker);
            }
        }, new io.reactivex.functions.BiConsumer<MyCircleActivity, Throwable>() {
            @Override
            public void accept(MyCircleActivity activity, Throwable throwable) {
                activity.onRequestError(throwable);
            }
        });
        start(joinTaskId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before any restartable factory runs, because every request is built from it.
        apiService = RetrofitServiceFactory.createService();
        // Any ChannelChangedEvent triggers a full list reload on this screen.
        subscribeDefault(ChannelChangedEvent.class, new io.reactivex.functions.BiConsumer<MyCircleActivity, ChannelChangedEvent>() {
            @Override
            public void accept(MyCircleActivity activity, ChannelChangedEvent event) throws Exception {
                activity.reloadChannels();
            }
        });

        // Each RequestFailEvent received through subscribeDefault is passed to
        // handleActivityError, which uses the same code-based dialogs as onChannelError.
        subscribeDefault(RequestFailEvent.class, new io.reactivex.functions.BiConsumer<MyCircleActivity, RequestFailEvent>() {
            @Override
            public void accept(MyCircleActivity activity, RequestFailEvent e) throws Exception {
                activity.handleActivityError(e);
            }
        });

    }
}
