/*
 * Runs the like-list screen's network calls as nucleus restartables: one id loads a list page and
 * the other removes a like or a block. Each public method stops its restartable, registers a new
 * factory that captures the new arguments, and starts it, so a newer call replaces the earlier
 * request with the same id. Requests subscribe on the IO scheduler and deliver on the main thread
 * to LikeActivity. The api field is created in onCreate, which must run before either method is
 * called.
 */
package com.s.xxsquare.tabMine.module.like;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.s.xxsquare.base.RxUtils;
import com.s.xxsquare.base.StarterPresenter;
import com.s.xxsquare.base.http.HttpsUtil;
import com.s.xxsquare.base.http.bean.APIResult;
import com.s.xxsquare.base.http.bean.request.DynamicListRequestBean;
import com.s.xxsquare.base.http.bean.request.IsBlackBean;
import com.s.xxsquare.base.http.bean.request.IsLikeBean;
import com.s.xxsquare.base.http.bean.respone.LikeBean;

import app.net.http.ApiService;
import app.net.http.RetrofitServiceFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import nucleus5.presenter.Factory;

public class LikePresenter extends StarterPresenter<LikeActivity> {

    /**
     * Distinct keys for the two restartables; the values only need to differ from each other.
     */
    private final int listRequestCode = 21081001;
    private final int unlikeRequestCode = 21081101;
    private ApiService api;

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        api = RetrofitServiceFactory.createService();
    }

    /**
     * @param type        0 喜欢  1 拉黑 2 浏览历史
     */
    public void loadLikeList(DynamicListRequestBean requestBean, int type) {
        stop(listRequestCode);
        restartableFirst(listRequestCode,
                new Factory<Observable<LikeBean>>() {
                    @Override
                    public Observable<LikeBean> create() {
                        // Type 0 fetches liked users, type 1 the blacklist, and any other value
                        // the access-record list; extractData unwraps the response into a
                        // LikeBean.
                        if (type == 0) {
                            return api.getLikeList(requestBean.getLatitude(), requestBean.getLongitude(), requestBean.getPage())
                                    .compose(RxUtils.extractData())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread());
                        } else if (type == 1) {
                            return api.getBlacklist(requestBean.getLatitude(), requestBean.getLongitude(), requestBean.getPage())
                                    .compose(RxUtils.extractData())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread());
                        } else {
                            return api.getAccessRecordList(requestBean.getLatitude(), requestBean.getLongitude(), requestBean.getPage())
                                    .compose(RxUtils.extractData())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread());
                        }
                    }
                },
                (view, result) -> {
                    String message = "获取到数据了" + result.getList().size();
                    // Only a page-1 response counts as a refresh, which makes the activity replace
                    // its rows instead of appending.
                    view.showData(result, requestBean.getPage() == 1);
                },
                (view, throwable) -> {
                    view.showError(throwable.getMessage());
                }
        );
        start(listRequestCode);
    }

    //取消喜欢或者拉黑操作
    public void unlike(IsLikeBean isLikeBean,IsBlackBean isBlackBean, int type) {
        stop(unlikeRequestCode);
        restartableFirst(unlikeRequestCode, new Factory<Observable<APIResult<Object>>> () {
            @Override
            public Observable<APIResult<Object>> create() {
                // Type 0 posts the like body. Its APIResult<Integer> is rebuilt as
                // APIResult<Object> from the status code and message, so both branches emit the
                // same type. Any other type posts the blacklist body.
                if (type == 0) {
                    return api.operateLike(HttpsUtil.createJsonBody(new Gson().toJson(isLikeBean)))
                            .map(new Function<APIResult<Integer>, APIResult<Object>>() {
                                @Override
                                public APIResult<Object> apply(@NonNull APIResult<Integer> result) throws Exception {
                                    return new APIResult<>(result.getStatusCode(), result.getMessage());
                                }
                            })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
                } else {
                    return api.operateBlacklist(HttpsUtil.createJsonBody(new Gson().toJson(isBlackBean)))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
                }

            }
        }, (view,responseBody) -> {
            // Only a success reloads the list, but a non-empty server message is toasted either
            // way, so failure messages are shown too.
            if (responseBody.isSuccess()){
                view.onMineEditSuccess();
            }
            if(!TextUtils.isEmpty(responseBody.getMessage())){
                ToastUtils.showShort(responseBody.getMessage());
            }
        }, (view,throwable)->{
            // Errors are only toasted when they carry a non-empty message; the activity's list is
            // left as it was.
            if(throwable != null && throwable.getMessage() != null && !TextUtils.isEmpty(throwable.getMessage())) {
                ToastUtils.showShort(throwable.getMessage());
            }
        });
        start(unlikeRequestCode);
    }


}
