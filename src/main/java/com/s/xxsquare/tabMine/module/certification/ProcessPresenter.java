/*
 * Runs the network side of ProcessActivity with RxJava and nucleus restartables. A photo file or
 * path is compressed with Luban on an IO thread and uploaded as multipart, and the returned URL is
 * sent to face detection, whose result reaches onIdentifySuccess. Three more requests submit self
 * verification, submit the goddess review and query its status, each answering through its own
 * activity callback. Every request follows the same stop, restartableFirst, start order under a
 * fixed id, so calling it again cancels the earlier run for that id and delivers only the first
 * result to the attached activity.
 */
package com.s.xxsquare.tabMine.module.certification;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.s.xxsquare.AppsApplication;
import com.s.xxsquare.base.RxUtils;
import com.s.xxsquare.base.StarterPresenter;
import com.s.xxsquare.base.http.HttpsUtil;
import com.s.xxsquare.base.http.bean.APIResult;
import com.s.xxsquare.base.http.bean.UploadFileRequestBody;
import com.s.xxsquare.base.http.bean.request.AuthOneselfOrGoddessBean;
import com.s.xxsquare.base.http.bean.respone.IdentifyBean;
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
 * apiService is created in onCreate, so the request methods must run only after the presenter's
 * onCreate.
 */
public class ProcessPresenter extends StarterPresenter<ProcessActivity> {
    private ApiService apiService;

    /**
     * One restartable id per request kind; each method stops and restarts only its own id.
     */
    private final int uploadRequestId = 21082402;
    private final int identifyRequestId = 21082403;
    private final int faceEditRequestId = 21082404;
    private final int authRequestId = 21082405;
    private final int reviewRequestId = 21082406;

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        apiService = RetrofitServiceFactory.createService();
    }

    /**
     * The map runs on the IO thread because observeOn comes before it, and the upload then starts
     * on the main thread. Luban returns files at or under the ignoreBy threshold unchanged. A
     * compression error shows a toast instead of uploading.
     */
    public void compressAndUpload(File file) {
        Observable
                .just(file)
                .observeOn(Schedulers.io())
                .map(new Function<File, File>() {
                    @Override
                    public File apply(@NonNull File file) throws Exception {
                        return Luban.with(AppsApplication.getAppContext())
                                .ignoreBy(5 * 1024)
                                .get(file.getPath());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        uploadImage(file);
                    }
                }, throwable -> ToastUtils.showShort("图片处理失败"));
    }

    /**
     * Same pipeline as compressAndUpload, starting from a path string such as the gallery result.
     */
    public void compressAndUploadPath(String paths) {
        Observable
                .just(paths)
                .observeOn(Schedulers.io())
                .map(new Function<String, File>() {
                    @Override
                    public File apply(@NonNull String path) throws Exception {
                        return Luban.with(AppsApplication.getAppContext())
                                .ignoreBy(5 * 1024)
                                .get(path);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        uploadImage(file);
                    }
                }, throwable -> ToastUtils.showShort("图片处理失败"));
    }

    /**
     * 上传图片
     */
    public void uploadImage(File file) {
        UploadFileRequestBody uploadFileRequestBody = new UploadFileRequestBody(file, new BiConsumer<Long, Long>() {
            @Override
            public void accept(Long progress, Long total) throws Exception {

            }
        });
        // Sent as form field file, carrying the compressed file's own name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), uploadFileRequestBody);

        // Stopping first drops any unfinished upload under this id, so the new registration
        // replaces it.
        stop(uploadRequestId);
        restartableFirst(uploadRequestId, new Factory<Observable<UpLoadBean>>() {
                    @Override
                    public Observable<UpLoadBean> create() {
                        // compose turns the service response into the UpLoadBean the success
                        // handler takes; subscribing on IO and observing on the main thread lets
                        // the handlers touch views.
                        return apiService.uploadFileToCos(null, part)
                                .compose(RxUtils.extractData())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                },
                (activity, upLoadBean) -> onUploadResult(activity, upLoadBean),
                (activity, throwable) -> {
                    // An upload failure dismisses loading before reporting the error.
                    activity.dismissLoading();
                    activity.onRequestFailed(throwable);
                });
        start(uploadRequestId);
    }

    private void onUploadResult(ProcessActivity activity, UpLoadBean upLoadBean) throws Exception {
        String msg = "照片上传成功了" + upLoadBean.getUrl();
        // Chains straight into face detection with the URL the upload returned.
        recognizeFace(upLoadBean.getUrl());
    }

    /**
     * 人脸识别
     */
    public void recognizeFace(String url) {
        stop(identifyRequestId);
        restartableFirst(identifyRequestId, new Factory<Observable<APIResult<IdentifyBean>>>() {
                    @Override
                    public Observable<APIResult<IdentifyBean>> create() {
                        return apiService.detectFace(url).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    }
                },
                (activity, result) -> {
                    // Null data means no face was found, so loading is dismissed here; for a
                    // non-null result, onIdentifySuccess dismisses it.
                    if (result.getData() != null) {
                        activity.onIdentifySuccess(result.getData(), url);
                    } else {
                        ToastUtils.showShort("未识别到人脸");
                        activity.dismissLoading();
                    }
                },
                (activity, throwable) -> activity.onRequestFailed(throwable));
        start(identifyRequestId);
    }

    /**
     * 真人上传提交
     *
     * @param portraitImgUrl 个人照片
     * @param dynamicImgUrl  脸部照片
     */
    public void submitFaceAuth(String portraitImgUrl, String dynamicImgUrl) {
        stop(faceEditRequestId);
        restartableFirst(faceEditRequestId, new Factory<Observable<APIResult<Object>>>() {
                    @Override
                    public Observable<APIResult<Object>> create() {
                        // The two URLs are wrapped in AuthOneselfOrGoddessBean, serialised with
                        // Gson and sent as a JSON body.
                        return apiService.submitSelfAuth(HttpsUtil.
                                createJsonBody(new Gson().toJson(new AuthOneselfOrGoddessBean(portraitImgUrl, dynamicImgUrl))))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                },
                (activity, result) -> activity.onAuthResult(result),
                (activity, throwable) -> activity.onRequestFailed(throwable));
        start(faceEditRequestId);
    }

    /**
     * 女神复审
     *
     * @param portraitImgUrl 个人照片
     */
    public void submitGoddessAuth(String portraitImgUrl) {
        stop(authRequestId);
        restartableFirst(authRequestId, new Factory<Observable<APIResult<Object>>>() {
                    @Override
                    public Observable<APIResult<Object>> create() {
                        // Uses the one-argument AuthOneselfOrGoddessBean; success goes to
                        // onEditSuccess and errors go to onAuthError, which handles code 40169
                        // separately.
                        return apiService.submitGoddessAuth(HttpsUtil.
                                createJsonBody(new Gson().toJson(new AuthOneselfOrGoddessBean(portraitImgUrl))))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                },
                (activity, result) -> activity.onEditSuccess(result),
                (activity, throwable) -> activity.onAuthError(throwable));
        start(authRequestId);
    }

    /**
     * 认证进度
     */
    public void queryAuthStatus() {
        stop(reviewRequestId);
        restartableFirst(reviewRequestId, new Factory<Observable<APIResult<Object>>>() {
                    @Override
                    public Observable<APIResult<Object>> create() {
                        // Sends no request body; any successful reply, whatever it contains, goes
                        // to onUploadSuccess, which returns the activity to the upload view.
                        return apiService.checkGoddessAuth()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                },
                (activity, result) -> activity.onUploadSuccess(result),
                (activity, throwable) -> activity.onAuthError(throwable));
        start(reviewRequestId);
    }

}
