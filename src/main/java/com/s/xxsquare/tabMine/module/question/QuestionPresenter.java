/*
 * Runs the feedback screen's background work and hands results to the QuestionActivity view:
 * picture compression and upload, loading of the feedback type list, and submission. Each network
 * call is a nucleus restartable keyed by its own request id; it is stopped, re-registered and
 * started, so a new call replaces a pending one of the same kind. compressAndUpload compresses on
 * an io thread and then calls uploadFiles, which reports back through onUploadSuccess or
 * onUploadFail. Picture selections arrive as LabeledList events and are forwarded to the view.
 */
package com.s.xxsquare.tabMine.module.question;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.s.xxsquare.AppsApplication;
import com.s.xxsquare.base.RxUtils;
import com.s.xxsquare.base.StarterPresenter;
import com.s.xxsquare.base.http.HttpsUtil;
import com.s.xxsquare.base.http.bean.APIResult;
import com.s.xxsquare.base.http.bean.request.FeedbackRequestBean;
import com.s.xxsquare.base.http.bean.respone.FeedbackBean;
import com.s.xxsquare.base.http.bean.respone.UpLoadBean;

import app.event.LabeledList;
import app.net.http.ApiService;
import app.net.http.RetrofitServiceFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import nucleus5.presenter.Factory;

import top.zibin.luban.Luban;

public class QuestionPresenter extends StarterPresenter<QuestionActivity> {
    /**
     * Each id keys one restartable; sharing an id between calls would make them stop each other.
     */
    private final int defaultRequestId = 21071214;
    private final int uploadRequestId = 21071415;
    private final int feedbackListRequestId = 21082603;
    private final int submitRequestId = 21082604;
    private ApiService apiService;

    /**
     * Not a restartable, so the subscription is not tied to the view's lifecycle, and the error
     * path checks for a detached view before reporting.
     */
    public void compressAndUpload(List<File> origins) {
        Observable.just(origins)
                .subscribeOn(Schedulers.io())
                .map(new Function<List<File>, List<File>>() {
                    @Override
                    public List<File> apply(@NonNull List<File> files) throws Exception {
                        // Luban leaves files under the ignoreBy threshold of 5 * 1024 = 5120 KB as
                        // they are and compresses the rest.
                        return Luban.with(AppsApplication.getAppContext()).load(files).ignoreBy(5 * 1024).get();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(List<File> files) throws Exception {
                        // Runs on the main thread after observeOn, so uploadFiles registers its
                        // restartable from there.
                        uploadFiles(files);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        QuestionActivity view = getView();
                        if (view != null) {
                            view.onUploadFail(throwable.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        apiService = RetrofitServiceFactory.createService();
        // Only events of type 3 carry picture selections from QuestionActivity's album or camera
        // result; others are ignored.
        subscribeDefault(LabeledList.class, new BiConsumer<QuestionActivity, LabeledList>() {
            @Override
            public void accept(QuestionActivity view, LabeledList event) throws Exception {
                if (event.getType() == 3) {
                    view.onPicsSelected(event.getItems());
                }
            }
        });
    }

    public void requestFeedbackList() {
        // Stopping first drops an in-flight list request, so repeated calls leave a single active
        // request.
        stop(feedbackListRequestId);
        restartableFirst(feedbackListRequestId, new Factory<Observable<List<FeedbackBean>>>() {
            @Override
            public Observable<List<FeedbackBean>> create() {
                // The feedback type code selects the list of feedback types, and extractData turns
                // the response into the plain list the view receives.
                return apiService.getDictByTypeCode("feedback")
                        .compose(RxUtils.extractData())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        }, (view, list) -> view.onFeedbackListLoaded(list), (view, throwable) -> {
            view.showErrorToast(throwable.getMessage());
        });
        start(feedbackListRequestId);
    }

    public void uploadFiles(List<File> optimizePaths) {
        stop(uploadRequestId);
        // All files go into one multipart form request, added in list order.
        MultipartBody.Builder mBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < optimizePaths.size(); i++) {
            // Each part is named files, carries the file name, and has an image/jpg body.
            mBuilder.addFormDataPart("files", optimizePaths.get(i).getName(), RequestBody.create(MediaType.parse("image/jpg"), optimizePaths.get(i)));
        }
        restartableFirst(uploadRequestId, new Factory<Observable<ArrayList<UpLoadBean>>>() {
            @Override
            public Observable<ArrayList<UpLoadBean>> create() {
                // The builder is built inside the factory, so a restart sends the same parts
                // again.
                return apiService.uploadFilesToCos(mBuilder.build()).compose(RxUtils.extractData())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        }, (view, list) -> view.onUploadSuccess(list), (view, throwable) -> view.onUploadFail(throwable.getMessage()));
        start(uploadRequestId);
    }

    public void submitFeedback(FeedbackRequestBean requestBean) {
        // Follows the same stop, register and start pattern, so a second submit replaces a pending
        // one.
        stop(submitRequestId);
        // The request bean is serialized with Gson and sent as a JSON body.
        restartableFirst(submitRequestId, new Factory<Observable<APIResult<Object>>>() {
            @Override
            public Observable<APIResult<Object>> create() {
                // No extractData here, so onSubmitSuccess gets the whole APIResult and shows its
                // message.
                return apiService.saveFeedback(HttpsUtil.createJsonBody(new Gson().toJson(requestBean))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        }, (view, result) -> view.onSubmitSuccess(result), (view, throwable) -> {
            view.showErrorToast(throwable.getMessage());
        });
        start(submitRequestId);
    }
}
