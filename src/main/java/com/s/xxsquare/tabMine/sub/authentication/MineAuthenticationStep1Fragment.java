/*
 * Runs the first verification step: the user picks or shoots one photo, it is uploaded to object
 * storage and then checked by a face-detection request, and only a passing result is stored in the
 * shared authData before moving to step 2. The add button goes through a permission popup to the
 * Matisse picker, and the picked file comes back as an EventMatissePics event that fills pics and
 * shows the preview. The next button raises a loading event and calls requestCosToken, then
 * updateCosToken, then detectFace, then passFaceResult. It skips straight to detectFace when
 * imageUrl already holds a finished upload. setAuthData must run before the view is lazily
 * initialised or back is pressed, since both read authData.
 */
package com.s.xxsquare.tabMine.sub.authentication;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.s.libkit.mvp.BaseBackFragment;
import com.s.libnet.ActivityHttpHelper;
import com.s.libnet.bean.BaseResponesInfo;
import com.s.xxsquare.AppsContract;
import com.s.xxsquare.R;
import com.s.xxsquare.utils.HttpConstants;
import com.s.xxsquare.utils.PermissionUtilsEx;
import com.s.xxsquare.utils.TxCosHelper;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import app.mvp.Presenter2;
import app.mvp.MvpView;
import app.net.ResultCallback;
import app.util.GlideImageLoader;
import app.request.codes.RequestCodes;
import app.util.RoundedCornersTransformation2;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

/**
 * 引导1
 * MineAuthenticationStep1Fragment
 * <p>
 */
public class MineAuthenticationStep1Fragment extends BaseBackFragment<Presenter2> implements MvpView {

    /**
     * Takes no arguments; the caller has to inject the shared state with setAuthData afterwards.
     */
    public static MineAuthenticationStep1Fragment newInstance() {
        return new MineAuthenticationStep1Fragment();
    }

    /**
     * Each helper is created on first use and then reused, and each call to detectFace or
     * requestCosToken replaces its callback.
     */
    private ActivityHttpHelper faceDetectHelper;
    private ActivityHttpHelper cosTokenHelper;

    /**
     * Shared flow state: authType, token, sex and callback are read here, and imgUrl1 is written
     * only when detection passes.
     */
    private MineAuthenticationStepFragment.Data authData;

    public void setAuthData(MineAuthenticationStepFragment.Data authData) {
        this.authData = authData;
    }

    /**
     * Always consumes back and asks the flow callback to finish with false, instead of popping
     * this fragment.
     */
    @Override
    public boolean onBackPressedSupport() {
        authData.callback.finish(false);
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onLazyInitView, so picker events stop reaching this
        // fragment once its view is gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_mine_authentication_step1;
    }


    @Override
    public Class getLogicClazz() {
        return null;
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        EventBus.getDefault().register(this);
        TextView tv = (TextView) rootView.findViewById(R.id.tv_intro);
        // authType 1 selects the first intro text, and every other value gets the second.
        if (authData.authType == 1) {

            tv.setText(R.string.mine_aut_step_1_intro);
        } else {
            tv.setText(R.string.mine_aut_step_1_intro2);
        }

        // The preview container starts hidden, and the next button treats its visibility as the
        // sign that a photo is chosen.
        rootView.findViewById(R.id.rl_img).setVisibility(View.GONE);
        rootView.findViewById(R.id.iv_add_img).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                //判断是否已经添加了一张(相册只选择一张)
                if (pics != null && !pics.filePath.isEmpty()) {
                    ToastUtils.showLong("认证最多支持上传1张照片");
                } else {
                    String[] permissions = new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    };
                    // If the popup callback passes true while either permission is still missing,
                    // the system request runs and the picker opens only on grant; in every other
                    // case the picker opens at once.
                    PermissionUtilsEx.showRequestPopupUnlimited(_mActivity, rootView, new PermissionUtilsEx.CallBack() {
                        @Override
                        public void todo(boolean isToAppDetails) {
                            if (isToAppDetails && !PermissionUtils.isGranted(permissions)) {
                                PermissionUtils.permission(permissions).callback(new PermissionUtils.SimpleCallback() {
                                    @Override
                                    public void onGranted() {
                                        openPicker();//获得权限后的处理
                                    }

                                    @Override
                                    public void onDenied() {
                                        ToastUtils.showShort("未能获得摄像头权限，无法继续识别");
                                    }
                                }).request();
                            } else {
                                openPicker();
                            }
                        }
                    }, permissions);
                }
            }

            // Opens an image-only picker with camera capture, capped at one selection, and tags it
            // with CODE_FIRST, the only code onMessageEvent accepts.
            private void openPicker() {
                //打开相册
                Matisse.from(_mActivity)
                        .choose(MimeType.ofImage())
                        .countable(true)
                        .capture(true)
                        .captureStrategy(new CaptureStrategy(true, "com.jsf.piccompresstest"))
                        .maxSelectable(1)
                        .restrictOrientation(-1)
                        .thumbnailScale(0.85f)
                        .imageEngine(new GlideImageLoader())
                        .theme(R.style.MatisseTheme)
                        .forResult(RequestCodes.CODE_FIRST);
            }
        });
        rootView.findViewById(R.id.iv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the cached URL makes the next submit upload again rather than re-detect
                // an old photo.
                imageUrl = null;
                if (pics != null) {
                    pics.filePath.clear();
                }
                rootView.findViewById(R.id.rl_img).setVisibility(View.GONE);
            }
        });
        rootView.findViewById(R.id.tv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否已经添加了一张(相册只选择一张)
                if (rootView.findViewById(R.id.rl_img).getVisibility() == View.GONE || pics == null) {
                    ToastUtils.showLong("请选择上传你的照片");
                } else {
                    // Cleared first so that a failed detection leaves no URL from an earlier pass;
                    // passFaceResult sets it again only on success.
                    authData.imgUrl1 = null;//清空缓存
                    // Loading stays up until showErrorMsg or passFaceResult posts the matching
                    // false event.
                    EventBus.getDefault().post(new AppsContract.EventPopLoading(true));
                    // A null imageUrl means nothing is uploaded yet; a set one lets a retry skip
                    // the token and upload stages.
                    if(imageUrl == null) {
                        requestCosToken(pics);
                    }else {
                        detectFace(imageUrl);
                    }
                }
            }
        });
    }

    /**
     * URL returned by the last compressed upload; set when pendingUploads reaches zero and cleared
     * by the delete button.
     */
    private String imageUrl;

    /**
     * Delivered on the main thread; it stores the event and previews its first path with rounded
     * corners, replacing any earlier pick.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AppsContract.EventMatissePics event) {
        if (event.REQUEST_CODE != RequestCodes.CODE_FIRST) {
            return;
        }
        pics = event;
        rootView.findViewById(R.id.rl_img).setVisibility(View.VISIBLE);
        Glide.with(getContext())
                .load(pics.filePath.get(0))
                .centerCrop()
                .transform(new RoundedCornersTransformation2(mContext))
                .into((ImageView) rootView.findViewById(R.id.iv_img));
    }

    /**
     * Common failure exit for the token, upload and detection stages; it adds hiding of the
     * loading indicator.
     */
    @Override
    public void showErrorMsg(String msg) {
        super.showErrorMsg(msg);
        EventBus.getDefault().post(new AppsContract.EventPopLoading(false));
    }

    private AppsContract.EventMatissePics pics;

    /**
     * Uploads still running; each path decrements it once, on a failure of either stage or on
     * success of the second stage.
     */
    private int pendingUploads;

    /**
     * Each path is uploaded under a random key, and that URL is passed to uploadCompressed, whose
     * returned URL becomes the final one. With one path, pendingUploads starts at 1, and the
     * single terminal callback brings it to 0, which triggers either the error or detectFace.
     */
    public void updateCosToken(HttpConstants.ResponeGetCosTokenInfo.ResponseObj responseObj, final AppsContract.EventMatissePics pics) {
        final TxCosHelper helper = new TxCosHelper(getContext(), responseObj);
        pendingUploads = pics.filePath.size();
        for (final String path : pics.filePath) {
            helper.uploadWithRandomKey(path, new TxCosHelper.Callback() {
                @Override
                public void onFailure(String sMsg) {
                    Log.e("cos", path + " onFailure " + sMsg);
                    pendingUploads--;
                    if (pendingUploads == 0)
                        showErrorMsg("上传失败：" + sMsg);
                }

                @Override
                public void onSuccess(String sUrl) {
                    String msg = path + " onSuccess " + sUrl;
                    helper.uploadCompressed(path, sUrl, new TxCosHelper.Callback() {
                        @Override
                        public void onFailure(String sMsg) {
                            pendingUploads--;
                            if (pendingUploads == 0)
                                showErrorMsg("上传失败：" + sMsg);
                        }

                        @Override
                        public void onSuccess(String sUrl) {
                            String msg = path + " onSuccess " + sUrl;
                            pendingUploads--;
                            // Only the callback that brings the count to zero acts, so with
                            // several paths the URL finishing last is kept.
                            if (pendingUploads == 0) {
                                imageUrl = sUrl;
                                detectFace(sUrl);
                            }
                        }

                        @Override
                        public void onProgress(long progress, long max) {

                        }
                    });
                }

                @Override
                public void onProgress(long progress, long max) {

                }
            });
        }
    }

    /**
     * The callback is replaced on every call, so it captures the current pics. Code 100 with
     * data.status 1 continues to the upload; code 100 with another status shows data.desc; codes
     * 103 and 105 post a logged-out EventLoginResult; any other code shows msg and code joined by
     * a colon.
     */
    public void requestCosToken(final AppsContract.EventMatissePics pics) {
        if (cosTokenHelper == null)
            cosTokenHelper =
                    new ActivityHttpHelper<>(getContext(),
                            new TypeToken<BaseResponesInfo<HttpConstants.ResponeGetCosTokenInfo>>() {
                            });
        cosTokenHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeGetCosTokenInfo>>() {
            @Override
            public void uiDataError(Exception error) {
                showErrorMsg(error.getMessage());
            }

            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeGetCosTokenInfo> dataBeanBaseRespones) {
                if (dataBeanBaseRespones.code == 100) {
                    if (dataBeanBaseRespones.data.status == 1) {
                        updateCosToken(dataBeanBaseRespones.data.responseObj, pics);
                    } else {
                        showErrorMsg(dataBeanBaseRespones.data.desc);
                    }
                } else if (dataBeanBaseRespones.code == 103 || dataBeanBaseRespones.code == 105) {
                    // token过期
                    EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0));
                } else {
                    // 其他
                    showErrorMsg(dataBeanBaseRespones.msg + ":" + dataBeanBaseRespones.code);
                }
            }
        });
        HttpConstants.RequestGetCosTokenInfo requestGetCosTokenInfo = new HttpConstants.RequestGetCosTokenInfo();
        requestGetCosTokenInfo.token = authData.token;
        requestGetCosTokenInfo.fileModule = 7;
        // A synchronous failure is reported through showErrorMsg, so the loading indicator still
        // closes.
        try {
            cosTokenHelper.request(HttpConstants.API_CONFIG_GETCOSTOKEN, requestGetCosTokenInfo.getJsonProperty(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            showErrorMsg(e.getMessage());
        }
    }

    /**
     * Sends the token and image URL, and branches on the response codes the same way as
     * requestCosToken; a code 100, status 1 result goes to passFaceResult with the same URL.
     */
    private void detectFace(final String imgUrl) {
        if (faceDetectHelper == null)
            faceDetectHelper =
                    new ActivityHttpHelper<>(getContext(),
                            new TypeToken<BaseResponesInfo<HttpConstants.ResponeFaceDetectInfo>>() {
                            });
        faceDetectHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeFaceDetectInfo>>() {
            @Override
            public void uiDataError(Exception error) {
                showErrorMsg(error.getMessage());
            }

            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeFaceDetectInfo> dataBeanBaseRespones) {
                if (dataBeanBaseRespones.code == 100) {
                    if (dataBeanBaseRespones.data.status == 1) {
                        passFaceResult(dataBeanBaseRespones.data.responseObj, imgUrl);
                    } else {
                        showErrorMsg(dataBeanBaseRespones.data.desc);
                    }
                } else if (dataBeanBaseRespones.code == 103 || dataBeanBaseRespones.code == 105) {
                    // token过期
                    EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0));
                } else {
                    // 其他
                    showErrorMsg(dataBeanBaseRespones.msg + ":" + dataBeanBaseRespones.code);
                }
            }
        });
        HttpConstants.RequestFaceDetectInfo requestInfo = new HttpConstants.RequestFaceDetectInfo();
        requestInfo.token = authData.token;
        requestInfo.imgurl = imgUrl;
        try {
            faceDetectHelper.request(HttpConstants.API_MEMBER_FACEDETECT, requestInfo.getJsonProperty(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            showErrorMsg(e.getMessage());
        }
    }

    /**
     * Each failed check shows its own toast, so several can appear for one photo. A pass needs a
     * person, good quality and a matching sex: authData.sex 2 expects "female" and any other value
     * expects "male". For example, sex 1 with a "female" response fails. authType 2 also requires
     * isGoddess. On failure the response JSON is logged and the step stays put.
     */
    private void passFaceResult(HttpConstants.ResponeFaceDetectInfo.ResponseObj responseObj, String imgUrl) {
        EventBus.getDefault().post(new AppsContract.EventPopLoading(false));
        if (!responseObj.people) {
            ToastUtils.showLong("识别错误：无法识别到面容");
        }
        if (!responseObj.quality) {
            ToastUtils.showLong("识别错误：像素不清晰");
        }
        if (!responseObj.sex.equals(authData.sex == 2 ? "female" : "male")) {
            ToastUtils.showLong("识别错误：头像性别不同");
        }
        boolean pass = responseObj.people && responseObj.quality &&
                responseObj.sex.equals(authData.sex == 2 ? "female" : "male");
        //认证女神才需要验证是否
        if (authData.authType == 2 && !responseObj.isGoddess) {
            pass = false;
            ToastUtils.showLong("照片验证不通过,请按要求上传");
        }
        if (!pass) {
            Log.e("auth", GsonUtils.toJson(responseObj));
            return;
        }
        // The URL is written only on a pass, before the flow callback moves on to step 2.
        authData.imgUrl1 = imgUrl;
        authData.callback.toNextFragment(2);
    }
}
