/*
 * Drives a nearby-users screen: a two-column grid of nearby users, a horizontal strip of
 * recommended users that pages itself while scrolling, and a banner built from locally saved JSON.
 * Every grid load goes through loadNearUsers, which sends the request only when the last GPS
 * attempt is under 60 seconds old. Otherwise it detours through checkPermissionAndLoad and
 * locateAndLoad, which record a fresh timestamp and then call back into loadNearUsers. Each grid
 * request also restarts the recommended strip at page 1. The result handlers then switch the
 * layout between an empty-state mode and a normal mode.
 */
package com.s.xxsquare.tabDynamic.module.near;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.blankj.utilcode.util.PermissionUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.s.xxsquare.AppsActivity;
import com.s.xxsquare.AppsApplication;
import com.s.xxsquare.R;
import com.s.xxsquare.base.BaseRecyclerAdapter;
import com.s.xxsquare.base.RxBus;
import com.s.xxsquare.base.StarterFragment;
import com.s.xxsquare.base.http.bean.request.NearRequestBean;
import com.s.xxsquare.base.http.bean.respone.BannerBean;
import com.s.xxsquare.base.http.bean.respone.BannerConfigBean;
import com.s.xxsquare.base.http.bean.respone.NearPerBean;
import com.s.xxsquare.base.http.bean.respone.NearPerItemBean;
import com.s.xxsquare.base.http.bean.respone.RecommendUserListReponseBean;
import com.s.xxsquare.databinding.FragmentNearBinding;
import com.s.xxsquare.tabDynamic.module.otherUser.UserInfoActivity;
import com.s.xxsquare.utils.GPSUtils;
import com.s.xxsquare.utils.NewPermissionUtilsEx;
import com.s.xxsquare.widgets.dialog.locationDialog.ProvincesAndCitiesDialog;
import com.s.xxsquare.widgets.divider.NewGridDividerItemDecoration;
import com.s.xxsquare.widgets.view.banner.MyBanner;
import com.s.xxsquare.widgets.view.banner.ScalePagerTransformer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.loader.ImageLoader;

import com.blankj.utilcode.util.NetworkUtils;
import app.event.IdNamePair;
import app.event.LocationEvent;
import app.prefs.AppPrefs;
import app.util.BannerFilter;
import app.util.BannerJumper;
import app.util.ScreenUtils;
import app.util.ToastUtils2;

import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

import nucleus5.factory.RequiresPresenter;

@RequiresPresenter(NearFragmentPresenter.class)
public class NearFragment extends StarterFragment<NearFragmentPresenter> {

    /**
     * View fields are bound by Butter Knife through the inherited setup; binding is assigned
     * separately in onViewCreated.
     */
    @BindView(R.id.banner)
    public MyBanner banner;
    @BindView(R.id.refreshLayout)
    public RefreshLayout refreshLayout;
    @BindView(R.id.rv_nearby)
    public RecyclerView rv_nearby;
    /**
     * Both coarse and fine location are requested together; PermissionUtils.isGranted checks the
     * whole array.
     */
    public String[] permissions = new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
    public FragmentNearBinding binding;

    private static final int DIVIDER_SPACING_DP = 5;
    private NearbyTopListAdapter topListAdapter;
    private NearAdapter adapter;
    private NearFilterDialog filterDialog;
    private NearRequestBean requestBean;
    /**
     * Coordinates start as "0" and keep that value until a GPS fix or a stored last position
     * replaces them.
     */
    private String latitude = "0";
    private String longitude = "0";
    /**
     * Backing list passed to the grid adapter's constructor in onViewReady.
     */
    private ArrayList<NearPerItemBean> nearList = new ArrayList<>();
    /**
     * Total reported by the last grid response; the load-more listener only requests more when it
     * is above 10.
     */
    private int nearTotal;
    private int recommendTotal;
    /**
     * One-based page for the recommended strip; reset to 1 by every loadNearUsers call and
     * incremented by the strip's scroll listener.
     */
    private int recommendPage = 1;
    /**
     * True while a recommended-users request is in flight; the scroll listener will not start
     * another page while it is set.
     */
    private boolean loading = false;
    private int nearPage = 1;

    public static NearFragment newInstance() {
        Bundle args = new Bundle();
        NearFragment fragment = new NearFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Posting to the RecyclerView defers the switch until after its pending layout pass, so the
     * item count checked inside is the one after the current update.
     */
    public void updateEmptyState() {
        rv_nearby.post(new Runnable() {
            @SuppressLint("WrongConstant")
            @Override
            public void run() {
                // The empty branch removes side margins and sets collapsing-toolbar scroll flags
                // to 0 so the header cannot collapse. It forces the app bar open, shows the empty
                // layout as the header, and turns off load-more because there is nothing to page.
                if (adapter.getItems().size() == 0) {
                    SmartRefreshLayout.LayoutParams layoutParams = (SmartRefreshLayout.LayoutParams) rv_nearby.getLayoutParams();
                    layoutParams.leftMargin = 0;
                    layoutParams.rightMargin = 0;
                    rv_nearby.setLayoutParams(layoutParams);
                    AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) binding.collapsingToolbar.getLayoutParams();
                    params.setScrollFlags(0);

                    binding.appBar.setExpanded(true);
                    View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty_view, rv_nearby, false);
                    adapter.setHeaderView(headerView);
                    rv_nearby.setAdapter(adapter);
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    // The non-empty branch restores 15dp side margins and the scroll plus
                    // exit-until-collapsed flags, drops the header, and re-enables load-more;
                    // onNearUsersLoaded and onNearUsersFailed repeat these steps directly.
                    SmartRefreshLayout.LayoutParams layoutParams = (SmartRefreshLayout.LayoutParams) rv_nearby.getLayoutParams();
                    layoutParams.leftMargin = ScreenUtils.dipToPx(getContext(), 15f);
                    layoutParams.rightMargin = ScreenUtils.dipToPx(getContext(), 15f);
                    rv_nearby.setLayoutParams(layoutParams);
                    AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) binding.collapsingToolbar.getLayoutParams();
                    params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
                    adapter.setHeaderView(null);
                    rv_nearby.setAdapter(adapter);
                    binding.refreshLayout.setEnableLoadMore(true);
                }
                adapter.notifyItemRangeChanged(0, adapter.getItemCount());
            }
        });
    }

    /**
     * Runs one GPS fix. Success stores the coordinates both in the fields and in AppPrefs. Failure
     * leaves the previous coordinates in place. The timestamp is written in both cases, which is
     * what lets the following loadNearUsers call pass its 60-second check instead of asking for
     * permission again.
     */
    public void locateAndLoad(boolean refresh) {
        ((AppsActivity) getActivity()).showLoading();
        new GPSUtils(getActivity()).startLocation((isSuccess, latitude, longitude, description) -> {
            if (isSuccess) {
                // The lambda parameters latitude and longitude shadow the fields; this.latitude
                // and this.longitude refer to the fragment fields.
                this.latitude = latitude + "";
                this.longitude = longitude + "";
                //记录最后的定位信息
                AppPrefs.setLastLatitude(this.latitude);
                AppPrefs.setLastLongitude(this.longitude);
            }
            //记录最后的定位时间
            AppPrefs.setLastGpsTimestamp(System.currentTimeMillis());
            // When an earlier denial set the flag, the result is broadcast as a LocationEvent on
            // RxBus instead of loading the grid here. The flag is cleared first, so only one
            // broadcast follows each denial.
            if (AppPrefs.isNeedUpdateGpsAll()) {
                AppPrefs.setNeedUpdateGpsAll(false);

                RxBus.getInstance().post(new LocationEvent(isSuccess, latitude, longitude, description));
            } else {
                loadNearUsers(refresh);
            }
        });
    }

    /**
     * Builds the list of user ids in the given items, in order; used to send the ids already shown
     * when loading more.
     */
    public ArrayList<Long> collectIds(List<NearPerItemBean> collection) {
        ArrayList<Long> ids = new ArrayList<>();
        for (NearPerItemBean x : collection) {
            ids.add(x.getId());
        }
        return ids;
    }

    /**
     * Handles a LocationEvent. Success starts a fresh GPS fix with a refresh. Failure takes the
     * same path as a denied permission: toast, fresh timestamp, broadcast flag set, and a refresh
     * with whatever coordinates are stored.
     */
    public void onPermissionResult(LocationEvent event) {
        if (event.isSuccess()) {
            locateAndLoad(true);
        } else {
            ToastUtils2.showCenterToastRes(R.string.toast_tip_for_refuse_permission);
            AppPrefs.setLastGpsTimestamp(System.currentTimeMillis());
            AppPrefs.setNeedUpdateGpsAll(true);
            loadNearUsers(true);
        }
    }

    public void loadNearUsers(boolean isRefresh) {
        // Example: a fix recorded 45000 ms ago passes the 60000 ms window, so stored coordinates
        // are used. At 70000 ms the permission and GPS path runs first.
        if (System.currentTimeMillis() - AppPrefs.getLastGpsTimestamp() < 60 * 1000) {
            // Stored coordinates override the fields only when non-empty, so after a failed fix
            // the request falls back to the field values, which may still be "0".
            if (!TextUtils.isEmpty(AppPrefs.getLastLatitude())) {
                latitude = AppPrefs.getLastLatitude();
            }
            if (!TextUtils.isEmpty(AppPrefs.getLastLongitude())) {
                longitude = AppPrefs.getLastLongitude();
            }
            requestBean.setLongitude(longitude);
            requestBean.setLatitude(latitude);
            ((AppsActivity) getActivity()).showLoading();
            // A refresh sends null. A load-more sends the ids already in the grid.
            ArrayList<Long> ids = !isRefresh && this.adapter != null ? collectIds(this.adapter.getItems()) : null;
            requestBean.setExistUserIds(ids);
            // The page field is set to 0 here on every call, replacing the value the refresh,
            // load-more and filter paths set before calling.
            requestBean.setPage(0);
            getPresenter().loadNearByJson(requestBean, isRefresh);
            // Every grid load also restarts the recommended strip from its first page.
            recommendPage = 1;
            loadRecommend();
        } else {
            // This leads back into loadNearUsers through locateAndLoad or the denial paths, each
            // of which writes a fresh timestamp first, so the second pass takes the request
            // branch.
            checkPermissionAndLoad(isRefresh);
        }
    }

    /**
     * Applies a grid response. On refresh the items are cleared and the header is chosen from the
     * response's recommend state: 0 means no header, anything else shows the no-data header above
     * the returned users. New users are then appended and the layout mode is updated.
     */
    public void onNearUsersLoaded(NearPerBean obj, boolean isRefresh) {
        nearTotal = obj.getTotal();

        if (isRefresh) {
            this.adapter.getItems().clear();
            if (obj.getRecommendState() == 0) {
                this.adapter.setHeaderView(null);
                this.rv_nearby.setAdapter(this.adapter);
            } else {

                View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.head_near_no_data, rv_nearby, false);
                this.adapter.setHeaderView(headerView);
                this.rv_nearby.setAdapter(this.adapter);
            }
            this.adapter.notifyItemRangeChanged(0, this.adapter.getItemCount());
        }
        this.adapter.getItems().addAll(obj.getMyList());

        if (isRefresh) {
            rv_nearby.smoothScrollToPosition(0);
            this.adapter.notifyDataSetChanged();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // Example: 20 users shown and 10 returned gives an item count of 30, so the inserted
            // range starts at 30 - 10 = 20 with a length of 10.
            this.adapter.notifyItemRangeInserted(this.adapter.getItemCount() - obj.getMyList().size(), obj.getMyList().size());
        }

        // An empty result switches to the empty layout through the posted updateEmptyState.
        // Otherwise the normal-mode settings are applied immediately.
        if (this.adapter.getItems().size() == 0) {
            updateEmptyState();
        } else {
            SmartRefreshLayout.LayoutParams layoutParams = (SmartRefreshLayout.LayoutParams) rv_nearby.getLayoutParams();
            layoutParams.leftMargin = ScreenUtils.dipToPx(getContext(), 15f);
            layoutParams.rightMargin = ScreenUtils.dipToPx(getContext(), 15f);
            rv_nearby.setLayoutParams(layoutParams);
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) binding.collapsingToolbar.getLayoutParams();
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
            refreshLayout.setEnableLoadMore(true);
        }

    }

    /**
     * The loading dialog and error toast are only touched while attached to an activity. The
     * layout mode is still recomputed from the current items, and both refresh indicators are
     * stopped so the spinners do not hang after a failure.
     */
    public void onNearUsersFailed(String msg) {
        if (getActivity() != null) {
            ((AppsActivity) getActivity()).dismissLoading();
            showErrorMsg(msg);
        }
        if (this.adapter.getItems().size() == 0) {
            updateEmptyState();
        } else {
            SmartRefreshLayout.LayoutParams layoutParams = (SmartRefreshLayout.LayoutParams) rv_nearby.getLayoutParams();
            layoutParams.leftMargin = ScreenUtils.dipToPx(getContext(), 15f);
            layoutParams.rightMargin = ScreenUtils.dipToPx(getContext(), 15f);
            rv_nearby.setLayoutParams(layoutParams);
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) binding.collapsingToolbar.getLayoutParams();
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
            refreshLayout.setEnableLoadMore(true);
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Hides the loading dialog opened by loadNearUsers, then applies the response.
     */
    public void onNearUsersSuccess(NearPerBean obj, boolean isRefresh) {
        ((AppsActivity) getActivity()).dismissLoading();
        onNearUsersLoaded(obj, isRefresh);
    }

    /**
     * Asks for recommended results instead of pure nearby results; the filter dialog's callback
     * sets this back to 0.
     */
    public void switchToRecommend() {
        requestBean.setRecommendState(1);
        loadNearUsers(true);
    }

    /**
     * Hides the strip container only if it has nothing to show, and clears loading so the scroll
     * listener can try the next page again.
     */
    public void onRecommendFailed(String msg) {
        if (topListAdapter.getItems().size() == 0) {
            binding.constraintNoCollaps.setVisibility(View.GONE);
        }
        loading = false;
    }

    /**
     * Uses the coordinates and city code already stored in requestBean, so it follows any filter
     * applied through the dialog.
     */
    public void loadRecommend() {
        loading = true;
        getPresenter().loadRecommendUsers(requestBean.getLatitude(), requestBean.getLongitude(), requestBean.getCityCode(), recommendPage);
    }

    /**
     * Page 1 replaces the strip's contents, while later pages append. A null list leaves the
     * current items untouched. The container is shown or hidden according to whether any item
     * remains.
     */
    public void onRecommendLoaded(RecommendUserListReponseBean obj) {
        recommendTotal = obj.getTotal();
        if (recommendPage == 1) {
            topListAdapter.getItems().clear();
        }
        if (obj.getList() != null) {
            topListAdapter.getItems().addAll(obj.getList());
            topListAdapter.notifyDataSetChanged();
        }
        if (topListAdapter.getItems().size() == 0) {
            binding.constraintNoCollaps.setVisibility(View.GONE);
        } else {
            binding.constraintNoCollaps.setVisibility(View.VISIBLE);
        }
        loading = false;
    }

    /**
     * Keeps only the banners accepted by BannerFilter for the current user. The URL list and the
     * bean list are filled in step, so a click position on the banner indexes the matching bean
     * for BannerJumper. With no banners left, the view is hidden.
     */
    public void setupBanner(final List<BannerBean> banners) {
        if (banner != null && null != banners) {
            ArrayList<String> displayList = new ArrayList<>();
            ArrayList<BannerBean> displayBanners = new ArrayList<>();
            // Inside this loop, banner names the BannerBean loop variable, which shadows the
            // MyBanner field.
            for (BannerBean banner : banners) {
                if (BannerFilter.matchesShowType(banner, AppsApplication.getUserInfo())) {
                    displayList.add(banner.getBannerUrl());
                    displayBanners.add(banner);
                }
            }
            if (displayList.size() > 0) {
                banner.setVisibility(View.VISIBLE);
                banner.setImageLoader(new ImageLoader() {
                    @Override
                    public ImageView createImageView(Context context) {

                        ImageView imageView = new ImageView(context);
                        imageView.setBackgroundResource(R.drawable.mjq_bg_banner);
                        return imageView;
                    }

                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        // Images are center-cropped and given 8dp rounded corners; the path is
                        // cast to String because only URLs are added to the image list.
                        Glide.with(context).load((String) path).transform(new CenterCrop(), new RoundedCorners(ScreenUtils.dpToPx(8f))).into(imageView);
                    }
                });
                banner.setOnBannerListener(position -> {
                    BannerBean bannerBean = displayBanners.get(position);
                    BannerJumper.jump(getActivity(), bannerBean);
                });
                // Auto-advance interval in milliseconds.
                banner.setDelayTime(5000);
                banner.setImages(displayList);
                banner.setPageTransformer(false, new ScalePagerTransformer());
                banner.invalidate();
                banner.start();
            } else {
                banner.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The dialog is created once and reused. The isAdded check keeps a second tap from showing it
     * again while it is still attached, and the callback is re-registered on each show.
     */
    public void showFilterDialog() {
        if (filterDialog == null) {
            filterDialog = new NearFilterDialog();
        }
        if (null != filterDialog && !filterDialog.isAdded()) {
            filterDialog.setCallBack(new NearFilterDialog.OnDataCallBack() {
                @Override
                public void callBack(NearRequestBean obj) {
                    filterDialog.dismiss();
                    requestBean.setDistance(obj.getDistance());
                    requestBean.setOnLineState(obj.getOnLineState());
                    requestBean.setSex(obj.getSex());
                    requestBean.setGoddessState(obj.getGoddessState());
                    requestBean.setOneselfState(obj.getOneselfState());
                    requestBean.setAeraCode(obj.getAeraCode());
                    requestBean.setCityCode(obj.getCityCode());
                    requestBean.setProvinceCode(obj.getProvinceCode());
                    requestBean.setRecommendState(0);
                    requestBean.setLimit(10);
                    nearPage = 1;
                    nearTotal = 0;
                    requestBean.setPage(1);
                    loadNearUsers(true);

                }

                @Override
                public void showLocation() {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ProvincesAndCitiesDialog provincesAndCitiesDialog = new ProvincesAndCitiesDialog(true);
                            provincesAndCitiesDialog.setDataCallBack(new ProvincesAndCitiesDialog.OnDataCallBack() {

                                @Override
                                public void getData(String location, String[] mLocationIds) {
                                    filterDialog.setLocation(location, mLocationIds);
                                }
                            });
                            provincesAndCitiesDialog.showAllowingStateLoss(getFragmentManager());
                        }
                    });

                }
            });
            filterDialog.showAllowingStateLoss(getFragmentManager());
            // The current request is handed to the dialog after it is shown, so it can reflect the
            // active filter.
            filterDialog.setRequest(requestBean);
        }
    }

    public void checkPermissionAndLoad(boolean isRefresh) {
        NewPermissionUtilsEx.showRequestPopup(getActivity(), binding.getRoot(), 2, new NewPermissionUtilsEx.CallBack() {
            @Override
            public void todo(boolean showTip) {
                if (PermissionUtils.isGranted(permissions)) {
                    locateAndLoad(isRefresh);
                } else if (showTip) {
                    PermissionUtils.permission(permissions).callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            locateAndLoad(isRefresh);
                        }

                        @Override
                        public void onDenied() {
                            ToastUtils2.showCenterToastRes(R.string.toast_tip_for_refuse_permission);
                            // Writing the timestamp before loadNearUsers keeps that call in its
                            // request branch, using whatever coordinates are stored. The flag
                            // makes the next successful fix broadcast a LocationEvent.
                            AppPrefs.setLastGpsTimestamp(System.currentTimeMillis());
                            AppPrefs.setNeedUpdateGpsAll(true);
                            loadNearUsers(isRefresh);
                        }
                    }).request();
                } else {
                    ToastUtils2.showCenterToastRes(R.string.toast_tip_for_refuse_permission);
                    AppPrefs.setLastGpsTimestamp(System.currentTimeMillis());
                    AppPrefs.setNeedUpdateGpsAll(true);
                    loadNearUsers(isRefresh);
                }
            }
        }, permissions);
    }

    /**
     * Resets the grid paging counter and reloads from scratch.
     */
    public void resetAndLoad() {
        nearPage = 1;
        loadNearUsers(true);
    }

    /**
     * Updates the remark name on the first grid item whose id matches, then refreshes that row
     * with a payload so the adapter can rebind only the remark. Later duplicates of the same id
     * are not touched.
     */
    public void onRemarkChanged(IdNamePair idName) {
        for (int i = 0; i < adapter.getItems().size(); i++) {
            NearPerItemBean item = adapter.getItems().get(i);
            if (item.getId() == idName.getId()) {
                item.setRemarkName(idName.getName());
                adapter.notifyItemChanged(i, "PAYLOAD_CHANGE_REMARKNAME");
                break;
            }
        }
    }

    @Override
    public void onFirstResume() {
        super.onFirstResume();
        // The first grid load starts here, before the saved banner configuration is read.
        loadNearUsers(true);
        //读取本地保存的Banner配置
        try {
            // The banner configuration is read from the "banner" key as JSON; any parse or setup
            // error is logged and the screen continues without a banner.
            String json = SPUtils.getInstance().getString("banner");
            if (!TextUtils.isEmpty(json)) {
                BannerConfigBean obj = new Gson().fromJson(json, BannerConfigBean.class);
                if (null != obj) {
                    setupBanner(obj.getNearbyUsers());
                }
            }
        } catch (Exception e) {
            Log.e("initBanner", e.getMessage());
        }
    }

    @Override
    public void onViewReady() {
        super.onViewReady();

        // requestBean is created here, and loadNearUsers, loadRecommend and the filter callback
        // all use it, so this must have run before any of them.
        requestBean = new NearRequestBean();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                nearPage = 1;
                requestBean.setPage(nearPage);
                loadNearUsers(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: a reported total of 8 ends load-more with the no-more-data state, while
                // a total of 25 sends a non-refresh request.
                if (nearTotal > 10) {
                    requestBean.setPage(nearPage);
                    loadNearUsers(false);
                } else {
                    refreshlayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        adapter = new NearAdapter(getContext(), nearList);
        // Two-column grid with 5dp white spacing between cells.
        rv_nearby.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rv_nearby.addItemDecoration(new NewGridDividerItemDecoration(ScreenUtils.dipToPx(getContext(), DIVIDER_SPACING_DP),
                ScreenUtils.dipToPx(getContext(), DIVIDER_SPACING_DP),
                getResources().getColor(R.color.white)));
        rv_nearby.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {
                UserInfoActivity.start(getActivity(), ((NearPerItemBean) item).getId());
            }
        });
        topListAdapter = new NearbyTopListAdapter(getContext());
        binding.nearbyTopList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.nearbyTopList.setAdapter(topListAdapter);
        binding.nearbyTopList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Ignores callbacks with no horizontal movement, such as the one sent after
                // layout.
                if (dx == 0) return;
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                //剩余5个时自动加载下一页的数据
                if (topListAdapter.getItems().size() - layoutManager.findLastVisibleItemPosition() < 5 && !loading && recommendTotal > topListAdapter.getItems().size()) {
                    recommendPage++;
                    loadRecommend();
                }
            }
        });
        topListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {
                UserInfoActivity.start(getActivity(), ((RecommendUserListReponseBean.RecommendUserBean) item).getUserId());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding with the view; code that reads binding after this point sees null.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The binding is set before super.onViewCreated, so any setup the base class runs during
        // that call can already use it.
        binding = FragmentNearBinding.bind(view);
        super.onViewCreated(view, savedInstanceState);
    }


    /**
     * With no network connection, the given message is replaced by a fixed network-error text. An
     * empty message shows no toast.
     */
    public void showErrorMsg(String msg) {
        if (!NetworkUtils.isConnected()) {
            msg = "您得网络异常，请检查您的网络~";
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils2.showFreshCenterToast(msg);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_near;
    }
}
