/*
 * Shows the user's album as a three-column grid and lets the user add, delete and flag photos
 * through AlbumPresenter, whose results come back through the public callbacks here and are
 * applied to AlbumAdapter. Started with the isChooseAlbum extra, it works as a picker: tapping a
 * photo returns its URL and the caller's dataId, then finishes. Otherwise the title-bar button
 * toggles an edit mode, where the adapter's selected list drives the delete, check-all and flag
 * actions in the bottom bar. New photos come from the camera into cameraFile or from Matisse;
 * uploadImages hands them to compressImages, and onUploadResult passes the accepted URLs to
 * saveAlbum.
 */
package com.s.xxsquare.tabMine.module.album;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.s.xxsquare.AppChannelCfg;
import com.s.xxsquare.AppsApplication;
import com.s.xxsquare.AppsContract;
import com.s.xxsquare.R;
import com.s.xxsquare.base.AppBaseActivity;
import com.s.xxsquare.base.BaseRecyclerAdapter;
import com.s.xxsquare.base.CommonDialog;
import com.s.xxsquare.base.http.bean.APIResult;
import com.s.xxsquare.base.http.bean.respone.AlbumBean;
import com.s.xxsquare.base.http.bean.respone.UpLoadBean;
import com.s.xxsquare.databinding.ActivityMyAlbumBinding;
import com.s.xxsquare.imagePreview.AlbumPreviewActivity;
import com.s.xxsquare.utils.NewPermissionUtilsEx;
import com.s.xxsquare.widgets.dialog.PhotoSelectionDialog;
import com.s.xxsquare.widgets.divider.NewGridDividerItemDecoration;
import com.s.xxsquare.widgets.text.PFTextView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.utils.SingleMediaScanner;

import app.album.AlbumListItem;
import app.event.selection.SelectionState;
import app.util.ScreenUtils;
import app.util.GlideImageLoader;
import app.util.StorageUtils;
import app.util.ToastUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import nucleus5.factory.RequiresPresenter;

/**
 * Nucleus creates the AlbumPresenter named here, and getPresenter() returns it for every server
 * call in this activity.
 */
@RequiresPresenter(AlbumPresenter.class)
public class MyAlbumActivity extends AppBaseActivity<AlbumPresenter> {

    /**
     * ButterKnife fills these views when ButterKnife.bind(this) runs in onCreate after
     * setContentView, so they are null before that point; other views are reached through the
     * binding object instead.
     */
    @BindView(R.id.rv_my_album)
    public RecyclerView rv_my_album;
    @BindView(R.id.ll_bottom_layout)
    public LinearLayout ll_bottom_layout;
    @BindView(R.id.rl_bottom_layout)
    public RelativeLayout rl_bottom_layout;
    @BindView(R.id.v_layout)
    public View v_layout;
    @BindView(R.id.tvRightTopBar)
    public PFTextView tvRightTopBar;
    @BindView(R.id.tv_delete)
    public TextView tv_delete;
    @BindView(R.id.tv_up_album)
    public PFTextView tv_up_album;
    @BindView(R.id.tv_yuehou)
    public TextView tv_yuehou;
    @BindView(R.id.im_check_xiaofei)
    public ImageView im_check_xiaofei;
    @BindView(R.id.tv_check_all)
    public TextView tv_check_all;

    /**
     * Created in initRecyclerView and holds both the displayed item list and the selected list
     * that every edit action and presenter callback changes.
     */
    private AlbumAdapter albumAdapter;
    /**
     * Built once by initPhotoSelectionDialog and reused on every upload tap, so its listener keeps
     * pointing at this activity.
     */
    private PhotoSelectionDialog photoSelectionDialog;

    /**
     * Only read in picker mode, where it defaults to -1 if the caller passed none; it is returned
     * unchanged with the chosen URL.
     */
    public long dataId;
    public String[] permissions = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Target of the pending camera capture; onSaveInstanceState keeps its path and onCreate
     * restores it, so onActivityResult can still find the photo if the activity was recreated
     * while the camera app was open.
     */
    public File cameraFile = null;
    /**
     * Both request codes are compared in onActivityResult to tell a camera result from a Matisse
     * result; the static launchers use a separate code for their callers.
     */
    public final int requestCodeTakePhoto = 16;
    public final int requestCodeChooseAlbum = 17;
    /**
     * Mirrors the flag state last confirmed by setSnapchatStatus; checkBurnAfterReading sends the
     * opposite value, and leaving edit mode resets it to false.
     */
    public boolean isBurnAfterReadingChecked = false;
    /**
     * Set from the intent in onCreate; true switches item taps from opening the preview to
     * returning a result.
     */
    public boolean isChooseAlbum = false;

    public ActivityMyAlbumBinding binding;

    /**
     * Opens the activity in browse mode: with no extras, isChooseAlbum reads as false and the edit
     * button is shown.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, MyAlbumActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens picker mode; the chosen photo's "url" and the same "dataId" come back to the calling
     * activity's onActivityResult.
     */
    public static void launchForResult(Activity activity, long dataId) {
        Intent intent = new Intent(activity, MyAlbumActivity.class);
        intent.putExtra("isChooseAlbum", true);
        intent.putExtra("dataId", dataId);
        activity.startActivityForResult(intent, 19);
    }

    /**
     * Same as launchForResult, but the fragment starts the activity, so its own onActivityResult
     * receives the result.
     */
    public static void launchFromFragment(Fragment fragment, long dataId) {
        Intent intent = new Intent(fragment.getContext(), MyAlbumActivity.class);
        intent.putExtra("isChooseAlbum", true);
        intent.putExtra("dataId", dataId);
        fragment.startActivityForResult(intent, 19);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both checks are needed: the bundle is null on a first start, and the key is missing when
        // no capture was pending.
        if (savedInstanceState != null && savedInstanceState.getString("cameraFile") != null) {
            cameraFile = new File(savedInstanceState.getString("cameraFile"));
        }
        // The view-binding root becomes the content view, and ButterKnife then binds against that
        // same tree, so both reach the same views.
        binding = ActivityMyAlbumBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ButterKnife.bind(this);
        setupTitleBar("\u6211\u7684\u76f8\u518c");
        isChooseAlbum = getIntent().getBooleanExtra("isChooseAlbum", false);
        // Only browse mode sets up the edit button in the title bar; picker mode leaves it as the
        // layout defines it and reads dataId instead.
        if (!isChooseAlbum) {
            tvRightTopBar.setVisibility(View.VISIBLE);
            tvRightTopBar.setText("\u7f16\u8f91");
            tvRightTopBar.setPadding(ScreenUtils.dp2px(this, 15f), 0, 0, 0);
            tvRightTopBar.setBackground(null);
            tvRightTopBar.setTextColor(0xff666666);
        } else {
            dataId = getIntent().getLongExtra("dataId", -1);
        }
        // The dialog is built before the list so the upload button works as soon as the screen
        // shows.
        initPhotoSelectionDialog();
        initRecyclerView();
        // INVISIBLE rather than GONE keeps the flag row's space, so the bottom bar layout does not
        // shift between channels.
        if (AppChannelCfg.getInstance().isSwitchOn()) {
            binding.llCheckBurnAfterReading.setVisibility(View.VISIBLE);
        } else {
            binding.llCheckBurnAfterReading.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved only when a capture is pending, which matches the null-key check in onCreate.
        if (cameraFile != null) {
            outState.putString("cameraFile", cameraFile.getAbsolutePath());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cameraFile = null;
    }

    /**
     * Reads the mode before flipping it, so the first branch runs when entering edit mode. Leaving
     * edit mode also restores the grey button colours, the check-all label, the unchecked flag
     * icon and the flag state.
     */
    @OnClick(R.id.tvRightTopBar)
    public void tvRightTopBarClick() {
        // 点击编辑
        if (!albumAdapter.isEditMode()) {
            ll_bottom_layout.setVisibility(View.VISIBLE);
            rl_bottom_layout.setVisibility(View.GONE);
            tvRightTopBar.setText("\u53d6\u6d88\u7f16\u8f91");
            v_layout.setVisibility(View.VISIBLE);
        } else {
            ll_bottom_layout.setVisibility(View.GONE);
            rl_bottom_layout.setVisibility(View.VISIBLE);
            tvRightTopBar.setText("\u7f16\u8f91");
            v_layout.setVisibility(View.GONE);
            tv_delete.setTextColor(0xFFC2C2C2);
            tv_yuehou.setTextColor(0xFFC2C2C2);
            im_check_xiaofei.setImageResource(R.drawable.icon_un_sel);
            tv_check_all.setText("\u5168\u9009");
            isBurnAfterReadingChecked = false;
        }
        if (albumAdapter == null) {
            return;
        }
        // Selection is cleared in both directions, so every edit session starts with nothing
        // selected and the adapter's two lists agree.
        for (int i = 0; i < albumAdapter.getItems().size(); i++) {
            AlbumBean.AlbumItemBean albumItemBean = albumAdapter.getItems().get(i);
            albumItemBean.setSelect(false);
        }
        albumAdapter.getSelectedAlbums().clear();
        // 更新编辑模式
        albumAdapter.setEditMode(!albumAdapter.isEditMode());
    }

    /**
     * Does nothing with an empty selection. Otherwise it collects the selected ids in selection
     * order and shows the spinner until a presenter callback dismisses it.
     */
    @OnClick(R.id.tv_delete)
    public void tvDeleteClick() {
        // 点击删除
        if (albumAdapter.getSelectedAlbums().size() > 0) {
            List<Long> ids = new ArrayList<>();
            for (int i = 0; i < albumAdapter.getSelectedAlbums().size(); i++) {
                AlbumBean.AlbumItemBean albumItemBean = albumAdapter.getSelectedAlbums().get(i);
                ids.add(albumItemBean.getId());
            }
            showLoading();
            getPresenter().removeImages(ids);
        }
    }

    /**
     * First shows the explanation popup for the camera and storage permissions; the callback then
     * either opens the photo dialog or asks for the permissions.
     */
    @OnClick(R.id.tv_up_album)
    public void tvUpAlbumClick() {
        // 点击上传按钮
        NewPermissionUtilsEx.showRequestPopup(this, binding.getRoot(), 2, new NewPermissionUtilsEx.CallBack() {
            @Override
            public void todo(boolean neverAskAgain) {
                if (PermissionUtils.isGranted(permissions)) {
                    // isAdded prevents attaching the same dialog fragment twice on a double tap;
                    // showAllowingStateLoss lets it show even after state has been saved.
                    if (MyAlbumActivity.getPhotoSelectionDialog(MyAlbumActivity.this) != null
                            && !MyAlbumActivity.getPhotoSelectionDialog(MyAlbumActivity.this).isAdded()) {
                        MyAlbumActivity.getPhotoSelectionDialog(MyAlbumActivity.this).showAllowingStateLoss(getSupportFragmentManager());
                    }
                } else {
                    // Only when the popup reports true does the system request run; otherwise only
                    // the refusal toast appears.
                    if (neverAskAgain) {
                        PermissionUtils.permission(permissions)
                            .callback(new PermissionUtils.SimpleCallback() {
                                @Override
                                public void onGranted() {
                                    if (MyAlbumActivity.getPhotoSelectionDialog(MyAlbumActivity.this) != null
                                            && !MyAlbumActivity.getPhotoSelectionDialog(MyAlbumActivity.this).isAdded()) {
                                        MyAlbumActivity.getPhotoSelectionDialog(MyAlbumActivity.this).showAllowingStateLoss(getSupportFragmentManager());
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
            }
        }, permissions);
    }

    /**
     * Toggles the flag on the whole selection: with the flag unchecked and two items selected, it
     * sends both ids with 1; once checked, it sends 0. setSnapchatStatus later updates the icon
     * and state.
     */
    @OnClick(R.id.im_check_xiaofei)
    public void checkBurnAfterReading() {
        // 点击阅后即焚
        if (albumAdapter != null && albumAdapter.getSelectedAlbums().size() > 0) {
            List<Long> ids = new ArrayList<>();
            for (int i = 0; i < albumAdapter.getSelectedAlbums().size(); i++) {
                AlbumBean.AlbumItemBean albumItemBean = albumAdapter.getSelectedAlbums().get(i);
                ids.add(albumItemBean.getId());
            }
            showLoading();
            if (isBurnAfterReadingChecked) {
                getPresenter().updateBurnAfterReading(ids, 0);
            } else {
                getPresenter().updateBurnAfterReading(ids, 1);
            }
        }
    }

    /**
     * Selects all unless everything is already selected, in which case it clears all. With 5 items
     * and 2 selected, the 3 others are added and the label changes. An empty list has 0 == 0, so
     * it takes the clearing branch and leaves the buttons grey.
     */
    @OnClick(R.id.tv_check_all)
    public void tvCheckAllClick() {
        // 点击全选
        if (albumAdapter == null) {
            return;
        }
        if (albumAdapter.getSelectedAlbums().size() == albumAdapter.getItems().size()) {
            // 都选中了，点击之后全取消
            for (int i = 0; i < albumAdapter.getItems().size(); i++) {
                AlbumBean.AlbumItemBean albumItemBean = albumAdapter.getItems().get(i);
                if (albumItemBean.isSelect()) {
                    albumItemBean.setSelect(false);
                    albumAdapter.getSelectedAlbums().remove(albumItemBean);
                }
            }
            // The payload reaches the adapter's bind call, and since change animations are off
            // (initRecyclerView) the rows update in place.
            albumAdapter.notifyItemRangeChanged(0, albumAdapter.getItems().size(), "PAYLOAD_NOT_SELECT_ALL");
            tv_check_all.setText("\u5168\u9009");
        } else {
            for (int i = 0; i < albumAdapter.getItems().size(); i++) {
                AlbumBean.AlbumItemBean albumItemBean = albumAdapter.getItems().get(i);
                if (!albumItemBean.isSelect()) {
                    albumItemBean.setSelect(true);
                    albumAdapter.getSelectedAlbums().add(albumItemBean);
                }
            }
            albumAdapter.notifyItemRangeChanged(0, albumAdapter.getItems().size(), "PAYLOAD_SELECT_ALL");
            tv_check_all.setText("\u53d6\u6d88\u5168\u9009");
        }
        // Button colours follow only whether anything is still selected, the same rule
        // updateBottomButtons applies.
        if (albumAdapter.getSelectedAlbums().size() > 0) {
            tv_delete.setTextColor(0xFFFA4469);
            tv_yuehou.setTextColor(0xFF121212);
        } else {
            tv_delete.setTextColor(0xFFC2C2C2);
            tv_yuehou.setTextColor(0xFFC2C2C2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Cancelled results and unknown request codes fall through to super, where fragments and
        // other handlers can see them.
        if (resultCode == RESULT_OK) {
            if (requestCode == requestCodeTakePhoto) {
                // The media scanner registers the new file first, and the upload only starts in
                // its finish callback, using the cameraFile path.
                new SingleMediaScanner(getApplicationContext(), cameraFile.getAbsolutePath(), new SingleMediaScanner.ScanListener() {
                    @Override
                    public void onScanFinish(String path, Uri uri) {
                        List<String> photoArrayList = new ArrayList<>();
                        photoArrayList.add(cameraFile.getAbsolutePath());
                        uploadImages(photoArrayList);
                    }
                });
                // Returning skips super for the two codes handled here.
                return;
            } else if (requestCode == requestCodeChooseAlbum) {
                // Matisse returns file paths for up to the 9 images allowed in onXiangChe.
                List<String> photoArrayList = Matisse.obtainPathResult(data);
                uploadImages(photoArrayList);
                return;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Static accessors used by the anonymous runnables and callbacks below to reach the activity's
     * fields.
     */
    public static AlbumAdapter getAdapter(MyAlbumActivity context) {
        return context.albumAdapter;
    }

    public static PhotoSelectionDialog getPhotoSelectionDialog(MyAlbumActivity context) {
        return context.photoSelectionDialog;
    }

    public void initPhotoSelectionDialog() {
        // The null check makes repeated calls keep the first dialog and its listener.
        if (photoSelectionDialog == null) {
            photoSelectionDialog = new PhotoSelectionDialog(new PhotoSelectionDialog.ZhaoXiangJiEventListener() {
                @Override
                public void onPaiZhao() {
                    // The capture file is only created when external storage is mounted; otherwise
                    // a toast is shown and no camera starts.
                    if (StorageUtils.isExternalStorageMounted()) {
                        cameraFile = new File(StorageUtils.getStoragePath(getApplicationContext(), System.currentTimeMillis() + ".jpg"));
                        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            i.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            Uri uri = FileProvider.getUriForFile(getApplicationContext(), "com.s.xxsquare.fileprovider", cameraFile);
                            i.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        } else {
                            i.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
                        }
                        startActivityForResult(i, requestCodeTakePhoto);
                    } else {
                        ToastUtils2.showBottomToast("\u5185\u5b58\u5361\u4e0d\u53ef\u7528");
                    }
                }

                @Override
                public void onXiangChe() {
                    // Picker settings: images only, no capture inside the picker, numbered
                    // selection, at most 9, screen orientation left unspecified (-1), thumbnails
                    // scaled to 0.85, Glide loading, results under requestCodeChooseAlbum.
                    Matisse.from(MyAlbumActivity.this).choose(MimeType.ofImage()).capture(false)
                            .captureStrategy(new CaptureStrategy(true, "com.s.xxsquare.fileprovider"))
                            .countable(true)
                            .maxSelectable(9).restrictOrientation(-1).thumbnailScale(0.85f)
                            .imageEngine(new GlideImageLoader())
                            .theme(R.style.MatisseTheme)
                            .forResult(requestCodeChooseAlbum);
                }
            });
        }
    }

    public void initRecyclerView() {
        // The spinner and load start before the adapter exists; showAlbumList later fills the
        // adapter and dismisses the spinner.
        showLoading();
        // 查询我的相册
        getPresenter().loadAlbumList(1000, 1);
        albumAdapter = new AlbumAdapter();
        // A 3-column grid with 15dp gaps both across and down.
        rv_my_album.setLayoutManager(new GridLayoutManager(this, 3));
        int space = ScreenUtils.dp2px(this, 15f);
        rv_my_album.addItemDecoration(new NewGridDividerItemDecoration(space, space, 0));
        rv_my_album.setAdapter(albumAdapter);
        ((SimpleItemAnimator) rv_my_album.getItemAnimator()).setSupportsChangeAnimations(false);
        albumAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {
                // Picker mode returns the tapped photo's URL with the caller's dataId; browse mode
                // opens the preview over the whole list at the tapped position.
                if (isChooseAlbum) {
                    Intent intent = new Intent();
                    intent.putExtra("url", ((AlbumBean.AlbumItemBean) item).getImgUrl());
                    intent.putExtra("dataId", dataId);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    AlbumPreviewActivity.launch(MyAlbumActivity.this, albumAdapter.getItems(), position, AppsApplication.getUserInfo().id);
                }
            }
        });
    }

    public void uploadImages(List<String> photoArrayList) {
        // An empty list returns before the spinner, so no dismiss is needed.
        if (photoArrayList.size() == 0) {
            return;
        }
        showLoading();
        ArrayList<File> photoLists = new ArrayList<>();
        // Each path becomes a File for compression; three paths give three Files in the same
        // order.
        for (int i = 0; i < photoArrayList.size(); i++) {
            photoLists.add(new File(photoArrayList.get(i)));
        }
        getPresenter().compressImages(photoLists);
    }

    /**
     * Every error path dismisses the spinner before showing the toast.
     */
    public void showErrorToastMessage(String msg) {
        dismissLoading();
        ToastUtils2.showFreshCenterToast(msg);
    }

    public void showAlbumList(AlbumBean albumBean) {
        dismissLoading();
        // The empty state is a header view with a grey root background; any data removes the
        // header and restores white.
        if (albumBean.getTotal() == 0) {
            View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, rv_my_album, false);
            TextView errorTxt = emptyView.findViewById(R.id.errorTxt);
            errorTxt.setText("\u672a\u4e0a\u4f20\u4efb\u4f55\u7167\u7247\u54e6!");
            albumAdapter.setHeaderView(emptyView);
            binding.getRoot().setBackgroundColor(Color.parseColor("#f5f5f5"));
        } else {
            albumAdapter.setHeaderView(null);
            binding.getRoot().setBackgroundColor(Color.parseColor("#ffffff"));
        }
        // New items are appended to what the adapter already holds.
        albumAdapter.getItems().addAll(albumBean.getMyList());
        albumAdapter.notifyDataSetChanged();
        albumAdapter.notifyItemRangeChanged(0, albumAdapter.getItemCount());
    }

    public void onRequestFailed(String msg) {
        dismissLoading();
        showErrorToast(msg);
    }

    /**
     * Keeps only entries whose getImgViolation() is 1 and counts the rest. For values 1, 0, 1, two
     * URLs go to saveAlbum and one warning toast shows, whatever the error count. If nothing is
     * kept, the spinner is dismissed here; otherwise it stays on for the save.
     */
    public void onUploadResult(ArrayList<UpLoadBean> networkPhotoPathList) {
        ArrayList<String> successList = new ArrayList<>();
        int errorCount = 0;
        for (int i = 0; i < networkPhotoPathList.size(); i++) {
            UpLoadBean upLoadBean = networkPhotoPathList.get(i);
            if (upLoadBean.getImgViolation() == 1) {
                successList.add(upLoadBean.getUrl());
            } else {
                errorCount++;
            }
        }
        if (errorCount > 0) {
            ToastUtils2.showCenterToast("\u8bf7\u52ff\u5728\u76f8\u518c\u4e0a\u4f20\u654f\u611f\u4fe1\u606f\u56fe\u7247\uff0c\u8fdd\u89c4\u5c06\u4f1a\u88ab\u5c01\u53f7\uff01");
        }
        if (successList.size() > 0) {
            showLoading();
            getPresenter().saveAlbum(successList);
        } else {
            dismissLoading();
        }
    }

    /**
     * Applies the items returned by a save. The server message, if any, is shown first. An empty
     * list gets a full refresh; otherwise only the new tail is inserted. With 6 items and 2 added,
     * the count becomes 8 and the insert starts at 8 - 2 = 6 for 2 rows.
     */
    public void appendAlbumItems(APIResult<List<AlbumBean.AlbumItemBean>> apiResult) {
        if (!TextUtils.isEmpty(apiResult.getMessage())) {
            ToastUtils2.showFreshCenterToast(apiResult.getMessage());
        }
        if (albumAdapter != null) {
            if (albumAdapter.getItems().size() == 0) {
                albumAdapter.getItems().addAll(apiResult.data);
                albumAdapter.notifyDataSetChanged();
            } else {
                albumAdapter.getItems().addAll(apiResult.data);
                albumAdapter.notifyItemRangeInserted(albumAdapter.getItemCount() - apiResult.data.size(), apiResult.data.size());
            }
        }
        refreshEmptyView();
        // Other screens listening on EventBus learn that the album changed.
        EventBus.getDefault().post(new AppsContract.EventMineEditSuccess());
        dismissLoading();
    }

    /**
     * The label reads "cancel all" only when the selection is non-empty and covers every item, so
     * an empty list keeps the check-all label.
     */
    public void updateBottomButtons(SelectionState selectionState) {
        if (albumAdapter.getSelectedAlbums().size() == albumAdapter.getItems().size() && albumAdapter.getSelectedAlbums().size() > 0) {
            tv_check_all.setText("\u53d6\u6d88\u5168\u9009");
        } else {
            tv_check_all.setText("\u5168\u9009");
        }
        if (albumAdapter.getSelectedAlbums().size() > 0) {
            tv_delete.setTextColor(0xFFFA4469);
            tv_yuehou.setTextColor(0xFF121212);
        } else {
            tv_delete.setTextColor(0xFFC2C2C2);
            tv_yuehou.setTextColor(0xFFC2C2C2);
        }
    }

    /**
     * Posting to the RecyclerView queue runs the header choice after the current notify and layout
     * work, using the item count as it is by then.
     */
    public void refreshEmptyView() {
        rv_my_album.post(new Runnable() {
            @Override
            public void run() {
                if (MyAlbumActivity.getAdapter(MyAlbumActivity.this).getItems().size() == 0) {
                    View emptyView = LayoutInflater.from(MyAlbumActivity.this).inflate(R.layout.layout_empty_view, rv_my_album, false);
                    TextView errorTxt = emptyView.findViewById(R.id.errorTxt);
                    errorTxt.setText("\u672a\u4e0a\u4f20\u4efb\u4f55\u7167\u7247\u54e6!");
                    MyAlbumActivity.getAdapter(MyAlbumActivity.this).setHeaderView(emptyView);
                    binding.getRoot().setBackgroundColor(Color.parseColor("#f5f5f5"));
                } else {
                    MyAlbumActivity.getAdapter(MyAlbumActivity.this).setHeaderView(null);
                    binding.getRoot().setBackgroundColor(Color.parseColor("#ffffff"));
                }
            }
        });
        // 500ms later every row is notified again, so rows rebind after the header change.
        rv_my_album.postDelayed(new Runnable() {
            @Override
            public void run() {
                MyAlbumActivity.getAdapter(MyAlbumActivity.this).notifyItemRangeChanged(0, MyAlbumActivity.getAdapter(MyAlbumActivity.this).getItemCount() + 1);
            }
        }, 500);
    }

    /**
     * The iterator allows removing from the selected list while walking it. Each index is looked
     * up just before removal, so the notify positions stay correct as the list shrinks: for
     * [A,B,C] with A and C selected, A goes at 0 and then C at 1.
     */
    public void removeSelectedItems() {
        if (albumAdapter != null) {
            Iterator<AlbumBean.AlbumItemBean> iterator = albumAdapter.getSelectedAlbums().iterator();
            while (iterator.hasNext()) {
                AlbumBean.AlbumItemBean next = iterator.next();
                int index = albumAdapter.getItems().indexOf(next);
                if (index != -1) {
                    albumAdapter.getItems().remove(next);
                    albumAdapter.notifyItemRemoved(index);
                }
                iterator.remove();
            }
        }
        refreshEmptyView();
        EventBus.getDefault().post(new AppsContract.EventMineEditSuccess());
        dismissLoading();
    }

    /**
     * Selected items found in the list are the same objects shown, so setting the status and
     * blurred URL on them changes the displayed rows. When the flag is set and no blurred URL
     * exists yet, it is copied from the success entry with the same id.
     */
    public void setSnapchatStatus(List<AlbumBean.AlbumItemBean> successList, int status) {
        if (albumAdapter != null) {
            for (AlbumBean.AlbumItemBean albumItemBean : albumAdapter.getSelectedAlbums()) {
                int index = albumAdapter.getItems().indexOf(albumItemBean);
                if (index != -1) {
                    albumAdapter.getItems().get(index).setIsSnapchat(status);
                    if (status == 1) {
                        if (TextUtils.isEmpty(albumItemBean.getVagueImgUrl())) {
                            for (AlbumBean.AlbumItemBean successItem : successList) {
                                if (successItem.getId() == albumItemBean.getId()) {
                                    albumItemBean.setVagueImgUrl(successItem.getVagueImgUrl());
                                }
                            }
                        }
                    }
                    albumAdapter.notifyItemChanged(index);
                }
            }
        }
        EventBus.getDefault().post(new AppsContract.EventMineEditSuccess());
        dismissLoading();
        // The check state and icon follow the status the server applied, not the value the user
        // tapped.
        if (status == 1) {
            isBurnAfterReadingChecked = true;
            im_check_xiaofei.setImageResource(R.drawable.icon_sel);
        } else {
            isBurnAfterReadingChecked = false;
            im_check_xiaofei.setImageResource(R.drawable.icon_un_sel);
        }
    }

    /**
     * Removes the confirmed-deleted items from both the shown list and the selection by equals,
     * then redraws everything and refreshes the empty view and the bottom buttons.
     */
    public void removeDeletedItems(AlbumListItem albumListItem) {
        // 成功删除的数据
        ArrayList<AlbumBean.AlbumItemBean> albumItemBeans = (ArrayList<AlbumBean.AlbumItemBean>) albumListItem.getItems();
        albumAdapter.getItems().removeAll(albumItemBeans);
        albumAdapter.getSelectedAlbums().removeAll(albumItemBeans);
        albumAdapter.notifyDataSetChanged();
        refreshEmptyView();
        updateBottomButtons(null);
    }

    /**
     * Matches by id rather than equals and copies each returned status to its row; every list item
     * is checked against every returned item.
     */
    public void updateSnapchatStatus(AlbumListItem albumListItem) {
        // 设置阅后即焚，成功的数据，刷新这些item
        ArrayList<AlbumBean.AlbumItemBean> albumItemBeans = (ArrayList<AlbumBean.AlbumItemBean>) albumListItem.getItems();
        for (int i = 0; i < albumAdapter.getItems().size(); i++) {
            for (AlbumBean.AlbumItemBean albumItemBean : albumItemBeans) {
                if (albumAdapter.getItems().get(i).getId() == albumItemBean.getId()) {
                    albumAdapter.getItems().get(i).setIsSnapchat(albumItemBean.getIsSnapchat());
                    albumAdapter.notifyItemChanged(i);
                }
            }

        }
        refreshEmptyView();
    }

    /**
     * The spinner is dismissed while the user decides; only the confirm button sends the deletion
     * with ids unchanged.
     */
    public void showDeleteConfirmDialog(List<Long> ids) {
        dismissLoading();
        CommonDialog dialog = new CommonDialog(this, true,
                "\u5220\u9664\u7167\u7247",
                "\u786e\u5b9a\u5c06\u6b64\u7167\u7247\u5220\u9664\uff1f", "\u5220\u9664", false, "", true,
                new CommonDialog.MyEventListener() {
                    @Override
                    public void onSure() {
                        showLoading();
                        getPresenter().deleteImages(ids, 1);
                    }

                    @Override
                    public void onOther() {

                    }
                });
        dialog.showAllowingStateLoss(getSupportFragmentManager());
    }

    /**
     * Unlike the plain delete dialog, here onSure does nothing, and onOther is what proceeds to
     * deleteImages with the given ids.
     */
    public void showAuthCancelDialog(List<Long> ids, String message) {
        dismissLoading();
        CommonDialog dialog = new CommonDialog(this, true,
                "\u5973\u795e\u8ba4\u8bc1\u53d6\u6d88\u63d0\u9192",
                message, "\u53d6\u6d88", true, "\u786e\u8ba4\u5220\u9664", true,
                new CommonDialog.MyEventListener() {
                    @Override
                    public void onSure() {

                    }

                    @Override
                    public void onOther() {
                        showLoading();
                        getPresenter().deleteImages(ids, 1);
                    }
                });
        dialog.showAllowingStateLoss(getSupportFragmentManager());
    }

}
