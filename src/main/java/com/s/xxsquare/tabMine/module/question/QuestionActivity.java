/*
 * Collects a feedback report and submits it through QuestionPresenter: a type from a
 * server-supplied list, a text of at most 200 characters and up to three pictures. Picture choices
 * from the album or camera go out as a LabeledList event and come back through the presenter into
 * onPicsSelected, which syncs picPaths and localPics and redraws the tiles. On commit, pictures
 * without a URL are uploaded first, onUploadSuccess fills in their URLs, and submitFeedback then
 * sends the request. The chosen type arrives from FeedbackAdapter as an EventBus FeedbackMessage,
 * and onCreate registers for it before onPostCreate requests the list.
 */
package com.s.xxsquare.tabMine.module.question;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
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
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.android.flexbox.FlexboxLayout;
import com.s.xxsquare.R;
import com.s.xxsquare.base.AppBaseActivity;
import com.s.xxsquare.base.RxBus;
import com.s.xxsquare.base.http.bean.APIResult;
import com.s.xxsquare.base.http.bean.request.FeedbackRequestBean;
import com.s.xxsquare.base.http.bean.request.LocalPicBean;
import com.s.xxsquare.base.http.bean.respone.FeedbackBean;
import com.s.xxsquare.base.http.bean.respone.UpLoadBean;
import com.s.xxsquare.databinding.ActivityQuestionBinding;
import com.s.xxsquare.databinding.ItemDynamicPicBinding;
import com.s.xxsquare.tabMine.module.setting.DetailWebviewActivity;
import com.s.xxsquare.utils.NewPermissionUtilsEx;
import com.s.xxsquare.utils.img.watchImageUtil;
import com.s.xxsquare.widgets.dialog.PhotoSelectionDialog;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.utils.SingleMediaScanner;

import app.event.feedback.FeedbackMessage;
import app.event.LabeledList;
import app.util.GlideImageLoader;
import app.util.ScreenUtils;
import app.util.StorageUtils;
import app.util.ToastUtils2;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.utils.PathUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import nucleus5.factory.RequiresPresenter;

import org.greenrobot.eventbus.Subscribe;

@RequiresPresenter(QuestionPresenter.class)
public class QuestionActivity extends AppBaseActivity<QuestionPresenter> {
    /**
     * These are the request codes passed to startActivityForResult; 0x10 is 16, so the two codes
     * differ and onActivityResult can tell camera from album.
     */
    public final int cameraRequestCode = 0x10;
    public final int albumRequestCode = 17;
    public ActivityQuestionBinding binding;
    public FeedbackBean feedbackBean;
    private FeedbackAdapter feedbackAdapter;
    private PhotoSelectionDialog photoDialog;
    /**
     * Ordered local paths of the shown pictures; an index here matches the tile index in fbPic and
     * the same index in picUris and matisseItems.
     */
    private ArrayList<String> picPaths = new ArrayList<>();
    /**
     * Matisse items of the current selection. They are passed along with each album request, and
     * the camera path rebuilds the path list from them.
     */
    private ArrayList<Item> matisseItems = new ArrayList<>();
    /**
     * Maps each selected path to its LocalPicBean; an empty URL marks a picture that still needs
     * uploading, and onPicsSelected drops entries for paths no longer selected.
     */
    private HashMap<String, LocalPicBean> localPics = new HashMap<>();
    /**
     * Both are rebuilt in refreshPicViews: picViews maps a tile index to the image view inside
     * that tile, and picUris holds one URI per path in picPaths order.
     */
    private SparseArray<ImageView> picViews = new SparseArray<>();
    private List<Uri> picUris = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, QuestionActivity.class);
        context.startActivity(intent);
    }

    /**
     * Builds the dialog once; its two callbacks start the camera or the Matisse album picker, and
     * both results come back to onActivityResult.
     */
    private void initPhotoDialog() {
        photoDialog = new PhotoSelectionDialog(new PhotoSelectionDialog.ZhaoXiangJiEventListener() {
            @Override
            public void onPaiZhao() {
                if (StorageUtils.isExternalStorageMounted()) {
                    // A time-stamped name gives each capture its own file; the field keeps it for
                    // the result handler, and onSaveInstanceState saves it across recreation.
                    cameraFile = new File(StorageUtils.getStoragePath(getApplicationContext(), System.currentTimeMillis() + ".jpg"));
                    Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // From Android N, a file URI passed to another app throws, so the camera gets
                    // a FileProvider content URI with write permission granted; older versions
                    // take the plain file URI.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        takeIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        Uri mUri = FileProvider.getUriForFile(getApplicationContext(), "com.s.xxsquare.fileprovider", cameraFile);
                        takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
                    } else {
                        takeIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                Uri.fromFile(cameraFile));
                    }
                    startActivityForResult(takeIntent, cameraRequestCode);
                } else {
                    ToastUtils2.showBottomToast("内存卡不可用");
                }
            }

            @Override
            public void onXiangChe() {
                // Opens the album for up to three images and passes matisseItems with the request,
                // so the picker receives the current selection.
                Matisse.from(QuestionActivity.this)//
                        .choose(MimeType.ofImage())//
                        .capture(false)//
                        .captureStrategy(new CaptureStrategy(true, "com.s.xxsquare.fileprovider"))//
                        .countable(true)//
                        .maxSelectable(3)//
                        .restrictOrientation(-1)//
                        .thumbnailScale(0.85f)//
                        .imageEngine(new GlideImageLoader())//
                        .theme(R.style.MatisseTheme)
                        .forResult(albumRequestCode, matisseItems);
            }
        });
    }

    public File cameraFile = null;

    /**
     * Rebuilds the picture grid from picPaths: it removes every child, adds one tile per path at
     * its index, then appends the add tile when there is room.
     */
    private void refreshPicViews() {
        binding.fbPic.removeAllViews();
        picViews.clear();
        picUris.clear();
        for (int i = 0; i < picPaths.size(); i++) {
            ItemDynamicPicBinding childBinding = ItemDynamicPicBinding.inflate(getLayoutInflater());
            binding.fbPic.addView(childBinding.getRoot(), i);
            //设置宽高
            FlexboxLayout.LayoutParams params = (FlexboxLayout.LayoutParams) childBinding.getRoot().getLayoutParams();
            // Fits three tiles per row with four 15 dp gaps: if dpToPx(15) returns 45 on a 1080 px
            // wide screen, each side is (1080 - 4 * 45) / 3 = 300 px.
            params.width = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(15.0f) * 4) / 3;
            params.height = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(15.0f) * 4) / 3;
            params.setMargins(0, 0, ScreenUtils.dpToPx(15.0f), ScreenUtils.dpToPx(15.0f));
            childBinding.getRoot().setLayoutParams(params);
            RelativeLayout.LayoutParams coverParams = (RelativeLayout.LayoutParams) childBinding.pic.getLayoutParams();
            coverParams.width = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(15.0f) * 4) / 3;
            coverParams.height = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(15.0f) * 4) / 3;
            childBinding.pic.setLayoutParams(coverParams);
            // Loads the local file centre-cropped with rounded corners into the tile.
            Glide.with(QuestionActivity.this)
                    .asBitmap()
                    .load(picPaths.get(i))
                    .transform(new CenterCrop(), new RoundedCorners(ScreenUtils.dpToPx(8.0f)))
                    .into(childBinding.pic);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri uri = FileProvider.getUriForFile(getApplicationContext(), "com.s.xxsquare.fileprovider", new File(picPaths.get(i)));
                picUris.add(uri);
            } else {
                picUris.add(Uri.fromFile(new File(picPaths.get(i))));
            }
            // Reads back the tile just added at index i and keeps its first child as the image
            // view.
            picViews.put(i, (ImageView) ((ViewGroup) binding.fbPic.getFlexItemAt(i)).getChildAt(0));
            // Tapping a picture reopens the album picker rather than a preview.
            childBinding.pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Matisse.from(QuestionActivity.this)//
                            .choose(MimeType.ofImage())//
                            .capture(false)//
                            .captureStrategy(new CaptureStrategy(true, "com.s.xxsquare.fileprovider"))//
                            .countable(true)//
                            .maxSelectable(3)//
                            .restrictOrientation(-1)//
                            .thumbnailScale(0.85f)//
                            .imageEngine(new GlideImageLoader())//
                            .theme(R.style.MatisseTheme)
                            .forResult(albumRequestCode, matisseItems);
                }
            });
            childBinding.remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index is read at click time because earlier removals shift the tiles; it
                    // equals the list index because the add tile always sits after all pictures.
                    int indexOfChild = binding.fbPic.indexOfChild(childBinding.getRoot());
                    binding.fbPic.removeViewAt(indexOfChild);
                    String path = picPaths.remove(indexOfChild);
                    picUris.remove(indexOfChild);
                    // picPaths, picUris and matisseItems are cut at the same index to stay
                    // aligned; localPics is keyed by path instead.
                    matisseItems.remove(indexOfChild);
                    localPics.remove(path);
                    // Two items left means the grid just went down from three pictures, which had
                    // no add tile, so one is appended.
                    if (matisseItems.size() == 2) {
                        addAddPicButton();
                    }
                }
            });
        }
        addAddPicButton();
    }

    /**
     * Both permissions must be granted before the photo dialog opens.
     */
    public String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public void requestPhotoPermission() {
        // When permissions are missing, the callback's rationale decides the outcome: true leads
        // to a runtime request, false only to a refusal toast.
        NewPermissionUtilsEx.showRequestPopup(QuestionActivity.this, binding.getRoot(), 2, new NewPermissionUtilsEx.CallBack() {
            @Override
            public void todo(boolean rationale) {
                if (PermissionUtils.isGranted(permissions)) {
                    // isAdded keeps the dialog fragment from being added twice.
                    if (photoDialog != null && !photoDialog.isAdded()) {
                        photoDialog.showAllowingStateLoss(getSupportFragmentManager());
                    }
                } else {
                    if (rationale) {
                        PermissionUtils.permission(permissions).callback(new PermissionUtils.SimpleCallback() {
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

    /**
     * Returns true when an upload was started, in which case submitFeedback runs later from
     * onUploadSuccess. It returns false when every picture already has a URL or there are none.
     * Loading is shown in both cases.
     */
    public boolean uploadPendingPics() {
        showLoading();
        ArrayList<File> pending = new ArrayList<>();
        Iterator<Map.Entry<String, LocalPicBean>> iterator = localPics.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, LocalPicBean> next = iterator.next();
            LocalPicBean localPicBean = next.getValue();
            // Only entries with an empty URL are sent, so pictures uploaded by an earlier attempt
            // are not uploaded again.
            if (TextUtils.isEmpty(localPicBean.getUrl())) {
                pending.add(new File(localPicBean.getPath()));
            }
        }
        if (pending.size() > 0) {
            getPresenter().compressAndUpload(pending);
            return true;
        } else {
            return false;
        }
    }

    public void addAddPicButton() {
        // With fewer than three children there is room for another picture, so the add tile goes
        // last; at three it is left out, which caps the grid.
        if (binding.fbPic.getChildCount() < 3) {
            // 添加添加的图片到末尾
            ImageView childImageView = new ImageView(this);
            // The tile is added before its params are read, because addView gives it the
            // container's default FlexboxLayout params.
            binding.fbPic.addView(childImageView);
            //设置宽高
            FlexboxLayout.LayoutParams params = (FlexboxLayout.LayoutParams) childImageView.getLayoutParams();
            params.width = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(15.0f) * 4) / 3;
            params.height = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(15.0f) * 4) / 3;
            params.setMargins(0, 0, ScreenUtils.dpToPx(15.0f), ScreenUtils.dpToPx(15.0f));
            childImageView.setLayoutParams(params);
            Glide.with(QuestionActivity.this)
                    .asBitmap()
                    .load(R.drawable.bg_default_add_pic)
                    .transform(new CenterCrop(), new RoundedCorners(ScreenUtils.dpToPx(8.0f)))
                    .into(childImageView);
            childImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tile opens the permission flow, which then shows the photo dialog.
                    requestPhotoPermission();
                }
            });
        }
    }

    @OnClick(R.id.btnCommit)
    public void btnCommitClick() {
        // Needs trimmed text or at least one picture; the checks on text and type happen in
        // submitFeedback, after any upload.
        if (TextUtils.isEmpty(binding.etContent.getText().toString().trim()) && picPaths.size() == 0) {
            ToastUtils2.showFreshCenterToast("请编辑发布内容");
            return;
        }
        // Without pending pictures the feedback goes out at once; otherwise submission waits for
        // onUploadSuccess.
        if (!uploadPendingPics()) {
            submitFeedback();
        }
    }

    public void submitFeedback() {
        // Checks only the untrimmed text. Both failure branches hide the loading shown by
        // uploadPendingPics.
        if (binding.etContent.getText().toString().equals("")) {
            dismissLoading();
            ToastUtils.showShort("请填写反馈信息");
        } else if (feedbackBean == null) {
            dismissLoading();
            ToastUtils.showShort("请选择反馈类型");
        } else {
            showLoading();
            FeedbackRequestBean requestBean = new FeedbackRequestBean();
            requestBean.setContent(binding.etContent.getText().toString());
            requestBean.setType(feedbackBean.getDataValue());
            // URLs are collected in picPaths order from localPics, which onPicsSelected keeps in
            // step with picPaths.
            ArrayList<String> urls = new ArrayList<>();
            for (int i = 0; i < picPaths.size(); i++) {
                urls.add(localPics.get(picPaths.get(i)).getUrl());
            }
            requestBean.setUrls(urls);
            getPresenter().submitFeedback(requestBean);
        }
    }

    /**
     * Runs after binding is inflated in onCreate; with no pictures yet, refreshPicViews only
     * places the add tile.
     */
    public void initView() {
        initPhotoDialog();
        refreshPicViews();
        feedbackAdapter = new FeedbackAdapter();
        binding.rvConfig.setLayoutManager(new LinearLayoutManager(this));
        binding.rvConfig.setAdapter(feedbackAdapter);
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = binding.etContent.getText().toString().trim();
                // Trimmed text over 200 characters is cut and set back: 205 characters become 200,
                // with the cursor moved to the end. setText fires this watcher again, but the text
                // is then within the limit, so it stops.
                if (str.length() > 200) {
                    str = str.substring(0, 200);
                    binding.etContent.setText(str);
                    binding.etContent.setSelection(binding.etContent.getText().length());
                    ToastUtils.showShort("最多只能填写200个字哦~");
                }
            }
        });
        binding.llCustomerService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the online customer service page in an in-app web view titled for customer
                // service.
                DetailWebviewActivity.start(QuestionActivity.this, "https://w101.ttkefu.com/k/linkurl/?t=YOUR_LINK_ID", "在线客服");
            }
        });
        // Underlines the customer service link text and smooths its edges.
        binding.tvCustomerService.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        binding.tvCustomerService.getPaint().setAntiAlias(true);//抗锯齿
    }

    /**
     * Appends the types to the adapter; a null list only hides the loading. Once bound, the
     * adapter announces the first type as the current choice.
     */
    public void onFeedbackListLoaded(List<FeedbackBean> list) {
        dismissLoading();
        if (list != null) {
            feedbackAdapter.getItems().addAll(list);
            feedbackAdapter.notifyDataSetChanged();
        }
    }

    public void loadFeedbackList() {
        showLoading();
        getPresenter().requestFeedbackList();
    }

    /**
     * Replaces the selection with the given paths, adds a LocalPicBean without a URL for each new
     * path, and keeps existing entries so their uploaded URLs survive. Entries for paths no longer
     * chosen are removed. Example: with a and b uploaded, choosing b and c keeps b's URL, adds c
     * as pending and drops a.
     */
    public void onPicsSelected(List<String> list) {
        picPaths.clear();
        picPaths.addAll(list);
        for (int i = 0; i < picPaths.size(); i++) {
            String path = picPaths.get(i);
            if (localPics.get(path) == null) {
                localPics.put(path, new LocalPicBean(path, null));
            }
        }
        Iterator<Map.Entry<String, LocalPicBean>> iterator = localPics.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, LocalPicBean> next = iterator.next();
            String key = next.getKey();
            if (!picPaths.contains(key)) {
                iterator.remove();
            }
        }
        refreshPicViews();
    }

    /**
     * Shows the server message from the full APIResult and closes the screen.
     */
    public void onSubmitSuccess(APIResult<Object> result) {
        dismissLoading();
        ToastUtils2.showFreshCenterToast(result.getMessage());
        finish();
    }

    /**
     * Runs on the main thread; each message overwrites the last, so the type sent is the one most
     * recently announced by the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(FeedbackMessage message) {
        feedbackBean = message.getFeedback();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the capture target when the activity was recreated while the camera app was
        // open, so the result handler can still find the file.
        if (savedInstanceState != null && savedInstanceState.getString("cameraFile") != null) {
            cameraFile = new File(savedInstanceState.getString("cameraFile"));
        }
        binding = ActivityQuestionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registered before onPostCreate requests the list, so the adapter's first announcement is
        // not missed.
        EventBus.getDefault().register(this);
        setupTitleBar("问题反馈");
        watchImageUtil.initWatcher(this, getSupportFragmentManager());
        initView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved only while a capture target exists; onCreate reads the same key.
        if (cameraFile != null) {
            outState.putString("cameraFile", cameraFile.getAbsolutePath());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The list request starts once creation is complete, so the view and adapter already exist
        // when results arrive.
        loadFeedbackList();
    }

    /**
     * Used for both compression and upload failures. The pending pictures keep empty URLs, so a
     * new commit retries them.
     */
    public void onUploadFail(String message) {
        dismissLoading();
        ToastUtils2.showFreshCenterToast(message);
    }

    public void onUploadSuccess(ArrayList<UpLoadBean> upLoadBeanList) {
        // Hands out returned URLs one by one to entries still without a URL, walking localPics in
        // the same iteration order that uploadPendingPics used. Once the returned list is used up,
        // remaining entries keep no URL.
        Iterator<Map.Entry<String, LocalPicBean>> iterator = localPics.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, LocalPicBean> next = iterator.next();
            LocalPicBean localPicBean = next.getValue();
            if (TextUtils.isEmpty(localPicBean.getUrl()) && upLoadBeanList.size() > 0) {
                localPicBean.setUrl(upLoadBeanList.remove(0).getUrl());
                // Re-puts under the same key, so the map's structure does not change during
                // iteration.
                localPics.put(localPicBean.getPath(), localPicBean);
            }
        }
        // Called once the returned URLs are placed; submitFeedback then validates and sends.
        submitFeedback();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (resultCode == RESULT_OK) {
            // For a camera result, the new file is first scanned into the media store, and the
            // picture list is posted from the scan callback.
            if (requestCode == cameraRequestCode) {
                new SingleMediaScanner(getApplicationContext(), cameraFile.getAbsolutePath(), new SingleMediaScanner.ScanListener() {
                    @Override
                    public void onScanFinish(String path, Uri data) {
                        // The id is the last segment of the scanned content URI, so .../media/42
                        // gives 42; the item is appended to the earlier selection.
                        matisseItems.add(new Item(Long.valueOf(data.toString().substring(data.toString().lastIndexOf("/") + 1)).longValue(), MimeType.JPEG.toString(), cameraFile.length(), 0));
                        List<String> pathList = new ArrayList<>();
                        // Resolves every item's content URI to a file path, so the posted list
                        // holds the earlier pictures plus the new capture.
                        for (Item item : matisseItems) {
                            pathList.add(PathUtils.getPath(QuestionActivity.this, item.getContentUri()));
                        }
                        // Type 3 is the label the presenter forwards to onPicsSelected.
                        RxBus.getInstance().post(new LabeledList(3, pathList));
                    }
                });
                // Returns without calling super, since the result is handled here.
                return;
            } else if (requestCode == albumRequestCode) {
                List<String> list = Matisse.obtainPathResult(data);
                // Replaces the kept items with those the picker returned, in step with the posted
                // path list.
                matisseItems = (ArrayList<Item>) Matisse.obtainItemResult(data);
                RxBus.getInstance().post(new LabeledList(3, list));
                return;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // While the image viewer is showing, back is consumed here and the activity stays open.
        if (watchImageUtil.isShowing()) {
            return;
        }
        super.onBackPressed();
    }
}
