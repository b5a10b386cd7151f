/*
 * Shows the list of circles (channels) with a banner carousel above it, and hands all network work
 * to CircleFragmentPresenter. On first resume it shows a loading indicator, asks the presenter for
 * channels, and builds the banner from JSON cached in SPUtils under "banner". Presenter callbacks
 * dismiss the loading indicator and refresh the adapter, the refresh layout and the empty view.
 * Join failures with certain server codes open a CommonDialog whose buttons either start another
 * screen or call joinChannel again, and join or auth results reload the channel list. binding is
 * set in onViewCreated and cleared in onDestroyView, so methods that touch views only work between
 * those two calls.
 */
package com.s.xxsquare.tabDynamic.module.circle;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.PermissionUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.s.xxsquare.AppsActivity;
import com.s.xxsquare.AppsApplication;
import com.s.xxsquare.AppsContract;
import com.s.xxsquare.R;
import com.s.xxsquare.base.CommonDialog;
import com.s.xxsquare.base.StarterFragment;
import com.s.xxsquare.base.http.RetrofitException;
import com.s.xxsquare.base.http.bean.APIResult;
import com.s.xxsquare.base.http.bean.respone.BannerBean;
import com.s.xxsquare.base.http.bean.respone.BannerConfigBean;
import com.s.xxsquare.base.http.bean.respone.ChannelBean;
import com.s.xxsquare.base.http.bean.respone.ChannelUserListPageBean;
import com.s.xxsquare.databinding.FragmentCircleBinding;
import com.s.xxsquare.tabMine.module.album.MyAlbumActivity;
import com.s.xxsquare.tabMine.module.certification.CertificationCenterActivity;
import com.s.xxsquare.tabMine.module.member.MemberActivity;
import com.s.xxsquare.utils.NewPermissionUtilsEx;
import com.s.xxsquare.widgets.divider.LinearDividerItemDecoration;
import com.s.xxsquare.widgets.view.banner.MyBanner;
import com.s.xxsquare.widgets.view.banner.ScalePagerTransformer;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import app.event.error.RequestErrorEvent;
import app.util.BannerFilter;
import app.util.BannerJumper;
import app.util.ScreenUtils;
import app.util.ToastUtils2;
import com.blankj.utilcode.util.SPUtils;
import nucleus5.factory.RequiresPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The annotation makes nucleus create a CircleFragmentPresenter for this fragment, which
 * getPresenter() then returns.
 */
@RequiresPresenter(CircleFragmentPresenter.class)
public class CircleFragment extends StarterFragment<CircleFragmentPresenter> {

    /**
     * Created in onViewReady. Each channel load clears and refills its item list, and the list's
     * size decides whether the empty view is shown.
     */
    private CircleAdapter adapter;

    /**
     * Assigned by CircleFragment_ViewBinding and cleared on unbind; showBanners returns early
     * while it is null.
     */
    @BindView(R.id.banner)
    public MyBanner banner;
    /**
     * Holds the last list passed to onChannelsLoaded, which may be null.
     */
    public ArrayList<ChannelBean> channels;

    /**
     * Both filters stay "0" in this code and are passed to loadChannelUsers by
     * checkPermissionThenLoad.
     */
    private String sexFilter = "0";
    private String ageFilter = "0";

    public interface OnTabChangeListener {
        void onTabChangeListener(int position);
    }

    /**
     * Assigned in onViewCreated and nulled in onDestroyView; every use below assumes the view
     * currently exists.
     */
    public FragmentCircleBinding binding;

    public static CircleFragment newInstance() {
        Bundle args = new Bundle();
        CircleFragment fragment = new CircleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_circle;
    }

    @Override
    public void onFirstResume() {
        super.onFirstResume();

        ((AppsActivity) getActivity()).showLoading();
        // The loading indicator shown just above is dismissed by onChannelsLoaded or onLoadError.
        getPresenter().loadChannels();

        // Reads the cached banner config. Any parse failure is logged and leaves the banner as the
        // layout defines it.
        try {
            String banner = SPUtils.getInstance().getString("banner");
            if (!TextUtils.isEmpty(banner)) {
                BannerConfigBean list = new Gson().fromJson(banner, BannerConfigBean.class);
                if (list != null) {
                    // Only the config's channel list feeds this screen's banner.
                    showBanners(list.getChannel());
                }
            }
        } catch (Exception e) {
            Log.e("initBanner", e.getMessage());
        }
    }

    // region mvp

    public void checkPermissionThenLoad(final ChannelBean channelBean) {
        // Shows the permission popup (type 2) for the location permissions. Every branch of the
        // callback ends by loading that channel's users with page size 10 and page 1.
        NewPermissionUtilsEx.showRequestPopup(getActivity(), binding.getRoot(), 2, new NewPermissionUtilsEx.CallBack() {
            @Override
            public void todo(boolean alwayDenied) {
                // Already granted loads at once. If not granted and alwayDenied is true, the
                // system is asked again and users load on both grant and denial, with a toast on
                // denial. Otherwise a toast is shown and users load anyway.
                if (PermissionUtils.isGranted(locationPermissions)) {
                    ((AppsActivity) getActivity()).showLoading();
                    getPresenter().loadChannelUsers(channelBean, sexFilter, ageFilter, 10, 1);
                } else if (alwayDenied) {
                    PermissionUtils.permission(locationPermissions)
                            .callback(new PermissionUtils.SimpleCallback() {
                                @Override
                                public void onGranted() {
                                    ((AppsActivity) getActivity()).showLoading();
                                    getPresenter().loadChannelUsers(channelBean, sexFilter, ageFilter, 10, 1);
                                }

                                @Override
                                public void onDenied() {
                                    ToastUtils2.showCenterToastRes(R.string.toast_tip_for_refuse_permission);
                                    ((AppsActivity) getActivity()).showLoading();
                                    getPresenter().loadChannelUsers(channelBean, sexFilter, ageFilter, 10, 1);
                                }
                            })
                            .request();
                } else {
                    ToastUtils2.showCenterToastRes(R.string.toast_tip_for_refuse_permission);
                    ((AppsActivity) getActivity()).showLoading();
                    getPresenter().loadChannelUsers(channelBean, sexFilter, ageFilter, 10, 1);
                }
            }
        }, locationPermissions);

    }

    /**
     * The activity may be null because this also runs from presenter events and results that can
     * arrive while the fragment is detached.
     */
    public void reloadChannels() {
        if (getActivity() != null) {
            ((AppsActivity) getActivity()).showLoading();
        }
        getPresenter().loadChannels();
    }

    /**
     * joinType is the force value given to joinChannel; 1 comes from the 40105 dialog's second
     * button and also posts EventMineEditSuccess.
     */
    public void onJoinResult(APIResult<Object> result, int joinType) {
        if (joinType == 1) {
            EventBus.getDefault().post(new AppsContract.EventMineEditSuccess());
        }
        if (getActivity() != null) {
            ((AppsActivity) getActivity()).dismissLoading();
        }
        ToastUtils2.showFreshCenterToast(result.getMessage());
        // Reloads so the list shows the new membership; this shows the loading indicator again.
        reloadChannels();
    }

    public void onCreateSuccess(APIResult<Object> result) {
        if (getActivity() != null) {
            ((AppsActivity) getActivity()).dismissLoading();
        }
        ToastUtils2.showFreshCenterToast(result.getMessage());
        reloadChannels();
    }

    /**
     * A null list is treated as empty, so the adapter is cleared and updateEmptyView shows the
     * empty header.
     */
    public void onChannelsLoaded(ArrayList<ChannelBean> channelBeans) {
        if (getActivity() != null) {
            ((AppsActivity) getActivity()).dismissLoading();
        }
        channels = channelBeans;
        adapter.getItems().clear();
        adapter.getItems().addAll(channelBeans == null ? new ArrayList<>() : channelBeans);
        adapter.notifyDataSetChanged();

        // Ends the pull-to-refresh animation started by the listener set in onViewReady.
        binding.refreshLayout.finishRefresh();

        updateEmptyView();
    }

    // endregion

    // region subscribe event handler

    public void onUsersLoaded(final ChannelUserListPageBean pageBean, boolean refreshState) {
        ((AppsActivity) getActivity()).dismissLoading();
    }

    /**
     * Four server codes become a RequestErrorEvent carrying the channel's id and name and open a
     * dialog. Any other failure, including non-Retrofit errors, only shows the message as a toast.
     */
    public void onUsersError(ChannelBean channelBean, Throwable e) {
        ((AppsActivity) getActivity()).dismissLoading();
         if (e instanceof RetrofitException) {
             RetrofitException exception = (RetrofitException) e;
             int errorCode = exception.getCode();
             if (errorCode == 40101 || errorCode == 40104 || errorCode == 40105 || errorCode == 40140) {
                 // The channel name travels as the event's message and is shown in the 40140
                 // prompt.
                 final RequestErrorEvent errorEvent = new RequestErrorEvent(channelBean.getId(), channelBean.getChannelName(), exception);
                 showErrorDialog(errorEvent);
             } else {
                 ToastUtils2.showFreshCenterToast(e.getMessage());
             }
         } else {
             ToastUtils2.showFreshCenterToast(e.getMessage());
         }
   }

    /**
     * Each handled code gets its own CommonDialog, and showAllowingStateLoss lets it appear even
     * after the fragment's state was saved. Unknown codes fall back to a toast.
     */
    public void showErrorDialog(final RequestErrorEvent event) {
         RetrofitException exception = event.getException();
         switch (exception.getCode()) {
             case 40101:
                 // 40101: the confirm button opens CertificationCenterActivity with 0.
                 final CommonDialog commonDialog = new CommonDialog(getActivity(), true, "真人认证", exception.getMessage(), "立即认证", false, "", true, new CommonDialog.MyEventListener() {
                     @Override
                     public void onSure() {
                         CertificationCenterActivity.start(getActivity(), 0);
                     }

                     @Override
                     public void onOther() {

                     }
                 });
                 commonDialog.showAllowingStateLoss(getFragmentManager());
                 break;
             case 40104:
                 final CommonDialog commonDialog2 = new CommonDialog(getActivity(), true, "认证审核", exception.getMessage(), "上传审核", false, "", true, new CommonDialog.MyEventListener() {
                     @Override
                     public void onSure() {
                         // Started from this fragment with the channel id; onActivityResult below
                         // handles results with request code 19 and a dataId extra.
                         MyAlbumActivity.launchFromFragment(CircleFragment.this, event.getId());
                     }

                     @Override
                     public void onOther() {

                     }
                 });
                 commonDialog2.showAllowingStateLoss(getFragmentManager());
                 break;
             case 40105:
                 // 40105: the confirm button opens MemberActivity, and the second button retries
                 // the join with force 1.
                 final CommonDialog commonDialog3 = new CommonDialog(getActivity(), true, "无法加入圈子", exception.getMessage(), "成为会员", true, "支付平台币", true, new CommonDialog.MyEventListener() {
                     @Override
                     public void onSure() {
                         MemberActivity.start(getActivity());
                     }

                     @Override
                     public void onOther() {
                         if (getActivity() != null) {
                             ((AppsActivity) getActivity()).showLoading();
                         }
                         getPresenter().joinChannel(event.getId(), 1);
                     }
                 });
                 commonDialog3.showAllowingStateLoss(getFragmentManager());
                 break;
             case 40140:
                 // 40140: appends the channel name to the prompt, and confirming joins with force
                 // 0.
                 final CommonDialog commonDialog4 = new CommonDialog(getActivity(), true, "加入确认", "请确认您是否需要加入" + event.getMessage(), "确认", false, "", true, new CommonDialog.MyEventListener() {
                     @Override
                     public void onSure() {
                         if (getActivity() != null) {
                             ((AppsActivity) getActivity()).showLoading();
                         }
                         getPresenter().joinChannel(event.getId(), 0);
                     }

                     @Override
                     public void onOther() {

                     }
                 });
                 commonDialog4.showAllowingStateLoss(getFragmentManager());
                 break;
             default:
                 ToastUtils2.showFreshCenterToast(exception.getMessage());
                 break;
         }
     }

    /**
     * Shared failure path for the channel-list, join and auth requests. It ends both refresh and
     * load-more states and redraws the empty view; an error with a null message shows no toast.
     */
    public void onLoadError(Throwable e) {
        if (getActivity() != null) {
            ((AppsActivity) getActivity()).dismissLoading();
        }
        if (e != null && e.getMessage() != null) {
            ToastUtils2.showFreshCenterToast(e.getMessage());
        }
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();

        updateEmptyView();
    }

    // endregion

    @Override
    public void onViewReady() {
        super.onViewReady();



        // Pull-to-refresh reloads the channels, and onChannelsLoaded or onLoadError ends the
        // refresh.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                ((AppsActivity) getActivity()).showLoading();
                getPresenter().loadChannels();
            }
        });


        adapter = new CircleAdapter();
        // The action button and a tap on the row both open CircleInfoActivity with the channel and
        // false.
        adapter.setListener(new CircleAdapter.OnItemClickListener() {
            @Override
            public void onItemActionCLick(int position, ChannelBean bean) {
                CircleInfoActivity.start(getActivity(), bean, false);
            }

            @Override
            public void onItemCLick(int position, ChannelBean channelBean) {
                CircleInfoActivity.start(getActivity(), channelBean, false);
            }
        });

        binding.circleList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Puts a 5 dp divider in the allbg color between rows.
        binding.circleList.addItemDecoration(new LinearDividerItemDecoration(0, ScreenUtils.dipToPx(getActivity(), 5.0F), getResources().getColor(R.color.allbg)));
        binding.circleList.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the destroyed view; any later call that touches binding would fail until
        // onViewCreated runs again.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Assigned before super.onViewCreated, so binding is already set for any code the base
        // class runs from there.
        binding = FragmentCircleBinding.bind(view);
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Runs later from the list's message queue. With no items it clears the toolbar's scroll flags
     * and expands the app bar so the empty header stays visible; otherwise the toolbar scrolls and
     * collapses and the header is removed.
     */
    public void updateEmptyView() {
         binding.circleList.post(new Runnable() {
             @Override
             public void run() {
                 // The static accessor returns the same adapter field used below.
                 if (CircleFragment.this.getAdapter(CircleFragment.this).getItems().size() == 0) {
                     AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) binding.collapsingToolbar.getLayoutParams();
                     params.setScrollFlags(0);
                     binding.appBar.setExpanded(true);
                     // A fresh empty view is inflated on each call that finds no items.
                     View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty_view, binding.circleList, false);
                     adapter.setHeaderView(view);

                 } else {
                     AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) binding.collapsingToolbar.getLayoutParams();
                     params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                             | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);

                     adapter.setHeaderView(null);
                 }
             }
         });
     }

    /**
     * Unlike checkPermissionThenLoad, this skips the permission popup and passes "0" for both
     * filters.
     */
    public void loadChannelUsers(final ChannelBean channelBean) {
        ((AppsActivity) getActivity()).showLoading();
        getPresenter().loadChannelUsers(channelBean, "0", "0", 10, 1);
    }

    /**
     * Coarse and fine location, used both by the isGranted check and by the popup request.
     */
    public String[] locationPermissions = new String[] { Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION };

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only a successful result with request code 19 and data is handled. dataId defaults to -1
        // when it is missing, and an empty url skips the auth call, whose outcome goes to
        // onCreateSuccess or onLoadError.
        if (resultCode == Activity.RESULT_OK && requestCode == 19 && null != data) {
            final String picUrl = data.getStringExtra("url");
            final long authChannelId = data.getLongExtra("dataId", -1L);
           if (!TextUtils.isEmpty(picUrl)) {
               ((AppsActivity) getActivity()).showLoading();
               getPresenter().authChannel(authChannelId, picUrl);
           }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public static String getSexFilter(CircleFragment circleFragment) { return circleFragment.sexFilter; }

    public static String getAgeFilter(CircleFragment circleFragment) { return circleFragment.ageFilter; }

    public static CircleAdapter getAdapter(CircleFragment circleFragment) {
        return circleFragment.adapter;
    }

    /**
     * Keeps only the banners that BannerFilter matches against the current user. shownBanners
     * stays index-aligned with imageUrls, so a clicked position maps to its bean: for [A, B, C]
     * with B filtered out, the urls are [A, C] and a click at position 1 jumps to C.
     */
    public void showBanners(final List<BannerBean> list) {
        if (banner == null || list == null)
            return;

        ArrayList<String> imageUrls = new ArrayList<>();
        final ArrayList<BannerBean> shownBanners = new ArrayList<>();
        for (BannerBean bean : list) {
            if (BannerFilter.matchesShowType(bean, AppsApplication.getUserInfo())) {
                imageUrls.add(bean.getBannerUrl());
                shownBanners.add(bean);
            }
        }
        // If no banner matches, the view is hidden instead of started.
        if (imageUrls.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            banner.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object o, ImageView imageView) {
                    // Each url is center-cropped and given 8 dp rounded corners.
                    Glide.with(context).load((String) o).transform(new CenterCrop(), new RoundedCorners(ScreenUtils.dpToPx(8.0F)))
                            .into(imageView);
                }

                @Override
                public ImageView createImageView(Context context) {
                    ImageView imageView = new ImageView(context);
                    imageView.setBackgroundResource(R.drawable.mjq_bg_banner);
                    return imageView;
                }
            });
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    BannerBean bean = shownBanners.get(position);
                    BannerJumper.jump(getActivity(), bean);
                }
            });
            // Pages change every 5000 ms.
            banner.setDelayTime(5000);
            banner.setImages(imageUrls);
            banner.setPageTransformer( false, new ScalePagerTransformer());
            banner.invalidate();
            banner.start();
        } else {
            banner.setVisibility(View.GONE);
        }
    }
}
