/*
 * Runs a camera face check. The front-camera preview passes frames to FaceTask. Its saved photos
 * are uploaded through TxCosHelper in two steps, and the resulting URL goes to the face-detect
 * API, whose reply is checked against the first pending action. setupAuthentication must supply
 * the shared step data and action list before the fragment is shown, and the storage token request
 * must succeed before any upload starts. A pass opens step 4. A failure is retried from later
 * frames until more than timeoutMillis has passed since startTime, and then step 2 opens.
 */
package com.s.xxsquare.tabMine.sub.authentication;

import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.s.libkit.mvp.BaseBackFragment;
import com.s.libnet.ActivityHttpHelper;
import com.s.libnet.bean.BaseResponesInfo;
import com.s.xxsquare.AppsContract;
import com.s.xxsquare.R;
import com.s.xxsquare.tabMine.module.certification.face.FaceAction;
import com.s.xxsquare.tabMine.module.certification.face.FaceCamera;
import com.s.xxsquare.tabMine.module.certification.face.FaceTask;
import com.s.xxsquare.utils.HttpConstants;
import com.s.xxsquare.utils.TxCosHelper;

import app.util.ScreenUtils;
import com.google.gson.reflect.TypeToken;
import app.mvp.Presenter2;
import app.mvp.MvpView;
import app.net.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own surface callback and preview callback, so the camera follows the SurfaceView's
 * lifecycle and every preview frame reaches onPreviewFrame.
 */
public class MineAuthenticationStep3Fragment extends BaseBackFragment<Presenter2> implements MvpView, SurfaceHolder.Callback, Camera.PreviewCallback {

    private SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    /**
     * Opened in surfaceCreated and released in surfaceDestroyed; the previous instance is handed
     * to frontCamera before reopening.
     */
    private Camera camera;

    private List<FaceAction.Action> actionList;
    /**
     * Working copy of actionList in which only the first element is ever checked; it is refilled
     * in setupAuthentication and each time the fragment is shown again.
     */
    private List<FaceAction.Action> pendingActions = new ArrayList<>();

    /**
     * Passed to FaceAction.getPrompt when choosing the tip text; nothing here changes it from
     * false.
     */
    private boolean mirrored = false;
    private long startTime;
    /**
     * In milliseconds; handleResult gives up only when the elapsed time is strictly greater than
     * this.
     */
    private int timeoutMillis = 30000;

    private FaceCamera frontCamera = new FaceCamera();
    /**
     * The latest task started from a preview frame; while it runs, new frames are dropped, and if
     * it is still pending it is cancelled and replaced.
     */
    private FaceTask faceTask;

    /**
     * Supplies token, sex and the step callback, and receives imgUrl2 on a pass; it is used
     * without null checks, so setupAuthentication must come first.
     */
    private MineAuthenticationStepFragment.Data data;

    /**
     * Stays null until the storage token request succeeds, and FaceTask updates return without
     * uploading while it is null.
     */
    private TxCosHelper cosHelper;
    private String logTag = "auth";

    private ActivityHttpHelper cosTokenHelper;
    /**
     * Both helpers are created on first request and reused, with each request setting a new
     * callback.
     */
    private ActivityHttpHelper faceDetectHelper;

    /**
     * Returns an unconfigured fragment; setupAuthentication must be called before it is shown.
     */
    public static MineAuthenticationStep3Fragment newInstance() {
        return new MineAuthenticationStep3Fragment();
    }

    @Override
    public boolean onBackPressedSupport() {
        data.callback.finish(false);
        return true;
    }

    /**
     * Sends one uploaded photo URL to the face-detect API; callback gets success only for code 100
     * with status 1 whose result passes verifyAction, and an error for every other reply.
     */
    private void uploadFaceDetect(final String fileUrl, final ResultCallback callback) {
        // Cleared first so a URL from an earlier attempt is not kept when this one fails;
        // verifyAction sets it again on a pass.
        data.imgUrl2 = null;
        if (faceDetectHelper == null) {
            faceDetectHelper = new ActivityHttpHelper<BaseResponesInfo<HttpConstants.ResponeFaceDetectInfo>>(getContext(), new TypeToken<BaseResponesInfo<HttpConstants.ResponeFaceDetectInfo>>(){});
            faceDetectHelper.setRequestMode(0);
        }
        faceDetectHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeFaceDetectInfo>>() {
            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeFaceDetectInfo> data) {
                boolean pass = false;
                switch (data.code) {
                    case 100:
                        if (data.data.status == 1) {
                            pass = verifyAction(data.data.responseObj, fileUrl);
                        } else {
                            // Showing an error also runs handleResult(false), so a rejected photo
                            // counts toward the timeout.
                            showErrorMsg("");
                            String faceError = data.data.desc;
                        }
                        break;
                    // Codes 103 and 105 post a failed login result; pass stays false, so callback
                    // still gets an error.
                    case 103:
                    case 105:
                        EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0L));
                        break;
                    default:
                        showErrorMsg(data.msg + ":" + data.code);
                }
                if (pass) {
                    callback.uiDataSuccess(data);
                } else {
                    callback.uiDataError(new Exception("upFaceDetect failure"));
                }
            }

            @Override
            public void uiDataError(Exception e) {
                showErrorMsg(e.getMessage());
                callback.uiDataError(e);
            }
        });

        HttpConstants.RequestFaceDetectInfo info = new HttpConstants.RequestFaceDetectInfo();
        info.token = data.token;
        info.imgurl = fileUrl;
        // A request that throws before sending is reported to callback like an error reply.
        try {
            faceDetectHelper.request(HttpConstants.API_MEMBER_FACEDETECT, info.getJsonProperty(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            showErrorMsg(e.getMessage());
            callback.uiDataError(e);
        }
    }

    /**
     * Checks the detection result against the first pending action for data.sex; a pass stores
     * fileUrl and opens step 4, a miss goes through the timeout check.
     */
    private boolean verifyAction(HttpConstants.ResponeFaceDetectInfo.ResponseObj responseObj, String fileUrl) {
        if (pendingActions.isEmpty()) {
            return false;
        }
        FaceAction.Action action = pendingActions.get(0);
        boolean pass = FaceAction.checkFacePass(action, data.sex, responseObj);
        if (pass) {
            data.imgUrl2 = fileUrl;
            handleResult(true);
        } else {
            // Compares by reference: when a different action now heads pendingActions, the user is
            // told the required action has changed.
            if (action != pendingActions.get(0)) {
                ToastUtils.showLong("请注意，识别动作要求已变更");
            }
            handleResult(false);
        }
        return pass;
    }

    /**
     * Blocks the caller on this fragment's monitor until wakeUp runs; an interrupt ends the wait
     * silently.
     */
    public void awaitUpload() {
        synchronized (this) {
            try {
                this.wait();
            } catch (InterruptedException e) { }
        }
    }

    /**
     * Releases one thread waiting in awaitUpload; the upload and detection callbacks call it.
     */
    public void wakeUp() {
        synchronized (this) {
            this.notify();
        }
    }

    /**
     * Hides the loading popup, then either advances or checks the timeout. With startTime 1000 and
     * now 32000, the elapsed 31000 exceeds 30000, so step 2 opens; at now 25000 nothing happens
     * and later frames retry.
     */
    private void handleResult(boolean pass) {
        String action = "pass " + pass;
        EventBus.getDefault().post(new AppsContract.EventPopLoading(false));
        if (pass) {
            data.callback.toNextFragment(4);
        } else if (TimeUtils.getNowMills() - startTime > timeoutMillis) {
            ToastUtils.showLong("认别超时，请稍后重试");
            data.callback.toNextFragment(2);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_mine_authentication_step3;
    }

    @Override
    public Class getLogicClazz() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The surface is looked up and hooked only once; later resumes reuse it, and its callbacks
        // reopen the camera when the surface is recreated.
        if (surfaceHolder == null) {
            surfaceView = rootView.findViewById(R.id.surfaceView1);
            surfaceHolder = surfaceView.getHolder();
            surfaceHolder.addCallback(this);
            // Needed by the camera preview on old Android versions and ignored on newer ones.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Starts the timeout clock when the view is first initialised.
        startTime = TimeUtils.getNowMills();
    }

    @Override
    public void onInitDataByRemote() {
        super.onInitDataByRemote();
        requestCosToken();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible again, the action queue and the timeout clock
        // restart; actionList must already be set.
        if (!hidden) {
            pendingActions.clear();
            startTime = TimeUtils.getNowMills();
            for (FaceAction.Action action : actionList) {
                pendingActions.add(action);
            }
        }
    }

    @Override
    public void surfaceCreated(final SurfaceHolder holder) {
        // Hands over the previous camera, null on the first call, before a front camera is opened
        // at 245 by 245 dp.
        frontCamera.setCamera(camera);
        camera = frontCamera.openFrontCamera(ScreenUtils.dp2px(245.0F), ScreenUtils.dp2px(245.0F));
        camera.setPreviewCallback(this);

        String mFrontCameraString = "mFrontCamera: " + frontCamera.toString();
        String mCeamraString = "mCamera: " + camera.toString();
        // Rotates the preview to match the activity's display orientation for the chosen camera
        // id.
        FaceCamera.setCameraDisplayOrientation(_mActivity, frontCamera.getCameraId(), camera);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The preview is stopped before being pointed at the changed surface, then started again.
        if (frontCamera.isPreviewing()) {
            camera.stopPreview();
        }

        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            // The preview callback is registered again after the restart, so frames keep reaching
            // onPreviewFrame.
            camera.setPreviewCallback(this);
        } catch (Exception e) {
            Log.e(logTag, e.getMessage());
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        frontCamera.releaseCamera(camera);
    }

    @Override
    public void onPreviewFrame(byte[] data, final Camera camera) {
        if (pendingActions.isEmpty()) {
            return;
        }

        if (!isVisible()) {
            return;
        }

        if (faceTask != null) {
            switch (faceTask.getStatus()) {
                case RUNNING:
                    return;
                case PENDING:
                    faceTask.cancel(false);
                    break;
            }
        }
        if (pendingActions.isEmpty()) {
            return;
        }

        FaceAction.Action action = pendingActions.get(0);

        faceTask = new FaceTask(data, camera, new FaceTask.Callback() {
            // Becomes true after the first photo passes detection. It ends the upload loop and
            // makes later uploadCompressed results return without another detection request.
            private boolean cancelled = false;
            @Override
            public void update(final List<String> savedPhotoPathList) {
                if (cosHelper == null) { // exit
                    return;
                }
                // The loading popup and tip text are set through post so they run on the view's
                // message queue.
                post(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new AppsContract.EventPopLoading(true));
                        ((TextView) rootView.findViewById(R.id.tv_tips)).setText("认证中, 请稍后...");
                    }
                });
                // No new uploads start once a photo has passed, but uploads already sent still
                // finish; the 500 ms pause means three photos keep the loop busy for about 1.5 s.
                for (int idx = 0; idx < savedPhotoPathList.size() && !cancelled; ++idx) {
                    final String photoPath = savedPhotoPathList.get(idx);
                    final int index = idx;
                    cosHelper.uploadWithRandomKey(photoPath, new TxCosHelper.Callback() {
                        @Override
                        public void onProgress(long progress, long max) {
                        }

                        @Override
                        public void onSuccess(final String result) {
                            // second upload step, its result is the file url for face detection
                            cosHelper.uploadCompressed(photoPath, result, new TxCosHelper.Callback() {
                                @Override
                                public void onProgress(long progress, long max) {
                                }

                                @Override
                                public void onSuccess(final String fileUrl) {
                                    // After a pass, later compressed uploads send no further
                                    // detection request.
                                    if (cancelled) {
                                        return;
                                    }
                                    uploadFaceDetect(fileUrl, new ResultCallback<Object>() {
                                        @Override
                                        public void uiDataError(Exception e) {
                                            // Only the last photo's failure wakes the waiting
                                            // thread, so later photos still get their chance.
                                            if (index + 1 == savedPhotoPathList.size()) {
                                                wakeUp();
                                            }
                                        }

                                        @Override
                                        public void uiDataSuccess(Object data) {
                                            // Wakes the waiting thread and ends the upload loop.
                                            wakeUp();
                                            cancelled = true;
                                        }
                                    });
                                }

                                @Override
                                public void onFailure(String message) {
                                    Log.e("cos", photoPath + " onFailure " + message);
                                    if (index + 1 == savedPhotoPathList.size()) {
                                        wakeUp();
                                    }
                                }
                            });
                        }

                        @Override
                        public void onFailure(String message) {
                            // A failed first upload step wakes the waiting thread even while later
                            // photos are still queued.
                            Log.e("cos", photoPath + " onFailure " + message);
                            wakeUp();
                        }
                    });
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                awaitUpload();
            }
        });

        // Hides any loading popup and shows the prompt for the first pending action before the
        // task starts.
        EventBus.getDefault().post(new AppsContract.EventPopLoading(false));
        ((TextView) rootView.findViewById(R.id.tv_tips)).setText(FaceAction.getPrompt(action, mirrored));
        faceTask.execute(new Object[]{ null });
    }

    /**
     * Stores the shared step data and keeps actionList so pendingActions can be rebuilt from it
     * whenever the fragment is shown.
     */
    public void setupAuthentication(MineAuthenticationStepFragment.Data data, List<FaceAction.Action> actionList) {
        this.data = data;
        this.actionList = actionList;

        pendingActions.clear();
        for (FaceAction.Action action : this.actionList) {
            pendingActions.add(action);
        }
    }

    public void initCosHelper(HttpConstants.ResponeGetCosTokenInfo.ResponseObj responseObj) {
        cosHelper = new TxCosHelper(getContext(), responseObj);
    }

    /**
     * Asks the config API for storage credentials with data.token; code 100 with status 1 creates
     * cosHelper, codes 103 and 105 post a failed login result, and anything else shows an error.
     */
    private void requestCosToken() {
        if (cosTokenHelper == null) {
            cosTokenHelper = new ActivityHttpHelper<BaseResponesInfo<HttpConstants.ResponeGetCosTokenInfo>>(getContext(), new TypeToken<BaseResponesInfo<HttpConstants.ResponeGetCosTokenInfo>>(){});
        }
        cosTokenHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeGetCosTokenInfo>>() {
            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeGetCosTokenInfo> data) {
                switch (data.code) {
                    case 100:
                        if (data.data.status == 1) {
                            initCosHelper(data.data.responseObj);
                        } else {
                            showErrorMsg(data.data.desc);
                        }
                        break;
                    case 103:
                    case 105:
                        EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0L));
                        break;
                    default:
                        showErrorMsg(data.msg + ":" + data.code);
                }
            }

            @Override
            public void uiDataError(Exception e) {
                showErrorMsg(e.getMessage());
            }
        });

        HttpConstants.RequestGetCosTokenInfo info = new HttpConstants.RequestGetCosTokenInfo();
        info.token = data.token;
        info.fileModule = 7;
        try {
            cosTokenHelper.request(HttpConstants.API_CONFIG_GETCOSTOKEN, info.getJsonProperty(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            showErrorMsg(e.getMessage());
        }
    }

    /**
     * Every shown error also runs handleResult(false), so errors from either request count as
     * failed attempts and can trigger the return to step 2.
     */
    @Override
    public void showErrorMsg(String msg) {
        super.showErrorMsg(msg);
        handleResult(false);
    }
}
