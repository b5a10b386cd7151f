/*
 * Runs the circle screen's network requests and delivers their results to CircleFragment on the
 * main thread. Each public method stops any request with its id, registers a restartableFirst
 * factory under that id, then starts it, so a new call replaces one still in flight. Successes and
 * failures are routed to the fragment's matching callbacks. onCreate must run first, since it
 * creates the ApiService and subscribes to channel-change and request-error events.
 */
package com.s.xxsquare.tabDynamic.module.circle;

import android.os.Bundle;

import app.core.common.module.event.ChannelChangedEvent;
import app.event.error.RequestErrorEvent;
import app.net.http.ApiService;
import app.net.http.RetrofitServiceFactory;

import com.google.gson.Gson;
import com.s.xxsquare.base.RxUtils;
import com.s.xxsquare.base.StarterPresenter;
import com.s.xxsquare.base.http.HttpsUtil;
import com.s.xxsquare.base.http.bean.APIResult;
import com.s.xxsquare.base.http.bean.request.AuthChannelBean;
import com.s.xxsquare.base.http.bean.request.JoinChannelBean;
import com.s.xxsquare.base.http.bean.respone.ChannelBean;
import com.s.xxsquare.base.http.bean.respone.ChannelUserListPageBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import nucleus5.presenter.Factory;

public class CircleFragmentPresenter extends StarterPresenter<CircleFragment> {

    /**
     * Each kind of request has its own id, so a channel-list load never cancels a join or auth
     * request.
     */
    private final int listRequestId = 21071616;
    private final int joinRequestId = 21071619;
    private final int authRequestId = 21071620;
    private final int usersRequestId = 21072222;
    private ApiService apiService;

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Every load method uses this service, so none of them can run before onCreate.
        apiService = RetrofitServiceFactory.createService();
        // A ChannelChangedEvent reloads the channel list. A RequestErrorEvent opens the same error dialog
        // that onUsersError shows.
        subscribeDefault(ChannelChangedEvent.class, new io.reactivex.functions.BiConsumer<CircleFragment, ChannelChangedEvent>() {
            @Override
            public void accept(CircleFragment circleFragment, ChannelChangedEvent errorEvent) throws Exception {
                circleFragment.reloadChannels();
            }
        });
        subscribeDefault(RequestErrorEvent.class, new io.reactivex.functions.BiConsumer<CircleFragment, RequestErrorEvent>() {
            @Override
            public void accept(CircleFragment circleFragment, RequestErrorEvent errorEvent) throws Exception {
                circleFragment.showErrorDialog(errorEvent);
            }
        });
    }

     public void loadChannels() {
         // Stopping first discards an earlier channel-list request, so only the newest result
         // reaches the fragment.
         stop(listRequestId);
         restartableFirst(listRequestId,
                 new Factory<Observable<ArrayList<ChannelBean>>>() {
                     @Override
                     public Observable<ArrayList<ChannelBean>> create() {
                         // extractData unwraps the payload. The request runs on the io scheduler,
                         // and results are observed on the main thread for the view callbacks.
                         return apiService.getChannelList(0)
                                 .compose(RxUtils.<ArrayList<ChannelBean>>extractData())
                                 .subscribeOn(Schedulers.io())
                                 .observeOn(AndroidSchedulers.mainThread());
                     }
                 }, (target, channelBeans) -> target.onChannelsLoaded(channelBeans),
                 (target, throwable) -> target.onLoadError(throwable));
         start(listRequestId);
    }

    /**
     * The channel is captured so that onUsersError can build its error event. pageNumber 1 is
     * reported to onUsersLoaded as a refresh.
     */
    public void loadChannelUsers(final ChannelBean channel, final String queryType, final String sexType, final int pageSize, final int pageNumber) {
         stop(usersRequestId);
         restartableFirst(usersRequestId,
                 new Factory<Observable<ChannelUserListPageBean>>() {
                     @Override
                     public Observable<ChannelUserListPageBean> create() {
                         return apiService.getChannelUsers(channel.getId(), queryType, sexType, pageSize, pageNumber)
                                 .compose(RxUtils.<ChannelUserListPageBean>extractData())
                                 .subscribeOn(Schedulers.io())
                                 .observeOn(AndroidSchedulers.mainThread());
                     }
                 },
                 (target, channelUserListPageBean) -> target.onUsersLoaded(channelUserListPageBean, pageNumber == 1),
                 (target, throwable) -> target.onUsersError(channel, throwable));
         start(usersRequestId);
    }

    /**
     * force is serialized into a JoinChannelBean JSON body and echoed back to onJoinResult. No
     * extractData is applied, so the whole APIResult, including its message, reaches the fragment.
     */
    public void joinChannel(final long channelId, final int force) {
         stop(joinRequestId);
         restartableFirst(joinRequestId,
                 new Factory<Observable<APIResult<Object>>>() {
                     @Override
                     public Observable<APIResult<Object>> create() {
                         return apiService.joinChannel(HttpsUtil.createJsonBody(new Gson().toJson(new JoinChannelBean(channelId, force))))
                                 .subscribeOn(Schedulers.io())
                                 .observeOn(AndroidSchedulers.mainThread());
                     }
                 },
                 (target, aPIResult) -> target.onJoinResult(aPIResult, force),
                 (target, throwable) -> target.onLoadError(throwable));
         start(joinRequestId);
    }

    /**
     * Posts the channel id and image url as JSON; success goes to onCreateSuccess, which reloads
     * the channels.
     */
    public void authChannel(final long channelId, final String url) {
        stop(authRequestId);
        restartableFirst(authRequestId,
                new Factory<Observable<APIResult<Object>>>() {
                    @Override
                    public Observable<APIResult<Object>> create() {
                        return apiService.submitChannelAuth(HttpsUtil.createJsonBody(new Gson().toJson(new AuthChannelBean(channelId, url))))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                },
                (target, aPIResult) -> target.onCreateSuccess(aPIResult),
                (target, throwable) -> target.onLoadError(throwable));
        start(authRequestId);
    }
}
