/*
 * Runs the album preview's server requests and the burn countdown for AlbumPreviewActivity. Each
 * public method builds a JSON request body with Gson and registers a factory under its own task
 * id. That work runs on the io scheduler, and each result comes back on the main thread to a
 * callback on the activity. Deletion has two steps: deleteMineImage only runs a check, and on
 * success or on error 40170 it opens a dialog whose confirmation calls deleteImage. startCountdown
 * and onTouchRelease share the countdown task, so a release can cut a running countdown short.
 */
package com.s.xxsquare.imagePreview;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.s.xxsquare.base.RxUtils;
import com.s.xxsquare.base.StarterPresenter;
import com.s.xxsquare.base.http.HttpsUtil;
import com.s.xxsquare.base.http.RetrofitException;
import com.s.xxsquare.base.http.bean.APIResult;
import com.s.xxsquare.base.http.bean.request.AlbumBurnRequestBean;
import com.s.xxsquare.base.http.bean.request.DeleteImgBean;
import com.s.xxsquare.base.http.bean.request.UpdateBurnAfterReadingStateImgBean;
import com.s.xxsquare.base.http.bean.respone.AlbumBean;

import app.net.http.ApiService;
import app.net.http.RetrofitServiceFactory;
import app.util.ToastUtils2;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import nucleus5.presenter.Factory;

/**
 * Each request kind has its own task id, passed to stop, to restartableReplay or restartableFirst, and to start, in that order.
 */
public class AlbumPreviewPresenter extends StarterPresenter<AlbumPreviewActivity> {
    /**
     * Created in onCreate and used by every factory, so requests can start only after the
     * presenter has been created.
     */
    private ApiService api;
    /**
     * Each request kind has a distinct id, so stopping or starting one kind never touches another.
     */
    private final int countdownTaskId = 21070188;
    private final int burnTaskId = 21070189;
    private final int deleteTaskId = 21081901;
    private final int updateBurnTaskId = 21081902;
    private final int removeTaskId = 21081903;

    /**
     * Reports a finished burn of image id together with sendId, which the activity fills with
     * lookUserId. On success, markBurned receives the page index captured at call time.
     */
    public void reportBurn(long id, long sendId, int index) {
        stop(burnTaskId);
        restartableReplay(burnTaskId,
                new Factory<Observable<APIResult<Object>>>() {
                    @Override
                    public Observable<APIResult<Object>> create() {
                        AlbumBurnRequestBean submitBodyBean = new AlbumBurnRequestBean(id, sendId);
                        return api.albumBurn(HttpsUtil.createJsonBody(new Gson().toJson(submitBodyBean)))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                },
                (activity, objectAPIResult) -> activity.markBurned(index),
                (activity, throwable) -> activity.showError(throwable.getMessage()));
        start(burnTaskId);
    }

    public void updateBurnState(List<Long> ids, int isSnapchat, int index) {
        // The body is built outside the factory, so every call of create() sends the same ids and
        // flag.
        UpdateBurnAfterReadingStateImgBean submitBodyBean = new UpdateBurnAfterReadingStateImgBean();
        submitBodyBean.setIds(ids);
        submitBodyBean.setIsSnapchat(isSnapchat);
        stop(updateBurnTaskId);
        restartableFirst(updateBurnTaskId,
                new Factory<Observable<List<AlbumBean.AlbumItemBean>>>() {
                    @Override
                    public Observable<List<AlbumBean.AlbumItemBean>> create() {
                        return api.submitAlbumBurnAfterReading(HttpsUtil.createJsonBody(new Gson().toJson(submitBodyBean)))
                                .compose(RxUtils.extractData())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                },
                (activity, items) -> activity.onSnapchatUpdated(items, index),
                (activity, throwable) -> activity.showError(throwable.getMessage()));
        start(updateBurnTaskId);
    }

    /**
     * Performs the actual delete; the activity calls it with deleteState 1, and only after a
     * dialog confirmation. On success, onDeleteSuccess receives the captured index.
     */
    public void deleteImage(long id, int index, int deleteState) {
        DeleteImgBean submitBodyBean = new DeleteImgBean();
        List<Long> ids = new ArrayList<>();
        ids.add(id);
        submitBodyBean.setIds(ids);
        submitBodyBean.setDeleteState(deleteState);

        stop(deleteTaskId);
        restartableFirst(deleteTaskId,
                new Factory<Observable<APIResult<Object>>>() {
                    @Override
                    public Observable<APIResult<Object>> create() {
                        return api.deleteAlbums(HttpsUtil.createJsonBody(new Gson().toJson(submitBodyBean)))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                },
                (activity, objectAPIResult) -> activity.onDeleteSuccess(index),
                (activity, throwable) -> {
                    //错误码40170时弹窗提示会取消女神认证
                    if (throwable instanceof RetrofitException) {
                        if (((RetrofitException) throwable).getCode() == 40170) {
                            activity.showGoddessCancelDialog(id, index, throwable.getMessage());
                        } else {
                            activity.showError(throwable.getMessage());
                        }
                    } else {
                        activity.showError(throwable.getMessage());
                    }
                });
        start(deleteTaskId);
    }

    /**
     * Sends only the ids, with no deleteState, to a check endpoint. Success opens confirmDelete,
     * so nothing is deleted until the user confirms.
     */
    public void deleteMineImage(long id, int index) {
        DeleteImgBean submitBodyBean = new DeleteImgBean();
        List<Long> ids = new ArrayList<>();
        ids.add(id);
        submitBodyBean.setIds(ids);

        stop(removeTaskId);
        restartableFirst(removeTaskId,
                new Factory<Observable<APIResult<Object>>>() {
                    @Override
                    public Observable<APIResult<Object>> create() {
                        return api.checkBatchDelete(HttpsUtil.createJsonBody(new Gson().toJson(submitBodyBean)))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                },
                (activity, result) -> {
                    activity.confirmDelete(id, index);
                },
                (activity, throwable) -> {
                    //错误码40170时弹窗提示会取消女神认证
                    if (throwable instanceof RetrofitException) {
                        if (((RetrofitException) throwable).getCode() == 40170) {
                            activity.showGoddessCancelDialog(id, index, throwable.getMessage());
                        } else {
                            activity.showError(throwable.getMessage());
                        }
                    } else {
                        activity.showError(throwable.getMessage());
                    }
                });
        start(removeTaskId);
    }

    public void startCountdown(int totalTime) {
        stop(countdownTaskId);
        restartableReplay(countdownTaskId,
                new Factory<Observable<Long>>() {
                    @Override
                    public Observable<Long> create() {
                        // interval emits 0, 1, 2 and so on one second apart, starting at once;
                        // take keeps totalTime + 1 values and map turns them into remaining
                        // seconds. For totalTime 2 the ticks are 2, 1 and 0 at 0 s, 1 s and 2 s.
                        return Observable.interval(0, 1, TimeUnit.SECONDS).take(totalTime + 1)
                                .map(new Function<Long, Long>() {
                                    @Override
                                    public Long apply(@NonNull Long aLong) throws Exception {
                                        return totalTime - aLong;
                                    }
                                })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                },
                /* Emit. */
                (activity, countdown) -> {
                    // isRunning is true only for the first tick, which tells the activity to show
                    // and start its countdown widget.
                    activity.onCountdownTick(countdown, totalTime == countdown);
                },
                /* Error. */
                (activity, throwable) -> {
                    // An error shows a toast only when it carries a message; nothing on the page
                    // is changed.
                    if (throwable != null && throwable.getMessage() != null) {
                        ToastUtils2.showFreshCenterToast(throwable.getMessage());
                    }
                });
        start(countdownTaskId);
    }

    /**
     * When isDisposed(countdownTaskId) is false, stop runs on the countdown task and a final tick of 0 is
     * pushed, so lifting the finger burns the image without waiting for the timer.
     */
    public void onTouchRelease() {
        if (!isDisposed(countdownTaskId)) {
            stop(countdownTaskId);
            // Passing false for isRunning skips the start branch in onCountdownTick, so only the
            // zero branch runs: the blur is shown, burnState is set and the burn is reported.
            getView().onCountdownTick(0, false);
        }
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        api = RetrofitServiceFactory.createService();
    }
}
