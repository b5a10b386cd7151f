/*
 * Shows a refreshable, paged list under a banner carousel and gets the device location before each
 * list request. loadData sends the request through the presenter only when the last GPS timestamp
 * is under a minute old; otherwise it goes through requestPermissions and requestLocation, which
 * stamp that time and call loadData again, so the second pass reaches the network. A refused
 * permission also stamps the time, so loading falls back to the stored or default "0" coordinates.
 * onViewReady creates the shared request bean, which refresh, load-more, the filter dialog and
 * onRecommendSelected change before calling loadData.
 */
package com.s.xxsquare.tabMsg.module.sys;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.PermissionUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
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
import com.s.xxsquare.databinding.FragmentNearBinding;
import com.s.xxsquare.tabDynamic.module.otherUser.UserInfoActivity;
import com.s.xxsquare.tabMsg.module.bean.SysInfoBean;
import com.s.xxsquare.utils.GPSUtils;
import com.s.xxsquare.utils.NewPermissionUtilsEx;
import com.s.xxsquare.widgets.dialog.locationDialog.ProvincesAndCitiesDialog;
import com.s.xxsquare.widgets.view.banner.MyBanner;
import com.s.xxsquare.widgets.view.banner.ScalePagerTransformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import com.blankj.utilcode.util.SPUtils;
import app.event.IdNamePair;
import app.prefs.AppPrefs;
import app.util.BannerFilter;
import app.util.BannerJumper;
import app.util.ScreenUtils;
import app.util.ToastUtils2;
import com.blankj.utilcode.util.NetworkUtils;
import app.event.LocationEvent;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import nucleus5.factory.RequiresPresenter;

@RequiresPresenter(NearFragmentPresenter.class)
public class NSysFragment extends StarterFragment<NearFragmentPresenter> {

    /**
     * Coarse and fine location are checked and requested together; requestPermissions calls
     * requestLocation straight away only when PermissionUtils reports the whole set as granted.
     */
    public String[] permissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    /**
     * Set in onViewCreated and cleared in onDestroyView; requestPermissions anchors its popup on
     * this binding's root, so it needs a live view.
     */
    public FragmentNearBinding binding;
    /**
     * Coordinates are kept as text for the request bean; "0" stays in use when there is neither a
     * fix nor a stored value.
     */
    private String latitude = "0";//纬度
    private String longitude = "0";//经度
    /**
     * 1-based page number sent with the request; refresh, filtering and resetPage put it back to
     * 1.
     */
    private int page = 1;
    /**
     * Compared with the adapter's item count to decide whether load-more asks for another page;
     * the filter callback resets it to 0.
     */
    private int loadedCount;
    /**
     * Created on first use and reused on later openings.
     */
    private NearFilterDialog filterDialog;


    @BindView(R.id.refreshLayout)
    public RefreshLayout refreshLayout;
    @BindView(R.id.rv_nearby)
    public RecyclerView rv_nearby;
    @BindView(R.id.banner)
    public MyBanner banner;


    private NearAdapter adapter;
    private ArrayList<NearPerItemBean> nearUsers =new ArrayList<>();
    private ArrayList<SysInfoBean>    sysInfos =new ArrayList<>();
    /**
     * Created in onViewReady; every path into loadData reads or changes it, so those paths must
     * run after onViewReady.
     */
    private NearRequestBean requestBean;

    public static NSysFragment newInstance() {
        Bundle args = new Bundle();
        NSysFragment fragment = new NSysFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void requestLocation() {
        ((AppsActivity) getActivity()).showLoading();
        // Inside the lambda, bare latitude and longitude are the callback's values, while
        // this.latitude is the fragment field; the fix is therefore copied with this. and turned
        // into text before it is saved to AppPrefs.
        new GPSUtils(getActivity()).startLocation((success, latitude, longitude, cityinfo) -> {
            if (success) {
                this.latitude = latitude + "";
                this.longitude = longitude + "";
                AppPrefs.setLastLatitude(NSysFragment.this.latitude);
                AppPrefs.setLastLongitude(NSysFragment.this.longitude);
            }
            // The time is stamped even when the fix fails, so the loadData that follows sees a
            // fresh timestamp and sends the request instead of calling requestPermissions again.
            AppPrefs.setLastGpsTimestamp(System.currentTimeMillis());
            // While the global flag is set, which the refused-permission paths do, the result is
            // broadcast as a LocationEvent and the flag is cleared instead of loading here; when
            // the flag is clear, the list loads directly.
            if (AppPrefs.isNeedUpdateGpsAll()) {
                AppPrefs.setNeedUpdateGpsAll(false);
                RxBus.getInstance().post(new LocationEvent(success, latitude, longitude, cityinfo));
            } else
                loadData();
        });
    }

    /**
     * Success means take a new fix. Otherwise this is handled like a refused permission: stamp
     * the time, set the global update flag and load with the stored coordinates.
     */
    public void onLocationEvent(LocationEvent event) {
        if (event.isSuccess()) {
            requestLocation();
        } else {
            //定位权限未授权 定时上传的时间固定
            ToastUtils2.showCenterToastRes(R.string.toast_tip_for_refuse_permission);
            AppPrefs.setLastGpsTimestamp(System.currentTimeMillis());
            AppPrefs.setNeedUpdateGpsAll(true);
            loadData();
        }
    }

    public void loadData() {
        // 60 * 1000 ms is one minute: a stamp 30 s old loads with the stored coordinates, while
        // one 61 s old sends the flow back through the permission popup and a new fix.
        if (System.currentTimeMillis() - AppPrefs.getLastGpsTimestamp() < 60 * 1000) {
            // Empty stored values leave the current fields untouched, so the "0" defaults survive
            // until a fix has been saved.
            if (!TextUtils.isEmpty(AppPrefs.getLastLatitude())) {
                latitude = AppPrefs.getLastLatitude();
            }
            if (!TextUtils.isEmpty(AppPrefs.getLastLongitude())) {
                longitude = AppPrefs.getLastLongitude();
            }

            requestBean.setLongitude(longitude);
            requestBean.setLatitude(latitude);
            ((AppsActivity) getActivity()).showLoading();
            getPresenter().loadNearList(requestBean);
        } else {
            requestPermissions();
        }
    }

    /**
     * Dismissing the spinner and showing the toast need an attached activity; the refresh layout
     * is finished either way.
     */
    public void onLoadError(String errorMsg) {
        if (getActivity() != null) {
            ((AppsActivity) getActivity()).dismissLoading();
            showErrorMsg(errorMsg);
        }
        // Both finish calls are made because the error may come from either a pull-to-refresh or a
        // load-more, and whichever was running would otherwise keep spinning.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    public void onDataLoaded(NearPerBean nearPerBean, boolean refreshed) {
        ((AppsActivity) getActivity()).dismissLoading();
        onNearDataLoaded(nearPerBean, refreshed);
    }

    public void onNearDataLoaded(NearPerBean nearPerBean, boolean refreshed) {

    }

    public void onRecommendSelected() {
        // Only the recommend state changes; the page, filters and coordinates already on the
        // shared bean go out with the request unchanged.
        requestBean.setRecommendState(1);
        loadData();
    }

    public void onEventReceived(IdNamePair pair) {
    }
    public void logSysInfos(ArrayList<SysInfoBean> sysinfos) {
        Object[] infos = sysinfos.toArray();
        ToastUtils2.showBottomToast("数组长度" + infos.length +"数组对象:"+sysinfos.get(0).getLatestNews());
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_near;
    }

    public void showBanners(List<BannerBean> bannerBeans) {

        // Only a non-empty list makes the banner visible; nothing in this method hides it.
        if (bannerBeans != null && bannerBeans.size() > 0) {
            banner.setVisibility(View.VISIBLE);
        }

        // The two lists are filled in step, so a click position in the carousel indexes the same
        // banner in shownBanners; for example, if the second of three banners fails
        // matchesShowType, position 1 maps to the third.
        ArrayList<String> imageArrayList = new ArrayList<>();
        ArrayList<BannerBean> shownBanners = new ArrayList<>();
        for (BannerBean bannerBean : bannerBeans) {
            if (BannerFilter.matchesShowType(bannerBean, AppsApplication.getUserInfo())) {
                imageArrayList.add(bannerBean.getBannerUrl());
                shownBanners.add(bannerBean);
            }
        }

        banner.setImageLoader(new ImageLoader() {

            @Override
            public ImageView createImageView(Context context) {
                ImageView imageView = new ImageView(context);
                imageView.setBackgroundResource(R.drawable.mjq_bg_banner);
                return imageView;
            }

            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The 8 dp corner radius is converted to pixels for the current screen, and
                // CenterCrop runs first, so the rounding applies to the cropped image.
                Glide.with(context).load((String) path)
                        .transform(new CenterCrop(), new RoundedCorners(ScreenUtils.dpToPx(8F)))
                        .into(imageView);
            }
        });

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                BannerBean bannerBean = shownBanners.get(position);
                BannerJumper.jump(getActivity(), bannerBean);
            }
        });

        // Each slide stays on screen for 5000 ms before the banner advances.
        banner.setDelayTime(5000);
        banner.setImages(imageArrayList);

        banner.setPageTransformer(false, new ScalePagerTransformer());
        // start comes last, after the loader, click listener, images and page transformer have
        // been set.
        banner.start();
    }

    @Override
    public void onFirstResume() {
        super.onFirstResume();
        // The system-info request is made once, on the first resume, independently of the
        // location-driven list.
        getPresenter().loadSysInfo();
        try {
            // The banner config is a JSON string stored under the key "banner"; an empty value
            // skips the banner, and any parse or display exception is caught and logged under the
            // tag initBanner.
            String configBean = SPUtils.getInstance().getString("banner");

            if (!TextUtils.isEmpty(configBean)) {
                BannerConfigBean bannerConfigBean = new Gson().fromJson(configBean, BannerConfigBean.class);
                if (bannerConfigBean != null) {

                    showBanners(bannerConfigBean.getNearbyUsers());
                }
            }
        } catch (Exception e) {
            Log.e("initBanner", e.getMessage());
        }
    }



    @Override
    public void onViewReady() {
        super.onViewReady();
        // Must exist before any listener registered below can call loadData.
        requestBean =new NearRequestBean();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                requestBean.setPage(page);
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Another page is requested only while loadedCount exceeds the items the adapter
                // already holds; for example, 25 against 20 held asks for the next page, while 20
                // against 20 marks the list as having no more data.
                if (loadedCount > adapter.getItems().size()) {
                    page++;
                    requestBean.setPage(page);
                    loadData();
                } else refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
        // The adapter is built over sysInfos, so its rows are SysInfoBean items.
        adapter = new NearAdapter(getContext(),sysInfos);
        rv_nearby.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_nearby.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, Object data) {
                // Clicks whose data is not a NearPerItemBean are ignored; any other click opens
                // that user's profile by id.
                if (!(data instanceof NearPerItemBean)) {
                    return;
                }
                NearPerItemBean userBean = (NearPerItemBean) data;
                UserInfoActivity.start(NSysFragment.this.getActivity(), userBean.getId());

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The binding is created before super.onViewCreated, so it already exists while the base
        // class handles the new view.
        binding = FragmentNearBinding.bind(view);
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * 显示错误信息
     *
     *
     */
    public void showErrorMsg(String errorMsg) {
        //检查网络 不提示去和 统一为诶对'网络不可用'
        if (!NetworkUtils.isConnected()) {
            // When offline, any message is replaced by one fixed network-error text, so the toast
            // names the connection rather than the server's reason.
            errorMsg = "您得网络异常，请检查您的网络~";
        }

        //提示错误信息
        if (!TextUtils.isEmpty(errorMsg)) {
            // Reached only for non-empty text, so an empty message while online shows no toast.
            ToastUtils2.showFreshCenterToast(errorMsg);
        }
    }
   public void showFilterDialog() {
        if (filterDialog == null) {
            filterDialog = new NearFilterDialog();
        }
        // isAdded keeps the same dialog instance from being shown again while it is already
        // attached.
        if (filterDialog != null && !filterDialog.isAdded()) {
            filterDialog.setDataCallBack(new NearFilterDialog.OnDataCallBack() {
                @Override
                public void callBack(NearRequestBean requestBean) {
                    // The parameter requestBean shadows the field, so the fragment's bean is
                    // reached through NSysFragment.this; only the filter fields are copied, and
                    // the page and coordinates stay on the fragment's bean.
                    filterDialog.dismiss();
                    NSysFragment.this.requestBean.setDistance(requestBean.getDistance());
                    NSysFragment.this.requestBean.setOnLineState(requestBean.getOnLineState());
                    NSysFragment.this.requestBean.setSex(requestBean.getSex());
                    NSysFragment.this.requestBean.setGoddessState(requestBean.getGoddessState());
                    NSysFragment.this.requestBean.setOneselfState(requestBean.getOneselfState());
                    NSysFragment.this.requestBean.setAeraCode(requestBean.getAeraCode());
                    NSysFragment.this.requestBean.setCityCode(requestBean.getCityCode());
                    NSysFragment.this.requestBean.setProvinceCode(requestBean.getProvinceCode());

                    // Filtering turns recommend mode off, fixes the page size at 10 and restarts
                    // from page 1 with loadedCount 0, so load-more starts counting from scratch.
                    NSysFragment.this.requestBean.setRecommendState(0);
                    NSysFragment.this.requestBean.setLimit(10);
                    page=1;
                    loadedCount=0;
                    NSysFragment.this.requestBean.setPage(page);
                    loadData();
                }

                @Override
                public void showLocation() {
                    // The city picker is opened on the main thread, and its choice is passed back
                    // into the filter dialog through setLocation rather than written to the
                    // request bean here.
                    NSysFragment.this.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ProvincesAndCitiesDialog provincesAndCitiesDialog = new ProvincesAndCitiesDialog(true);
                            provincesAndCitiesDialog.setDataCallBack(new ProvincesAndCitiesDialog.OnDataCallBack() {
                                @Override
                                public void getData(String location, String[] selectStrArray) {
                                    filterDialog.setLocation(location, selectStrArray);
                                }
                            });
                            provincesAndCitiesDialog.showAllowingStateLoss(getFragmentManager());
                        }
                    });

                }
            });
            filterDialog.showAllowingStateLoss(getFragmentManager());
            filterDialog.setRequest(requestBean);
        }
    }


    public void requestPermissions() {
        NewPermissionUtilsEx.showRequestPopup(getActivity(), binding.getRoot(), 2, new NewPermissionUtilsEx.CallBack() {
            @Override
            public void todo(boolean must) {
                // When the permissions are already granted, no system prompt appears and the
                // location fix starts at once.
                if (PermissionUtils.isGranted(permissions)) {
                    requestLocation();
                } else {
                    if (must) {
                        PermissionUtils.permission(permissions)
                                .callback(new PermissionUtils.SimpleCallback() {
                                    @Override
                                    public void onGranted() {
                                        requestLocation();
                                    }

                                    @Override
                                    public void onDenied() {
                                        //定位权限未授权 定时上传的时间固定
                                        ToastUtils2.showCenterToastRes(R.string.toast_tip_for_refuse_permission);
                                        // Stamping the time and setting the global flag let the
                                        // next loadData pass its one-minute check and load with
                                        // the stored coordinates instead of reopening this popup.
                                        AppPrefs.setLastGpsTimestamp(System.currentTimeMillis());
                                        AppPrefs.setNeedUpdateGpsAll(true);
                                        loadData();
                                    }
                                })
                                .request();
                    } else {
                        //定位权限未授权 定时上传的时间固定
                        ToastUtils2.showCenterToastRes(R.string.toast_tip_for_refuse_permission);
                        // Same refused handling as onDenied and the failed case of
                        // onLocationEvent.
                        AppPrefs.setLastGpsTimestamp(System.currentTimeMillis());
                        AppPrefs.setNeedUpdateGpsAll(true);
                        loadData();
                    }
                }
            }
        }, permissions);

    }


    public void resetPage() {
        // Same reset as a pull-to-refresh, but without the refresh animation.
        page = 1;
        requestBean.setPage(page);
        loadData();
    }
}
