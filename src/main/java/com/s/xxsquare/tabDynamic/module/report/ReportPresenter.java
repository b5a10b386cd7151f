/*
 * Presenter behind ReportActivity, built on Nucleus restartable tasks so results reach the
 * activity through its attached view. It routes picture selections posted as LabeledList type 3 to
 * onPicsSelected and loads the report types. It compresses pictures with Luban on an IO thread
 * before uploading them as one multipart request, and submits the report as JSON. Results and
 * failures go back through the activity's callbacks onFeedbackLoaded, onUploadSuccess,
 * onUploadError and onReportSuccess, and other errors are shown as toasts.
 */
package com.s.xxsquare.tabDynamic.module.report;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.s.xxsquare.AppsApplication;
import com.s.xxsquare.base.RxUtils;
import com.s.xxsquare.base.StarterPresenter;
import com.s.xxsquare.base.http.HttpsUtil;
import com.s.xxsquare.base.http.bean.APIResult;
import com.s.xxsquare.base.http.bean.request.ReportRequestBean;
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

public class ReportPresenter extends StarterPresenter<ReportActivity> {
    private ApiService api;
    /**
     * Ids that tell the Nucleus tasks apart; each restartable call below stops, re-registers and
     * starts its own id.
     */
    private final int taskInit = 21071214;
    private final int taskUpload = 21071415;
    private final int taskLoadFeedback = 21082603;
    private final int taskSubmit = 21082604;

    /**
     * Not a restartable task: compression runs on an IO thread and the result switches to the main
     * thread to start uploadImages, so the error path itself must check for a detached view.
     */
    public void compressAndUpload(List<File> uploadFiles){
        Observable.just(uploadFiles).observeOn(Schedulers.io())
                .map(new Function<List<File>, List<File>>() {
            @Override
            public List<File> apply(@NonNull List<File> files) throws Exception {
                // Luban's get() compresses synchronously, which is why it runs on the IO
                // scheduler; 5 * 1024 is the threshold passed to ignoreBy.
                return Luban.with(AppsApplication.getAppContext()).load(files).ignoreBy(5 * 1024).get();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<File>>() {
            @Override
            public void accept(List<File> files) throws Exception {
                uploadImages(files);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // getView() returns null when the activity is detached, and the error is then
                // dropped.
                ReportActivity view = getView();
                if (view != null) {
                    view.onUploadError(throwable.getMessage());
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        api = RetrofitServiceFactory.createService();
        // The activity posts a LabeledList of type 3 after a camera shot or album pick; other
        // types are ignored here.
        subscribeDefault(LabeledList.class, new BiConsumer<ReportActivity, LabeledList>() {
            @Override
            public void accept(ReportActivity mView, LabeledList data) throws Exception {
                if (data.getType() == 3) {
                    mView.onPicsSelected(data.getItems());
                }
            }
        });
    }
    public void loadFeedbackTypes(){
        // Stopping first cancels a load still in flight, so re-registering the same id starts a
        // fresh request.
        stop(taskLoadFeedback);
        restartableFirst(taskLoadFeedback, new Factory<Observable<List<FeedbackBean>>>() {
            @Override
            public Observable<List<FeedbackBean>> create() {
                // Fetches the dictionary entries with type code reportType.
                return api.getDictByTypeCode("reportType")
                        .compose(RxUtils.<List<FeedbackBean>>extractData())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        }, new BiConsumer<ReportActivity, List<FeedbackBean>>() {
            @Override
            public void accept(ReportActivity mView, List<FeedbackBean> data) throws Exception {
                mView.onFeedbackLoaded(data);
            }
        }, new BiConsumer<ReportActivity, Throwable>() {
            @Override
            public void accept(ReportActivity mView, Throwable throwable) throws Exception {
                mView.showErrorToast(throwable.getMessage());
            }
        });
        start(taskLoadFeedback);
    }
    public void submitReport(ReportRequestBean bean) {
        stop(taskSubmit);
        restartableFirst(taskSubmit, new Factory<Observable<APIResult<Object>>>() {
            @Override
            public Observable<APIResult<Object>> create() {
                // Gson serializes the bean into the JSON body when the task is created.
                return api.saveWhistleblow(HttpsUtil.createJsonBody(new Gson().toJson(bean)))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        }, new BiConsumer<ReportActivity, APIResult<Object>>() {
            @Override
            public void accept(ReportActivity mView, APIResult<Object> result) throws Exception {
                mView.onReportSuccess(result);
            }
        }, new BiConsumer<ReportActivity, Throwable>() {
            @Override
            public void accept(ReportActivity mView, Throwable throwable) throws Exception {
                mView.showErrorToast(throwable.getMessage());
            }
        });
        start(taskSubmit);
    }
    public void uploadImages(List<File> files) {
        // Cancels an upload still in flight before this batch is registered under the same id.
        stop(taskUpload);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < files.size(); i++) {
            // Every file goes into one multipart form as a part named files, with its own file
            // name and an image/jpg type, in list order.
            builder.addFormDataPart("files", files.get(i).getName(), RequestBody.create(MediaType.parse("image/jpg"), files.get(i)));
        }
        restartableFirst(taskUpload, new Factory<Observable<ArrayList<UpLoadBean>>>() {
            @Override
            public Observable<ArrayList<UpLoadBean>> create() {
                return api.uploadFilesToCos(builder.build())
                        .compose(RxUtils.<ArrayList<UpLoadBean>>extractData())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        }, new BiConsumer<ReportActivity, ArrayList<UpLoadBean>>() {
            @Override
            public void accept(ReportActivity mView, ArrayList<UpLoadBean> data) throws Exception {
                // onUploadSuccess matches the returned items to pending pictures by position.
                mView.onUploadSuccess(data);
            }
        }, new BiConsumer<ReportActivity, Throwable>() {
            @Override
            public void accept(ReportActivity mView, Throwable throwable) throws Exception {
                mView.onUploadError(throwable.getMessage());
            }
        });
        start(taskUpload);
    }
}
