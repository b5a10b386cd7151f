/*
 * Presenter for the dynamic-list screen: it sends list, like, gift-list, gift-sending and
 * private-chat-unlock requests and delivers each result to the attached DynamicListActivity. Every
 * request method follows the same stop, restartableFirst, start sequence under its own task id.
 * The work runs on the IO scheduler and the callbacks run on the main thread. onCreate must run
 * before any request, because each factory reads the ApiService it creates through getApi.
 * onCreate also forwards progress, refresh and remark-name events to the activity.
 */
package com.s.xxsquare.tabDynamic.module.dynamic;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.s.xxsquare.base.RxUtils;
import com.s.xxsquare.base.StarterPresenter;
import com.s.xxsquare.base.http.HttpsUtil;
import com.s.xxsquare.base.http.RetrofitException;
import com.s.xxsquare.base.http.bean.APIResult;
import com.s.xxsquare.base.http.bean.request.CommendOperationBean;
import com.s.xxsquare.base.http.bean.request.PrivateChatBean;
import com.s.xxsquare.base.http.bean.request.SendGiftBean;
import com.s.xxsquare.base.http.bean.respone.DynamicBean;
import com.s.xxsquare.base.http.bean.respone.DynamicListBean;
import com.s.xxsquare.base.http.bean.respone.GiftBean;
import com.s.xxsquare.utils.HttpConstants3;

import app.net.http.ApiService;
import app.net.http.RetrofitServiceFactory;
import app.shared.core.bus.event.DynamicRefreshEvent;
import app.event.IdNamePair;
import app.progress.state.ProgressState;
import app.util.ToastUtils2;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import nucleus5.presenter.Factory;

import io.reactivex.functions.BiConsumer;

public class DynamicListPresenter extends StarterPresenter<DynamicListActivity> {
    /**
     * Assigned in onCreate and read only through getApi; it is null until onCreate has run.
     */
    private ApiService apiService;

    /**
     * Each task id keys a separate restartable, so requests of different kinds never cancel each
     * other; only a repeat of the same kind replaces the earlier one.
     */
    private final int listTaskId = 21070811;
    private final int commendTaskId = 21070812;
    private final int unlockTaskId = 21092101;
    private final int giftListTaskId = 21092102;
    private final int sendGiftTaskId = 21092103;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The service is created before the subscriptions below, so every request made after
        // onCreate finds it set.
        apiService = RetrofitServiceFactory.createService();

        // A ProgressState event is passed to the activity's updateDynamicStats.
        subscribeDefault(ProgressState.class, new BiConsumer<DynamicListActivity, ProgressState>() {
            @Override
            public void accept(DynamicListActivity dynamicListActivity, ProgressState progressState) throws Exception {
                dynamicListActivity.updateDynamicStats(progressState);
            }
        });

        // Any DynamicRefreshEvent makes the activity reload its dynamics; the event's contents are
        // not read.
        subscribeDefault(DynamicRefreshEvent.class, new BiConsumer<DynamicListActivity, DynamicRefreshEvent>() {
            @Override
            public void accept(DynamicListActivity dynamicListActivity, DynamicRefreshEvent event) throws Exception {
                dynamicListActivity.refreshDynamics();
            }
        });

        // An IdNamePair is handed to updateRemarkName so the activity can show the new remark
        // name.
        subscribeDefault(IdNamePair.class, new BiConsumer<DynamicListActivity, IdNamePair>() {
            @Override
            public void accept(DynamicListActivity dynamicListActivity, IdNamePair idNamePair) throws Exception {
                dynamicListActivity.updateRemarkName(idNamePair);
            }
        });
    }

    /**
     * The views and the dynamic are captured by both callbacks, so the activity updates exactly
     * the item whose like control was tapped.
     */
    public void submitCommendOperation(CommendOperationBean operationBean, ImageView likeView, TextView countView, DynamicBean dynamicBean) {
        // Stopping first drops any like request still running, so only the latest tap's result
        // reaches the activity.
        stop(commendTaskId);
        restartableFirst(commendTaskId, new Factory<Observable<APIResult>>() {
            @Override
            public Observable<APIResult> create() {
                return getApi(DynamicListPresenter.this).operateCommend(HttpsUtil.createJsonBody(new Gson().toJson(operationBean)))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        }, (activity, apiResult) -> {
            // The first argument tells the activity whether the request succeeded: true here,
            // false in the error callback. Both pass the requested state from operationBean.
            activity.updateLikeState(true, operationBean.getState(), likeView, countView, dynamicBean);
            // The server message is toasted only when present and non-empty. A success with a
            // blank message shows no toast.
            if (apiResult != null && !TextUtils.isEmpty(apiResult.getMessage())) {
                ToastUtils2.showFreshCenterToast(apiResult.getMessage());
            }
        }, (activity, t) -> {
            activity.updateLikeState(false, operationBean.getState(), likeView, countView, dynamicBean);
            if (t != null && t.getMessage() != null) {
                ToastUtils2.showFreshCenterToast(t.getMessage());
            }
        });
        start(commendTaskId);
    }


    /**
     * The type, page and userId are sent unchanged to getMyDynamicList; RxUtils.extractData turns
     * the response into a DynamicListBean before delivery.
     */
    public void loadDynamicList(int type, int page, long userId) {
        stop(listTaskId);
        restartableFirst(listTaskId, new Factory<Observable<DynamicListBean>>() {
            @Override
            public Observable<DynamicListBean> create() {
                return getApi(DynamicListPresenter.this).getMyDynamicList(type, page, userId)
                        .compose(RxUtils.extractData())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        }, (activity, dynamicListBean) -> {
            // The flag is true only for type 1. For example, loadDynamicList(1, 2, id) passes
            // true, while type 0 or 2 passes false.
            activity.showDynamics(dynamicListBean, type == 1);
        }, (activity, t) -> {
            // Load failures go to the activity's showError rather than a toast.
            activity.showError(t.getMessage());
        });
        start(listTaskId);
    }

    public void loadGiftList() {
        stop(giftListTaskId);
        restartableFirst(giftListTaskId, new Factory<Observable<GiftBean>>() {
            @Override
            public Observable<GiftBean> create() {
                return getApi(DynamicListPresenter.this).getGiftList()
                        .compose(RxUtils.extractData())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        }, (activity, giftBean) -> {
            activity.showGiftDialog(giftBean);
        }, (activity, t) -> {
            if (t != null && t.getMessage() != null) {
                ToastUtils2.showFreshCenterToast(t.getMessage());
            }
        });
        start(giftListTaskId);
    }

    /**
     * The bean is serialised with Gson into a JSON request body. The whole APIResult, not only its
     * data, is handed to onPrivateChatUnlocked.
     */
    public void unlockPrivateChat(PrivateChatBean bean) {
        stop(unlockTaskId);
        restartableFirst(unlockTaskId, new Factory<Observable<APIResult<HttpConstants3.ResponeUnlockInfo>>>() {
            @Override
            public Observable<APIResult<HttpConstants3.ResponeUnlockInfo>> create() {
                return getApi(DynamicListPresenter.this).unlockPrivateChat(HttpsUtil.createJsonBody(new Gson().toJson(bean)))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        }, (activity, response) -> {
            activity.onPrivateChatUnlocked(response);
        }, (activity, t) -> {
            if (t != null) {
                // The throwable is cast to RetrofitException, so handleError receives both the
                // message and the error code.
                RetrofitException exception = (RetrofitException) t;
                activity.handleError(exception.getMessage(), exception.getCode());
            }
        });
        start(unlockTaskId);
    }

    /**
     * The request body holds only the gift id and receiverId, built into a SendGiftBean.
     */
    public void sendGift(GiftBean.GiftDto dto, long receiverId) {
        stop(sendGiftTaskId);
        restartableFirst(sendGiftTaskId, new Factory<Observable<APIResult>>() {
            @Override
            public Observable<APIResult> create() {
                return getApi(DynamicListPresenter.this).giveGift(HttpsUtil.createJsonBody(new Gson().toJson(new SendGiftBean(dto.getId(), receiverId))))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        }, (activity, response) -> {
            // On success the activity receives the gift's coin count.
            activity.onGiftSent(dto.getCoinNum());
        }, (activity, t) -> {
            // The dialog is dismissed before the error toast.
            activity.dismissGiftDialog();
            if (t != null && t.getMessage() != null) {
                ToastUtils2.showFreshCenterToast(t.getMessage());
            }
        });
        start(sendGiftTaskId);
    }

    /**
     * Static accessor used by the factories; it returns null if called before onCreate.
     */
    public static ApiService getApi(DynamicListPresenter presenter) {
        return presenter.apiService;
    }
}
