/*
 * Lets the user compose a post of up to 150 characters of text and up to 9 images, then publish it
 * through the presenter. Images come from the camera or the Matisse album picker, and the chosen
 * paths are posted on RxBus as a LabeledList; setPicList takes a path list back and rebuilds the
 * thumbnail grid. picPaths, picUris, selectedItems and the image children of fbPic are kept
 * index-aligned, while localPics holds one upload record per path. On publish, images without a
 * remote URL are compressed and checked first. onPicsChecked either drops rejected images or moves
 * on to the location-permission step, GPS lookup and the presenter's publish call, whose outcome
 * arrives in onPublishSuccess or onPublishError.
 */
package com.s.xxsquare.tabDynamic.module.dynamic;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.PermissionUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.android.flexbox.FlexboxLayout;
import com.s.xxsquare.AppsApplication;
import com.s.xxsquare.AppsContract;
import com.s.xxsquare.R;
import com.s.xxsquare.base.AppBaseActivity;
import com.s.xxsquare.base.CommonDialog;
import com.s.xxsquare.base.RxBus;
import com.s.xxsquare.base.http.bean.APIResult;
import com.s.xxsquare.base.http.bean.request.LocalPicBean;
import com.s.xxsquare.base.http.bean.respone.UpLoadBean;
import com.s.xxsquare.databinding.ActivityPublicDynamicBinding;
import com.s.xxsquare.databinding.ItemDynamicPicBinding;
import com.s.xxsquare.tabMine.module.certification.CertificationCenterActivity;
import com.s.xxsquare.tabMine.module.currency.ui.RechargeActivity;
import com.s.xxsquare.tabMine.module.member.MemberActivity;
import com.s.xxsquare.utils.GPSUtils;
import com.s.xxsquare.utils.NewPermissionUtilsEx;
import com.s.xxsquare.utils.img.watchImageUtil;
import com.s.xxsquare.widgets.dialog.PhotoSelectionDialog;
import com.s.xxsquare.widgets.dialog.locationDialog.parse.CityParseHelper;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.utils.SingleMediaScanner;

import app.shared.core.bus.event.DynamicRefreshEvent;
import app.event.LabeledList;
import app.util.GlideImageLoader;
import app.util.ScreenUtils;
import app.util.StorageUtils;
import app.util.ToastUtils2;
import app.prefs.AppPrefs;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import nucleus5.factory.RequiresPresenter;

@RequiresPresenter(PubDynamicPresenter.class)
public class PubDynamicActivity extends AppBaseActivity<PubDynamicPresenter> {
    /**
     * Opens this screen with a plain intent; it takes no extras, so every post starts empty.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, PubDynamicActivity.class);
        context.startActivity(starter);
    }

    /**
     * View binding inflated in onCreate; every other method reaches the text field, switches and
     * image grid through it.
     */
    private ActivityPublicDynamicBinding binding;
    //存储图片的地址
    private ArrayList<String> picPaths = new ArrayList<>();
    //选择图片的结果
    private ArrayList<Item> selectedItems = new ArrayList<>();

    /**
     * Keyed by local file path; the value's URL stays empty until the image has passed the upload
     * check, so an empty URL marks a pending upload. setPicList keeps the key set equal to
     * picPaths.
     */
    private HashMap<String, LocalPicBean> localPics = new HashMap<>();

    /**
     * Image views keyed by grid position; refreshPicViews clears and refills it on every rebuild.
     */
    private SparseArray<ImageView> picViews = new SparseArray<>();

    /**
     * Shareable URIs in the same order as picPaths: FileProvider content URIs on Android N and
     * later, file URIs below that.
     */
    private List<Uri> picUris = new ArrayList<>();

    /**
     * Request codes that onActivityResult uses to tell a camera capture from an album selection.
     */
    public final int cameraRequestCode = 16;
    public final int albumRequestCode = 17;

    // 相机权限
    public String[] cameraPermissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    // 位置服务权限
    public String[] locationPermissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    private PhotoSelectionDialog photoDialog;

    /**
     * Target file of the pending camera capture. It is saved in onSaveInstanceState and restored
     * in onCreate, so onActivityResult can still find the photo if the activity was recreated
     * while the camera app was open.
     */
    public File cameraFile = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the capture path written by onSaveInstanceState under the same "cameraFile"
        // key.
        if (savedInstanceState != null && savedInstanceState.getString("cameraFile") != null) {
            cameraFile = new File(savedInstanceState.getString("cameraFile"));
        }
        binding = ActivityPublicDynamicBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupTitleBar("发布动态");
        setRightTopBar("发布", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPublishClick();
            }
        });
        // Registers the image viewer with this activity; onBackPressed asks it whether a viewer is
        // open.
        watchImageUtil.initWatcher(this, getSupportFragmentManager());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only written while a capture target exists, which matches the null check on restore.
        if (cameraFile != null) {
            outState.putString("cameraFile", cameraFile.getAbsolutePath());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops every reference to selected images and views so nothing outlives the activity.
        cameraFile = null;
        picPaths.clear();
        selectedItems.clear();
        localPics.clear();
        picViews.clear();
        picUris.clear();
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Caps the trimmed text at 150 characters. For example, pasting 160 characters keeps the
        // first 150, moves the cursor to the end and shows a toast. The setText call fires this
        // watcher again, but the text is then exactly 150 long, so it does not loop.
        binding.etDynamicContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String dynamicContent = binding.etDynamicContent.getText().toString().trim();
                if (dynamicContent.length() > 150) {
                    dynamicContent = dynamicContent.substring(0, 150);
                    binding.etDynamicContent.setText(dynamicContent);
                    binding.etDynamicContent.setSelection(binding.etDynamicContent.getText().length());
                    ToastUtils2.showFreshCenterToast("最多只能填写150个字哦~");
                }
            }
        });
        // The dialog has to exist before the grid is built, because the add button it creates
        // opens it. With no paths yet, refreshPicViews only adds the add button.
        initPhotoDialog();
        refreshPicViews();
    }

    private void initPhotoDialog() {
        // The two listener callbacks are the camera choice and the album choice.
        photoDialog = new PhotoSelectionDialog(new PhotoSelectionDialog.ZhaoXiangJiEventListener() {
            @Override
            public void onPaiZhao() {
                if (StorageUtils.isExternalStorageMounted()) {
                    // A timestamped file name keeps each capture from overwriting the previous
                    // one.
                    cameraFile = new File(StorageUtils.getStoragePath(getApplicationContext(), System.currentTimeMillis() + ".jpg"));
                    Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // From Android N on, file URIs can't be handed to another app, so the camera
                    // gets a FileProvider content URI plus write permission on it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        takePhotoIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT
                                , FileProvider.getUriForFile(getApplicationContext(), "com.s.xxsquare.fileprovider", cameraFile));
                    } else {
                        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
                    }
                    startActivityForResult(takePhotoIntent, cameraRequestCode);
                } else {
                    ToastUtils2.showBottomToast("内存卡不可用");
                }
            }

            @Override
            public void onXiangChe() {
                // Passes selectedItems as the picker's current selection, so images already chosen
                // show as checked and the total stays at 9 or fewer.
                Matisse.from(PubDynamicActivity.this)
                        .choose(com.zhihu.matisse.MimeType.ofImage())
                        .capture(false)
                        .captureStrategy(new CaptureStrategy(true, "com.s.xxsquare.fileprovider"))
                        .countable(true)
                        .maxSelectable(9)
                        .restrictOrientation(-1)
                        .thumbnailScale(0.85f)
                        .imageEngine(new GlideImageLoader())
                        .theme(R.style.MatisseTheme)
                        .forResult(albumRequestCode, selectedItems);
            }
        });
    }

    /**
     * 刷新图片
     */
    private void refreshPicViews() {
        // The whole grid is rebuilt from picPaths on every call, so views, picViews and picUris
        // always start empty here.
        binding.fbPic.removeAllViews();
        picViews.clear();
        picUris.clear();
        for (int i = 0; i < picPaths.size(); i++) {
            ItemDynamicPicBinding itemBinding = ItemDynamicPicBinding.inflate(getLayoutInflater());
            binding.fbPic.addView(itemBinding.getRoot(), i);
            FlexboxLayout.LayoutParams flexboxLp = (FlexboxLayout.LayoutParams) itemBinding.getRoot().getLayoutParams();
            // Three square cells share the screen width minus four 15dp gaps. For example, on a
            // 1080px screen where 15dp is 45px: (1080 - 180) / 3 = 300px per side.
            flexboxLp.width = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(15.0F) * 4) / 3;
            flexboxLp.height = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(15.0F) * 4) / 3;
            // Right and bottom margins provide the gaps between cells and rows.
            flexboxLp.setMargins(0, 0, ScreenUtils.dpToPx(15.0F), ScreenUtils.dpToPx(15.0F));
            itemBinding.getRoot().setLayoutParams(flexboxLp);
            RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) itemBinding.pic.getLayoutParams();
            rl.width = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(15.0F) * 4) / 3;
            rl.height = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(15.0F) * 4) / 3;
            itemBinding.pic.setLayoutParams(rl);
            Glide.with(this)
                    .asBitmap()
                    .load(picPaths.get(i))
                    .transform(new CenterCrop(), new RoundedCorners(ScreenUtils.dpToPx(8.0F)))
                    .into(itemBinding.pic);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                picUris.add(FileProvider.getUriForFile(
                        getApplicationContext(), "com.s.xxsquare.fileprovider"
                        , new File(picPaths.get(i))));
            } else {
                picUris.add(Uri.fromFile(new File(picPaths.get(i))));
            }
            // Relies on the image being the first child of each item layout.
            picViews.put(i, (ImageView) ((ViewGroup) binding.fbPic.getFlexItemAt(i)).getChildAt(0));
            // Tapping an existing thumbnail reopens the album picker with the current selection,
            // so the set can be edited in place.
            itemBinding.pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Matisse.from(PubDynamicActivity.this)
                            .choose(com.zhihu.matisse.MimeType.ofImage())
                            .capture(false)
                            .captureStrategy(new CaptureStrategy(true, "com.s.xxsquare.fileprovider"))
                            .countable(true)
                            .maxSelectable(9)
                            .restrictOrientation(-1)
                            .thumbnailScale(0.85f)
                            .imageEngine(new GlideImageLoader())
                            .theme(R.style.MatisseTheme)
                            .forResult(albumRequestCode, selectedItems);
                }
            });

            // Removes one image from the grid and from every list aligned with it.
            itemBinding.remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Looks up the position at tap time instead of using i, because earlier
                    // removals shift every later item left. The same index is then removed from
                    // picPaths, picUris and selectedItems, so those lists must stay aligned with
                    // the grid children.
                    int index = binding.fbPic.indexOfChild(itemBinding.getRoot());
                    binding.fbPic.removeViewAt(index);
                    String path = picPaths.remove(index);
                    picUris.remove(index);
                    selectedItems.remove(index);
                    localPics.remove(path);
                    // With 9 images no add button is present; dropping to 8 adds it back. For
                    // example, 9 children, one removed, 8 remain, then the add button is appended.
                    if (selectedItems.size() == 8) {
                        addAddButton();
                    }
                }
            });
        }
        // The add button always goes after the images, so images occupy positions 0 to size-1.
        addAddButton();
    }

    /**
     * 显示加入会员弹窗
     */
    private void showMemberDialog(String msg) {
        // The confirm button opens membership. The other button restarts the publish flow through
        // checkPublishPermission with the flag true, which publishDynamic sends as 1 in its last
        // field.
        CommonDialog memberDialog = new CommonDialog(this, false,
                "", msg, "成为会员", true,
                "消耗平台币发布", true, new CommonDialog.MyEventListener() {
            @Override
            public void onSure() {
                MemberActivity.start(PubDynamicActivity.this);
            }

            @Override
            public void onOther() {
                checkPublishPermission(true);
            }
        });
        memberDialog.showAllowingStateLoss(getSupportFragmentManager());
    }

    /**
     * 显示充值弹窗
     */
    private void showRechargeDialog(String msg) {
        // Single-action dialog that opens the recharge screen; the secondary callback does
        // nothing.
        CommonDialog memberDialog = new CommonDialog(this, false,
                "", msg, "去充值", false,
                null, true, new CommonDialog.MyEventListener() {
            @Override
            public void onSure() {
                RechargeActivity.start(PubDynamicActivity.this);
            }

            @Override
            public void onOther() {

            }
        });
        memberDialog.showAllowingStateLoss(getSupportFragmentManager());
    }

    /**
     * 显示认证弹窗
     */
    private void showCertificationDialog(String msg) {
        // Single-action dialog that opens the certification center with 0 as its second argument.
        CommonDialog memberDialog = new CommonDialog(this, false,
                "", msg, "去认证", false,
                null, true, new CommonDialog.MyEventListener() {
            @Override
            public void onSure() {
                CertificationCenterActivity.start(PubDynamicActivity.this,0);
            }

            @Override
            public void onOther() {

            }
        });
        memberDialog.showAllowingStateLoss(getSupportFragmentManager());
    }


    /**
     * 添加加号按钮,点击可以选择上传图片
     */
    public void addAddButton() {
        // A grid that already holds 9 children gets no add button, which enforces the nine-image
        // limit.
        if (binding.fbPic.getChildCount() < 9) {
            ImageView imageView = new ImageView(this);
            binding.fbPic.addView(imageView);
            FlexboxLayout.LayoutParams flexboxLp = (FlexboxLayout.LayoutParams) imageView.getLayoutParams();
            flexboxLp.width = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(15.0F) * 4) / 3;
            flexboxLp.height = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(15.0F) * 4) / 3;
            flexboxLp.setMargins(0, 0, ScreenUtils.dpToPx(15.0F), ScreenUtils.dpToPx(15.0F));
            imageView.setLayoutParams(flexboxLp);
            Glide.with(this)
                    .asBitmap()
                    .load(R.drawable.bg_default_add_pic)
                    .transform(new CenterCrop(), new RoundedCorners(ScreenUtils.dpToPx(8.0F)))
                    .into(imageView);

        } else {
            return;
        }

        // The last child is the ImageView just added, so only the add button receives this
        // listener.
        binding.fbPic.getChildAt(binding.fbPic.getChildCount() - 1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPhotoDialog();
            }
        });
    }

    /**
     * 显示选择图片方式
     */
    public void showPhotoDialog() {
        // Shows the explanation popup for the camera and storage permissions first. If both are
        // granted the source dialog opens. If not, a true callback flag triggers the system
        // request; otherwise only a refusal toast is shown.
        NewPermissionUtilsEx.showRequestPopup(this, binding.getRoot(), 2, new NewPermissionUtilsEx.CallBack() {
            @Override
            public void todo(boolean userRebuff) {
                if (PermissionUtils.isGranted(cameraPermissions)) {
                    // The isAdded check keeps a repeated tap from adding the same dialog fragment
                    // twice.
                    if (photoDialog != null && !photoDialog.isAdded()) {
                        photoDialog.showAllowingStateLoss(getSupportFragmentManager());
                    }
                } else {
                    if (userRebuff) {
                        PermissionUtils.permission(cameraPermissions)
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
        }, cameraPermissions);
    }

    /**
     * 上传本地图片
     */
    public boolean uploadLocalPics() {
        // Loading is shown even when nothing needs uploading; publishDynamic shows it again, and
        // the error and success handlers dismiss it.
        showLoading();
        ArrayList<File> files = new ArrayList<>();
        // Only images whose URL is still empty are sent, so images that already passed the check
        // are not uploaded again on a retry.
        for (Map.Entry<String, LocalPicBean> entry : localPics.entrySet()) {
            LocalPicBean lp = entry.getValue();
            if (TextUtils.isEmpty(lp.getUrl())) {
                files.add(new File(lp.getPath()));
            }
        }
        // True means compression has started and publishing continues asynchronously, so
        // onPublishClick must not publish yet. False means every image already has a URL.
        if (files.size() > 0) {
            getPresenter().compressImages(files);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Replaces the image list with the picker result and rebuilds the grid.
     */
    public void setPicList(List<String> list) {
        picPaths.clear();
        picPaths.addAll(list);
        for (int i = 0; i < picPaths.size(); i++) {
            String path = picPaths.get(i);
            // New paths get a record with no URL, while existing records keep their uploaded URL.
            // A duplicate path shares one record.
            if (localPics.get(path) == null) {
                localPics.put(path, new LocalPicBean(path, null));
            }
        }
        // Removes the records of paths that are no longer selected, so uploads only cover the
        // current images.
        Iterator<Map.Entry<String, LocalPicBean>> iterator = localPics.entrySet().iterator();
        while (iterator.hasNext()) {
            String path = iterator.next().getKey();
            if (!picPaths.contains(path)) {
                iterator.remove();
            }
        }
        refreshPicViews();
    }

    /**
     * 发布动态
     */
    public void publishDynamic(boolean anonymous) {
        showLoading();
        // Coordinates are sent as strings; a failed fix sends "0" for both.
        GPSUtils gpsUtils = new GPSUtils(this);
        gpsUtils.startLocation(new GPSUtils.Callback() {
            @Override
            public void upGps(boolean isSuccess, double lat, double lng, String address) {
                String longitude = "";
                String latitude = "";
                if (isSuccess) {
                    latitude = lat + "";
                    longitude = lng + "";
                } else {
                    latitude = "0";
                    longitude = "0";
                }

                // The city number is used only when the helper returns exactly two entries, and it
                // is the second one; in every other case it is sent empty.
                String[] itemCity = CityParseHelper.findCity(AppsApplication.getAppContext(), address);
                String cityNo = "";
                if (itemCity != null && itemCity.length == 2) {
                    cityNo = itemCity[1];
                }
                ArrayList<String> imgs = new ArrayList<>();
                // URLs are sent in grid order. Each path needs a localPics record, which
                // setPicList guarantees.
                for (int i = 0; i < picPaths.size(); i++) {
                    imgs.add(localPics.get(picPaths.get(i)).getUrl());
                }
                // Both switches and the anonymous flag are sent as 1 or 0.
                getPresenter().publishDynamic(binding.etDynamicContent.getText().toString().trim(),
                        imgs, binding.closeCommentSw.isChecked() ? 1 : 0, binding.visibleSw.isChecked() ? 1 : 0,
                        latitude, longitude, cityNo,anonymous ? 1 : 0);
            }
        });
    }

    /**
     * Publishing goes ahead whether location is granted or not. A refusal records the current time
     * and sets the update-all flag in AppPrefs, and the post then goes out with a failed location.
     */
    public void checkPublishPermission(boolean isAnonymous) {
        NewPermissionUtilsEx.showRequestPopup(this, binding.getRoot(), 2, new NewPermissionUtilsEx.CallBack() {
            @Override
            public void todo(boolean userRebuff) {
                if (PermissionUtils.isGranted(locationPermissions)) {
                    publishDynamic(isAnonymous);
                } else {
                    if (userRebuff) {
                        PermissionUtils.permission(locationPermissions)
                                .callback(new PermissionUtils.SimpleCallback() {
                                    @Override
                                    public void onGranted() {
                                        publishDynamic(isAnonymous);
                                    }

                                    @Override
                                    public void onDenied() {
                                        ToastUtils2.showCenterToastRes(R.string.toast_tip_for_refuse_permission);
                                        AppPrefs.setLastGpsTimestamp(System.currentTimeMillis());
                                        AppPrefs.setNeedUpdateGpsAll(true);
                                        publishDynamic(isAnonymous);
                                    }
                                }).request();
                    } else {
                        ToastUtils2.showCenterToastRes(R.string.toast_tip_for_refuse_permission);
                        AppPrefs.setLastGpsTimestamp(System.currentTimeMillis());
                        AppPrefs.setNeedUpdateGpsAll(true);
                        publishDynamic(isAnonymous);
                    }
                }
            }
        }, locationPermissions);
    }

    /**
     * 发布动态失败
     */
    public void onPublishError(int errorCode, String msg) {
        dismissLoading();
        // Code 40100 offers membership or a coin-paid publish, 40111 shows the message and goes
        // straight to recharge, 40112 asks for certification, and any other code only shows the
        // message.
        if (errorCode == 40100) {
            showMemberDialog(msg);
        } else if (errorCode == 40111) {
            ToastUtils2.showFreshCenterToast(msg);
            RechargeActivity.start(this);
        } else if(errorCode == 40112){
            showCertificationDialog(msg);
        } else {
            ToastUtils2.showFreshCenterToast(msg);
        }
    }

    /**
     * 发布动态成功
     */
    public void onPublishSuccess(APIResult result) {
        // Posts a refresh event on RxBus and an edit-success event on EventBus so other screens
        // can reload, then closes this one.
        dismissLoading();
        ToastUtils2.showFreshCenterToast(result.getMessage());
        RxBus.getInstance().post(new DynamicRefreshEvent());
        EventBus.getDefault().post(new AppsContract.EventMineEditSuccess());
        finish();
    }

    /**
     * 发布按钮点击事件
     */
    public void onPublishClick() {
        // A post needs either non-blank text or at least one image.
        if (TextUtils.isEmpty(binding.etDynamicContent.getText().toString().trim()) && picPaths.size() == 0) {
            ToastUtils2.showFreshCenterToast("请编辑发布内容");
            return;
        }
        // When no upload is needed, publishing starts at once; otherwise it continues from
        // onPicsChecked.
        if (!uploadLocalPics()) {
            checkPublishPermission(false);
        }
    }

    /**
     * Clears the loading state along with showing the message, so a failed step does not leave the
     * spinner up.
     */
    public void showError(String msg) {
        dismissLoading();
        ToastUtils2.showFreshCenterToast(msg);
    }

    /**
     * 图片检查结果
     */
    public void onPicsChecked(ArrayList<UpLoadBean> resultList) {
        // Results are matched to pending images by position, in localPics iteration order, the
        // same order uploadLocalPics used to build the upload list. The map must not change
        // between the two calls, and resultList is consumed from the front.
        ArrayList<Integer> errors = new ArrayList<>();
        Iterator<Map.Entry<String, LocalPicBean>> iterator = localPics.entrySet().iterator();
        while (iterator.hasNext()) {
            LocalPicBean lp = iterator.next().getValue();
            if (TextUtils.isEmpty(lp.getUrl())) {
                if (resultList.size() > 0) {
                    UpLoadBean ub = resultList.remove(0);
                    // A value of 1 accepts the image and stores its remote URL. Any other value
                    // records the image's grid index for removal.
                    if (ub.getImgViolation() == 1) {
                        lp.setUrl(ub.getUrl());
                        // Putting the same key again replaces only the value, so it does not
                        // disturb the iterator.
                        localPics.put(lp.getPath(), lp);
                    } else {
                        errors.add(0, picPaths.indexOf(lp.getPath()));
                    }
                }
            }
        }
        if (errors.size() > 0) {
            // 从后往前删除，避免下标错位
            Collections.sort(errors, Collections.reverseOrder());
            for (int i = 0; i < errors.size(); i++) {
                int errorIndex = errors.get(i);
                // Reuses the item's own remove button, so the grid and every aligned list shrink
                // together and the add button comes back when needed.
                ItemDynamicPicBinding dynamicPicBinding = ItemDynamicPicBinding.bind(binding.fbPic.getChildAt(errorIndex));
                dynamicPicBinding.remove.performClick();
            }
            ToastUtils2.showCenterToast("请勿在动态发布敏感信息图片，违规将会被封号！");
            dismissLoading();
        } else {
            // With no rejections every image now has a URL, and the location step followed by
            // publishing starts.
            checkPublishPermission(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results that are not OK, or that carry other request codes, go to the superclass.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == cameraRequestCode) {
                // Adds the captured file to the media store so it gets a content URI. The number
                // after that URI's last slash becomes the Item id, so the photo joins
                // selectedItems like an album pick.
                SingleMediaScanner singleMediaScanner = new SingleMediaScanner(getApplicationContext(),
                        cameraFile.getAbsolutePath(), new SingleMediaScanner.ScanListener() {
                    @Override
                    public void onScanFinish(final String path, final Uri uri) {
                        selectedItems.add(new Item(Long.valueOf(uri.toString().substring(uri.toString().lastIndexOf("/") + 1))
                                , com.zhihu.matisse.MimeType.JPEG.toString(), cameraFile.length(), 0L));
                        List<String> paths2 = new ArrayList<>();
                        // Resolves a path for every selected item, not only the new photo, so the
                        // posted list is the complete selection.
                        for (int i = 0; i < selectedItems.size(); i++) {
                            Item item = selectedItems.get(i);
                            String thumbnailPath = com.zhihu.matisse.internal.utils.PathUtils.getPath(PubDynamicActivity.this, item.getContentUri());
                            paths2.add(thumbnailPath);
                        }
                        RxBus.getInstance().post(new LabeledList(2, paths2));
                    }
                });
                return;
            } else if (requestCode == albumRequestCode) {
                // Replaces selectedItems with the picker's result so that its order matches the
                // posted paths.
                List<String> paths = Matisse.obtainPathResult(data);
                selectedItems = (ArrayList<Item>) Matisse.obtainItemResult(data);
                RxBus.getInstance().post(new LabeledList(2, paths));
                return;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // While an image viewer is open the back press is consumed and the activity stays.
        if (watchImageUtil.isShowing()) {
            return;
        }
        super.onBackPressed();
    }
}
