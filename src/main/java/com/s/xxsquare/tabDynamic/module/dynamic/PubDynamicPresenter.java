/*
 * Drives the publish screen's network work: compressImages shrinks the picked files off the main
 * thread and passes them to uploadFiles. uploadFiles posts them as a multipart form and hands the
 * returned UpLoadBean list to the activity's onPicsChecked. publishDynamic sends the post as a
 * JSON body and reports to onPublishSuccess or onPublishError. Both requests run as Nucleus
 * restartables under their own request codes, each stopped, re-registered and then started, and
 * results reach only the attached PubDynamicActivity. onCreate must run first, since it creates
 * the shared ApiService and subscribes to the LabeledList events that feed picked images to
 * setPicList.
 */
package com.s.xxsquare.tabDynamic.module.dynamic;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.s.xxsquare.AppsApplication;
import com.s.xxsquare.base.RxUtils;
import com.s.xxsquare.base.StarterPresenter;
import com.s.xxsquare.base.http.HttpsUtil;
import com.s.xxsquare.base.http.RetrofitException;
import com.s.xxsquare.base.http.bean.APIResult;
import com.s.xxsquare.base.http.bean.request.DynamicImgBean;
import com.s.xxsquare.base.http.bean.request.ReleaseDynamicRequestBean;
import com.s.xxsquare.base.http.bean.respone.UpLoadBean;

import app.event.LabeledList;
import app.common.AppConstants;
import app.net.http.ApiService;
import app.net.http.RetrofitServiceFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import nucleus5.presenter.Factory;

import top.zibin.luban.Luban;

public class PubDynamicPresenter extends StarterPresenter<PubDynamicActivity> {

    private ApiService apiService;

    /**
     * Restartable ids for the two requests. They must differ so that stopping an upload never
     * cancels a publish in flight, and the reverse.
     */
    private final int uploadRequestCode = 21071415;
    private final int publishRequestCode = 21071416;

    /**
     * Static accessor so the anonymous Factory classes below can reach the service
     * through PubDynamicPresenter.this.
     */
    public static ApiService getApiService(PubDynamicPresenter presenter) {
        return presenter.apiService;
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        //服务
        apiService = RetrofitServiceFactory.createService();
        //设置图片
        subscribeDefault(LabeledList.class, (BiConsumer<PubDynamicActivity, LabeledList>) (activity, event) -> {
            if (event.getType() == 2) {
                activity.setPicList(event.getItems());
            }
        });
    }


    //压缩图片
    public void compressImages(List<File> images) {
        // Observable.just emits on the calling thread, so the observeOn placed before map is what
        // moves the blocking Luban get() onto the io scheduler.
        Observable.just(images)
                .observeOn(Schedulers.io())
                .map(new Function<List<File>, List<File>>() {
                    @Override
                    public List<File> apply(@NonNull List<File> list) throws Exception {
                        // Luban leaves images below the ignoreBy threshold of 5 * 1024
                        // uncompressed and returns the list of files to upload in place of the
                        // originals.
                        return Luban.with(AppsApplication.getAppContext()).load(list).ignoreBy(5 * 1024).get();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(List<File> result) throws Exception {
                        uploadFiles(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A compression failure is only logged: uploadFiles is not called, so the
                        // activity gets no callback at all.
                        throwable.printStackTrace();
                    }
                });
    }


    public void publishDynamic(final String content,
                               final List<String> urlList,
                               final int replyState,
                               final int accessState,
                               final String addressCity,
                               final String province,
                               final String topicName,
                               final int syncWxState) {

        // Cancels any earlier publish under this code before it is re-registered, so repeated
        // calls leave one pending request.
        stop(publishRequestCode);
        //媒体信息转化
        ArrayList<DynamicImgBean> imgBeans = new ArrayList<>();
        // Each URL keeps its list index as its position, e.g. [a, b] becomes (a, 0) and (b, 1), so
        // the beans carry the order the caller gave.
        for (int i = 0; i < urlList.size(); i++) {
            imgBeans.add(new DynamicImgBean(urlList.get(i), i));
        }

        // The body is built from the captured arguments and serialized to JSON with Gson. The call
        // is subscribed on Schedulers.io() and delivered on the main thread.
        restartableFirst(publishRequestCode, new Factory<Observable<APIResult<Object>>>() {
            @Override
            public Observable<APIResult<Object>> create() {
                ReleaseDynamicRequestBean requestBean = new ReleaseDynamicRequestBean(
                        content,
                        imgBeans,
                        replyState,
                        accessState,
                        addressCity,
                        province,
                        topicName,
                        syncWxState);
                return getApiService(PubDynamicPresenter.this)
                        .releaseDynamic(HttpsUtil.createJsonBody(new Gson().toJson(requestBean)))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        }, (activity, result) -> {
            activity.onPublishSuccess(result);
        }, (activity, e) -> {
            activity.onPublishError(((RetrofitException)e).getCode(), e.getMessage());
        });
        start(publishRequestCode);
    }


    public void uploadFiles(List<File> images) {
        // Follows the same stop, register, start order as publishDynamic, under the upload code.
        stop(uploadRequestCode);
        //准备参数
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The form holds one operationType field, then one "files" part per image named after its
        // file, always typed image/jpg whatever the real format.
        builder.addFormDataPart("operationType", AppConstants.optionFour);
        for (int i = 0; i < images.size(); i++) {
            builder.addFormDataPart("files","" + images.get(i).getName(),
                    RequestBody.create(MediaType.parse("image/jpg"), images.get(i)));
        }

        // builder.build() runs inside create, so the multipart body is assembled each time the
        // restartable is subscribed.
        restartableFirst(uploadRequestCode, new Factory<Observable<ArrayList<UpLoadBean>>>() {
            @Override
            public Observable<ArrayList<UpLoadBean>> create() {
                return getApiService(PubDynamicPresenter.this)
                        .uploadFilesToCos(builder.build())
                        .compose(RxUtils.extractData())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        }, (activity, urls) -> {
            activity.onPicsChecked(urls);
        }, (activity, e) -> {
            activity.showError(e.getMessage());
        });
        start(uploadRequestCode);
    }

}
