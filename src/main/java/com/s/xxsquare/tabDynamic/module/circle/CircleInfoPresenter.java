/*
 * Runs the network calls for the channel detail screen: listing members, checking and submitting
 * join conditions, joining, leaving, and uploading a compressed image. Each request method follows
 * the same pattern. It stops the restartable under its own integer code, registers a factory that
 * builds a Retrofit call on the io scheduler and delivers on the main thread, then starts it, so a
 * repeated call replaces the earlier one. Results and errors reach CircleInfoActivity through the
 * callbacks given to restartableFirst. In the image path, compressAndUpload runs first and hands
 * its file to uploadFile.
 */
package com.s.xxsquare.tabDynamic.module.circle;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.s.xxsquare.AppsApplication;
import com.s.xxsquare.base.RxUtils;
import com.s.xxsquare.base.StarterPresenter;
import com.s.xxsquare.base.http.HttpsUtil;
import com.s.xxsquare.base.http.bean.APIResult;
import com.s.xxsquare.base.http.bean.UploadFileRequestBody;
import com.s.xxsquare.base.http.bean.request.AuthChannelBean;
import com.s.xxsquare.base.http.bean.request.JoinChannelBean;
import com.s.xxsquare.base.http.bean.request.JoinChannelChcekBean;
import com.s.xxsquare.base.http.bean.request.WithdrawFromChannelBean;
import com.s.xxsquare.base.http.bean.respone.ChannelUserListPageBean;
import com.s.xxsquare.base.http.bean.respone.UpLoadBean;

import app.net.http.ApiService;
import app.net.http.RetrofitServiceFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MultipartBody;

import nucleus5.presenter.Factory;

import top.zibin.luban.Luban;

/**
 * 频道操作
 *
 */
public class CircleInfoPresenter extends StarterPresenter<CircleInfoActivity> {
    //获取频道用户列表
    private final int usersCode = 21072222;
    //校验加入频道的条件
    private final int checkCode = 21072223;

    //加入频道
    private final int joinCode = 21071620;

    //退出频道
    private final int withdrawCode = 21071619;

    //提交进入频道审核
    private final int authCode = 21071622;

    //上传文件
    private final int uploadCode = 21070616;

    /**
     * Created in onCreate(Bundle), so every request method here must run after onCreate(Bundle);
     * before that this field is null and create() would fail.
     */
    private ApiService service;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every factory below reads this field when create() runs, not when its request method is
        // called.
        service = RetrofitServiceFactory.createService();
    }

    /**
     * Submits authInfo for review of the channel. Success goes to onJoinSuccess and failures to
     * the shared showErrorIfAny handler.
     */
    public void authChannel(final long channelId, final String authInfo) {
        // Cancels any authCode request still in flight, so only the newest submission reports
        // back.
        stop(authCode);
        // restartableFirst delivers only the first item, so one response reaches the activity; the
        // factory captures channelId and authInfo.
        restartableFirst(authCode, new Factory<Observable<APIResult<Object>>>() {
            @Override
            public Observable<APIResult<Object>> create() {
                // 请求接口
                return service.submitChannelAuth(HttpsUtil.createJsonBody(new Gson().toJson(new AuthChannelBean(channelId, authInfo))))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        }, (activity, result) -> activity.onJoinSuccess(result), (activity, throwable) -> activity.showErrorIfAny(throwable));
        start(authCode);
    }

    /**
     * Asks the server whether the user meets the join conditions for channelId; a reply goes to
     * showJoinConfirm and a failure to onJoinError rather than to the shared showErrorIfAny.
     */
    public void checkJoinChannel(final long channelId) {
        stop(checkCode);
        restartableFirst(checkCode, new Factory<Observable<APIResult<Object>>>() {
            @Override
            public Observable<APIResult<Object>> create() {
                // 请求接口
                return service.checkChannel(HttpsUtil.createJsonBody(new Gson().toJson(new JoinChannelChcekBean(channelId))))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        }, (activity, result) -> activity.showJoinConfirm(result), (activity, throwable) -> activity.onJoinError(throwable));
        start(checkCode);
    }

    /**
     * Wraps imageFile as a multipart part named "file" carrying its file name. The progress
     * callback has an empty body, so no progress reaches the view. Any failure shows the same
     * fixed toast whatever the cause.
     */
    public void uploadFile(final File imageFile) {
        UploadFileRequestBody fileBody = new UploadFileRequestBody(imageFile, new BiConsumer<Long, Long>() {
            @Override
            public void accept(Long total, Long global) throws Exception {
            }
        });
        final MultipartBody.Part part = MultipartBody.Part.createFormData(
                "file", imageFile.getName(), fileBody);

        stop(uploadCode);
        restartableFirst(uploadCode, new Factory<Observable<UpLoadBean>>() {

            @Override
            public Observable<UpLoadBean> create() {
                // RxUtils.extractData is applied before threading so the stream emits UpLoadBean,
                // which is what onUploadSuccess receives.
                return service.uploadFileToCos(null, part)
                        .compose(RxUtils.<UpLoadBean>extractData())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }

        }, (activity, mUploadTaskBean) -> activity.onUploadSuccess(mUploadTaskBean), (activity, throwable) -> activity.showErrorToast("上传失败，请稍后重试"));


        start(uploadCode);
    }

    /**
     * Compresses the image at mImageUrl on the io scheduler, then calls uploadFile back on the
     * main thread. With Luban's ignoreBy(1024 * 5), measured in KB, images under 5120 KB are left
     * as they are. If compression throws, the stack trace is printed, uploadFile is not called,
     * and the loading indicator is dismissed only when a view is still attached.
     */
    public void compressAndUpload(String mImageUrl) {
        Observable.just(mImageUrl).observeOn(Schedulers.io())
                .map(new Function<String, File>() {
                    @Override
                    public File apply(@NonNull String s) throws Exception {
                        return Luban.with(AppsApplication.getAppContext()).ignoreBy(1024 * 5).get(s);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        uploadFile(file);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (getView() != null) {
                            getView().dismissLoading();
                        }
                    }
                });
    }

    /**
     * Fetches a page of channelId's members filtered by keyword and ordered by sort. resetPage
     * goes to the server and also, as resetPage == 1, to onUsersLoaded: resetPage 1 gives true,
     * any other value gives false.
     */
    public void loadChannelUsers(final long channelId, final String keyword, final String sort, final int page, final int resetPage) {
        stop(usersCode);
        restartableFirst(usersCode, new Factory<Observable<ChannelUserListPageBean>>() {

            @Override
            public Observable<ChannelUserListPageBean> create() {
                return service.getNewChannelUsers(channelId, keyword, sort, page, resetPage)
                        .compose(RxUtils.<ChannelUserListPageBean>extractData())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }

        }, (activity, chanelBeans) -> activity.onUsersLoaded(chanelBeans, resetPage == 1), (activity, throwable) -> activity.onLoadError(throwable));
        start(usersCode);
    }

    /**
     * joinType is sent in the request and handed back to onEditResult with the result, so the
     * activity can tell which kind of join finished; failures go to onError.
     */
    public void joinChannel(final long channelId, int joinType) {
        stop(joinCode);
        restartableFirst(joinCode, new Factory<Observable<APIResult<Object>>>() {
            @Override
            public Observable<APIResult<Object>> create() {
                // 请求接口
                return service.joinChannel(HttpsUtil.createJsonBody(new Gson().toJson(new JoinChannelBean(channelId, joinType))))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        }, (activity, result) -> activity.onEditResult(result, joinType), (activity, throwable) -> activity.onError(throwable));
        start(joinCode);
    }

    /**
     * Leaves channelId; the result goes to onChannelChanged and failures to showErrorIfAny, the
     * same error path authChannel uses.
     */
    public void withdrawChannel(final long channelId) {
        stop(withdrawCode);
        restartableFirst(withdrawCode, new Factory<Observable<APIResult<Object>>>() {
            @Override
            public Observable<APIResult<Object>> create() {
                // 请求接口
                return service.leaveChannel(HttpsUtil.createJsonBody(new Gson().toJson(new WithdrawFromChannelBean(channelId))))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        }, (activity, result) -> activity.onChannelChanged(result), (activity, throwable) -> activity.showErrorIfAny(throwable));
        start(withdrawCode);
    }
}
