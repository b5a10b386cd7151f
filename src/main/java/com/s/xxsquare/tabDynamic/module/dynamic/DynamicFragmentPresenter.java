/*
 * Presenter for DynamicFragment that sends the dynamic-list, like, gift-list, gift-sending and
 * chat-unlock requests through the ApiService built in onCreate, and hands each result or error
 * back to the fragment. Every request method follows the same order: stop its task id, register a
 * restartableFirst whose factory builds the call on the io scheduler and delivers on the main
 * thread, then start that id. onCreate also subscribes bus events and forwards each to a fragment
 * method.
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
import com.s.xxsquare.base.http.bean.request.DynamicListRequestBean;
import com.s.xxsquare.base.http.bean.request.PrivateChatBean;
import com.s.xxsquare.base.http.bean.request.SendGiftBean;
import com.s.xxsquare.base.http.bean.respone.DynamicBean;
import com.s.xxsquare.base.http.bean.respone.DynamicListBean;
import com.s.xxsquare.base.http.bean.respone.GiftBean;
import com.s.xxsquare.utils.HttpConstants3;

import app.net.http.ApiService;
import app.net.http.RetrofitServiceFactory;
import app.event.LocationEvent;
import app.shared.core.bus.event.DynamicRefreshEvent;
import app.event.IdNamePair;
import app.progress.state.ProgressState;
import app.util.ToastUtils2;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import nucleus5.presenter.Factory;

public class DynamicFragmentPresenter extends StarterPresenter<DynamicFragment> {
    /**
     * Each task id keys one restartable; the values only need to differ from one another.
     */
    private final int taskListDynamic = 21070811;
    private final int taskLikeComment = 21070812;

    private final int taskUnlockChat = 21092001;
    private final int taskGiftList = 21092002;
    private final int taskSendGift = 21092003;
    /**
     * Set in onCreate, so no request method may run before onCreate.
     */
    private ApiService apiService;

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        apiService = RetrofitServiceFactory.createService();
        // Each event type is routed to one fragment method. DynamicRefreshEvent triggers a full reload,
        // and IdNamePair updates a displayed remark name.
        subscribeDefault(ProgressState.class, DynamicFragment::updateLikeState);
        subscribeDefault(LocationEvent.class, DynamicFragment::onLocationEvent);
        subscribeDefault(DynamicRefreshEvent.class, (fragment, event) -> {
            fragment.reload();
        });
        subscribeDefault(IdNamePair.class, (fragment, idNamePair) -> {
            fragment.updateRemarkName(idNamePair);
        });
    }

    public void operateLike(CommendOperationBean state, ImageView ivDianzan, TextView tvDianzanCount, DynamicBean dynamicBean) {
        // Stopping first cancels an in-flight request with the same id before its factory and
        // callbacks are replaced, so a late reply from an earlier tap cannot reach the callbacks
        // of this one.
        stop(taskLikeComment);
        restartableFirst(taskLikeComment, new Factory<Observable<APIResult>>() {
            @Override
            public Observable<APIResult> create() {
                // The request bean is serialized with Gson and sent as a JSON body.
                return apiService.operateCommend(HttpsUtil.createJsonBody(new Gson().toJson(state)))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        }, (fragment, ret) -> {
            // The fragment gets the success flag and the requested state and decides how the views
            // change; the server message is toasted only when it is non-empty.
            fragment.setLikeState(true, state.getState(), ivDianzan, tvDianzanCount, dynamicBean);
            if (ret != null && !TextUtils.isEmpty(ret.getMessage()))
                ToastUtils2.showFreshCenterToast(ret.getMessage());
        }, (fragment, e) -> {
            // A failure calls the same fragment method with false, so the fragment can undo what
            // the tap showed.
            fragment.setLikeState(false, state.getState(), ivDianzan, tvDianzanCount, dynamicBean);
            if (e != null && e.getMessage() != null)
                ToastUtils2.showFreshCenterToast(e.getMessage());
        });
        start(taskLikeComment);
    }

    public void loadDynamicList(DynamicListRequestBean requestBean) {
        stop(taskListDynamic);
        restartableFirst(taskListDynamic, new Factory<Observable<DynamicListBean>>() {
            @Override
            public Observable<DynamicListBean> create() {
                // Location and paging come from the request bean, and
                // compose(RxUtils.extractData()) turns the response into the DynamicListBean the
                // callback receives.
                return apiService.getDynamicList(requestBean.getLatitude(), requestBean.getLongitude(), requestBean.getPage(), requestBean.getLimit())
                        .compose(RxUtils.extractData())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        }, (fragment, dynamics) -> {
            // A page number of 1 tells the fragment to replace its list; any later page is
            // appended.
            fragment.onDynamicListLoaded(dynamics, requestBean.getPage() == 1);
        }, (fragment, throwable) -> {
            fragment.onRequestError(throwable.getMessage());
        });
        start(taskListDynamic);
    }


    public void loadGiftList() {
        stop(taskGiftList);
        restartableFirst(taskGiftList, new Factory<Observable<GiftBean>>() {
            @Override
            public Observable<GiftBean> create() {
                return apiService.getGiftList()
                        .compose(RxUtils.extractData())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }

        }, (fragment, ret) -> {
            // The unwrapped GiftBean goes straight to the fragment's gift dialog.
            fragment.showGiftDialog(ret);
        }, (fragment, e) -> {
            if (e != null && e.getMessage() != null)
                ToastUtils2.showFreshCenterToast(e.getMessage());
        });
        start(taskGiftList);
    }

    public void unlockPrivateChat(PrivateChatBean bean) {
        stop(taskUnlockChat);
        restartableFirst(taskUnlockChat, new Factory<Observable<APIResult<HttpConstants3.ResponeUnlockInfo>>>() {
            @Override
            public Observable<APIResult<HttpConstants3.ResponeUnlockInfo>> create() {
                return apiService.unlockPrivateChat(HttpsUtil.createJsonBody(new Gson().toJson(bean)))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        }, (fragment, ret) -> {
            fragment.onPrivateChatResult(ret);
        }, (fragment, e) -> {
            if (e != null) {
                // The error is cast to RetrofitException so its numeric code can be passed on with
                // the message for code-specific handling.
                RetrofitException myE = (RetrofitException) e;
                fragment.handleErrorCode(myE.getMessage(), myE.getCode());
            }
        });
        start(taskUnlockChat);
    }

    public void sendGift(GiftBean.GiftDto gift, long userId) {
        stop(taskSendGift);
        restartableFirst(taskSendGift, new Factory<Observable<APIResult>>() {
            @Override
            public Observable<APIResult> create() {
                // The body carries only the gift id and the receiving user id.
                return apiService.giveGift(HttpsUtil.createJsonBody(new Gson().toJson(new SendGiftBean(gift.getId(), userId))))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        }, (fragment, ret) -> {
            // The gift's coin cost goes to the fragment so it can deduct it from the displayed
            // balance.
            fragment.onGiftSent(gift.getCoinNum());
        }, (fragment, e) -> {
            // On failure the gift dialog is closed before any error message is shown.
            fragment.dismissGiftDialog();
            if (e != null && e.getMessage() != null)
                ToastUtils2.showFreshCenterToast(e.getMessage());
        });
        start(taskSendGift);
    }

}
