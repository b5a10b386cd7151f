/*
 * Shows a paged feed of posts under a banner and a tip line, and loads each page through the
 * presenter with the user's coordinates. loadDynamics reuses the stored coordinates when the last
 * GPS timestamp is under 60 seconds old. Otherwise it goes through a permission prompt and
 * loadLocation, which stamps the time and calls loadDynamics again. The presenter's results come
 * back through onDynamicListLoaded or onRequestError; both stop the refresh indicators and rerun
 * updateEmptyView, and the page field is shared by refresh, load-more and error rollback. A chat
 * tap stores selectedBean for later gift events, and pendingGift is held between an unlock request
 * and its result or error. binding and the EventBus registration exist only between onViewCreated
 * and onDestroyView.
 */
package com.s.xxsquare.tabDynamic.module.dynamic;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.s.xxsquare.AppsActivity;
import com.s.xxsquare.AppsApplication;
import com.s.xxsquare.AppsContract;
import com.s.xxsquare.R;
import com.s.xxsquare.base.CommonDialog;
import com.s.xxsquare.base.RxBus;
import com.s.xxsquare.base.StarterFragment;
import com.s.xxsquare.base.http.bean.APIResult;
import com.s.xxsquare.base.http.bean.request.CommendOperationBean;
import com.s.xxsquare.base.http.bean.request.DynamicListRequestBean;
import com.s.xxsquare.base.http.bean.request.PrivateChatBean;
import com.s.xxsquare.base.http.bean.respone.BannerBean;
import com.s.xxsquare.base.http.bean.respone.BannerConfigBean;
import com.s.xxsquare.base.http.bean.respone.DynamicBean;
import com.s.xxsquare.base.http.bean.respone.DynamicListBean;
import com.s.xxsquare.base.http.bean.respone.GiftBean;
import com.s.xxsquare.databinding.FragmentDynamicBinding;
import com.s.xxsquare.tabMine.module.certification.CertificationCenterActivity;
import com.s.xxsquare.tabMine.module.currency.ui.RechargeActivity;
import com.s.xxsquare.tabMine.module.member.MemberActivity;
import com.s.xxsquare.tabMsg.module.GiftDialog;
import com.s.xxsquare.tabMsg.module.SendGiftDialog;
import com.s.xxsquare.tabMsg.nim.session.SessionHelper;
import com.s.xxsquare.utils.GPSUtils;
import com.s.xxsquare.utils.HttpConstants3;
import com.s.xxsquare.utils.NewPermissionUtilsEx;
import com.s.xxsquare.widgets.divider.LinearDividerItemDecoration;
import com.s.xxsquare.widgets.view.banner.MyBanner;
import com.s.xxsquare.widgets.view.banner.ScalePagerTransformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import app.event.IdNamePair;
import app.event.LocationEvent;
import app.progress.state.ProgressState;
import app.gift.event.GiftEvent;
import com.blankj.utilcode.util.NetworkUtils;
import app.util.BannerFilter;
import app.util.BannerJumper;
import app.util.ScreenUtils;
import app.util.ToastUtils2;
import app.prefs.AppPrefs;
import com.blankj.utilcode.util.SPUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import nucleus5.factory.RequiresPresenter;

/**
 * Names DynamicFragmentPresenter as the presenter that getPresenter() returns; every request in
 * this class goes through it.
 */
@RequiresPresenter(DynamicFragmentPresenter.class)
public class DynamicFragment extends StarterFragment<DynamicFragmentPresenter> {
    /**
     * Created lazily by the first showGiftDialog call and reused after that; onGiftSent,
     * onPrivateChatResult and handleErrorCode dismiss it.
     */
    private GiftDialog giftDialog;
    /**
     * Valid only from onViewCreated until onDestroyView, which sets it back to null.
     */
    public FragmentDynamicBinding binding;
    @BindView(R.id.banner)
    public MyBanner banner;//轮播图
    @BindView(R.id.tv_tip)
    public TextView tvTip;

    /**
     * 1-based page number sent with each list request. Refresh and reload reset it to 1, load-more
     * increments it, and onRequestError decrements it again when a load-more request fails.
     */
    private int page = 1;//页码
    /**
     * Checked and requested by requestPermissionsAndLoad before a GPS fix is attempted.
     */
    public String[] locationPermissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,};

    /**
     * Returns a fragment with an empty arguments bundle; nothing in this class reads the
     * arguments.
     */
    public  static DynamicFragment newInstance() {
        Bundle args = new Bundle();

        DynamicFragment fragment = new DynamicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dynamic;
    }

    /**
     * Set when a chat button is tapped. onMessageEvent reads its username and uid without a null
     * check, so a chat tap must come before a gift event of sendType 2.
     */
    public DynamicBean selectedBean;

    @BindView(R.id.refreshLayout)
    public RefreshLayout refreshLayout;

    /**
     * Server-reported count of all posts, taken from each loaded page; load-more compares it with
     * the number of items already held.
     */
    private int total;

    private DynamicAdapter adapter;

    /**
     * Initial backing list handed to the adapter. After that the code reads and changes the items
     * through adapter.getItems().
     */
    private ArrayList<DynamicBean> dynamics = new ArrayList<>();

    /**
     * Coordinates kept as strings because they are stored in and read from AppPrefs that way. They
     * stay "0" until a stored or fresh fix replaces them.
     */
    private String latitude = "0";
    private String longitude = "0";

    //刷新各种view
    public void updateEmptyView() {
        // Posted to the list so the check runs on the UI thread after the current changes. It runs
        // after the adapter's item count has been updated.
        binding.dynamicList.post(new Runnable() {
            @SuppressLint("WrongConstant")
            @Override
            public void run() {
                // With no items, scroll flags of 0 stop the collapsing toolbar from collapsing,
                // and the app bar is expanded. The empty view is shown as a header, and load-more
                // is turned off. When items exist, scroll and exit-until-collapsed are restored,
                // the header is removed and load-more is turned back on.
                if (adapter.getItems().size() == 0) {
                    AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) binding.collapsingToolbar.getLayoutParams();
                    params.setScrollFlags(0);
                    binding.appBar.setExpanded(true);

                    // Inflated against the list with attachToRoot false, so the list's layout
                    // params apply while the adapter owns where the view is attached.
                    View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty_view, binding.dynamicList, false);
                    TextView tv = emptyView.findViewById(R.id.errorTxt);
                    tv.setText("暂无动态!");
                    adapter.setHeaderView(emptyView);
                    binding.refreshLayout.setEnableLoadMore(false);
                } else {
                    AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) binding.collapsingToolbar.getLayoutParams();
                    params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
                    adapter.setHeaderView(null);
                    binding.refreshLayout.setEnableLoadMore(true);
                }
            }
        });
    }

    @Override
    public void onFirstResume() {
        super.onFirstResume();
        // The first page is requested before the banner is built from cached config, so the
        // network call starts first.
        loadDynamics();//设置动态数据
        initBanner();
    }

    public void initBanner() {
        try {
            // The banner config is read as a JSON string cached under the key "banner". Any parse
            // or setup exception is logged, and the banner and tip are left as laid out.
            String bannerJson = SPUtils.getInstance().getString("banner");
            if (!TextUtils.isEmpty(bannerJson)) {
                BannerConfigBean configBean = new Gson().fromJson(bannerJson,  BannerConfigBean.class);
                if (configBean != null) {
                    // The same config supplies both the banner images (getDynamic) and the tip
                    // entries (getTips).
                    setupBanner(configBean.getDynamic());
                    setupTips(configBean.getTips());
                }
            }
        } catch (Exception e) {
            Log.e("initBanner", e.getMessage());
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onViewCreated, so gift events stop once the view is
        // gone.
        EventBus.getDefault().unregister(this);
        binding = null;
    }

    //重加载页面
    public void reload() {
        // Starts again from page 1. Whether the presenter clears the old items depends on the
        // isRefreshed flag it passes back.
        page = 1;
        loadDynamics();
    }

    public void loadLocation() {
        ((AppsActivity)getActivity()).showLoading();
        new GPSUtils(getActivity()).startLocation(new GPSUtils.Callback() {
            @Override
            public void upGps(boolean isLocation, double lat, double lon, String address) {
                // Only a successful fix overwrites the fields and the stored coordinates; for
                // example lat 31.2 is stored as "31.2". A failed fix keeps the previous values.
                if (isLocation) {
                    latitude = "" + lat;
                    longitude = "" + lon;

                    AppPrefs.setLastLatitude(latitude);
                    AppPrefs.setLastLongitude(longitude);
                }

                // 存储刷新时间
                AppPrefs.setLastGpsTimestamp(System.currentTimeMillis());

                // The flag is set after a permission denial. When it is set, the next fix is
                // broadcast as a LocationEvent on RxBus and the flag is cleared. In that branch
                // the list is not reloaded directly.
                if (AppPrefs.isNeedUpdateGpsAll()) {
                    AppPrefs.setNeedUpdateGpsAll(false);
                    RxBus.getInstance().post(new LocationEvent(isLocation, lat, lon, address));
                } else {
                    // The timestamp was just written, so this call takes the cached branch of
                    // loadDynamics and sends the request instead of asking for location again.
                    loadDynamics();
                }
            }
        });
    }

    //查找动态数据
    public void loadDynamics() {
        // 60s内 距离上次定位
        if (System.currentTimeMillis() - AppPrefs.getLastGpsTimestamp() < 60000L) {
            // This branch runs when the last GPS timestamp is under 60000 ms old. A fix at t
            // followed by a call at t+45000 requests the list at once; a call at t+61000 goes to
            // the permission path. Empty stored values leave the current fields, "0" at first, in
            // place.
            if (!TextUtils.isEmpty(AppPrefs.getLastLatitude())) {
                this.latitude = AppPrefs.getLastLatitude();
            }
            if (!TextUtils.isEmpty(AppPrefs.getLastLongitude())) {
                this.longitude = AppPrefs.getLastLongitude();
            }

            ((AppsActivity) getActivity()).showLoading();

            // Requests page `page` with a page size of 10, using the coordinates resolved above.
            getPresenter().loadDynamicList(new DynamicListRequestBean(latitude, longitude, page, 10));

        } else {
            // A stale or missing timestamp triggers the permission flow. That flow always writes a
            // new timestamp before calling back in, so the two methods do not loop.
            requestPermissionsAndLoad();
        }
    }

    /**
     * 网络请求异常回调
     */
    public void onRequestError(String message) {
        // The loading indicator and the toast need the activity, so they are skipped when the
        // fragment is detached. The list views are still updated below.
        if (getActivity() != null) {
            ((AppsActivity)getActivity()).dismissLoading();
            showErrorMsg(message);
        }

        updateEmptyView();
        // Only a failed load-more rolls the page back. For example, page goes from 2 to 3, the
        // request fails, and page returns to 2 so the next pull asks for page 3 again. A failed
        // refresh leaves page at 1.
        if (refreshLayout.getState() == RefreshState.Loading && page > 1) {
            page--;
        }
        // Both finish calls are made because the failure may belong to either a pull-to-refresh or
        // a load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    //设置动态列表
    public void onDynamicListLoaded(DynamicListBean dynamicListBean, boolean isRefreshed) {
        if (getActivity() != null) {
            ((AppsActivity)getActivity()).dismissLoading();
        }
        // Stored so the load-more listener can tell whether more pages exist.
        total = dynamicListBean.getTotal();//表明总的动态数据
        // A refresh replaces the current items; otherwise the new page is appended.
        if (isRefreshed)
            adapter.getItems().clear();
        adapter.getItems().addAll(dynamicListBean.getMyList());

        if (isRefreshed) {
            // A refreshed list scrolls back to the top and fully rebinds, because its whole
            // contents changed.
            binding.dynamicList.smoothScrollToPosition(0);
            adapter.notifyDataSetChanged();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // The insert range starts at the count after appending minus the page size. With 10
            // items and 10 new ones, the count is 20, so 10 rows are inserted at position 10.
            // Load-more is off while the empty header is shown, so the count has no header row
            // here.
            adapter.notifyItemRangeInserted(adapter.getItemCount() - dynamicListBean.getMyList().size(), dynamicListBean.getMyList().size());
        }
        // Reruns the empty-state check after every load, switching the header, scroll flags and
        // load-more as needed.
        updateEmptyView();
    }

    //显示礼物对话框
    public GiftBean.GiftDto pendingGift;
    /**
     * Only the first call builds the dialog from giftBean; later calls reuse that dialog and
     * ignore the new bean. The isAdded check avoids adding the same dialog twice.
     */
    public void showGiftDialog(GiftBean giftBean) {
        if (giftDialog == null) {
            giftDialog = new GiftDialog(getActivity(), giftBean,2);
            giftDialog.setSelectedCount(0);
        }

        if (giftDialog != null && giftDialog.isAdded() == false) {
            giftDialog.showAllowingStateLoss(getFragmentManager());
        }
    }

    // 处理定位事件
    public void onLocationEvent(LocationEvent event) {
        // A success starts a fresh GPS fix. A denial behaves like the denial branch of
        // requestPermissionsAndLoad: it stamps the time so the next load uses the stored or "0"
        // coordinates, and sets the flag so the next successful fix is broadcast.
        if (event.isSuccess()) { // 用户允许打开
            loadLocation();
        } else {
            ToastUtils2.showCenterToastRes(R.string.toast_tip_for_refuse_permission);

            AppPrefs.setLastGpsTimestamp(System.currentTimeMillis());
            AppPrefs.setNeedUpdateGpsAll(true);

            loadDynamics();
        }
    }

    //设置轮播图
    public void setupBanner(List<BannerBean> banners) {
        // Returns before the banner view is bound or before any banner list has been supplied.
        if (banner == null || banners == null) return;

        List<String> images = new ArrayList<>();
        List<BannerBean> shownBanners = new ArrayList<>();
        // images and shownBanners grow together, so a click index i names the same bean whose
        // image is at position i.
        for (BannerBean bean : banners) {
            if (BannerFilter.matchesShowType(bean, AppsApplication.getUserInfo())) {// 过滤展示
                images.add(bean.getBannerUrl());
                shownBanners.add(bean);
            }
        }

        if (images != null && images.size() > 0) {
            // The banner is shown only when at least one entry passes the show-type filter for the
            // current user; otherwise it is hidden.
            banner.setVisibility(View.VISIBLE);

            banner.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    // Each image is center-cropped and then given 8dp rounded corners.
                    Glide.with(context)
                            .load((String) path)
                            .transform(new CenterCrop(), new RoundedCorners(ScreenUtils.dpToPx(8)))
                            .into(imageView);
                }

                //重写此方法，创建 ImageView
                //由于Banner只是做了 ImageView 的容器，因此我们需要自行创建 ImageView，
                // 然后在displayImage 中完成加载。
                @Override
                public ImageView createImageView(Context context) {
                    ImageView imageView = new ImageView(context);
                    imageView.setBackgroundResource(R.drawable.mjq_bg_banner);
                    return imageView;
                }
            });

            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int i) {

                    // Uses the filtered list so the index matches the displayed pages rather than
                    // the raw config list.
                    BannerBean bean = shownBanners.get(i);
                    BannerJumper.jump(getActivity(), bean);
                }
            });
            // Pages advance every 5000 ms.
            banner.setDelayTime(5000);
            banner.setImages(images);
            banner.setPageTransformer(false, new ScalePagerTransformer());//设置图片缩放动画
            banner.invalidate();
            banner.start();
        } else {
            banner.setVisibility(View.GONE);
        }
    }

    /**
     * Nothing happens until the tip view is bound.
     */
    public void setupTips(List<BannerBean> tips) {
        if(tvTip == null) {
            return;
        }
        if (tips != null && tips.size() > 0) {
            // Only entries whose position is "dynamic" are used. Each one overwrites the previous
            // visibility and text, so the last matching entry decides. With no such entry, the
            // view keeps its current state.
            for(BannerBean item: tips){
                if("dynamic".equals(item.getBannerPosition())){
                    if (BannerFilter.matchesShowType(item, AppsApplication.getUserInfo())) {
                        tvTip.setVisibility(View.VISIBLE);
                        // The config holds literal backslash-n pairs, which are turned into real
                        // line breaks here.
                        tvTip.setText(item.getBannerAction().replace("\\n", "\n"));
                    }else{
                        tvTip.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
    //发放礼物，并进行一些操作
    public void onGiftSent(int price) {
        // Called after a successful direct gift send.
        ToastUtils2.showBottomToast("礼物发送成功");
        ((AppsActivity)getActivity()).dismissLoading();

        if (giftDialog != null) {
            // Lowers the balance shown in the gift dialog by the gift's price before closing it.
            giftDialog.deductCoins(price);
            giftDialog.dismiss();
        }
        // After a 1000 ms delay, posts EventMineEditSuccess on EventBus to other subscribers.
        binding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new AppsContract.EventMineEditSuccess());
            }
        }, 1000);
    }

    /**
     * giftDialog must already exist; it is dismissed without a null check.
     */
    public void dismissGiftDialog() {
        ((AppsActivity)getActivity()).dismissLoading();

        giftDialog.dismiss();
    }

    // 解锁流程结束可触发收发消息，发送解锁消息
    public void onPrivateChatResult(APIResult<HttpConstants3.ResponeUnlockInfo> result) {
        if (getActivity() != null) {
            ((AppsActivity)getActivity()).dismissLoading();
        }
        // The server message is shown whenever one is present, whatever the outcome.
        if (!TextUtils.isEmpty(result.getMessage())) {
            ToastUtils2.showFreshCenterToast(result.getMessage());
        }
        // When the unlock carried a gift, its coin price is deducted once and pendingGift is
        // cleared, so a later result cannot deduct it again.
        if (giftDialog != null) {
            if (pendingGift != null) {
                giftDialog.deductCoins(pendingGift.getCoinNum());
                pendingGift = null;
            }
            giftDialog.dismiss();
        }

        // Posts EventFinishP2PMessageActivity with an empty argument before the new session is
        // opened.
        EventBus.getDefault().post(new P2PMessageActivity.EventFinishP2PMessageActivity(""));

        // 进入消息对话页面
        String accId = result.getData().imInfo.accid;
        SessionHelper.startP2PSession(getActivity(), accId);
    }
    //点赞或是取消点赞处理
    public void updateLikeState(ProgressState progressState) {
        // Finds the first post with the matching id and copies its comment count, like count and
        // like flag (1 or 0). It then rebinds the list and stops.
        for (int i = 0; i < adapter.getItems().size(); i++) {
            DynamicBean bean = adapter.getItems().get(i);
            if (bean.getDynamicId() == progressState.getDynamicId()) {
                bean.setCommentNum(progressState.getCommentNum());
                bean.setLikeNum(progressState.getLikeNum());
                bean.setIsLike(progressState.isLiked() ? 1 : 0);

                adapter.notifyDataSetChanged();
                break;
            }
        }
    }
    @Override
    public void onViewReady() {
        super.onViewReady();
        // Pull-to-refresh always restarts at page 1.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // 刷新页面，从第一页开始
                page = 1;
                loadDynamics();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // For example, with total 25 and 20 items loaded, page 3 is requested. With 20 of
                // 20 loaded, the footer switches to no-more-data.
                if (total > adapter.getItems().size()) {
                    page++;
                    loadDynamics();
                } else {
                    refreshlayout.finishLoadMoreWithNoMoreData();
                }
            }
        });


        adapter = new DynamicAdapter(getContext(), dynamics, new DynamicAdapter.MyListener() {

            /**
             * 请求服务器操作数据，回调判断是否取消点赞
             */
            @Override
            public void onLike(long dynamicId,ImageView ivLike, TextView tvCount,DynamicBean dynamicBean) {
                // Like and unlike build the same request except for the last argument: 1 for like,
                // 0 for unlike. The image, count view and bean are passed through so the presenter
                // can update that row.
                getPresenter().operateLike(new CommendOperationBean(dynamicId, 1, 1), ivLike,tvCount,dynamicBean);
            }

            @Override
            public void onUnLike(long dynamicId,ImageView ivLike, TextView tvCount,DynamicBean dynamicBean) {
                getPresenter().operateLike(new CommendOperationBean(dynamicId, 1,0), ivLike,tvCount,dynamicBean);
            }

            /**
             * 进行聊天
             */
            @SuppressLint("WrongConstant")
            @Override
            public void onClickChat(DynamicBean bean) {
                // Kept so a later GiftEvent can address the author of this post.
                selectedBean = bean;
                String permissions[] = {
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                };
                // The unlock request is made in every branch: already granted, granted or denied
                // after the system prompt, or the popup declined. Permissions only decide whether
                // a failure toast is shown. Each branch refuses when the post's uid equals the
                // current user's id.
                NewPermissionUtilsEx.showRequestPopup(getActivity(), binding.getRoot(), 2, new NewPermissionUtilsEx.CallBack() {
                    @SuppressLint("WrongConstant")
                    @Override
                    public void todo(boolean allGranted) {
                        if (PermissionUtils.isGranted(permissions)) {
                            if(bean.getUid() != AppsApplication.getUserInfo().id){
                                getPresenter().unlockPrivateChat(new PrivateChatBean(0, bean.getUid(),0,0));
                            }else{
                                ToastUtils2.showBottomToast("自己不能和自己聊天");
                            }
                        } else if (allGranted) {
                            PermissionUtils.permission(permissions).callback(new PermissionUtils.SimpleCallback() {
                                @Override
                                public void onGranted() {
                                    if(bean.getUid() != AppsApplication.getUserInfo().id){
                                        getPresenter().unlockPrivateChat(new PrivateChatBean(0, bean.getUid(),0,0));
                                    }else{
                                        ToastUtils2.showBottomToast("自己不能和自己聊天");
                                    }
                                }

                                @Override
                                public void onDenied() {
                                    ToastUtils.showShort("多媒体权限获取失败，无法正常使用某些相关功能");
                                    if(bean.getUid() != AppsApplication.getUserInfo().id){
                                        getPresenter().unlockPrivateChat(new PrivateChatBean(0, bean.getUid(),0,0));
                                    }else{
                                        ToastUtils2.showBottomToast("自己不能和自己聊天");
                                    }
                                }
                            }).request();
                        } else {
                            ToastUtils.showShort("多媒体权限获取失败，无法正常使用某些相关功能");
                            if(bean.getUid() != AppsApplication.getUserInfo().id){
                                getPresenter().unlockPrivateChat(new PrivateChatBean(0, bean.getUid(),0,0));
                            }else{
                                ToastUtils2.showBottomToast("自己不能和自己聊天");
                            }
                        }
                    }
                }, permissions);
            }
        });

        // A vertical list with a 5dp divider in the allbg color between rows.
        binding.dynamicList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.dynamicList.addItemDecoration(new LinearDividerItemDecoration(0, ScreenUtils.dipToPx(getActivity(), 5), getResources().getColor(R.color.allbg)));
        binding.dynamicList.setAdapter(adapter);
    }
    public void requestPermissionsAndLoad() {
        // Three outcomes: location already granted leads straight to a fix; popup accepted leads
        // to the system prompt; popup declined is treated as a denial.
        NewPermissionUtilsEx.showRequestPopup(getActivity(), binding.getRoot(), 2, new NewPermissionUtilsEx.CallBack() {
            @SuppressLint("WrongConstant")
            @Override
            public void todo(boolean allGranted) {
                if (PermissionUtils.isGranted(locationPermissions)) {
                    // 获取定位
                    loadLocation();
                } else {
                    if (allGranted) {
                        PermissionUtils.permission(locationPermissions)
                                .callback(new PermissionUtils.SimpleCallback() {
                                    @Override
                                    public void onGranted() {
                                        // 获取定位
                                        loadLocation();
                                    }

                                    @Override
                                    public void onDenied() {
                                        ToastUtils2.showCenterToastRes(R.string.toast_tip_for_refuse_permission);

                                        // Stamping the time on denial makes the next loadDynamics
                                        // take the cached branch instead of prompting again. That
                                        // call then loads with the stored or "0" coordinates.
                                        AppPrefs.setLastGpsTimestamp(System.currentTimeMillis());
                                        AppPrefs.setNeedUpdateGpsAll(true);

                                        loadDynamics();
                                    }
                                }).request();
                    } else {
                        ToastUtils2.showCenterToastRes(R.string.toast_tip_for_refuse_permission);

                        AppPrefs.setLastGpsTimestamp(System.currentTimeMillis());
                        AppPrefs.setNeedUpdateGpsAll(true);

                        loadDynamics();
                    }
                }
            }
        }, locationPermissions);
    }

    //更新备注名
    public void updateRemarkName(IdNamePair event) {
        for (int i = 0; i < adapter.getItems().size(); i++) {
            DynamicBean bean = adapter.getItems().get(i);
            if (bean.getUid() == event.getId()) {
                bean.setRemarkName(event.getName());
                // The payload allows a partial rebind of that row. Every item from that uid is
                // updated.
                adapter.notifyItemChanged(i, "PAYLOAD_CHANGE_REMARKNAME");
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // binding is set before super.onViewCreated runs, so it exists for any base-class setup
        // that follows. The EventBus registration is undone in onDestroyView.
        binding = FragmentDynamicBinding.bind(view);
        EventBus.getDefault().register(this); // 礼物功能
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * 设置点赞未点赞实现不同改变及数量和样式
     */
    public void setLikeState(boolean isLike, int likeState, ImageView ivLike, TextView tvCount,DynamicBean dynamicBean) {
        // Acts only when isLike is false. likeState 1 means the post was liked and is now unliked:
        // the count drops by one but not below zero, so 0 stays 0. likeState 0 adds one and marks
        // it liked. The row's views are updated directly, without notifying the adapter.
        if (!isLike) {
            if (likeState == 1) {
                dynamicBean.setLikeNum(dynamicBean.getLikeNum() - 1 < 0 ? 0 : dynamicBean.getLikeNum() - 1);
                dynamicBean.setIsLike(0);
                tvCount.setText(String.valueOf(dynamicBean.getLikeNum()));
                ivLike.setBackgroundResource(R.drawable.icon_gary_like);
            } else if (likeState == 0) {
                dynamicBean.setLikeNum(dynamicBean.getLikeNum() + 1);
                dynamicBean.setIsLike(1);
                tvCount.setText(String.valueOf(dynamicBean.getLikeNum()));
                ivLike.setBackgroundResource(R.drawable.icon_them_like);
            }
        }
    }

    /*
     *判断错误类型并进行提示
     */
    public void handleErrorCode(String msg, int code) {
        // Every error first clears the loading indicator, dismisses the gift dialog and drops
        // pendingGift, so no coins are deducted for a failed unlock.
        if (getActivity() != null) {
            ((AppsActivity)getActivity()).dismissLoading();
        }

        if (giftDialog != null) {
            if (pendingGift != null) {
                pendingGift = null;
            }

            giftDialog.dismiss();
        }
        // Codes 40138, 40131 and 40130 open confirmation dialogs that lead to the gift list, the
        // member page or the gift list, and the certification page. 40111 shows the message and
        // opens recharge. Any other code falls through to showErrorMsg.
        if (code == 40138) {
            new CommonDialog(getActivity(), true, "赠送礼物", msg, "立即赠送", false, "", true, new CommonDialog.MyEventListener() {
                @Override
                public void onSure() {
                    //立即赠送选型
                    getPresenter().loadGiftList();
                }

                @Override
                public void onOther() {
                }
            }).showAllowingStateLoss(getFragmentManager());
        } else if (code == 40111) {
            ToastUtils2.showFreshCenterToast(msg);

            RechargeActivity.start(getActivity());
        } else if (code == 40131) {
            new CommonDialog(getActivity(), true, "赠送礼物", msg, "成为会员", true, "立即赠送", true, new CommonDialog.MyEventListener() {
                @Override
                public void onSure() {
                    MemberActivity.start(getActivity());
                }

                @Override
                public void onOther() {
                    getPresenter().loadGiftList();
                }
            }).showAllowingStateLoss(getFragmentManager());
        } else if (code == 40130) {
            new CommonDialog(getActivity(), true, "真人认证", msg, "立即认证", false, "", true, new CommonDialog.MyEventListener() {
                @Override
                public void onSure() {
                    CertificationCenterActivity.start(getActivity(), 0);
                }

                @Override
                public void onOther() {
                }
            }).showAllowingStateLoss(getFragmentManager());

        } else {
            showErrorMsg(msg);
        }
    }

    /**
     * 统一的网络异常提示处理
     */
    public void showErrorMsg(String msg) {
        // When offline, the message is replaced with a fixed network notice, so a toast always
        // appears. When online, an empty message shows nothing.
        if (!NetworkUtils.isConnected()) {
            msg = "您得网络异常，请检查您的网络~";
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils2.showFreshCenterToast(msg);
        }
    }

    /**
     * Delivered on the main thread, so the dialog and presenter calls below run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GiftEvent event){
        String content = "收到了礼物发送通知"+event.sendType;

        // Only sendType 2 opens the send dialog. A count of -1 sends the gift directly, and 0 sends
        // it through the chat-unlock request.
        if(event!=null&&event.sendType==2){
            content = "礼物地址"+event.gift.getIconUrl();
            String name = selectedBean.getUsername();
            SendGiftDialog sendGiftDialog = new SendGiftDialog(getActivity(), event.gift.getIconUrl(), event.gift.getId(), event.gift.getProductName(), name, new SendGiftDialog.MyEventListener() {
                @Override
                public void onSure() {
                    ((AppsActivity)getActivity()).showLoading();
                    //赠送礼物
                    if(event.count==-1){
                        getPresenter().sendGift(event.gift,selectedBean.getUid());
                    }else if(event.count==0){
                        // Set before the request so onPrivateChatResult can deduct this gift's
                        // coins, or handleErrorCode can drop it.
                        pendingGift = event.gift;

                        getPresenter().unlockPrivateChat(new PrivateChatBean(0, selectedBean.getUid(), 0, event.gift.getId()));
                    }
                }
            });
            sendGiftDialog.showAllowingStateLoss(getFragmentManager());

        }
    }
}
