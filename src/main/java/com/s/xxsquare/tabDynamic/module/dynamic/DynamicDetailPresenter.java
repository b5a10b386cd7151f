/*
 * Presenter behind the dynamic-detail screen: each public method sends one network request for a
 * post, its comments, likes, gifts, blacklist, remark, unlock or delete, and hands the first
 * result or error to the attached DynamicDetailActivity. Every method follows the same Nucleus
 * pattern: stop any running request under its id, register a restartableFirst with a factory that
 * builds the Retrofit Observable (run on the io scheduler and observed on the main thread) plus
 * success and error callbacks, then start that id. Requests are built from the shared ApiService
 * created in onCreate, and bodies are Gson-serialised beans sent through HttpsUtil.createJsonBody.
 * Because ids are keys, methods sharing an id replace each other's pending request.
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
import com.s.xxsquare.base.http.bean.request.DynamicDetailRequestBean;
import com.s.xxsquare.base.http.bean.request.IsBlackBean;
import com.s.xxsquare.base.http.bean.request.PrivateChatBean;
import com.s.xxsquare.base.http.bean.request.RemarkBean;
import com.s.xxsquare.base.http.bean.request.SendDynamicCommentBean;
import com.s.xxsquare.base.http.bean.request.SendGiftBean;
import com.s.xxsquare.base.http.bean.request.UnlockDynamicCommentByCoinBean;
import com.s.xxsquare.base.http.bean.respone.CommendUserListBean;
import com.s.xxsquare.base.http.bean.respone.CommentBean;
import com.s.xxsquare.base.http.bean.respone.CommentListBean;
import com.s.xxsquare.base.http.bean.respone.DynamicBean;
import com.s.xxsquare.base.http.bean.respone.GiftBean;
import com.s.xxsquare.utils.HttpConstants3;

import app.net.http.ApiService;
import app.net.http.RetrofitServiceFactory;
import app.util.ToastUtils2;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

import nucleus5.presenter.Factory;

/**
 * Holds no screen state of its own; any bean or widget a callback needs is captured from the
 * method arguments, so the view receives back exactly what the call was made with.
 */
public class DynamicDetailPresenter extends StarterPresenter<DynamicDetailActivity> {

    /**
     * Assigned only in onCreate, so every request method relies on the presenter having been
     * created first or the factory would dereference null.
     */
    private ApiService api;
    /**
     * Each of these constants is only a distinct restartable key; the values carry no meaning
     * beyond being different from one another, except where two methods deliberately reuse one.
     */
    private final int requestDynamicDetail = 21071417;
    private final int requestSendComment = 21071517;
    private final int requestUnlockComment = 21071518;
    private final int requestCommendUserList = 21071609;
    private final int requestCommentList = 21071610;
    private final int requestCommendOperation = 21071611;
    private final int requestRemark = 21070135;
    private final int requestBlackList = 21070136;
    private final int requestUnlockInfo = 21092104;
    private final int requestGiftList = 21092105;
    private final int requestSendGift = 21092106;

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        api = RetrofitServiceFactory.createService();
    }

    /**
     * Uses the raw APIResult without RxUtils.extractData, and on success reports the remark text
     * taken from the request bean rather than anything from the response.
     */
    public void updateRemark(final RemarkBean remarkBean) {
        // Stopping first cancels an earlier remark request still in flight, so a quick second call
        // replaces the first and only its result reaches the view.
        stop(requestRemark);
        restartableFirst(requestRemark, new Factory<Observable<APIResult<Object>>>() {
            @Override
            public Observable<APIResult<Object>> create() {
                return api.operateRemark(HttpsUtil.createJsonBody(new Gson().toJson(remarkBean))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        }, (v, resp) -> v.onRemarkResult(remarkBean.getRemark()), (v, error) -> {
            // Errors without a message are dropped silently; nothing is shown to the user in that
            // case.
            if (error != null && error.getMessage() != null) {
                v.showErrorToast(error.getMessage());
            }
        });
        start(requestRemark);
    }

    /**
     * On success the view is told the blacklist state that was requested, read back from
     * isBlackBean, since the extracted response body is ignored.
     */
    public void operateBlacklist(IsBlackBean isBlackBean) {
        stop(requestBlackList);
        restartableFirst(requestBlackList, new Factory<Observable<Object>>() {
            @Override
            public Observable<Object> create() {
                return api.operateBlacklist(HttpsUtil.createJsonBody(new Gson().toJson(isBlackBean))).compose(RxUtils.extractData()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        }, (v, resp) -> v.onChatResult(isBlackBean.getBlackListState()), (v, error) -> {
            if (error != null && error.getMessage() != null) {
                v.showErrorToast(error.getMessage());
            }
        });
        start(requestBlackList);
    }

    /**
     * Success always reports code 200 to the view; on failure the error is cast to
     * RetrofitException so its own HTTP-style code is passed along with a null bean.
     */
    public void loadDynamicDetail(DynamicDetailRequestBean request) {
        stop(requestDynamicDetail);
        restartableFirst(requestDynamicDetail, new Factory<Observable<DynamicBean>>() {
            @Override
            public Observable<DynamicBean> create() {
                return api.getDynamicDetail(request.getLatitude(), request.getLongitude(), request.getDynamicId()).compose(RxUtils.extractData()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        }, (v, resp) -> v.onDynamicResult(true, resp, 200), (v, error) -> {
            if (error != null) {
                RetrofitException retrofitException = (RetrofitException) error;
                v.onDynamicResult(false, null, retrofitException.getCode());
            } else {
                v.showErrorToast(error.getMessage());
                v.onDynamicResult(false, null, 500);
            }
        });
        start(requestDynamicDetail);
    }

    /**
     * Shares requestCommentList with loadComments, so whichever of the two was called last is the
     * one whose result is delivered. A page holds 10 comments, e.g. page 2 asks the server for
     * comments 11 to 20.
     */
    public void loadCommentsWithUsers(long dynamicId, int page, CommendUserListBean commendUserListBean) {
        stop(requestCommentList);
        restartableFirst(requestCommentList, new Factory<Observable<CommentListBean>>() {
            @Override
            public Observable<CommentListBean> create() {
                return api.getCommentList(dynamicId, 10, page).compose(RxUtils.extractData()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        }, (v, resp) -> v.onDataLoaded(resp, commendUserListBean), (v, error) -> v.onDataLoaded(new CommentListBean(), commendUserListBean));
        start(requestCommentList);
    }

    /**
     * Unlike loadCommentsWithUsers, a failure is reported as null, so onCommentsLoaded must handle
     * a null list.
     */
    public void loadComments(long dynamicId, int page) {
        stop(requestCommentList);
        restartableFirst(requestCommentList, new Factory<Observable<CommentListBean>>() {
            @Override
            public Observable<CommentListBean> create() {
                return api.getCommentList(dynamicId, 10, page).compose(RxUtils.extractData()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        }, (v, resp) -> v.onCommentsLoaded(resp), (v, error) -> v.onCommentsLoaded(null));
        start(requestCommentList);
    }

    /**
     * Requests 50 users per page; a failure delivers an empty CommendUserListBean so
     * loadCommentPage still runs, for example to go on and fetch comments.
     */
    public void loadCommendUsers(long dynamicId, int page) {
        stop(requestCommendUserList);
        restartableFirst(requestCommendUserList, new Factory<Observable<CommendUserListBean>>() {
            @Override
            public Observable<CommendUserListBean> create() {
                return api.getCommendUserList(dynamicId, 50, page).compose(RxUtils.extractData()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        }, (v, resp) -> v.loadCommentPage(resp), (v, error) -> v.loadCommentPage(new CommendUserListBean()));
        start(requestCommendUserList);
    }

    /**
     * The extracted CommentBean from the server is handed to onCommentSent; any error object, even
     * null, goes unchanged to onCommendError.
     */
    public void sendComment(SendDynamicCommentBean commentBean) {
        stop(requestSendComment);
        restartableFirst(requestSendComment, new Factory<Observable<CommentBean>>() {
            @Override
            public Observable<CommentBean> create() {
                return api.commentDynamic(HttpsUtil.createJsonBody(new Gson().toJson(commentBean))).compose(RxUtils.extractData()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        }, (v, resp) -> v.onCommentSent(resp), (v, error) -> v.onCommendError(error));
        start(requestSendComment);
    }

    /**
     * The gift list is shown through showGiftDialog; errors are toasted directly with ToastUtils2
     * instead of through the view.
     */
    public void loadGiftList() {
        stop(requestGiftList);
        restartableFirst(requestGiftList, new Factory<Observable<GiftBean>>() {
            @Override
            public Observable<GiftBean> create() {
                return api.getGiftList().compose(RxUtils.extractData()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        }, (v, resp) -> v.showGiftDialog(resp), (v, error) -> {
            if (error != null && error.getMessage() != null) {
                ToastUtils2.showFreshCenterToast(error.getMessage());
            }
        });
        start(requestGiftList);
    }

    /**
     * Wraps the bare commentId in UnlockDynamicCommentByCoinBean before serialising; the String
     * payload returned is passed to the view's sendComment and failures go to onDynamicError.
     */
    public void unlockCommentByCoin(long commentId) {
        stop(requestUnlockComment);
        restartableFirst(requestUnlockComment, new Factory<Observable<String>>() {
            @Override
            public Observable<String> create() {
                return api.unlockCommentWithCoin(HttpsUtil.createJsonBody(new Gson().toJson(new UnlockDynamicCommentByCoinBean(commentId)))).compose(RxUtils.extractData()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        }, (v, resp) -> v.sendComment(resp), (v, error) -> v.onDynamicError(error));
        start(requestUnlockComment);
    }

    /**
     * Keeps the full APIResult so the view can read the unlock info and status itself; failures
     * are reported through onGiftFailed with the RetrofitException message and code.
     */
    public void unlockPrivateChat(PrivateChatBean privateChatBean) {
        stop(requestUnlockInfo);
        restartableFirst(requestUnlockInfo, new Factory<Observable<APIResult<HttpConstants3.ResponeUnlockInfo>>>() {
            @Override
            public Observable<APIResult<HttpConstants3.ResponeUnlockInfo>> create() {
                return api.unlockPrivateChat(HttpsUtil.createJsonBody(new Gson().toJson(privateChatBean))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        }, (v, resp) -> v.onUnlockSuccess(resp), (v, error) -> {
            if (error != null) {
                // The cast assumes every delivered error is a RetrofitException.
                RetrofitException retrofitException = (RetrofitException) error;
                v.onGiftFailed(retrofitException.getMessage(), retrofitException.getCode());
            }
        });
        start(requestUnlockInfo);
    }

    /**
     * The request body pairs the gift's id with the receiving user's id through SendGiftBean.
     */
    public void sendGift(GiftBean.GiftDto giftDto, long targetId) {
        stop(requestSendGift);
        restartableFirst(requestSendGift, new Factory<Observable<APIResult>>() {
            @Override
            public Observable<APIResult> create() {
                return api.giveGift(HttpsUtil.createJsonBody(new Gson().toJson(new SendGiftBean(giftDto.getId(), targetId)))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        }, (v, resp) -> {
            // The view is told the coin cost from the gift that was sent, not a figure from the
            // response.
            v.onGiftSent(giftDto.getCoinNum());
        }, (v, error) -> {
            // The gift dialog is closed before any message is shown, so the toast is not hidden
            // behind it.
            v.dismissGiftDialog();
            if (error != null && error.getMessage() != null) {
                ToastUtils2.showFreshCenterToast(error.getMessage());
            }
        });
        start(requestSendGift);
    }

    /**
     * The icon, count view and comment are passed through untouched so the view can update exactly
     * the row that was tapped; success and failure both call updateCommentLike with the requested
     * state, differing only in the first flag.
     */
    public void likeComment(CommendOperationBean operationBean, ImageView imageView, TextView textView, CommentBean commentBean) {
        // Uses the same id as likeDynamic and deleteDynamic, so starting any of the three cancels
        // whichever of them is still running.
        stop(requestCommendOperation);
        restartableFirst(requestCommendOperation, new Factory<Observable<APIResult>>() {
            @Override
            public Observable<APIResult> create() {
                return api.operateCommend(HttpsUtil.createJsonBody(new Gson().toJson(operationBean))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        }, (v, resp) -> v.updateCommentLike(true, operationBean.getState(), imageView, textView, commentBean), (v, error) -> {
            v.updateCommentLike(false, operationBean.getState(), imageView, textView, commentBean);
            if (error != null && error.getMessage() != null) {
                ToastUtils2.showFreshCenterToast(error.getMessage());
            }
        });
        start(requestCommendOperation);
    }

    /**
     * Same flow as likeComment but for the post itself; on success any non-empty server message is
     * also toasted, e.g. a note returned with the like.
     */
    public void likeDynamic(CommendOperationBean operationBean, ImageView imageView, TextView textView, DynamicBean dynamicBean) {
        stop(requestCommendOperation);
        restartableFirst(requestCommendOperation, new Factory<Observable<APIResult>>() {
            @Override
            public Observable<APIResult> create() {
                return api.operateCommend(HttpsUtil.createJsonBody(new Gson().toJson(operationBean))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        }, (v, resp) -> {
            v.updateDynamicLike(true, operationBean.getState(), imageView, textView, dynamicBean);
            if (resp != null && !TextUtils.isEmpty(resp.getMessage())) {
                ToastUtils2.showFreshCenterToast(resp.getMessage());
            }
        }, (v, error) -> {
            v.updateDynamicLike(false, operationBean.getState(), imageView, textView, dynamicBean);
            if (error != null && error.getMessage() != null) {
                ToastUtils2.showFreshCenterToast(error.getMessage());
            }
        });
        start(requestCommendOperation);
    }

    /**
     * Builds the body by hand instead of with Gson, producing JSON such as {"dynamicId":42}; on
     * success the view's onDeleteSuccess is called and failures are only toasted.
     */
    public void deleteDynamic(long dynamicId) {
        stop(requestCommendOperation);
        restartableFirst(requestCommendOperation, new Factory<Observable<APIResult>>() {
            @Override
            public Observable<APIResult> create() {
                // The object is rebuilt each time the factory runs, so a restarted request sends
                // the same id captured from the method argument.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("dynamicId", dynamicId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return api.deleteDynamic(HttpsUtil.createJsonBody(jsonObject.toString())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        }, (v, resp) -> v.onDeleteSuccess(), (v, error) -> {
            if (error != null && error.getMessage() != null) {
                ToastUtils2.showFreshCenterToast(error.getMessage());
            }
        });
        start(requestCommendOperation);
    }

}
