/*
 * Shows one circle's header, a join or quit button styled from the server's open state, and a
 * paged two-column grid of its members. loadUsers either queries with the stored coordinates, when
 * the last GPS fix is under a minute old, or goes through a location-permission popup to
 * loadWithLocation; both end in the presenter's loadChannelUsers, and onUsersLoaded and
 * onLoadError take the results. Joining starts with checkJoinChannel. Error codes are turned into
 * dialogs that lead to certification, membership, payment, album upload, or a picked photo that is
 * compressed, uploaded and passed to authChannel. page, total, openState and the adapter's item
 * list are shared by these paths, and the join, channel-change and edit callbacks reset page to 1
 * and reload.
 */
package com.s.xxsquare.tabDynamic.module.circle;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.PermissionUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.gson.Gson;
import com.s.xxsquare.AppsContract;
import com.s.xxsquare.R;
import com.s.xxsquare.base.AppBaseActivity;
import com.s.xxsquare.base.CommonDialog;
import com.s.xxsquare.base.RxBus;
import com.s.xxsquare.base.http.RetrofitException;
import com.s.xxsquare.base.http.bean.APIResult;
import com.s.xxsquare.base.http.bean.respone.ChannelBean;
import com.s.xxsquare.base.http.bean.respone.ChannelJoinCheckAuthBean;
import com.s.xxsquare.base.http.bean.respone.ChannelUserItemBean;
import com.s.xxsquare.base.http.bean.respone.ChannelUserListPageBean;
import com.s.xxsquare.base.http.bean.respone.UpLoadBean;
import com.s.xxsquare.databinding.ActivityCircleInfoBinding;
import com.s.xxsquare.tabDynamic.module.otherUser.UserInfoActivity;
import com.s.xxsquare.tabMine.module.album.MyAlbumActivity;
import com.s.xxsquare.tabMine.module.certification.CertificationCenterActivity;
import com.s.xxsquare.tabMine.module.certification.ProcessActivity;
import com.s.xxsquare.tabMine.module.member.MemberActivity;
import com.s.xxsquare.utils.GPSUtils;
import com.s.xxsquare.utils.NewPermissionUtilsEx;
import com.s.xxsquare.widgets.divider.NewGridDividerItemDecoration;

import app.core.common.module.event.ChannelChangedEvent;
import app.event.error.RequestErrorEvent;
import app.event.error.RequestFailEvent;
import app.util.ScreenUtils;
import app.util.GlideImageLoader;
import app.util.ToastUtils2;
import app.util.click.ViewClickThrottle;
import app.prefs.AppPrefs;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import nucleus5.factory.RequiresPresenter;

/**
 * 圈子详情页面
 */
@RequiresPresenter(CircleInfoPresenter.class)
public class CircleInfoActivity extends AppBaseActivity<CircleInfoPresenter> {

    /**
     * View binding inflated in onCreate; every view access below goes through it, so it must be
     * set before initView runs.
     */
    public ActivityCircleInfoBinding binding;
    /**
     * Circle passed in through start() and read in onCreate; its id goes into every presenter
     * call, and methods dereference it without a null check.
     */
    private ChannelBean channelBean;
    private String latitude = "0";
    private String longitude = "0";
    /**
     * 1-based page of the member list; set to 1 on refresh and after joins, and recomputed from
     * the loaded item count on load-more.
     */
    private int page = 1;
    /**
     * Total member count from the last page result; load-more stops once the adapter holds at
     * least this many items.
     */
    private int total;
    private CircleInfoAdapter adapter;
    /**
     * Open state from the last page result: 1 means joined, 2 under review, anything else not
     * joined; the button, item clicks and updateJoinButton all switch on it.
     */
    public int openState = 0;
    public String[] locationPermissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    public String[] cameraPermissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Request code given to the image picker; onActivityResult matches it to start compression and
     * upload.
     */
    public final int pickRequestCode = 17;
    /**
     * Read from the launch extras; decides which event onLoadError posts for the listed error
     * codes.
     */
    public boolean fromMyCircle;
    public File photoFile = null;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context launch this screen; both extras are read
     * back in onCreate under the same keys.
     */
    public static void start(Context context, ChannelBean channelBean, boolean fromMyCircle) {
        Intent intent = new Intent(context, CircleInfoActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putParcelable("channelBean", channelBean);
        bundle.putBoolean("fromMyCircle", fromMyCircle);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void initView() {
        setupTitleBar("");
        binding.includeTitleBar.titleBar.setBackgroundColor(getResources().getColor(R.color.transparent));
        binding.includeTitleBar.imgBack.setImageResource(R.drawable.img_write_back);
        binding.rlParent.setBackgroundResource(R.drawable.ll_bg_default_12);
        // Throttled so rapid taps do not stack dialogs or presenter calls; joined confirms
        // withdrawal, under review ignores the tap, and any other state starts the join check.
        ViewClickThrottle.setClickListenerThrottled(binding.tvActionCircle, v -> {
            switch (openState) {
                //已加入
                case 1:
                    new CommonDialog(this, true,
                            "确认退出", "退出后您将无法查看" + channelBean.getChannelName() + "的用户信息！",
                            "确定", false, "", true, new CommonDialog.MyEventListener() {
                        @Override
                        public void onSure() {
                            showLoading();
                            getPresenter().withdrawChannel(channelBean.getId());
                        }

                        @Override
                        public void onOther() {

                        }
                    }).showAllowingStateLoss(getSupportFragmentManager());
                    break;
                //审核中
                case 2:
                    break;
                //加入
                default:
                    // quitChannel calls checkJoinChannel with the circle id, which begins the join
                    // flow.
                    quitChannel();
                    break;
            }
        });
        Glide.with(this)
                .asBitmap()
                .load(channelBean.getChannelHeadUrl())
                .placeholder(R.drawable.img_default)
                .error(R.drawable.img_default)
                .optionalCircleCrop()
                .into(binding.ivCircleHead);
        Glide.with(this)
                .asBitmap()
                .load(channelBean.getChannelBigUrl())
                .placeholder(R.drawable.mjq_bg_circle_default_placeholder)
                .error(R.drawable.mjq_bg_circle_default_placeholder)
                .transform(new CenterCrop())
                .into(binding.ivBg);
        binding.tvCircleName.setText(channelBean.getChannelName());
        binding.tvCircleDescribe.setText(channelBean.getChannelDescribe());
        adapter = new CircleInfoAdapter();
        binding.rvUser.setLayoutManager(new GridLayoutManager(this, 2));
        binding.rvUser.addItemDecoration(new NewGridDividerItemDecoration(
                ScreenUtils.dp2px(this, 5.0F), ScreenUtils.dp2px(this, 5.0F), getResources().getColor(R.color.allbg)));
        binding.rvUser.setAdapter(adapter);
        // Only members (state 1) can open a user's profile; non-members tapping a user enter the
        // same join check as the button.
        adapter.setOnItemClickListener((position, item) -> {
            switch (openState) {
                //已加入
                case 1:
                    UserInfoActivity.start(this, ((ChannelUserItemBean) item).getUserId());
                    break;
                //审核中
                case 2:
                    ToastUtils2.showFreshCenterToast("当前正在审核中");
                    break;
                //加入
                default:
                    quitChannel();
                    break;
            }
        });
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Pull-to-refresh always restarts from page 1, so onUsersLoaded replaces the list.
            page = 1;
            loadUsers();
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Pages hold 10 items, so the next page is derived from what is loaded: with 20 items
            // and total 35, page becomes 20 / 10 + 1 = 3.
            if (total > adapter.getItems().size()) {
                page = adapter.getItems().size() / 10 + 1;
                loadUsers();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCircleInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Posted so the status bar mode is applied once the root view has been attached.
        binding.getRoot().post(() -> {
            applyStatusBarMode(false);
        });
        // The extras must exist here, since getExtras() is dereferenced directly; start() always
        // puts them.
        channelBean = getIntent().getExtras().getParcelable("channelBean");
        fromMyCircle = getIntent().getBooleanExtra("fromMyCircle", false);
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate, so channelBean is set before initView reads it, and the adapter
        // exists before the first load reports back.
        initView();
        loadUsers();
    }

    /**
     * 定位后加载用户列表
     */
    public void loadWithLocation() {
        showLoading();
        // The callback stores coordinates only on a successful fix but always stamps the time. A
        // failed fix therefore loads with the previously stored coordinates and still blocks a new
        // location attempt for 60 seconds.
        new GPSUtils(this).startLocation((flag, latitude, longitude, city) -> {
            if (flag) {
                AppPrefs.setLastLatitude(latitude + "");
                AppPrefs.setLastLongitude(longitude + "");
            }
            AppPrefs.setLastGpsTimestamp(System.currentTimeMillis());
            getPresenter().loadChannelUsers(channelBean.getId(), AppPrefs.getLastLatitude(), AppPrefs.getLastLongitude(), 10, page);
        });
    }

    /**
     * 执行加载
     */
    public void loadUsers() {
        // Reuses stored coordinates if the last fix is under 60,000 ms old: a fix taken 30 s ago
        // loads directly, while one 90 s old goes through the permission popup first.
        if (System.currentTimeMillis() - AppPrefs.getLastGpsTimestamp() < 60000) {
            showLoading();
            getPresenter().loadChannelUsers(channelBean.getId(), AppPrefs.getLastLatitude(), AppPrefs.getLastLongitude(), 10, page);
        } else {
            // Deferred with post so the popup, which is anchored on the root view, is shown after
            // the current layout pass.
            binding.getRoot().post(() -> {
                requestLocationPermission();
            });
        }
    }

    /**
     * 用户信息加载成功
     */
    public void onUsersLoaded(ChannelUserListPageBean bean, boolean refresh) {
        dismissLoading();
        // total and openState are taken from every page, so the button and the load-more limit
        // follow the server after each load.
        total = bean.getTotal();
        openState = bean.getOpenState();
        updateJoinButton();
        if (refresh) {
            // A refresh replaces the list; otherwise the page is appended to it.
            adapter.getItems().clear();
        }
        adapter.getItems().addAll(bean != null && bean.getList() != null ? bean.getList() : new ArrayList<>());
        if (refresh) {
            adapter.notifyDataSetChanged();
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
        } else {
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
            int addedCount = bean.getList() != null ? bean.getList().size() : 0;
            // The inserted range starts at the old end: with 10 items and 10 added, itemCount is
            // 20, so positions 10 to 19 are inserted; every row is then rebound.
            adapter.notifyItemRangeInserted(
                    adapter.getItemCount() - addedCount, addedCount);
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        }
        updateEmptyView();
    }

    /**
     * 更新空页面
     */
    public void updateEmptyView() {
        // Posted so the check runs after the notify calls above. An empty list gets the empty-view
        // header and loses load-more, and a non-empty one drops the header and regains it.
        binding.rvUser.post(() -> {
            if (adapter.getItems().size() == 0) {
                View topView = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, binding.rvUser, false);
                adapter.setHeaderView(topView);
                binding.refreshLayout.setEnableLoadMore(false);
                binding.rlParent.setBackgroundResource(R.drawable.ll_bg_default_12);
            } else {
                adapter.setHeaderView(null);
                binding.refreshLayout.setEnableLoadMore(true);
            }
        });
    }

    /**
     * 用户信息加载失败
     */
    public void onLoadError(Throwable throwable) {
        // Every load failure closes the screen at the end. Before that, the four listed codes are
        // posted on RxBus as events for other screens, and other errors show a toast.
        dismissLoading();
        updateEmptyView();
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        if (throwable instanceof RetrofitException) {
            RetrofitException retrofitException = (RetrofitException) throwable;
            switch (retrofitException.getCode()) {
                case 40101:
                case 40104:
                case 40105:
                case 40140:
                    if (fromMyCircle) {
                        RxBus.getInstance()
                                .post(new RequestFailEvent(channelBean.getId(), channelBean.getChannelName(), retrofitException));
                    } else {
                        RxBus.getInstance()
                                .post(new RequestErrorEvent(channelBean.getId(), channelBean.getChannelName(), retrofitException));
                    }
                    break;
                default:
                    showErrorToast(throwable.getMessage());
                    break;
            }
        } else {
            showErrorToast(throwable.getMessage());
        }
        finish();
    }

    /**
     * Forces the button visible, then sets text, color and background from openState, using the
     * same three cases as the click handlers.
     */
    public void updateJoinButton() {
        binding.tvActionCircle.setVisibility(View.VISIBLE);
        switch (openState) {
            //已加入
            case 1:
                binding.tvActionCircle.setText(R.string.mjq_quit);
                binding.tvActionCircle.setTextColor(getResources().getColor(R.color.mainTxColor));
                binding.tvActionCircle.setBackgroundResource(R.drawable.mjq_bg_round_button_white);
                break;
            //审核中
            case 2:
                binding.tvActionCircle.setText(R.string.mjq_under_review);
                binding.tvActionCircle.setTextColor(getResources().getColor(R.color.pinkColor));
                binding.tvActionCircle.setBackgroundResource(R.drawable.mjq_bg_round_button_pink);
                break;
            //加入
            default:
                binding.tvActionCircle.setText(R.string.mjq_join);
                binding.tvActionCircle.setTextColor(getResources().getColor(R.color.white));
                binding.tvActionCircle.setBackgroundResource(R.drawable.mjq_bg_round_button_red);
                break;
        }
    }

    public void quitChannel() {
        showLoading();
        getPresenter().checkJoinChannel(channelBean.getId());
    }

    /**
     * Loading is dismissed either way; a toast appears only when the throwable carries a message.
     */
    public void showErrorIfAny(Throwable throwable) {
        dismissLoading();
        if (throwable != null && throwable.getMessage() != null) {
            ToastUtils2.showFreshCenterToast(throwable.getMessage());
        }
    }

    /**
     * Uses onLoadError's code list plus 40151, but the screen stays open and those codes go to
     * showJoinErrorDialog.
     */
    public void onJoinError(Throwable throwable) {
        dismissLoading();
        if (throwable instanceof RetrofitException) {
            RetrofitException retrofitException = (RetrofitException) throwable;
            switch (retrofitException.getCode()) {
                case 40101:
                case 40104:
                case 40105:
                case 40140:
                case 40151:
                    showJoinErrorDialog(new RequestErrorEvent(channelBean.getId(), channelBean.getChannelName(), retrofitException));
                    break;
                default:
                    ToastUtils2.showFreshCenterToast(throwable.getMessage());
                    break;
            }
        } else {
            ToastUtils2.showFreshCenterToast(throwable.getMessage());
        }
    }

    /**
     * Each code opens a different follow-up: certification (start argument 0), album upload for
     * the circle, a membership-or-pay choice, or the auth-check dialog; other codes only toast the
     * message.
     */
    public void showJoinErrorDialog(RequestErrorEvent event) {
        RetrofitException retrofitException = event.getException();
        switch (retrofitException.getCode()) {
            case 40101:
                new CommonDialog(this, true,
                        "真人认证", retrofitException.getMessage(),
                        "立即认证", false, "", true,
                        new CommonDialog.MyEventListener() {
                            @Override
                            public void onSure() {
                                CertificationCenterActivity.start(CircleInfoActivity.this, 0);
                            }

                            @Override
                            public void onOther() {

                            }
                        }).showAllowingStateLoss(getSupportFragmentManager());
                break;
            case 40104:
                new CommonDialog(this, true,
                        "认证审核", retrofitException.getMessage(),
                        "上传审核", false, "", true,
                        new CommonDialog.MyEventListener() {
                            @Override
                            public void onSure() {
                                MyAlbumActivity.launchForResult(CircleInfoActivity.this, event.getId());
                            }

                            @Override
                            public void onOther() {

                            }
                        }).showAllowingStateLoss(getSupportFragmentManager());
                break;
            case 40105:
                new CommonDialog(this, true,
                        "无法加入圈子", retrofitException.getMessage(),
                        "成为会员", true, "支付平台币", true,
                        new CommonDialog.MyEventListener() {
                            // In this dialog onOther is the paying option and joins with type 1,
                            // while onSure opens the membership screen.
                            @Override
                            public void onOther() {
                                showLoading();
                                getPresenter().joinChannel(event.getId(), 1);
                            }

                            @Override
                            public void onSure() {
                                MemberActivity.start(CircleInfoActivity.this);
                            }
                        }).showAllowingStateLoss(getSupportFragmentManager());
                break;
            case 40151:
                // For this code the exception message carries JSON, parsed into the auth-check
                // state that the dialog displays.
                ChannelJoinCheckAuthBean checkAuthBean = new Gson().fromJson(retrofitException.getMessage(), ChannelJoinCheckAuthBean.class);
                CircleJoinCheckAuthDialog dialog = new CircleJoinCheckAuthDialog(checkAuthBean, new CircleJoinCheckAuthDialog.MyEventListener() {
                    @Override
                    public void onAuthClick() {
                        // This path runs camera permission, then the image picker, then
                        // compression and upload from onActivityResult.
                        requestCameraPermission();
                    }

                    @Override
                    public void onGoddessClick() {
                        // Goddess state 0 opens certification with argument 1; states 2 and 3 open
                        // the process screen with 4 and 5; any other value does nothing.
                        if (checkAuthBean.getGoddessAuthState() == 0) {
                            CertificationCenterActivity.start(CircleInfoActivity.this, 1);
                        } else if (checkAuthBean.getGoddessAuthState() == 2) {
                            ProcessActivity.start(CircleInfoActivity.this, 4);
                        } else if (checkAuthBean.getGoddessAuthState() == 3) {
                            ProcessActivity.start(CircleInfoActivity.this, 5);
                        }
                    }

                    @Override
                    public void onOneselfClick() {
                        CertificationCenterActivity.start(CircleInfoActivity.this, 0);
                    }
                });
                dialog.showAllowingStateLoss(getSupportFragmentManager());
                break;
            default:
                ToastUtils2.showFreshCenterToast(retrofitException.getMessage());
                break;
        }
    }

    /**
     * Shows the server's message and joins with type 0 on confirm, unlike the pay option in the
     * 40105 dialog, which uses type 1.
     */
    public void showJoinConfirm(APIResult<Object> result) {
        dismissLoading();
        new CommonDialog(this, true, "加入确认", result.getMessage(), "确认", false, "", true, new CommonDialog.MyEventListener() {
            @Override
            public void onSure() {
                showLoading();
                getPresenter().joinChannel(channelBean.getId(), 0);
            }

            @Override
            public void onOther() {

            }
        }).showAllowingStateLoss(getSupportFragmentManager());
    }

    /**
     * Posts ChannelChangedEvent for its listeners, then reloads from page 1 so the new openState
     * reaches the button.
     */
    public void onJoinSuccess(APIResult<Object> result) {
        ToastUtils2.showFreshCenterToast(result.getMessage());
        RxBus.getInstance().post(new ChannelChangedEvent());
        page = 1;
        loadUsers();
    }

    /**
     * Picks one image with no camera capture; the result comes back to onActivityResult under
     * pickRequestCode.
     */
    public void openImagePicker() {
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .capture(false)
                .captureStrategy(new CaptureStrategy(true, "com.s.xxsquare.fileprovider"))
                .countable(true)
                .maxSelectable(1)
                .restrictOrientation(-1)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideImageLoader())
                .theme(R.style.MatisseTheme)
                .forResult(pickRequestCode);
    }

    /**
     * Static accessors expose the private paging, adapter and channel state to callers that hold
     * the activity.
     */
    public static int getPage(CircleInfoActivity activity) {
        return activity.page;
    }

    public static CircleInfoAdapter getAdapter(CircleInfoActivity activity) {
        return activity.adapter;
    }

    /**
     * Returns the current page, then advances it: page 2 returns 2 and leaves 3.
     */
    public static int getAndIncrementPage(CircleInfoActivity activity) {
        return activity.page++;
    }

    public static int getTotal(CircleInfoActivity activity) {
        return activity.total;
    }

    public static int setPage(CircleInfoActivity activity, int page) {
        return activity.page = page;
    }

    /**
     * Applies the status bar mode with the given flag; the user list is not touched.
     */
    public static void refreshUsers(CircleInfoActivity activity, boolean refreshUsers) {
        activity.applyStatusBarMode(refreshUsers);
    }

    public static ChannelBean getChannel(CircleInfoActivity activity) {
        return activity.channelBean;
    }

    /**
     * If permission is already granted, a fresh location is taken. If the popup reports consent,
     * the system request is made. On any refusal the list still loads with the stored coordinates.
     */
    public void requestLocationPermission() {
        NewPermissionUtilsEx.showRequestPopup(this, binding.getRoot(), 2,
                new NewPermissionUtilsEx.CallBack() {
                    @Override
                    public void todo(boolean hasPermission) {
                        if (PermissionUtils.isGranted(locationPermissions)) {
                            loadWithLocation();
                        } else {
                            if (hasPermission) {
                                PermissionUtils.permission(locationPermissions)
                                        .callback(new PermissionUtils.SimpleCallback() {
                                            @Override
                                            public void onGranted() {
                                                loadWithLocation();
                                            }

                                            @Override
                                            public void onDenied() {
                                                ToastUtils2.showCenterToastRes(R.string.toast_tip_for_refuse_permission);
                                                showLoading();
                                                getPresenter().loadChannelUsers(channelBean.getId(), AppPrefs.getLastLatitude(), AppPrefs.getLastLongitude(), 10, page);
                                            }
                                        }).request();
                            } else {
                                ToastUtils2.showCenterToastRes(R.string.toast_tip_for_refuse_permission);
                                showLoading();
                                getPresenter().loadChannelUsers(channelBean.getId(), AppPrefs.getLastLatitude(), AppPrefs.getLastLongitude(), 10, page);
                            }
                        }
                    }
                },
                locationPermissions);
    }

    /**
     * Same popup flow as requestLocationPermission, but a refusal only shows a toast and nothing
     * is picked.
     */
    public void requestCameraPermission() {
        NewPermissionUtilsEx.showRequestPopup(this, binding.getRoot(), 2,
                new NewPermissionUtilsEx.CallBack() {
                    @Override
                    public void todo(boolean hasPermission) {
                        if (PermissionUtils.isGranted(cameraPermissions)) {
                            openImagePicker();
                        } else {
                            if (hasPermission) {
                                PermissionUtils.permission(cameraPermissions)
                                        .callback(new PermissionUtils.SimpleCallback() {
                                            @Override
                                            public void onGranted() {
                                                openImagePicker();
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
                },
                cameraPermissions);
    }

    public void onUploadSuccess(UpLoadBean upLoadBean) {
        dismissLoading();
        // Loading is shown again only when a non-empty URL leads to authChannel for this circle; a
        // null bean or empty URL ends the flow silently.
        if (upLoadBean != null) {
            String imgUrl = upLoadBean.getUrl();
            long channelId = channelBean.getId();
            if (!TextUtils.isEmpty(imgUrl)) {
                showLoading();
                getPresenter().authChannel(channelId, imgUrl);
            }
        }
    }

    /**
     * Toasts the result, notifies ChannelChangedEvent listeners, and reloads from page 1.
     */
    public void onChannelChanged(APIResult<Object> result) {
        ToastUtils2.showFreshCenterToast(result.getMessage());
        RxBus.getInstance().post(new ChannelChangedEvent());
        page = 1;
        loadUsers();
    }

    public void onEditResult(APIResult<Object> result, int type) {
        // Type 1 also posts an EventBus edit-success event; every type posts ChannelChangedEvent
        // and reloads from page 1.
        if (type == 1) {
            EventBus.getDefault().post(new AppsContract.EventMineEditSuccess());
        }
        RxBus.getInstance().post(new ChannelChangedEvent());
        dismissLoading();
        ToastUtils2.showFreshCenterToast(result.getMessage());
        page = 1;
        loadUsers();
    }

    public void onError(Throwable throwable) {
        dismissLoading();
        ToastUtils2.showFreshCenterToast(throwable.getMessage());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only RESULT_OK results are handled here; every other result goes straight to super.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == pickRequestCode) {
                if (data != null) {
                    List<String> result = Matisse.obtainPathResult(data);
                    // maxSelectable(1) in openImagePicker makes the first path the only one.
                    String imagePath = result.get(0);
                    if (!TextUtils.isEmpty(imagePath)) {
                        showLoading();
                        getPresenter().compressAndUpload(imagePath);
                    }
                }
                // The picker result returns without reaching super.onActivityResult.
                return;
            } else if (requestCode == 19) {
                // 相册选择认证照片返回
                if (data != null) {
                    String json = data.getStringExtra("url");
                    // The channel id defaults to -1 when the extra is absent.
                    long channelId = data.getLongExtra("dataId", -1L);
                    if (!TextUtils.isEmpty(json)) {
                        showLoading();
                        getPresenter().authChannel(channelId, json);
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
