/*
 * Screen for filing an anonymous report against either a dynamic post or a user, whose id arrives
 * in the launch intent. Up to three pictures come from the camera or the Matisse album picker;
 * both routes post the chosen file paths as a LabeledList of type 3 on RxBus, which
 * ReportPresenter hands back to onPicsSelected to rebuild picPaths and localPics and redraw the
 * thumbnail grid. On commit, pictures without an uploaded URL are compressed and uploaded by the
 * presenter first, and onUploadSuccess fills in their URLs. Only then is the report sent, with the
 * text, the report type chosen through a FeedbackEvent, and the URLs in picPaths order. Report
 * types are requested after creation and listed in a RecyclerView.
 */
package com.s.xxsquare.tabDynamic.module.report;

import android.Manifest;
import android.app.Activity;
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
import com.s.xxsquare.base.http.bean.request.LocalPicBean;
import com.s.xxsquare.base.http.bean.request.ReportRequestBean;
import com.s.xxsquare.base.http.bean.respone.FeedbackBean;
import com.s.xxsquare.base.http.bean.respone.UpLoadBean;
import com.s.xxsquare.databinding.ActivityReportBinding;
import com.s.xxsquare.databinding.ItemDynamicPicBinding;
import com.s.xxsquare.tabMine.module.setting.DetailWebviewActivity;
import com.s.xxsquare.utils.NewPermissionUtilsEx;
import com.s.xxsquare.utils.img.watchImageUtil;
import com.s.xxsquare.widgets.dialog.PhotoSelectionDialog;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.utils.SingleMediaScanner;

import app.event.LabeledList;
import app.feedback.event.FeedbackEvent;
import app.util.GlideImageLoader;
import app.util.ScreenUtils;
import app.util.StorageUtils;
import app.util.ToastUtils2;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import nucleus5.factory.RequiresPresenter;

import org.greenrobot.eventbus.ThreadMode;

@RequiresPresenter(ReportPresenter.class)
public class ReportActivity extends AppBaseActivity<ReportPresenter> {
    public ActivityReportBinding binding;
    /**
     * Local paths of the selected pictures in display order; index i matches tile i in fbPic,
     * uriList[i] and mediaItems[i], and every removal takes the same index out of all of them.
     */
    private ArrayList<String> picPaths = new ArrayList<>();
    /**
     * Matisse items currently chosen; handed to the picker as the existing selection, replaced
     * wholesale after an album pick and appended to after a camera shot.
     */
    private ArrayList<Item> mediaItems = new ArrayList<>();
    /**
     * Upload state per selected path: an empty or null URL marks a picture still to upload, and
     * onUploadSuccess fills it in.
     */
    private HashMap<String, LocalPicBean> localPics = new HashMap<>();
    private SparseArray<ImageView> imageViews = new SparseArray<>();
    private List<Uri> uriList = new ArrayList<>();
    private PhotoSelectionDialog photoDialog;

    /**
     * Both permissions must be granted before the photo dialog opens.
     */
    public String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Request codes that let onActivityResult tell a camera shot from an album pick.
     */
    public final int requestCodeCamera = 0x10;
    public final int requestCodeAlbum = 0x11;
    /**
     * Destination of the pending camera shot; saved in the instance state so a result arriving
     * after the activity is recreated can still find the file.
     */
    public File cameraFile = null;

    /**
     * Id of the reported target; reportDynamic decides whether submitReport sends it as a dynamic
     * id or a user id.
     */
    public long dataId;
    public boolean reportDynamic;

    /**
     * Builds the dialog once; one callback starts the camera with cameraFile as output, the other
     * opens the album picker, and both answer in onActivityResult.
     */
    private void initPhotoDialog() {
        photoDialog = new PhotoSelectionDialog(new PhotoSelectionDialog.ZhaoXiangJiEventListener() {
            @Override
            public void onPaiZhao() {
                // Camera output needs external storage; the file is named after the current time
                // in milliseconds, so each shot gets a new file.
                if (StorageUtils.isExternalStorageMounted()) {
                    cameraFile = new File(StorageUtils.getStoragePath(getApplicationContext(), System.currentTimeMillis() + ".jpg"));
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果在Android7.0以上,使用FileProvider获取Uri
                        // The camera app writes through the content Uri, so it needs write
                        // permission on it, and the authority must match a FileProvider the app
                        // declares or getUriForFile throws.
                        intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(ReportActivity.this.getApplicationContext(), "com.s.xxsquare.fileprovider", cameraFile));
                    } else {
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
                    }
                    startActivityForResult(intent, requestCodeCamera);
                } else {
                    ToastUtils2.showFreshCenterToast("内存卡不可用");
                }
            }

            @Override
            public void onXiangChe() {
                // At most three images can be picked. onActivityResult replaces both mediaItems
                // and picPaths with what comes back, so the result is treated as the whole new
                // selection.
                Matisse.from(ReportActivity.this)
                        .choose(com.zhihu.matisse.MimeType.ofImage())
                        .capture(false)
                        .captureStrategy(new CaptureStrategy(true, "com.s.xxsquare.fileprovider"))
                        .countable(true)
                        .maxSelectable(3)
                        .restrictOrientation(-1)
                        .thumbnailScale(.85f)
                        .imageEngine(new GlideImageLoader())
                        .theme(R.style.MatisseTheme)
                        .forResult(requestCodeAlbum, mediaItems);
            }
        });
    }

    /**
     * Rebuilds the grid from picPaths: all tiles, uriList and imageViews are cleared and
     * recreated, then the add tile is appended.
     */
    private void renderPics() {
        binding.fbPic.removeAllViews();
        imageViews.clear();
        uriList.clear();
        for (int i = 0; i < picPaths.size(); i++) {
            final ItemDynamicPicBinding itemBinding = ItemDynamicPicBinding.inflate(getLayoutInflater());
            binding.fbPic.addView(itemBinding.getRoot(), i);
            FlexboxLayout.LayoutParams itemLp = (FlexboxLayout.LayoutParams) itemBinding.getRoot().getLayoutParams();
            // Three square tiles per row: four 15dp gaps are taken off the screen width and the
            // rest is split in three; on a 1080px screen at 3x density, (1080 - 4 * 45) / 3 =
            // 300px.
            itemLp.width = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(15f) * 4) / 3;
            itemLp.height = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(15f) * 4) / 3;
            // Right and bottom margins space the tiles apart within a row and between rows.
            itemLp.setMargins(0, 0, ScreenUtils.dpToPx(15f), ScreenUtils.dpToPx(15f));
            itemBinding.getRoot().setLayoutParams(itemLp);

            // The inner picture gets the same size, so the center crop fills the whole tile.
            RelativeLayout.LayoutParams itemPicLp = (RelativeLayout.LayoutParams) itemBinding.pic.getLayoutParams();
            itemPicLp.width = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(15f) * 4) / 3;
            itemPicLp.height = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(15f) * 4) / 3;
            itemBinding.pic.setLayoutParams(itemPicLp);

            Glide.with(this).asBitmap().load(picPaths.get(i))
                    .transform(new CenterCrop(), new RoundedCorners(ScreenUtils.dpToPx(8))).into(itemBinding.pic);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果在Android7.0以上,使用FileProvider获取Uri
                uriList.add(FileProvider.getUriForFile(getApplicationContext(), "com.s.xxsquare.fileprovider", new File(picPaths.get(i))));
            } else {
                uriList.add(Uri.fromFile(new File(picPaths.get(i))));
            }
            // Stores the first child of tile i, which the cast requires to be an ImageView.
            imageViews.put(i, (ImageView) ((ViewGroup) binding.fbPic.getFlexItemAt(i)).getChildAt(0));
            // Tapping a picture reopens the album picker with mediaItems passed in, so the user
            // edits the whole selection.
            itemBinding.pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Matisse.from(ReportActivity.this)
                            .choose(com.zhihu.matisse.MimeType.ofImage())
                            .capture(false)
                            .captureStrategy(new CaptureStrategy(true, "com.s.xxsquare.fileprovider"))
                            .countable(true)
                            .maxSelectable(3)
                            .restrictOrientation(-1)
                            .thumbnailScale(.85f)
                            .imageEngine(new GlideImageLoader())
                            .theme(R.style.MatisseTheme)
                            .forResult(requestCodeAlbum, mediaItems);
                }
            });
            itemBinding.remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index is looked up at click time instead of capturing i, because earlier
                    // removals shift later tiles left; the same index is then removed from every
                    // parallel list so they stay aligned.
                    int index = binding.fbPic.indexOfChild(itemBinding.getRoot());
                    binding.fbPic.removeViewAt(index);
                    String key = picPaths.remove(index);
                    uriList.remove(index);
                    mediaItems.remove(index);
                    localPics.remove(key);
                    // With three pictures there is no add tile, since addAddButton needs fewer
                    // than three children; when a removal drops the count from three to two the
                    // tile is put back, while at lower counts it already exists.
                    if (mediaItems.size() == 2) {
                        addAddButton();
                    }
                }
            });
        }
        // With zero, one or two pictures the child count is below three, so the add tile follows
        // the last picture.
        addAddButton();
    }

    /**
     * Launches the screen; dataId is a dynamic id when reportDynamic is true and a user id
     * otherwise.
     */
    public static void start(Context context, long dataId, boolean reportDynamic) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("dataId", dataId);
        intent.putExtra("isReportDynamic", reportDynamic);
        context.startActivity(intent);
    }

    /**
     * Only successful results are handled; a cancelled camera or picker falls through to the
     * superclass and leaves the selection as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        //相机
        if (resultCode == Activity.RESULT_OK) {
            // The shot is first scanned into the media store to get a content Uri. Its last path
            // segment becomes the id of a new Matisse Item, so a Uri ending in /1234 gives id
            // 1234; a segment that is not a number makes Long.valueOf throw.
            if (requestCode == requestCodeCamera) {
                // 把文件插入到系统图库
                new SingleMediaScanner(getApplicationContext(), cameraFile.getAbsolutePath(), new SingleMediaScanner.ScanListener() {
                    @Override
                    public void onScanFinish(String path, Uri uri) {
                        mediaItems.add(new Item(Long.valueOf(uri.toString().substring(uri.toString().lastIndexOf("/") + 1)), com.zhihu.matisse.MimeType.JPEG.toString(), cameraFile.length(), 0));
                        List<String> realPath = new ArrayList<>();
                        // Resolving every item's path, not just the new one, posts the full
                        // selection so the shot joins the earlier picks.
                        for (Item item : mediaItems) {
                            realPath.add(com.zhihu.matisse.internal.utils.PathUtils.getPath(ReportActivity.this, item.getContentUri()));
                        }
                        // Type 3 is the label ReportPresenter's LabeledList handler reacts to; it
                        // passes the paths on to onPicsSelected.
                        RxBus.getInstance().post(new LabeledList(3, realPath));
                    }
                });
                return;
            }
            //相册
            if (requestCode == requestCodeAlbum) {
                // Paths and items come from the same result in the same order, which keeps
                // picPaths and mediaItems index-aligned.
                List<String> realPath = Matisse.obtainPathResult(data);
                this.mediaItems = (ArrayList<Item>) Matisse.obtainItemResult(data);
                RxBus.getInstance().post(new LabeledList(3, realPath));
                return;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows an explanation popup first. Its callback opens the photo dialog at once if camera and
     * storage are already granted, asks the system when forward is true, and otherwise only shows
     * the refusal toast.
     */
    public void checkPermissionAndPick() {
        NewPermissionUtilsEx.showRequestPopup(this, binding.getRoot(), 2, new NewPermissionUtilsEx.CallBack() {
            @Override
            public void todo(boolean forward) {
                if (PermissionUtils.isGranted(permissions)) {
                    //照相机或者存储卡权限都获取到了
                    if (photoDialog != null && !photoDialog.isAdded()) {
                        photoDialog.showAllowingStateLoss(getSupportFragmentManager());
                    }
                } else if (forward) {
                    PermissionUtils.permission(permissions)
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
                            })
                            .request();
                } else {
                    ToastUtils2.showCenterToastRes(R.string.toast_tip_for_refuse_permission);
                }
            }
        }, permissions);
    }

    /**
     * For every picture whose URL is still empty, starts compression and upload and returns true,
     * leaving the loading indicator up until onUploadSuccess or onUploadError. It returns false
     * when nothing is pending, so the caller submits at once. Files are gathered in localPics
     * iteration order, which onUploadSuccess walks again to hand out the returned URLs.
     */
    public boolean uploadPendingPics() {
        showLoading();
        ArrayList<File> uploadfiles = new ArrayList<>();
        Iterator<Map.Entry<String, LocalPicBean>> iterator = localPics.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, LocalPicBean> next = iterator.next();
            LocalPicBean value = next.getValue();
            if (TextUtils.isEmpty(value.getUrl())) {
                uploadfiles.add(new File(value.getPath()));
            }
        }
        if (uploadfiles.size() > 0) {
            getPresenter().compressAndUpload(uploadfiles);
            return true;
        }
        return false;
    }

    /**
     * Appends the add tile only while the grid has fewer than three children, reusing the picture
     * tile size and spacing; callers reach it only when no add tile is present.
     */
    public void addAddButton() {
        if (binding.fbPic.getChildCount() < 3) {
            ImageView addButton = new ImageView(this);
            binding.fbPic.addView(addButton);
            FlexboxLayout.LayoutParams itemLp = (FlexboxLayout.LayoutParams) addButton.getLayoutParams();
            itemLp.width = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(15f) * 4) / 3;
            itemLp.height = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(15f) * 4) / 3;
            itemLp.setMargins(0, 0, ScreenUtils.dpToPx(15f), ScreenUtils.dpToPx(15f));
            addButton.setLayoutParams(itemLp);
            Glide.with(this).asBitmap().load(R.drawable.bg_default_add_pic).
                    transform(new CenterCrop(), new RoundedCorners(ScreenUtils.dpToPx(8))).into(addButton);
            addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //从相册或拍照选择图片
                    checkPermissionAndPick();
                }
            });
        }
    }

    /**
     * Rejects a commit with neither text nor pictures. Otherwise pending pictures are uploaded
     * first, and submitReport runs here only when none are pending; after an upload,
     * onUploadSuccess calls it.
     */
    @OnClick(R.id.btnCommit)
    public void btnCommitClick() {
        if (TextUtils.isEmpty(binding.etContent.getText().toString().trim()) && picPaths.size() == 0) {
            ToastUtils2.showFreshCenterToast("请编辑发布内容");
            return;
        }

        if (!uploadPendingPics()) {
            submitReport();
        }
    }

    /**
     * Requires feedbackBean to be set by a FeedbackEvent. It also requires every path in
     * picPaths to have an entry in localPics whose URL is filled.
     */
    public void submitReport() {
        // Text is required here even when pictures were picked; loading is dismissed because
        // uploadPendingPics showed it before this call.
        if (binding.etContent.getText().toString().equals("")) {
            dismissLoading();
            ToastUtils.showShort("请填写举报信息");
        } else if (feedbackBean == null) {
            dismissLoading();
            ToastUtils.showShort("请选择举报类型");
        } else {
            showLoading();
            ReportRequestBean reportRequestBean = new ReportRequestBean();
            reportRequestBean.setReportContent(binding.etContent.getText().toString());
            reportRequestBean.setReportType(feedbackBean.getDataValue());
            // The same dataId goes into one of two fields depending on what is being reported.
            if (reportDynamic)
                reportRequestBean.setDynamicId(dataId);
            else
                reportRequestBean.setReportUserId(dataId);
            // URLs follow picPaths order, so they reach the server in display order.
            ArrayList<String> urls=new ArrayList<>();
            for (int i = 0; i < picPaths.size(); i++) {
                urls.add(localPics.get(picPaths.get(i)).getUrl());
            }
            reportRequestBean.setUrls(urls);
            getPresenter().submitReport(reportRequestBean);
        }
    }

    @Override
    public void onBackPressed() {
        // While the image viewer is showing, the back press is ignored instead of leaving the
        // screen.
        if (watchImageUtil.isShowing()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the pending camera file so a camera result that arrives after recreation can
        // still be scanned.
        if (savedInstanceState != null && savedInstanceState.getString("cameraFile") != null) {
            cameraFile = new File(savedInstanceState.getString("cameraFile"));
        }
        binding = ActivityReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registered so onReceiveEvent can store the chosen report type; unregistered in
        // onDestroy.
        EventBus.getDefault().register(this);
        setupTitleBar("匿名举报");
        // Falls back to -1 when the intent has no dataId extra.
        dataId = getIntent().getLongExtra("dataId", -1);
        reportDynamic = getIntent().getBooleanExtra("isReportDynamic", false);
        watchImageUtil.initWatcher(this, getSupportFragmentManager());
        initViews();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraFile != null) {
            outState.putString("cameraFile", cameraFile.getAbsolutePath());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void initViews(){
        initPhotoDialog();
        // picPaths is still empty here, so this only places the add tile.
        renderPics();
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
                /** 得到输入框内容 **/
                String contentStr = binding.etContent.getText().toString().trim();
                String cutStr;
                /** 控制输入框输入的个数 **/
                if (contentStr.length() > 200) {
                    cutStr = contentStr.substring(0, 200);
                    binding.etContent.setText(cutStr);
                    binding.etContent.setSelection(binding.etContent.getText().length());
                    ToastUtils.showShort("最多只能填写200个字哦~");
                }
            }
        });
        binding.customerServiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DetailWebviewActivity.start(ReportActivity.this, "https://w101.ttkefu.com/k/linkurl/?t=YOUR_LINK_ID", "在线客服");
            }
        });
        binding.tvCustomerService.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);// 下划线
        binding.tvCustomerService.getPaint().setAntiAlias(true);// 抗锯齿
    }

    /**
     * Report types are requested once the activity is created, and the presenter delivers them to
     * onFeedbackLoaded.
     */
    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        requestFeedbackTypes();
    }

    /**
     * Report type last picked, set only through FeedbackEvent; submitReport refuses to send while
     * it is null.
     */
    public FeedbackBean feedbackBean;

    /**
     * ThreadMode.MAIN makes EventBus deliver on the main thread; each event replaces the previous
     * choice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(FeedbackEvent event) {
        feedbackBean=event.getFeedback();
    }
    /**
     * 举报配置
     */
    private FeedbackAdapter feedbackAdapter;

    /**
     * Appends to the adapter's existing items instead of replacing them; a null list leaves them
     * unchanged.
     */
    public void onFeedbackLoaded(List<FeedbackBean> data) {
        dismissLoading();
        if (data != null) {
            feedbackAdapter.getItems().addAll(data);
            feedbackAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Takes the whole new selection. picPaths is replaced, new paths get a localPics entry with no
     * URL, and entries for deselected paths are dropped, so pictures already uploaded keep their
     * URLs and are not sent again. Going from [a, b] with a uploaded to [a, c] keeps a's URL, adds
     * c as pending and removes b.
     */
    public void onPicsSelected(List<String> photos) {
        picPaths.clear();
        picPaths.addAll(photos);
        for (int i = 0; i < picPaths.size(); i++) {
            String photo = picPaths.get(i);
            if (localPics.get(photo) == null) {
                //不存在，将路径对应放到localPics，上传压缩完成后再填充url
                localPics.put(photo, new LocalPicBean(photo, null));
            }
        }
        //移除选择图片时减掉的条目
        Iterator<Map.Entry<String, LocalPicBean>> it = localPics.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, LocalPicBean> item = it.next();
            String key = item.getKey();
            if (!picPaths.contains(key)) {
                // Removal goes through the iterator, since removing from the map directly during
                // iteration would throw ConcurrentModificationException.
                it.remove();
            }
        }
        renderPics();
    }

    /**
     * Pairs returned URLs with pending pictures purely by order. It walks localPics in the same
     * iteration order uploadPendingPics used, gives each entry without a URL the next returned
     * item, and stops filling when the list runs out. With pending p1, p2 and results u1, u2, p1
     * gets u1 and p2 gets u2.
     */
    public void onUploadSuccess(ArrayList<UpLoadBean> data) {
        Iterator<Map.Entry<String, LocalPicBean>> it = localPics.entrySet().iterator();
        //遍历图片集合，把数据填充到本地图片实体
        while (it.hasNext()) {
            Map.Entry<String, LocalPicBean> item = it.next();
            LocalPicBean local = item.getValue();
            if (TextUtils.isEmpty(local.getUrl()) && data.size() > 0) {
                //本地数据没有对应url，用下一条数据的url去填充
                UpLoadBean cloud = data.remove(0);
                local.setUrl(cloud.getUrl());
                // The key already exists, so this put is not a structural change and the iteration
                // can continue.
                localPics.put(local.getPath(), local);
            }
        }
        // The report goes out right after the URLs are filled, with the loading indicator still
        // up.
        submitReport();
    }

    /**
     * localPics is left as it was, so a later commit retries every picture still without a URL.
     */
    public void onUploadError(String msg) {
        dismissLoading();
        ToastUtils2.showFreshCenterToast(msg);
    }

    /**
     * Shows the server's message, then closes the screen.
     */
    public void onReportSuccess(APIResult<Object> result) {
        dismissLoading();
        ToastUtils2.showFreshCenterToast(result.getMessage());
        finish();
    }

    public void requestFeedbackTypes() {
        showLoading();
        getPresenter().loadFeedbackTypes();
    }
}
