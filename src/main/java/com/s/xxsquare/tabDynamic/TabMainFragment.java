/*
 * Runs the home tab: a three-page pager (nearby, circles, moments) kept in step with a top tab
 * strip, plus shortcuts to publishing and to the user's circles. After its lazy view setup it
 * fires three presenter requests: ad config, sign-in status and nearby recommendations. Their
 * results show an invite banner, a sign-in dialog or a recommended-users dialog. EventBus events
 * from those dialogs and from elsewhere drive the rest: greeting the picked users, signing in and
 * switching pages. Each flow ends in a presenter callback that shows the message and closes the
 * matching dialog.
 */
package com.s.xxsquare.tabDynamic;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.s.libkit.mvp.BaseFragment;
import com.s.xxsquare.MainContract;
import com.s.xxsquare.MainFragment;
import com.s.xxsquare.R;
import com.s.xxsquare.base.http.bean.respone.BannerBean;
import com.s.xxsquare.base.http.bean.respone.BannerConfigBean;
import com.s.xxsquare.base.http.bean.respone.RecommendUserListReponseBean;
import com.s.xxsquare.base.http.bean.respone.SignInfoBean;
import com.s.xxsquare.databinding.FragmentTabMainBinding;
import com.s.xxsquare.tabDynamic.module.circle.CircleFragment;
import com.s.xxsquare.tabDynamic.module.circle.MyCircleActivity;
import com.s.xxsquare.tabDynamic.module.dynamic.DynamicFragment;
import com.s.xxsquare.tabDynamic.module.dynamic.PubDynamicActivity;
import com.s.xxsquare.tabDynamic.module.near.NearFragment;
import com.s.xxsquare.widgets.dialog.SignInDialog;

import java.util.List;

import app.model.BannerHolder;
import app.model.CountHolder;
import app.model.LongListHolder;
import app.model.SignInResult;
import app.util.BannerJumper;
import app.util.ToastUtils2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The home tab: the nearby, circles and moments pages, with the daily sign-in and the
 * recommended users to greet.
 */
public class TabMainFragment extends BaseFragment<TabMainContract.Presenter> implements TabMainContract.View {
    /**
     * Set in onLazyInitView; every view callback below reads it and so relies on that setup having
     * run first.
     */
    private FragmentTabMainBinding binding;
    private final NearFragment nearFragment = NearFragment.newInstance();
    /**
     * The adapter's getItemCount reads pages.length, which fixes the page count at three;
     * createFragment builds new fragments rather than returning these instances.
     */
    private final Fragment[] pages = {nearFragment, CircleFragment.newInstance(), DynamicFragment.newInstance()};
    /**
     * The first suspend window from the ad config; it stays null when there is none, and then the
     * invite button does nothing on click.
     */
    private BannerBean inviteBanner;
    /**
     * Kept so signInSuccess can dismiss the dialog it opened.
     */
    private SignInDialog signInDialog;
    /**
     * Kept so oneClickToSayHelloSuccess can close the dialog the greeting started from.
     */
    private RecommendUserDialog recommendUserDialog;
    /**
     * Holds the ids from the last LongListHolder event, so the follow-up greeting request after a
     * successful check sends the same ids that were checked.
     */
    private List<Long> helloUserIds;

    public static TabMainFragment newInstance() {
        return new TabMainFragment();
    }

    @Override
    public Class getLogicClazz() {
        return TabMainContract.Presenter.class;
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_tab_main;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        binding = FragmentTabMainBinding.bind(rootView);
        // Registered here and unregistered in onDestroyView, so the event handlers below only run
        // while this view exists.
        EventBus.getDefault().register(this);
        binding.viewPagerMainFrag.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Position 0 is nearby, 1 is circles, and any other position (only 2 with three
                // pages) is moments.
                switch (position) {
                    case 0:
                        return NearFragment.newInstance();
                    case 1:
                        return CircleFragment.newInstance();
                    default:
                        return DynamicFragment.newInstance();
                }
            }

            @Override
            public int getItemCount() {
                return pages.length;
            }
        });
        // Together with the page callback below, this keeps the tab strip and the pager in step
        // whether the user taps a tab or swipes.
        binding.topTabChoice.setOnTabChangeListener(position -> binding.viewPagerMainFrag.setCurrentItem(position));
        binding.viewPagerMainFrag.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                binding.topTabChoice.selectTab(position);
            }
        });
        binding.btnPubDynamic.setOnClickListener(v -> PubDynamicActivity.start(_mActivity));
        binding.tvMyCircle.setOnClickListener(v -> MyCircleActivity.start(_mActivity));
        binding.nearFlierLl.setOnClickListener(v -> showNearFilterDialog());
        binding.ivInvite.setOnClickListener(v -> {
            if (inviteBanner != null) {
                BannerJumper.jump(_mActivity, inviteBanner);
            }
        });
        getPresenter().getAdConfig();
        // Sends the token stored under "token" in the "login" preferences, the same value
        // Network.getToken reads.
        getPresenter().getSignInfo(SPUtils.getInstance("login").getString("token"));
        getPresenter().getNearbyRecommendList();
    }

    private void showNearFilterDialog() {
        // FragmentStateAdapter adds its pages to this fragment's child manager, so the nearby page
        // is found there. If that page was never created, the loop finds nothing and no dialog
        // opens.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof NearFragment && fragment.isAdded()) {
                ((NearFragment) fragment).showFilterDialog();
                return;
            }
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void getAdConfigResult(BannerConfigBean bannerConfigBean) {
        // The whole config goes to other subscribers first; only the suspend windows are handled
        // here. Example: with two windows, only the first becomes the invite banner.
        EventBus.getDefault().post(new BannerHolder(bannerConfigBean));
        List<BannerBean> windows = bannerConfigBean.getSuspendWindows();
        if (windows != null && !windows.isEmpty()) {
            inviteBanner = windows.get(0);
            binding.ivInvite.setVisibility(View.VISIBLE);
            Glide.with(this).load(inviteBanner.getBannerUrl()).into(binding.ivInvite);
        } else {
            binding.ivInvite.setVisibility(View.GONE);
        }
    }

    @Override
    public void getSignInfoResult(SignInfoBean signInfoBean) {
        // The dialog opens only when both statuses equal 1; any other pair of values shows
        // nothing.
        if (signInfoBean.getSignConfigStatus() == 1 && signInfoBean.getToDaySignStatus() == 1) {
            signInDialog = new SignInDialog(_mActivity, signInfoBean);
            signInDialog.show(getChildFragmentManager(), "sign_in");
        }
    }

    @Override
    public void getNearbyRecommendListResult(RecommendUserListReponseBean response) {
        // A null or empty list opens no dialog, so recommendUserDialog can stay null.
        if (response.getList() != null && !response.getList().isEmpty()) {
            recommendUserDialog = new RecommendUserDialog(_mActivity, response);
            recommendUserDialog.show(getChildFragmentManager(), "recommend_user");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LongListHolder holder) {
        // Step one of greeting: check the ids first; oneClickToSayHelloCheckSuccess then sends the
        // real request, and success closes the recommend dialog.
        helloUserIds = holder.getIds();
        if (helloUserIds != null) {
            getPresenter().oneClickToSayHelloCheck(helloUserIds);
        }
    }

    @Override
    public void oneClickToSayHelloCheckSuccess(String msg) {
        getPresenter().oneClickToSayHello(helloUserIds);
    }

    @Override
    public void oneClickToSayHelloCheckFail(int code, String msg) {
        showMsg(msg);
    }

    @Override
    public void oneClickToSayHelloSuccess(String msg) {
        showMsg(msg);
        if (recommendUserDialog != null) {
            recommendUserDialog.dismiss();
        }
    }

    @Override
    public void oneClickToSayHelloFail(int code, String msg) {
        showMsg(msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SignInResult result) {
        // A failed result is ignored here; only success reaches the presenter's sign request,
        // whose reply arrives in signInSuccess or signInFail.
        if (result.success) {
            getPresenter().sign();
        }
    }

    @Override
    public void signInSuccess(String msg) {
        showMsg(msg);
        if (signInDialog != null) {
            signInDialog.dismiss();
        }
    }

    @Override
    public void signInFail(int code, String msg) {
        showMsg(msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CountHolder holder) {
        // First asks the host to switch to the home tab, then moves the pager. ViewPager2 clamps
        // the index to the adapter range, so a pageIndex of 5 lands on page 2.
        EventBus.getDefault().post(new MainContract.EventJumpTabMainFragment(MainFragment.TAB_HOME));
        binding.viewPagerMainFrag.setCurrentItem(holder.pageIndex);
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils2.showFreshCenterToast(msg);
    }

    @Override
    public void finishGetRemoteData() {
    }
}
