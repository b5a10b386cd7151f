/*
 * Drives a multi-step identity-verification screen: the step passed to start picks the first
 * layout, and the private state field (0, 1 or 2) decides what the action button does next. A
 * photo from the camera or the gallery goes to ProcessPresenter, which compresses it, uploads it
 * and runs face detection, then calls back onIdentifySuccess. Only a photo whose detected gender
 * matches userInfo.sex becomes photoUrl. onNextClick then acts on step and state: it opens
 * FaceActivity, submits the self or goddess review, queries review status, or finishes. The
 * presenter answers through onAuthResult, onEditSuccess, onUploadSuccess, onAuthError and
 * onRequestFailed, each of which redraws through one of the show...State methods.
 */
package com.s.xxsquare.tabMine.module.certification;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.s.xxsquare.AppsApplication;
import com.s.xxsquare.AppsContract;
import com.s.xxsquare.R;
import com.s.xxsquare.base.AppBaseActivity;
import com.s.xxsquare.base.http.RetrofitException;
import com.s.xxsquare.base.http.bean.APIResult;
import com.s.xxsquare.base.http.bean.respone.AuthGoddessCheckBean;
import com.s.xxsquare.base.http.bean.respone.IdentifyBean;
import com.s.xxsquare.databinding.ActivityProcessBinding;
import com.s.xxsquare.tabMine.module.certification.face.FaceActivity;
import com.s.xxsquare.utils.HttpConstants3;
import com.s.xxsquare.utils.NewPermissionUtilsEx;
import com.s.xxsquare.widgets.dialog.PhotoSelectionDialog;

import app.util.GlideImageLoader;
import app.util.RoundedCornersTransformation2;
import app.util.StorageUtils;
import app.util.ToastUtils2;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import nucleus5.factory.RequiresPresenter;

/**
 * View half of a nucleus presenter pair: getPresenter() returns the ProcessPresenter named here,
 * and that presenter's request handlers receive this activity instance.
 */
@RequiresPresenter(ProcessPresenter.class)
public class ProcessActivity extends AppBaseActivity<ProcessPresenter> {

    public ActivityProcessBinding binding;
    /**
     * Camera and external-storage write are checked and requested together before the photo-source
     * dialog is shown.
     */
    public String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Request codes matched in onActivityResult; the camera result depends on photoFile having
     * been set before launch.
     */
    public final int requestCodeCamera = 301;
    public final int requestCodeAlbum = 302;
    public HttpConstants3.UserInfoAllBean userInfo;

    private PhotoSelectionDialog photoDialog;
    /**
     * Output file the camera writes to; it is set just before the capture intent starts and read
     * back when requestCodeCamera returns, because the camera reply carries no path when
     * EXTRA_OUTPUT is given.
     */
    private File photoFile;
    /**
     * Entry step from the launching intent: 0 (the default) keeps the inflated layout with state
     * 0, while 1, 4, 5 and 6 pick layouts in initData; onEditSuccess and onUploadSuccess later
     * overwrite it with 5 and 1.
     */
    private int step = 0;
    /**
     * Selects the branch in onNextClick: 0 means a valid photo is still needed, 1 the face or
     * review stage, 2 finished; each show...State method sets it as its last step.
     */
    private int state = 0;
    /**
     * Set only in onIdentifySuccess after the gender check passes; until then it stays null, and
     * onNextClick refuses to leave state 0.
     */
    private String photoUrl;
    /**
     * Face image URL returned under request code 19, sent together with photoUrl to
     * submitFaceAuth.
     */
    private String faceUrl;

    /**
     * Any step other than 1, 4, 5 or 6, including 0, gets no special layout in initData.
     */
    public static void start(Context context, int step) {
        Intent starter = new Intent(context, ProcessActivity.class);
        starter.putExtra("step", step);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must exist before initData, because every show...State method writes through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_process);
        binding.setActivity(this);
        setupTitleBar("真人认证");
        initData();
    }

    /**
     * Reads step and the cached user info, builds the photo-source dialog, then picks the starting
     * layout; userInfo must be non-null, since step 1 here and several later paths read
     * userInfo.sex.
     */
    public void initData() {
        step = getIntent().getIntExtra("step", 0);
        userInfo = AppsApplication.getUserInfo();

        // The dialog is built only once, so repeated calls reuse the same instance and listener.
        if (photoDialog == null) {
            photoDialog = new PhotoSelectionDialog(new PhotoSelectionDialog.ZhaoXiangJiEventListener() {
                @Override
                public void onPaiZhao() {
                    // Camera branch: each capture gets a new .jpg named by the current millisecond
                    // count under the storage path, so earlier shots are not overwritten.
                    if (StorageUtils.isExternalStorageMounted()) {
                        File file = new File(StorageUtils.getStoragePath(getApplicationContext(), System.currentTimeMillis() + ".jpg"));

                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            Uri contentUri = FileProvider.getUriForFile(getApplicationContext(), "com.s.xxsquare.fileprovider", file);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
                        } else {
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                        }
                        // Recorded before launch so onActivityResult knows which file to compress
                        // and upload.
                        photoFile = file;
                        startActivityForResult(intent, requestCodeCamera);
                    } else {
                        ToastUtils.showShort("内存卡不可用");
                    }
                }

                @Override
                public void onXiangChe() {
                    // Gallery branch: the Matisse picker allows one image and has in-picker
                    // capture off, so the result list holds a single path.
                    Matisse.from(ProcessActivity.this)
                            .choose(com.zhihu.matisse.MimeType.ofImage())
                            .capture(false)
                            .captureStrategy(new CaptureStrategy(true, "com.s.xxsquare.fileprovider"))
                            .countable(true)
                            .maxSelectable(1)
                            .restrictOrientation(-1)
                            .thumbnailScale(0.85f)
                            .imageEngine(new GlideImageLoader())
                            .theme(R.style.MatisseTheme)
                            .forResult(requestCodeAlbum);
                }
            });
        }

        // Example: step 1 with sex 1 shows the upload view (state 0), and step 1 with any other
        // sex shows the completed view (state 2). Steps 4, 5 and 6 show the failed, pending and
        // passed review views; any other step leaves the layout as inflated.
        switch (step) {
            case 1:
                if (userInfo.sex == 1) {
                    setupTitleBar("女神认证");
                    showUploadState();
                } else {
                    showCertifiedState();
                }
                break;
            case 4:
                setupTitleBar("女神认证");
                showReviewFailedState();
                break;
            case 5:
                setupTitleBar("女神认证");
                showReviewingState();
                break;
            case 6:
                setupTitleBar("女神认证");
                showReviewPassedState();
                break;
        }
    }

    /**
     * 完成时状态
     */
    public void showCertifiedState() {
        // Highlights the second and third progress markers and ends in state 2, so the next tap
        // either submits the goddess review (step 0, sex 1) or finishes.
        binding.actionImage.setImageResource(R.drawable.img_renzhenwancheng);
        binding.tvTwo.setBackgroundResource(R.drawable.tv_bg_fa4469_100);
        binding.tvTwoTxt.setTextColor(0xfffa4469);
        binding.tvThree.setBackgroundResource(R.drawable.tv_bg_fa4469_100);
        binding.threeView.setBackgroundColor(0xfffa4469);

        binding.tvUpimgTxt.setText("认证完成!");
        binding.tvUpimgTipTxt.setVisibility(View.VISIBLE);
        // For sex 1 the button offers the follow-on review; onNextClick sends that tap to
        // submitGoddessAuth only when step is 0.
        if (userInfo.sex == 1) {
            binding.tvUpimgTipTxt.setText("恭喜您已成功通过真人认证,您还可以继续进行女神认证,获取专属女神认证图标。");
        } else {
            binding.tvUpimgTipTxt.setText("恭喜您已成功通过真人认证。");
        }
        binding.tvShuoming.setVisibility(View.GONE);
        binding.llZhuyi.setVisibility(View.GONE);

        binding.actionText.setVisibility(View.VISIBLE);
        if (userInfo.sex == 1) {
            binding.actionText.setText("女神认证");
        } else {
            binding.actionText.setText("完成");
        }

        state = 2;
    }

    /**
     * 上传照片
     */
    public void showUploadState() {
        // Greys out both later markers and shows the upload hints; state 0 enables
        // checkPermissionAndPick and makes onNextClick require photoUrl.
        binding.actionImage.setImageResource(R.drawable.img_upimg);
        binding.tvTwo.setBackgroundResource(R.drawable.tv_bg_ececec_100);
        binding.tvTwoTxt.setTextColor(0xffc2c2c2);
        binding.tvTwoTxt.setText("审核中");
        binding.tvThree.setBackgroundResource(R.drawable.tv_bg_ececec_100);
        binding.threeView.setBackgroundColor(0xffc2c2c2);
        binding.tvThreeTxt.setTextColor(0xffc2c2c2);
        binding.tvThreeTxt.setText("审核成功");

        binding.tvUpimgTxt.setText("上传本人照片");
        binding.tvUpimgTipTxt.setVisibility(View.GONE);
        binding.tvShuoming.setVisibility(View.VISIBLE);
        binding.llZhuyi.setVisibility(View.VISIBLE);

        binding.actionText.setVisibility(View.VISIBLE);
        binding.actionText.setText("下一步");

        state = 0;
    }

    /**
     * 人脸识别
     */
    public void showFaceRecognitionState() {
        // sex 0 gets the male illustration and every other value gets the female one.
        if (userInfo.sex == 0) {
            binding.actionImage.setImageResource(R.drawable.img_male_shibie);
        } else {
            binding.actionImage.setImageResource(R.drawable.img_female_shibie);
        }

        binding.tvTwo.setBackgroundResource(R.drawable.tv_bg_fa4469_100);
        binding.tvTwoTxt.setTextColor(0xfffa4469);
        binding.tvTwoTxt.setText("面容识别");
        binding.tvUpimgTxt.setText("面容识别");
        binding.tvUpimgTipTxt.setVisibility(View.VISIBLE);
        binding.tvUpimgTipTxt.setText("将通过面容识别你的照片是否为本人\n请在光线充足的位置进行认证");
        binding.tvShuoming.setVisibility(View.GONE);
        binding.llZhuyi.setVisibility(View.GONE);

        // State 1 with step 0 makes the next tap open FaceActivity.
        state = 1;
    }

    /**
     * 女神复审通过
     */
    public void showReviewPassedState() {
        // Reached from step 6, so state 2 here makes the next tap finish the screen.
        binding.actionImage.setImageResource(R.drawable.img_renzhenwancheng);
        binding.tvTwo.setBackgroundResource(R.drawable.tv_bg_fa4469_100);
        binding.tvTwoTxt.setTextColor(0xfffa4469);
        binding.tvTwoTxt.setText("审核中");
        binding.tvThree.setBackgroundResource(R.drawable.tv_bg_fa4469_100);
        binding.threeView.setBackgroundColor(0xfffa4469);
        binding.tvThreeTxt.setTextColor(0xfffa4469);
        binding.tvThreeTxt.setText("审核成功");

        binding.tvUpimgTxt.setText("审核成功!");
        binding.tvUpimgTipTxt.setVisibility(View.VISIBLE);
        binding.tvUpimgTipTxt.setText("恭喜您已成功通过女神认证。");
        binding.tvShuoming.setVisibility(View.GONE);
        binding.llZhuyi.setVisibility(View.GONE);

        binding.actionText.setVisibility(View.VISIBLE);

        binding.actionText.setText("完成");

        state = 2;
    }

    /**
     * 女神复审失败
     */
    public void showReviewFailedState() {
        // Leaves the third marker grey; state 1 with step 4 makes the next tap call
        // queryAuthStatus, whose reply returns to the upload view through onUploadSuccess.
        binding.actionImage.setImageResource(R.drawable.img_renzhengshibai);
        binding.tvTwo.setBackgroundResource(R.drawable.tv_bg_fa4469_100);
        binding.tvTwoTxt.setTextColor(0xfffa4469);
        binding.tvTwoTxt.setText("审核中");
        binding.tvThree.setBackgroundResource(R.drawable.tv_bg_ececec_100);
        binding.threeView.setBackgroundColor(0xffc2c2c2);
        binding.tvThreeTxt.setTextColor(0xffc2c2c2);
        binding.tvThreeTxt.setText("审核失败");

        binding.tvUpimgTxt.setText("审核失败!");
        binding.tvUpimgTipTxt.setVisibility(View.VISIBLE);
        binding.tvUpimgTipTxt.setText("女神认证失败，请重新认证！");
        binding.tvShuoming.setVisibility(View.GONE);
        binding.llZhuyi.setVisibility(View.GONE);

        binding.actionText.setVisibility(View.VISIBLE);
        binding.actionText.setText("重新认证");

        state = 1;
    }

    /**
     * 女神复审
     */
    public void showReviewingState() {
        // The action button is hidden in this view, and state 1 with step 5 matches no branch in
        // onNextClick either.
        binding.actionImage.setImageResource(R.drawable.img_female_auth);
        binding.tvTwo.setBackgroundResource(R.drawable.tv_bg_fa4469_100);
        binding.tvTwoTxt.setTextColor(0xfffa4469);
        binding.tvTwoTxt.setText("审核中");
        binding.tvThreeTxt.setText("审核成功");

        binding.tvUpimgTxt.setText("认证审核");
        binding.tvUpimgTipTxt.setVisibility(View.VISIBLE);
        binding.tvUpimgTipTxt.setText("女神认证已提交成功\n等待审核中...");
        binding.tvShuoming.setVisibility(View.GONE);
        binding.llZhuyi.setVisibility(View.GONE);

        binding.actionText.setVisibility(View.GONE);

        state = 1;
    }

    /**
     * 检查权限
     */
    public void checkPermissionAndPick() {
        // Photo selection is offered only in state 0; in any other state this call does nothing.
        if (state == 0) {
            // The popup callback checks permissions again: if they are already granted, the dialog
            // opens whatever the user chose; otherwise the system request runs only when the user
            // accepted the popup.
            NewPermissionUtilsEx.showRequestPopup(this, binding.getRoot(), 2, new NewPermissionUtilsEx.CallBack() {
                @Override
                public void todo(boolean isSelectYes) {
                    if (PermissionUtils.isGranted(permissions)) {
                        // The isAdded check stops a second tap from adding the same dialog
                        // fragment twice; showAllowingStateLoss avoids the exception thrown after
                        // state has been saved.
                        if (photoDialog != null && !photoDialog.isAdded()) {
                            photoDialog.showAllowingStateLoss(getSupportFragmentManager());
                        }
                    } else {
                        if (isSelectYes) {
                            PermissionUtils
                                    .permission(permissions)
                                    .callback(new PermissionUtils.SimpleCallback() {
                                        @Override
                                        public void onGranted() {
                                            if (photoDialog != null && !photoDialog.isAdded()) {
                                                photoDialog.showAllowingStateLoss(getSupportFragmentManager());
                                            }
                                        }

                                        @Override
                                        public void onDenied() {
                                            ToastUtils2.showCenterToastRes(R.string.toast_tip_for_refuse_permission);
                                        }
                                    }).request();
                        } else {
                            ToastUtils2.showCenterToastRes(R.string.toast_tip_for_refuse_permission);
                        }
                    }
                }
            }, permissions);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case requestCodeCamera:
                    // The loading shown here is dismissed either by the presenter's upload error
                    // handler or, after detection, in onIdentifySuccess or the no-face branch.
                    if (photoFile != null) {
                        showLoading();
                        getPresenter().compressAndUpload(photoFile);
                    }
                    break;
                case requestCodeAlbum:
                    // Only element 0 is read; with maxSelectable(1) there is no second path.
                    List<String> paths = Matisse.obtainPathResult(data);
                    String content = "相册返回结果" + paths;
                    showLoading();
                    getPresenter().compressAndUploadPath(paths.get(0));
                    break;
                // Requests with code 19 must return the face image URL in the url extra; a null
                // intent or an empty url leaves the screen unchanged.
                case 19:
                    if (data != null) {
                        String path = data.getStringExtra("url");
                        if (TextUtils.isEmpty(path)) return;

                        faceUrl = path;

                        showLoading();
                        // Sends both the portrait and the face image; the reply arrives in
                        // onAuthResult.
                        getPresenter().submitFaceAuth(photoUrl, faceUrl);
                    }
                    break;
            }
        }
    }

    /**
     * 业务逻辑处理
     */
    public void onNextClick() {
        // Dispatch is on state first and then on step; combinations that are not listed do
        // nothing.
        if (state == 0) {

            // photoUrl exists only after upload, detection and the gender check have all passed,
            // so progress stops here until a valid photo is accepted.
            if (TextUtils.isEmpty(photoUrl)) {
                ToastUtils.showShort("您还没有进行照片认证");
                return;
            }

            // Example: step 0 moves to the face stage without a request, while step 1 submits the
            // portrait for review and continues in onEditSuccess.
            switch (step) {
                case 0:
                    showFaceRecognitionState();
                    break;
                case 1:
//                    提交女神复审接口
                    showLoading();
                    getPresenter().submitGoddessAuth(photoUrl);
                    break;
                default:
                    break;
            }
        } else if (state == 1) {
            // Step 0 captures the face, and the reply comes back under code 19; step 4 asks for
            // review status before allowing a new attempt.
            switch (step) {
                case 0:
//                   跳转摄像
                    FaceActivity.start(this);
                    break;
                case 4:
                    showLoading();
                    getPresenter().queryAuthStatus();
                    break;
            }

        } else if (state == 2) {
            // After self verification (step 0), sex 1 reuses the same photoUrl for the goddess
            // review; every other case closes the screen.
            if (step == 0) {
                if (userInfo.sex == 1) {
//                    提交女神复审接口
                    showLoading();
                    getPresenter().submitGoddessAuth(photoUrl);
                } else {
                    finish();
                }
            } else {
                finish();
            }
        }
    }

    /**
     * 人脸识别结果
     */
    public void onIdentifySuccess(IdentifyBean identifyBean, String url) {
        // Loading is dismissed first, so each early return below leaves the screen usable.
        dismissLoading();

        // Rejects a blur value of 0.7 or more: 0.69 passes and 0.7 is refused.
        if (identifyBean.getBlur().compareTo(new BigDecimal(0.7)) >= 0) {
            ToastUtils.showShort("照片过于模糊，请重新拍摄");
            return;
        }

        // Rejects a face probability of 0.5 or less: 0.5 is refused and 0.51 passes.
        if (identifyBean.getFaceProbability().compareTo(new BigDecimal(0.5)) <= 0) {
            ToastUtils.showShort("照片未能识别，请重新拍摄");
            return;
        }

        // The detected gender must pair with userInfo.sex, male with 0 and female with 1; only
        // then is photoUrl replaced and the image drawn into actionImage with rounded,
        // centre-cropped corners.
        if (identifyBean.getGender().equals("male") && userInfo.sex == 0) {
            photoUrl = url;
            Glide.with(this).asBitmap()
                    .load(url)
                    .placeholder(R.drawable.img_upimg)
                    .error(R.drawable.img_upimg)
                    .transform(new RoundedCornersTransformation2(this, 8, ImageView.ScaleType.CENTER_CROP))
                    .into(binding.actionImage);
        } else if (identifyBean.getGender().equals("female") && userInfo.sex == 1) {
            photoUrl = url;
            Glide.with(this).asBitmap()
                    .load(url)
                    .placeholder(R.drawable.img_upimg)
                    .error(R.drawable.img_upimg)
                    .transform(new RoundedCornersTransformation2(this, 8, ImageView.ScaleType.CENTER_CROP))
                    .into(binding.actionImage);
        } else {
            // A mismatch leaves photoUrl unchanged, so a photo accepted earlier still counts for
            // onNextClick.
            ToastUtils.showShort("照片性别不符合,请重新拍摄");
        }

    }

    /**
     * Shows the throwable's message as an error toast; the presenter's upload error handler
     * dismisses loading before it calls this.
     */
    public void onRequestFailed(Throwable e) {
        showErrorToast(e.getMessage());
    }

    /**
     * Reply to submitFaceAuth: success moves to the completed view (state 2), posts
     * EventMineEditSuccess to subscribers, and shows the server message only when it is non-empty.
     * Failure toasts the message and keeps the current view.
     */
    public void onAuthResult(APIResult<Object> result) {
        dismissLoading();
        if (result.isSuccess()) {
            showCertifiedState();
            EventBus.getDefault().post(new AppsContract.EventMineEditSuccess());
            if (!TextUtils.isEmpty(result.getMessage())) {
                ToastUtils2.showFreshCenterToast(result.getMessage());
            }
        } else {
            ToastUtils2.showFreshCenterToast(result.getMessage());
        }
    }

    /**
     * Reply to submitGoddessAuth: step is forced to 5 before the pending view is shown, so the
     * screen matches what initData draws for step 5.
     */
    public void onEditSuccess(APIResult<Object> result) {
        dismissLoading();
        //提交成功后发送消息
        EventBus.getDefault().post(new AppsContract.EventMineEditSuccess());
        step = 5;
        showReviewingState();
    }

    /**
     * Reply to queryAuthStatus from the failed view: step becomes 1, so the next accepted photo
     * and tap go through submitGoddessAuth again.
     */
    public void onUploadSuccess(APIResult<Object> result) {
        dismissLoading();
        step = 1;
        showUploadState();
    }

    /**
     * Error handler for both goddess requests; the throwable is treated as a RetrofitException.
     * For code 40169 its message is parsed as JSON into AuthGoddessCheckBean and shown in
     * AuthGoddessCheckDialog; any other code just toasts the message.
     */
    public void onAuthError(Throwable e) {
        dismissLoading();
        RetrofitException o = (RetrofitException) e;
        if (o.getCode() == 40169) {
            AuthGoddessCheckBean authGoddessCheckBean = new Gson().fromJson(o.getMessage(), AuthGoddessCheckBean.class);
            new AuthGoddessCheckDialog(authGoddessCheckBean).showAllowingStateLoss(getSupportFragmentManager());
        } else {
            ToastUtils2.showFreshCenterToast(o.getMessage());
        }
    }
}
