/*
 * Runs the background and network work for BindBankCardActivity and reports results back to it on
 * the main thread. Each operation registers a Nucleus restartable under an id, stops any earlier
 * run under that id, then starts the new one, so a new call replaces an unfinished one of the same
 * kind. compressAndUpload compresses off the main thread and then calls uploadFile, whose id is
 * offset by the request code so the three photo slots run independently. apiService is created in
 * onCreate and read by every request through getApiService.
 */
package com.s.xxsquare.tabMine.module.integral;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.s.xxsquare.AppsApplication;
import com.s.xxsquare.base.RxUtils;
import com.s.xxsquare.base.StarterPresenter;
import com.s.xxsquare.base.http.HttpsUtil;
import com.s.xxsquare.base.http.bean.APIResult;
import com.s.xxsquare.base.http.bean.UploadFileRequestBody;
import com.s.xxsquare.base.http.bean.request.CardBean;
import com.s.xxsquare.base.http.bean.respone.UpLoadBean;

import app.net.http.ApiService;
import app.net.http.RetrofitServiceFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;

import nucleus5.presenter.Factory;

import top.zibin.luban.Luban;

public class BindBankCardPresenter extends StarterPresenter<BindBankCardActivity> {
    /**
     * Each photo upload runs under UPLOAD_REQUEST_ID + requestid (1001..1003), so one slot's upload
     * never cancels another's; the requestid carried through uploadFile tells them apart.
     */
    private final int UPLOAD_REQUEST_ID = 21082504;
    /**
     * Separate ids mean a bind, SMS, countdown or search call never stops a request of another
     * kind.
     */
    private final int BIND_REQUEST_ID = 21082505;
    private final int SMS_REQUEST_ID = 21082506;
    private final int COUNTDOWN_REQUEST_ID = 21070188;
    private final int BANK_SEARCH_REQUEST_ID = 21082905;
    /**
     * Null until onCreate; each Factory reads it only when its request starts.
     */
    private ApiService apiService;

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // 初始化API服务
        apiService = RetrofitServiceFactory.createService();
    }

    /**
     * 获取ApiService实例
     */
    public static ApiService getApiService(BindBankCardPresenter presenter) {
        // Gives the anonymous Factory classes access to the instance field.
        return presenter.apiService;
    }

    /**
     * 压缩并上传图片
     */
    public void compressAndUpload(String imagePath,int requestid) {
        // observeOn(io) before map moves the Luban compression off the calling thread, and the
        // result comes back to the main thread, where uploadFile registers the upload. ignoreBy(5
        // * 1024) sets Luban's size threshold below which images are not compressed. A compression
        // error only dismisses loading, with no message, and the slot's URL is left unchanged.
        Observable.just(imagePath).observeOn(Schedulers.io())
                .map(new Function<String, File>() {
                    @Override
                    public File apply(@NonNull String s) throws Exception {
                        return Luban.with(AppsApplication.getAppContext())
                                .ignoreBy(5 * 1024).get(s);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        uploadFile(file,requestid);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // getView can be null if the activity has already gone away, so loading is
                        // dismissed only when it exists.
                        BindBankCardActivity activity = getView();
                        if (activity != null) {
                            activity.dismissLoading();
                        }
                    }
                });
    }

    /**
     * 搜索银行名称
     */
    public void searchBankNames(String bankKeyword) {
        // Stopping first cancels the previous keyword's search, so suggestions for an older prefix
        // cannot replace newer ones.
        stop(BANK_SEARCH_REQUEST_ID);
        restartableFirst(BANK_SEARCH_REQUEST_ID, new Factory<Observable<List<String>>>() {
            @Override
            public Observable<List<String>> create() {
                return getApiService(BindBankCardPresenter.this).searchBankNames(bankKeyword)
                        .compose(RxUtils.extractData())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        }, (activity, bankNames) -> {
            activity.showBankNameSuggestions(bankNames);
        }, (activity, throwable) -> {
            // 错误不做处理
        });
        start(BANK_SEARCH_REQUEST_ID);
    }

    /**
     * 发送短信验证码
     */
    public void sendSmsCode(String phone) {
        stop(SMS_REQUEST_ID);

        restartableFirst(SMS_REQUEST_ID, new Factory<Observable<APIResult<Object>>>() {
            @Override
            public Observable<APIResult<Object>> create() {
                // The phone and the fixed value 4 go to sendSms. Success only tells the activity
                // to start its countdown; failure shows the throwable's message.
                return getApiService(BindBankCardPresenter.this).sendSms(phone, 4)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        }, (activity, bindResponse) -> {
            // 发送成功
            activity.onSmsCodeSent();
        }, (activity, throwable) -> {
            // 发送失败
            activity.showErrorToast(throwable.getMessage());
        });

        start(SMS_REQUEST_ID);
    }

    /**
     * 绑定银行卡
     */
    public void bindBankCard(CardBean cardBean) {
        stop(BIND_REQUEST_ID);

        restartableFirst(BIND_REQUEST_ID, new Factory<Observable<APIResult<Object>>>() {
            @Override
            public Observable<APIResult<Object>> create() {
                // The whole CardBean is serialized with Gson into a JSON request body.
                return getApiService(BindBankCardPresenter.this).bindBankCard(HttpsUtil.createJsonBody(new Gson().toJson(cardBean)))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        }, (activity, bindResponse) -> {
            // 绑定成功
            String dataText = "绑定成功数据" + bindResponse.getData();
            String codeText = "绑定成功编码" + bindResponse.getStatusCode();
            // A delivered response still counts as a failure unless its status code is 200, and in
            // that case only a generic toast appears.
            if (bindResponse.getStatusCode() == 200) {
                activity.onBindSuccess();
            } else {
                activity.showErrorToast("异常");
            }
        }, (activity, throwable) -> {
            // 绑定失败
            activity.showErrorToast(throwable.getMessage());
        });

        start(BIND_REQUEST_ID);
    }

    /**
     * 上传文件
     */
    public void uploadFile(File file,int requestid) {
        // 创建上传请求体
        UploadFileRequestBody requestFile = new UploadFileRequestBody(file, new BiConsumer<Long, Long>() {
            // The progress callback is empty, so no upload progress is reported.
            @Override
            public void accept(Long aLong, Long aLong2) throws Exception {

            }
        });
        // The file is sent under the form field "file", using the compressed file's name.
        MultipartBody.Part body = MultipartBody.Part.createFormData(
                "file", file.getName(), requestFile
        );

        // For example, the ID back code 1002 gives its own slot, so retaking the ID back cancels
        // only an unfinished ID back upload.
        stop(UPLOAD_REQUEST_ID + requestid);

        restartableFirst(UPLOAD_REQUEST_ID + requestid, new Factory<Observable<UpLoadBean>>() {
            @Override
            public Observable<UpLoadBean> create() {
                // extractData unwraps the response to the UpLoadBean whose URL the activity
                // stores.
                return getApiService(BindBankCardPresenter.this).uploadFileToCos(null, body)
                        .compose(RxUtils.extractData())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        }, (activity, uploadResponse) -> {
            // 上传成功
            String uploadText = "照片上传成功了" + uploadResponse.getUrl();
            // requestid is captured from this call so the result is routed to the right slot.
            activity.onUploadSuccess(uploadResponse,requestid);
        }, (activity, throwable) -> {
            // 上传失败
            activity.dismissLoading();
        });

        start(UPLOAD_REQUEST_ID + requestid);
    }

    /**
     * 开始倒计时
     */
    public void startCountdown(int seconds) {
        // Example with seconds = 60: interval emits 0, 1, 2, … starting immediately, take keeps 61
        // values, and map turns them into 60, 59, …, 0. The final 0 therefore arrives 60 s after
        // the first tick.
        stop(COUNTDOWN_REQUEST_ID);

        // The replay form delivers every tick to the view, including after it reattaches, whereas
        // the first-only form used for the one-shot requests would deliver just one value.
        restartableReplay(COUNTDOWN_REQUEST_ID, new Factory<Observable<Long>>() {
            @Override
            public Observable<Long> create() {
                return Observable.interval(0, 1, TimeUnit.SECONDS)
                        .take(seconds + 1)
                        .map(new Function<Long, Long>() {
                            @Override
                            public Long apply(@NonNull Long aLong) throws Exception {
                                return seconds - aLong;
                            }
                        }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        }, (activity, aLong) -> {
            // 倒计时更新
            activity.updateCountdown(aLong, seconds==aLong);
        }, (activity, throwable) -> {
            // 倒计时错误
            activity.showErrorToast(throwable.getMessage());
        });

        start(COUNTDOWN_REQUEST_ID);
    }
}
