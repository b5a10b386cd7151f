/*
 * Backs the other-user profile screen: each public method sends one request through ApiService and
 * hands the result or the error back to the attached UserInfoActivity. Every request follows the
 * same nucleus steps: stop the restartable under its id, register a new one with restartableFirst,
 * then start it. Each factory builds its Observable on the io scheduler and observes on the main
 * thread, so every callback runs on the UI thread. Because each request kind has its own id,
 * different requests run side by side, while a repeated call cancels the earlier one of the same
 * kind. The shared api field is set in onCreate, so no request method may run before onCreate.
 */
package com.s.xxsquare.tabDynamic.module.otherUser;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.s.xxsquare.base.RxUtils;
import com.s.xxsquare.base.StarterPresenter;
import com.s.xxsquare.base.http.HttpsUtil;
import com.s.xxsquare.base.http.RetrofitException;
import com.s.xxsquare.base.http.bean.APIResult;
import com.s.xxsquare.base.http.bean.request.IsBlackBean;
import com.s.xxsquare.base.http.bean.request.IsLikeBean;
import com.s.xxsquare.base.http.bean.request.PrivateChatBean;
import com.s.xxsquare.base.http.bean.request.RemarkBean;
import com.s.xxsquare.base.http.bean.request.SaveAccessSpaceRecordBean;
import com.s.xxsquare.base.http.bean.request.SendGiftBean;
import com.s.xxsquare.base.http.bean.request.UnlockAlbumByCoinBean;
import com.s.xxsquare.base.http.bean.respone.AlbumBean;
import com.s.xxsquare.base.http.bean.respone.GiftBean;
import com.s.xxsquare.base.http.bean.respone.OtherUserInfoBean;
import com.s.xxsquare.utils.HttpConstants3;

import app.album.AlbumListItem;
import app.error.holder.ExceptionHolder;
import app.net.http.ApiService;
import app.net.http.RetrofitServiceFactory;
import app.prefs.AppPrefs;
import app.util.ToastUtils2;

import io.reactivex.functions.BiConsumer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import nucleus5.presenter.Factory;

/**
 * Typed on UserInfoActivity so every delivery callback below receives the attached activity as its
 * first argument.
 */
public class UserInfoPresenter extends StarterPresenter<UserInfoActivity> {

    /**
     * Restartable ids, one per request kind; they only need to differ from each other within this
     * presenter, except chatCheckCode, which checkPrivateChat and verifyPrivateChat share.
     */
    private final int userInfoCode = 21070133;
    private final int likeCode = 21070134;
    private final int remarkCode = 21070135;
    private final int blackCode = 21070136;
    private final int unlockAlbumCode = 21070137;
    private final int accessRecordCode = 21070138;
    private final int albumListCode = 21081701;
    private final int unlockChatCode = 21091601;
    private final int giftListCode = 21091602;
    private final int sendGiftCode = 21091603;
    private final int chatCheckCode = 21091610;

    /**
     * Read inside each factory's create(), not when a request method is called, so it must be
     * assigned before any start().
     */
    private ApiService api;

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        api = RetrofitServiceFactory.createService();

        // Only AlbumListItem events whose type is 2 reach onBurnStateUpdated; events of any other
        // type are dropped here.
        subscribeDefault(AlbumListItem.class,
                new BiConsumer<UserInfoActivity, AlbumListItem>() {
                    @Override
                    public void accept(UserInfoActivity userInfoActivity, AlbumListItem albumListItem) throws Exception {
                        if (albumListItem.getType() == 2)
                            userInfoActivity.onBurnStateUpdated(albumListItem);
                    }
                });

        // Every ExceptionHolder event goes to showAlbumUnlockError, whichever request or component
        // produced it.
        subscribeDefault(ExceptionHolder.class,
                new BiConsumer<UserInfoActivity, ExceptionHolder>() {
                    @Override
                    public void accept(UserInfoActivity userInfoActivity, ExceptionHolder exceptionHolder) throws Exception {
                        userInfoActivity.showAlbumUnlockError(exceptionHolder);
                    }
                });
    }

    public void loadUserInfo(long id) {
        // Cancels a profile request that is still pending, so calling loadUserInfo twice in a row
        // delivers only the second user's data.
        stop(userInfoCode);
        // restartableFirst takes only the first emission and delivers it, or the error, only while
        // an activity is attached, passing that activity to the callback.
        restartableFirst(userInfoCode,
                new Factory<Observable<APIResult<OtherUserInfoBean>>>() {
                    @Override
                    public Observable<APIResult<OtherUserInfoBean>> create() {
                        // The last stored latitude and longitude are read when create() runs and
                        // are sent along with the user id.
                        return api.getOtherUserInfo(id, AppPrefs.getLastLatitude(), AppPrefs.getLastLongitude())
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                },
                new BiConsumer<UserInfoActivity, APIResult<OtherUserInfoBean>>() {
                    @Override
                    public void accept(UserInfoActivity userInfoActivity,
                                       APIResult<OtherUserInfoBean> otherUserInfoBeanAPIResult) throws Exception {
                        // The whole payload goes to the view first; a non-empty server message is
                        // then also shown as a centred toast.
                        userInfoActivity.onUserInfoLoaded(otherUserInfoBeanAPIResult.data);

                        if (otherUserInfoBeanAPIResult != null &&
                                !TextUtils.isEmpty(otherUserInfoBeanAPIResult.getMessage()))
                            ToastUtils2.showFreshCenterToast(otherUserInfoBeanAPIResult.getMessage());
                    }
                },
                new BiConsumer<UserInfoActivity, Throwable>() {
                    @Override
                    public void accept(UserInfoActivity userInfoActivity, Throwable throwable) throws Exception {
                        userInfoActivity.onProfileViewError(throwable);
                    }
                });
        // Subscribes the restartable registered above; without this call the request would never
        // be sent.
        start(userInfoCode);
    }

    public void likeUser(IsLikeBean isLikeBean) {
        stop(likeCode);
        restartableFirst(likeCode,
                new Factory<Observable<Integer>>() {
                    @Override
                    public Observable<Integer> create() {
                        // The IsLikeBean is serialised with Gson into a JSON request body, and
                        // extractData narrows the response to its Integer payload, which
                        // onLikeResult receives.
                        return api.operateLike(HttpsUtil.createJsonBody(new Gson().toJson(isLikeBean)))
                                .compose(RxUtils.<Integer>extractData())
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                },
                new BiConsumer<UserInfoActivity, Integer>() {
                    @Override
                    public void accept(UserInfoActivity userInfoActivity, Integer integer) throws Exception {
                        userInfoActivity.onLikeResult(integer);
                    }
                },
                new BiConsumer<UserInfoActivity, Throwable>() {
                    @Override
                    public void accept(UserInfoActivity userInfoActivity, Throwable throwable) throws Exception {
                        // Only errors that carry a message are shown; a throwable with a null
                        // message is dropped without any feedback.
                        if (throwable != null && throwable.getMessage() != null)
                            userInfoActivity.showToastError(throwable.getMessage());
                    }
                });
        start(likeCode);
    }

    public void blockUser(IsBlackBean isBlackBean) {
        stop(blackCode);
        restartableFirst(blackCode,
                new Factory<Observable<Object>>() {
                    @Override
                    public Observable<Object> create() {
                        // Same JSON-body pattern as likeUser; the payload is extracted but its
                        // value is not used by the success callback.
                        return api.operateBlacklist(HttpsUtil.createJsonBody(new Gson().toJson(isBlackBean)))
                                .compose(RxUtils.<Object>extractData())
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                },
                new BiConsumer<UserInfoActivity, Object>() {
                    @Override
                    public void accept(UserInfoActivity userInfoActivity, Object object) throws Exception {
                        // Reports the blacklist state that was sent in isBlackBean, not a value
                        // read from the response, so the view shows the requested state once the
                        // call succeeds.
                        userInfoActivity.onBlockResult(isBlackBean.getBlackListState());
                    }
                },
                new BiConsumer<UserInfoActivity, Throwable>() {
                    @Override
                    public void accept(UserInfoActivity userInfoActivity, Throwable throwable) throws Exception {
                        if (throwable != null && throwable.getMessage() != null)
                            userInfoActivity.showToastError(throwable.getMessage());
                    }
                });
        start(blackCode);
    }

    public void setRemark(RemarkBean remarkBean) {
        stop(remarkCode);
        restartableFirst(remarkCode,
                new Factory<Observable<APIResult<Object>>>() {
                    @Override
                    public Observable<APIResult<Object>> create() {
                        // The raw APIResult is kept, without extractData, and its content is
                        // ignored on success.
                        return api.operateRemark(HttpsUtil.createJsonBody(new Gson().toJson(remarkBean)))
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                },
                new BiConsumer<UserInfoActivity, APIResult<Object>>() {
                    @Override
                    public void accept(UserInfoActivity userInfoActivity, APIResult<Object> objectAPIResult) throws Exception {
                        // Echoes back the remark text taken from the request bean.
                        userInfoActivity.onRemarkResult(remarkBean.getRemark());
                    }
                },
                new BiConsumer<UserInfoActivity, Throwable>() {
                    @Override
                    public void accept(UserInfoActivity userInfoActivity, Throwable throwable) throws Exception {
                        // The error is shown directly as a toast rather than through the activity.
                        if (throwable != null && throwable.getMessage() != null)
                            ToastUtils2.showFreshCenterToast(throwable.getMessage());
                    }
                });
        start(remarkCode);
    }

    public void unlockAlbum(long resId) {
        stop(unlockAlbumCode);
        restartableFirst(unlockAlbumCode,
                new Factory<Observable<APIResult<Object>>>() {
                    @Override
                    public Observable<APIResult<Object>> create() {
                        // resId is wrapped in an UnlockAlbumByCoinBean before serialisation, so
                        // the body holds only that id.
                        return api.unlockAlbumWithCoin(HttpsUtil.createJsonBody(new Gson().
                                toJson(new UnlockAlbumByCoinBean(resId))))
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                },
                new BiConsumer<UserInfoActivity, APIResult<Object>>() {
                    @Override
                    public void accept(UserInfoActivity userInfoActivity, APIResult<Object> objectAPIResult) throws Exception {
                        // The full APIResult is passed on, letting the activity inspect it itself.
                        userInfoActivity.onAlbumUnlockSuccess(objectAPIResult);
                    }
                },
                new BiConsumer<UserInfoActivity, Throwable>() {
                    @Override
                    public void accept(UserInfoActivity userInfoActivity, Throwable throwable) throws Exception {
                        userInfoActivity.onRechargeError(throwable);
                    }
                });
        start(unlockAlbumCode);
    }

    /**
     * The target user id is wrapped in a SaveAccessSpaceRecordBean; stopping first keeps at most
     * one of these requests pending.
     */
    public void saveAccessRecord(long targetUserId) {
        stop(accessRecordCode);
        restartableFirst(accessRecordCode,
                new Factory<Observable<APIResult<Object>>>() {
                    @Override
                    public Observable<APIResult<Object>> create() {
                        return api.saveAccessRecord(HttpsUtil.createJsonBody(
                                new Gson().toJson(new SaveAccessSpaceRecordBean(targetUserId))
                        ))
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                },
                new BiConsumer<UserInfoActivity, APIResult<Object>>() {
                    // Both callbacks are empty, so neither success nor failure of the record
                    // request reaches the view.
                    @Override
                    public void accept(UserInfoActivity userInfoActivity, APIResult<Object> objectAPIResult) throws Exception {
                    }
                },
                new BiConsumer<UserInfoActivity, Throwable>() {
                    @Override
                    public void accept(UserInfoActivity userInfoActivity, Throwable throwable) throws Exception {
                    }
                });
        start(accessRecordCode);
    }

    public void loadAlbums(int page, int size, long userId, boolean isMy, int position) {
        stop(albumListCode);
        restartableFirst(albumListCode,
                new Factory<Observable<AlbumBean>>() {
                    @Override
                    public Observable<AlbumBean> create() {
                        // isMy goes to the server as an int flag: loadAlbums(1, 20, 42, true, 3)
                        // calls getAlbumListByUser(1, 20, 42, 1), and false would send 0.
                        return api.getAlbumListByUser(page, size, userId, isMy ? 1 : 0)
                                .compose(RxUtils.<AlbumBean>extractData())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                },
                new BiConsumer<UserInfoActivity, AlbumBean>() {
                    @Override
                    public void accept(UserInfoActivity userInfoActivity, AlbumBean albumBean) throws Exception {
                        // position is never sent to the server; it is captured by the callback and
                        // handed back unchanged, so the example above ends in onAlbumLoaded(album,
                        // 3).
                        userInfoActivity.onAlbumLoaded(albumBean, position);
                    }
                },
                new BiConsumer<UserInfoActivity, Throwable>() {
                    @Override
                    public void accept(UserInfoActivity userInfoActivity, Throwable throwable) throws Exception {
                        userInfoActivity.onLikeError(throwable);
                    }
                });
        start(albumListCode);
    }

    public void unlockPrivateChat(PrivateChatBean bean) {
        stop(unlockChatCode);
        restartableFirst(unlockChatCode,
                new Factory<Observable<APIResult<HttpConstants3.ResponeUnlockInfo>>>() {
                    @Override
                    public Observable<APIResult<HttpConstants3.ResponeUnlockInfo>> create() {
                        // The raw APIResult holding a ResponeUnlockInfo is kept whole for
                        // onUnlockInfoResult.
                        return api.unlockPrivateChat(HttpsUtil.createJsonBody(new Gson().toJson(bean)))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                },
                new BiConsumer<UserInfoActivity, APIResult<HttpConstants3.ResponeUnlockInfo>>() {
                    @Override
                    public void accept(UserInfoActivity userInfoActivity, APIResult<HttpConstants3.ResponeUnlockInfo> result) throws Exception {
                        userInfoActivity.onUnlockInfoResult(result);
                    }
                },
                new BiConsumer<UserInfoActivity, Throwable>() {
                    @Override
                    public void accept(UserInfoActivity userInfoActivity, Throwable throwable) throws Exception {
                        if (throwable != null) {
                            // The throwable is treated as a RetrofitException so that its numeric
                            // code can be passed to the view together with its message.
                            RetrofitException exception = (RetrofitException) throwable;
                            userInfoActivity.onGiftSendError(exception.getMessage(), exception.getCode());
                        }
                    }
                });
        start(unlockChatCode);
    }

    public void loadGiftList(int position) {
        stop(giftListCode);
        restartableFirst(giftListCode,
                new Factory<Observable<GiftBean>>() {
                    @Override
                    public Observable<GiftBean> create() {
                        // The gift list request takes no parameters; position only travels through
                        // the callback below.
                        return api.getGiftList()
                                .compose(RxUtils.<GiftBean>extractData())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                },
                new BiConsumer<UserInfoActivity, GiftBean>() {
                    @Override
                    public void accept(UserInfoActivity userInfoActivity, GiftBean giftBean) throws Exception {
                        // The gift data and the caller's position are passed together to
                        // showGiftDialog.
                        userInfoActivity.showGiftDialog(giftBean, position);
                    }
                },
                new BiConsumer<UserInfoActivity, Throwable>() {
                    @Override
                    public void accept(UserInfoActivity userInfoActivity, Throwable throwable) throws Exception {
                        if (throwable != null && throwable.getMessage() != null)
                            ToastUtils2.showFreshCenterToast(throwable.getMessage());
                    }
                });
        start(giftListCode);
    }

    public void sendGift(GiftBean.GiftDto gift, long userId) {
        stop(sendGiftCode);
        restartableFirst(sendGiftCode,
                new Factory<Observable<APIResult>>() {
                    @Override
                    public Observable<APIResult> create() {
                        // Only the gift id and the receiving user id are serialised; the gift
                        // object itself stays captured for the success callback.
                        return api.giveGift(HttpsUtil.createJsonBody(new Gson().toJson(new SendGiftBean(gift.getId(),
                                userId))))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                },
                new BiConsumer<UserInfoActivity, APIResult>() {
                    @Override
                    public void accept(UserInfoActivity userInfoActivity, APIResult result) throws Exception {
                        // The coin count comes from the gift the caller chose, not from the
                        // response, which is ignored.
                        userInfoActivity.onGiftSent(gift.getCoinNum());
                    }
                },
                new BiConsumer<UserInfoActivity, Throwable>() {
                    @Override
                    public void accept(UserInfoActivity userInfoActivity, Throwable throwable) throws Exception {
                        // The dialog is hidden on every failure, even when there is no message to
                        // show afterwards.
                        userInfoActivity.hideGiftDialog();
                        if (throwable != null && throwable.getMessage() != null)
                            ToastUtils2.showFreshCenterToast(throwable.getMessage());
                    }
                });
        start(sendGiftCode);
    }

    /**
     * Shares chatCheckCode with verifyPrivateChat, so starting either one cancels a pending
     * request of the other; both post the bean to unlockPrivateChatWeChat.
     */
    public void checkPrivateChat(PrivateChatBean bean) {
        stop(chatCheckCode);
        restartableFirst(chatCheckCode,
                new Factory<Observable<APIResult<Boolean>>>() {
                    @Override
                    public Observable<APIResult<Boolean>> create() {
                        return api.unlockPrivateChatWeChat(HttpsUtil.createJsonBody(new Gson().toJson(bean)))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                },
                new BiConsumer<UserInfoActivity, APIResult<Boolean>>() {
                    @Override
                    public void accept(UserInfoActivity userInfoActivity, APIResult<Boolean> result) throws Exception {
                        // Only the fact of success is used; the Boolean payload in the result is
                        // not read.
                        userInfoActivity.notifyEditSuccessDelayed();
                    }
                },
                new BiConsumer<UserInfoActivity, Throwable>() {
                    // Failures of this check are ignored, so the view gets no signal when it
                    // fails.
                    @Override
                    public void accept(UserInfoActivity userInfoActivity, Throwable throwable) throws Exception {
                    }
                });
        start(chatCheckCode);
    }

    /**
     * Sends the same request as checkPrivateChat but passes the whole result to
     * onWechatUnlockSuccess and reports failures.
     */
    public void verifyPrivateChat(PrivateChatBean chatBean) {
        stop(chatCheckCode);
        restartableFirst(chatCheckCode,
                new Factory<Observable<APIResult<Boolean>>>() {
                    @Override
                    public Observable<APIResult<Boolean>> create() {
                        return api.unlockPrivateChatWeChat(HttpsUtil.createJsonBody(new Gson().toJson(chatBean)))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                },
                new BiConsumer<UserInfoActivity, APIResult<Boolean>>() {
                    @Override
                    public void accept(UserInfoActivity userInfoActivity, APIResult<Boolean> result) throws Exception {
                        userInfoActivity.onWechatUnlockSuccess(result);
                    }
                },
                new BiConsumer<UserInfoActivity, Throwable>() {
                    @Override
                    public void accept(UserInfoActivity userInfoActivity, Throwable throwable) throws Exception {
                        // Any non-null throwable is passed on whole, whether or not it has a
                        // message.
                        if (throwable != null)
                            userInfoActivity.onSendGiftError(throwable);
                    }
                });
        start(chatCheckCode);
    }
}
