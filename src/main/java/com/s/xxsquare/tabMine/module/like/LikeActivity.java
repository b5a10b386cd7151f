/*
 * Shows one of three paged user lists (liked users, blacklisted users or view history), chosen by
 * the int "type" extra, in a pull-to-refresh RecyclerView backed by LikeAdapter, with requests
 * made through LikePresenter. Every load goes through loadData. If the last GPS timestamp is under
 * 60 seconds old, loadData sends the cached coordinates with the current page. Otherwise it goes
 * through checkLocationPermission and requestLocation, which stamp a fresh timestamp and call
 * loadData again. The presenter answers with showData or showError. A row's action button sends an
 * unlike or unblock request, and a success comes back through onMineEditSuccess, which reloads
 * page 1.
 */
package com.s.xxsquare.tabMine.module.like;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PermissionUtils;
import com.s.xxsquare.AppsContract;
import com.s.xxsquare.R;
import com.s.xxsquare.base.AppBaseActivity;
import com.s.xxsquare.base.RxBus;
import com.s.xxsquare.base.http.bean.request.DynamicListRequestBean;
import com.s.xxsquare.base.http.bean.request.IsBlackBean;
import com.s.xxsquare.base.http.bean.request.IsLikeBean;
import com.s.xxsquare.base.http.bean.respone.LikeBean;
import com.s.xxsquare.base.http.bean.respone.LikeItemBean;
import com.s.xxsquare.databinding.ActivityLikeBinding;
import com.s.xxsquare.utils.GPSUtils;
import com.s.xxsquare.utils.NewPermissionUtilsEx;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.event.LocationEvent;
import app.prefs.AppPrefs;
import app.util.ToastUtils2;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import nucleus5.factory.RequiresPresenter;

@RequiresPresenter(LikePresenter.class)
@SuppressLint("NonConstantResourceId")
public class LikeActivity extends AppBaseActivity<LikePresenter> {

    /**
     * Values of the "type" extra. onCreate, LikeAdapter and LikePresenter compare against the
     * literals 0, 1 and 2 rather than these names.
     */
    public final static int TYPE_LIKE = 0;
    public final static int TYPE_BLACKLIST = 1;
    public final static int TYPE_VIEW_HISTORY = 2;

    public ActivityLikeBinding binding;
    private LikeAdapter adapter;
    /**
     * Total count reported by the last server response. Load-more compares it with the number of
     * rows already shown to decide whether another page exists.
     */
    private int total;
    private int type;
    /**
     * Starts empty and is handed to the adapter at construction; later rows are read and changed
     * through adapter.getItems().
     */
    private ArrayList<LikeItemBean> items = new ArrayList<>();

    /**
     * Sent as-is when no location fix has ever been cached, for example after the location
     * permission is denied.
     */
    private String latitude = "0";
    private String longitude = "0";

    public String[] locationPermissions = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};

    /**
     * One-based page number. The presenter treats page 1 as a refresh that replaces the shown
     * rows.
     */
    private int page = 1;


    public RefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    public int unlikeType = 0;
    public long unlikeId ;

    private void initViews() {//初始化
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.rv_like);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the presenter pass isRefresh true, so showResult
                // clears the old rows before adding the new ones.
                page = 1;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (total > adapter.getItems().size()) { //未达到总数 加载下一页数据
                    // The page is derived from the rows already loaded instead of being
                    // incremented, so a failed page is asked for again. For example, with total 25
                    // and 20 rows shown, page = 20/10 + 1 = 3.
                    page = adapter.getItems().size() / 10 + 1;
                    loadData();
                } else {
                    // Once the shown rows reach the server total, the footer switches to its
                    // no-more-data state instead of sending a request.
                    refreshlayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

        // Built after onCreate has read the type, so the adapter styles every row for the right
        // list.
        adapter = new LikeAdapter(this, type, items, new LikeAdapter.MyListener() {
            @Override
            public void onUnLike(int type, long userId) {
                unlikeType = type;
                unlikeId = userId;
                // The adapter passes 1 as the first argument, and the presenter picks the like or
                // the blacklist endpoint from this screen's own type, passed as the third
                // argument.
                getPresenter().unlike(new IsLikeBean(type, userId),new IsBlackBean(type,userId), LikeActivity.this.type);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        loadData();
    }

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, LikeActivity.class);
        Bundle bundle = new Bundle();
        // The key "type" must match the one onCreate reads.
        bundle.putInt("type", type);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityLikeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        // Defaults to -1 when the extra is missing; no title is set then, and the presenter loads
        // view history for any type other than 0 or 1.
        type = getIntent().getIntExtra("type", -1);
        if(type == 0){
            setupTitleBar("我喜欢");
        }else if(type == 1){
            setupTitleBar("黑名单");
        }else if(type == 2){
            setupTitleBar("浏览历史");
        }

        initViews();
    }

    /**
     * Starts a GPS fix under a loading indicator. Successful coordinates are cached in AppPrefs,
     * and the timestamp is written even on failure, so the loadData call that follows takes the
     * cached branch instead of asking for location again.
     */
    public void requestLocation() {
        showLoading();
        GPSUtils gpsUtils = new GPSUtils(this);
        gpsUtils.startLocation(new GPSUtils.Callback() {
            @Override
            public void upGps(boolean isSuccess, double latitude, double longitude, String address) {
                if (isSuccess) {
                    LikeActivity.this.latitude = latitude + "";
                    LikeActivity.this.longitude = longitude + "";
                    //获取定位成功
                    AppPrefs.setLastLatitude(LikeActivity.this.latitude);
                    AppPrefs.setLastLongitude(LikeActivity.this.longitude);
                }
                //记录定位时间
                AppPrefs.setLastGpsTimestamp(System.currentTimeMillis());
                // The flag is set after a permission denial; the first location result after that
                // clears it and posts a LocationEvent on RxBus before reloading.
                boolean needUpdateGpsAll = AppPrefs.isNeedUpdateGpsAll();
                // When set, this screen also broadcasts so other lists can update.
                if (needUpdateGpsAll) {
                    //需要更新所有列表
                    AppPrefs.setNeedUpdateGpsAll(false);
                    RxBus.getInstance().post(new LocationEvent(isSuccess, latitude, longitude, address));
                    loadData();
                } else {
                    //请求本地数据
                    loadData();
                }
            }
        });

    }

    /**
     * A refresh clears the rows before appending. A total of 0 shows the empty-view header and
     * disables load-more; any other total removes the header. Both refresh and load-more
     * indicators are finished in either case.
     */
    public void showResult(LikeBean result, boolean isRefresh) {
        total = result.getTotal();
        if (isRefresh) {
            adapter.getItems().clear();
        }
        if(result.getTotal() == 0){
            View headerView = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, recyclerView, false);
            adapter.setHeaderView(headerView);
            refreshLayout.setEnableLoadMore(false);
        }else{
            adapter.setHeaderView(null);
            refreshLayout.setEnableLoadMore(true);
        }

        adapter.getItems().addAll(result.getMyList());
        adapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * The empty view appears only if no rows are loaded yet, so a failed later page keeps the rows
     * already shown and leaves load-more enabled.
     */
    public void showError(String message) {
        dismissLoading();
        showErrorToast(message);
        if(adapter.getItems().size() == 0){
            View headerView = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, recyclerView, false);
            adapter.setHeaderView(headerView);
            refreshLayout.setEnableLoadMore(false);
        }else{
            adapter.setHeaderView(null);
            refreshLayout.setEnableLoadMore(true);
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Dismisses the loading indicator shown by loadData or requestLocation, then renders the page.
     */
    public void showData(LikeBean result, boolean isRefresh) {
        dismissLoading();
        showResult(result, isRefresh);

    }

    //加载数据
    public void loadData() {
        long timeMillis = System.currentTimeMillis(); //上次定位未超过1分钟时使用缓存的坐标
        // 60000 ms is one minute. A fix taken 30 s ago reuses the cached coordinates; one taken 90
        // s ago goes through the permission path first.
        if (timeMillis - AppPrefs.getLastGpsTimestamp() < 60000) {
            // Empty cached values leave the current fields unchanged, which are "0" until a fix
            // succeeds.
            if(!TextUtils.isEmpty(AppPrefs.getLastLatitude())) {
                latitude = AppPrefs.getLastLatitude();
            }
            if (!TextUtils.isEmpty(AppPrefs.getLastLongitude())){
                longitude = AppPrefs.getLastLongitude();
            }
            showLoading();
        // The page size of 10 must match the division by 10 in the load-more listener.
        getPresenter().loadLikeList(new DynamicListRequestBean(latitude, longitude, page, 10), type);
        } else {
            //请求定位 更新数据
            checkLocationPermission();
        }

    }

    /**
     * Called by the presenter after a successful unlike or unblock. Reloading from page 1 drops
     * the removed user, and the EventBus event lets other subscribers react to the change.
     */
    public void onMineEditSuccess() {
        page = 1;
        loadData();
        int targetTabIndex = type;
        EventBus.getDefault().post(new AppsContract.EventMineEditSuccess());
    }

    /**
     * Shows the permission popup. If location is already granted, it goes straight to
     * requestLocation. If the user agrees in the popup, it asks for the system permission; if they
     * refuse there or in the popup, it toasts and still loads data with the current coordinates.
     */
    public void checkLocationPermission() {
        NewPermissionUtilsEx.showRequestPopup(this, binding.getRoot(), 2, new NewPermissionUtilsEx.CallBack() {
            @Override
            public void todo(boolean feedback) {
                if (PermissionUtils.isGranted(locationPermissions)) {
                    requestLocation();
                } else {
                    if (feedback) {
                        PermissionUtils.permission(locationPermissions).callback(new PermissionUtils.SimpleCallback() {
                            @Override
                            public void onGranted() {
                                requestLocation();
                            }

                            @Override
                            public void onDenied() {
                                ToastUtils2.showCenterToastRes(R.string.toast_tip_for_refuse_permission);
                                // Stamping the time now makes the loadData below take the cached
                                // branch; without it, loadData would call this method again and
                                // reopen the popup.
                                AppPrefs.setLastGpsTimestamp(System.currentTimeMillis());
                                AppPrefs.setNeedUpdateGpsAll(true);
                                loadData();
                            }
                        }).request();
                    } else {
                        ToastUtils2.showCenterToastRes(R.string.toast_tip_for_refuse_permission);
                        AppPrefs.setLastGpsTimestamp(System.currentTimeMillis());
                        AppPrefs.setNeedUpdateGpsAll(true);
                        loadData();
                    }
                }
            }
        }, locationPermissions);
    }
}
