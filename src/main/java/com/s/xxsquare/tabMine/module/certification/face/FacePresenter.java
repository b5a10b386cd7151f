/*
 * Drives the capture pipeline for FaceActivity using Nucleus restartable requests and RxJava.
 * startFrameStream turns camera preview frames into an Observable that passes at most one frame
 * every 3 seconds to the activity's onPreviewFrame, which calls saveFrame. saveFrame writes the
 * frame as a JPEG on the io scheduler, then compressImage shrinks it with Luban, uploadFile posts
 * it, and onUploaded passes the returned URL to identifyUploadedImage. The identify result reaches
 * activity.onFaceVerified. Each stage stops its own request code before registering and starting
 * it, so a newer frame cancels an in-flight request at the same stage. apiService is created in
 * onCreate and must exist before any network stage runs.
 */
package com.s.xxsquare.tabMine.module.certification.face;

import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.s.xxsquare.AppsApplication;
import com.s.xxsquare.base.RxUtils;
import com.s.xxsquare.base.StarterPresenter;
import com.s.xxsquare.base.http.bean.APIResult;
import com.s.xxsquare.base.http.bean.UploadFileRequestBody;
import com.s.xxsquare.base.http.bean.respone.IdentifyBean;
import com.s.xxsquare.base.http.bean.respone.UpLoadBean;

import app.net.http.ApiService;
import app.net.http.RetrofitServiceFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import nucleus5.presenter.Factory;

import okhttp3.MultipartBody;

import top.zibin.luban.Luban;

public class FacePresenter extends StarterPresenter<FaceActivity> {
    /**
     * The three ids separate the frame, upload and identify stages among this presenter's
     * restartables; each stage reuses its own id every time.
     */
    private final int uploadRequestCode = 21082402;
    private final int identifyRequestCode = 21082403;
    private final int frameRequestCode = 21082404;

    private ApiService apiService;

    public static ApiService getApiService(FacePresenter prestener) {
        return prestener.apiService;
    }

    /**
     * Only a non-empty path moves on to compression and upload.
     */
    private void compressIfNotEmpty(FaceActivity activity, String path) throws Exception {
        if (!TextUtils.isEmpty(path)) {
            compressImage(path);
        }
    }

    private void onUploaded(FaceActivity activity, UpLoadBean upLoadBean) throws Exception {
        String a = "照片上传成功了" + upLoadBean.getUrl();
        // Upload completion chains directly into identification, using the URL the server returned
        // for the file.
        identifyUploadedImage(upLoadBean.getUrl());
    }

    public void compressImage(String imagePath) {
        // map runs on the io scheduler; subscribe is delivered on the main thread.
        Observable.just(imagePath)
                .observeOn(Schedulers.io())
                .map(new Function<String, File>() {
                    @Override
                    public File apply(@NonNull String s) throws Exception {
                        return Luban.with(AppsApplication.getAppContext())
                                .ignoreBy(5 * 1024)
                                .get(s);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File imageFile) throws Exception {
                        uploadFile(imageFile);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed compression drops this frame without uploading.
                    }
                });

    }

    public void identifyUploadedImage(final String url) {
        // Stopping first cancels any earlier identify call still running. restartableFirst then
        // uses only the first emission of the new request.
        stop(identifyRequestCode);
        restartableFirst(identifyRequestCode,
                new Factory<Observable<APIResult<IdentifyBean>>>() {
                    @Override
                    public Observable<APIResult<IdentifyBean>> create() {
                        return getApiService(FacePresenter.this).detectFace(url)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                },
                (activity, identifyBeanAPIResult) -> {
                    // Null data means no face was recognised: the user gets a toast and loading is
                    // dismissed. Transport and server errors go to showError instead.
                    if (identifyBeanAPIResult.getData() != null) {
                        activity.onFaceVerified(identifyBeanAPIResult.getData(), url);
                    } else {
                        ToastUtils.showShort("未识别到人脸");
                        activity.dismissLoading();
                    }
                },
                (activity, throwable) -> activity.showError(throwable)
        );

        start(identifyRequestCode);
    }

    /**
     * The constructor installs a preview callback immediately, but frames are dropped until
     * subscribe stores the emitter. The emitter never completes, so the stream lasts until the
     * camera's preview callback is replaced or cleared.
     */
    public class SaveImageObserable implements ObservableOnSubscribe<byte[]> {

        private ObservableEmitter emitter;

        public SaveImageObserable(Camera camera) {
            camera.setPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera camera) {
                    if (emitter != null) {
                        emitter.onNext(data);
                    }
                }
            });
        }

        @Override
        public void subscribe(ObservableEmitter<byte[]> emitter) throws Exception {
            this.emitter = emitter;
        }
    }

    /**
     * The frame bytes and camera are captured by the factory, so a restart re-encodes the same
     * frame.
     */
    public void saveFrame(byte[] data, Camera camera) {
        stop(frameRequestCode);
        restartableFirst(frameRequestCode,
                new Factory<Observable<String>>() {
                    @Override
                    public Observable<String> create() {
                        return Observable.create(new ObservableOnSubscribe<String>() {
                                    @Override
                                    public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {
                                        try {
                                            String path = new String();
                                            BufferedOutputStream bos = null;
                                            // The preview format and size must describe the byte
                                            // array for YuvImage to read it correctly, which is
                                            // why they come from the live camera parameters.
                                            Camera.Parameters parameters = camera.getParameters();
                                            int imageFormat = parameters.getPreviewFormat();
                                            int w = parameters.getPreviewSize().width;

                                            int h = parameters.getPreviewSize().height;
                                            Rect rect = new Rect(0, 0, w, h);
                                            YuvImage yuvImg = new YuvImage(data, imageFormat, w, h, null);

                                            // Every frame is written to the same file, overwriting
                                            // the previous one.
                                            path = Utils.getApp().getFilesDir().getAbsolutePath() + "/front_camera" + ".jpg";
                                            bos = new BufferedOutputStream(new FileOutputStream(path));

                                            yuvImg.compressToJpeg(rect, 100, bos);
                                            bos.flush();
                                            bos.close();
                                            // The preview is restarted after encoding so frames
                                            // keep coming for the next attempt.
                                            camera.startPreview();
                                            Thread currentThread = Thread.currentThread();
                                            String name = currentThread.getName();
                                            emitter.onNext(path);
                                        } catch (Exception e) {
                                            // RxJava 2 converts a null onNext into onError with a
                                            // NullPointerException, so a failed frame reaches the
                                            // error handler, which dismisses loading.
                                            emitter.onNext(null);
                                        }
                                    }
                                })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                },
                (activity, path) -> compressIfNotEmpty(activity, path),
                (activity, throwable) -> activity.dismissLoading()
        );
        start(frameRequestCode);
    }

    public void startFrameStream(Camera camera, Camera.PreviewCallback callback) {
        // throttleFirst lets the first frame through and drops every frame in the following 3000
        // ms. Frames at 0 s, 1.5 s and 3.2 s pass only at 0 s and 3.2 s. The subscription is not
        // kept, so nothing here disposes it.
        Observable.create(new SaveImageObserable(camera))
                .throttleFirst(3 * 1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<byte[]>() {
                    @Override
                    public void accept(byte[] bytes) throws Exception {
                        callback.onPreviewFrame(bytes, camera);
                    }
                });
    }

    public void uploadFile(File imageFile) {
        UploadFileRequestBody uploadFileRequestBody = new UploadFileRequestBody(imageFile, new BiConsumer<Long, Long>() {
            @Override
            public void accept(Long aLong, Long aLong2) throws Exception {
            }
        });

        // The file is sent as multipart field "file" under its own name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", imageFile.getName(), uploadFileRequestBody);
        stop(uploadRequestCode);
        restartableFirst(uploadRequestCode,
                new Factory<Observable<UpLoadBean>>() {
                    @Override
                    public Observable<UpLoadBean> create() {
                        return getApiService(FacePresenter.this).uploadFileToCos(null, part)
                                .compose(RxUtils.extractData())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                },
                (activity, upLoadBean) -> onUploaded(activity, upLoadBean),
                (activity, throwable) -> activity.dismissLoading()
        );
        start(uploadRequestCode);

    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Every network stage depends on this service, so requests can run only after onCreate.
        apiService = RetrofitServiceFactory.createService();
    }
}
