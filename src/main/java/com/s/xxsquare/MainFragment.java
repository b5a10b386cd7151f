package com.s.xxsquare;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.s.libkit.mvp.BaseMainFragment;
import com.s.libkit.ui.BottomBar;
import com.s.libkit.ui.BottomBarTab;
import com.s.xxsquare.base.CommonDialog;
import com.s.xxsquare.base.http.bean.MjqRecentNotification;
import com.s.xxsquare.databinding.FragmentMainBinding;
import com.s.xxsquare.tabDynamic.TabMainFragment;
import com.s.xxsquare.tabMine.TabMineFragment;
import com.s.xxsquare.tabMsg.NewTabMsgFragment;
import com.s.xxsquare.tabMsg.TabMsgContract;
import com.s.xxsquare.tabMsg.module.newSys.CustomNotificationCache;
import com.s.xxsquare.tabMsg.nim.session.SessionHelper;
import com.s.xxsquare.utils.HttpConstants;
import com.s.xxsquare.utils.HttpConstants3;

import java.util.List;

import app.gift.event.PairEvent;
import app.gift.event.SignalEvent;
import app.util.NotificationUtils;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The root after login: the home, messages and mine tabs on the bottom bar.
 */
public class MainFragment extends BaseMainFragment<MainContract.Presenter> implements MainContract.View {
    public static final int TAB_HOME = 0;
    public static final int TAB_MSG = 1;
    public static final int TAB_MINE = 2;
    private final ISupportFragment[] tabs = new ISupportFragment[3];
    private FragmentMainBinding binding;
    private int chatUnreadCount;
    private int notificationUnreadCount;
    private final Observer<List<RecentContact>> recentContactObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> changed) {
            countUnreadChats();
        }
    };

    public static MainFragment newInstance(String token, long imUserId, HttpConstants3.UserInfoAllBean userInfo, boolean autoStart) {
        Bundle args = new Bundle();
        args.putString("token", token);
        args.putLong("imUserId", imUserId);
        args.putBoolean("autoStart", autoStart);
        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        AppsApplication.setUserInfo(userInfo);
        return fragment;
    }

    @Override
    public Class getLogicClazz() {
        return MainContract.Presenter.class;
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_main;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        binding = FragmentMainBinding.bind(rootView);
        HttpConstants3.UserInfoAllBean user = AppsApplication.getUserInfo();
        if (findChildFragment(TabMainFragment.class) == null) {
            tabs[TAB_HOME] = TabMainFragment.newInstance();
            tabs[TAB_MSG] = (ISupportFragment) NewTabMsgFragment.newInstance(user);
            tabs[TAB_MINE] = TabMineFragment.newInstance(getArguments().getString("token"), user);
            loadMultipleRootFragment(R.id.fl_tab_container, TAB_HOME, tabs);
        } else {
            // restored with the activity: the tabs come back with their own arguments
            tabs[TAB_HOME] = findChildFragment(TabMainFragment.class);
            tabs[TAB_MSG] = findChildFragment(NewTabMsgFragment.class);
            tabs[TAB_MINE] = findChildFragment(TabMineFragment.class);
        }
        binding.bottomBar
                .addItem(new BottomBarTab(_mActivity, R.drawable.ic_tab_home, R.drawable.ic_tab_home_selected, getString(R.string.tab_home)))
                .addItem(new BottomBarTab(_mActivity, R.drawable.ic_tab_msg, R.drawable.ic_tab_msg_selected, getString(R.string.tab_msg)))
                .addItem(new BottomBarTab(_mActivity, R.drawable.ic_tab_mine, R.drawable.ic_tab_mine_selected, getString(R.string.tab_mine)));
        binding.bottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                showHideFragment(tabs[position]);
            }

            @Override
            public void onTabUnselected(int position) {
            }

            @Override
            public void onTabReselected(int position) {
            }
        });
        EventBus.getDefault().register(this);
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentContactObserver, true);
        countUnreadChats();
        onMessageEvent(new SignalEvent());
        // With notifications off (see shouldShowNotificationGuide), offers the settings to turn them on.
        if (NotificationUtils.shouldShowNotificationGuide()) {
            new CommonDialog(_mActivity, true, "开启通知", "开启通知后，才能及时收到新消息和通知提醒", "去开启", false, "", true, new CommonDialog.MyEventListener() {
                @Override
                public void onSure() {
                    NotificationUtils.openNotificationSettings(_mActivity);
                }

                @Override
                public void onOther() {
                }
            }).showAllowingStateLoss(_mActivity.getSupportFragmentManager());
        }
        // a notification tapped before the main tabs showed opens now
        ((AppsActivity) _mActivity).openNotice();
    }

    @Override
    public void onDestroyView() {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentContactObserver, false);
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * The messages tab's pages report their unread counts only once the tab has been shown, so the
     * counts are also taken here, from the IM's recent contacts and the stored notifications, as
     * they change.
     */
    private void countUnreadChats() {
        int count = 0;
        for (RecentContact recent : NIMClient.getService(MsgService.class).queryRecentContactsBlock()) {
            count += recent.getUnreadCount();
        }
        EventBus.getDefault().post(new PairEvent(1, count));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SignalEvent event) {
        int count = 0;
        List<MjqRecentNotification> list = CustomNotificationCache.getInstance().getRecentNotifications();
        if (list != null) {
            for (MjqRecentNotification recent : list) {
                count += recent.getUnreadCount();
            }
        }
        EventBus.getDefault().post(new PairEvent(2, count));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainContract.EventJumpTabMainFragment event) {
        if (event.tab >= 0 && event.tab < tabs.length) {
            binding.bottomBar.setCurrentItem(event.tab);
        }
    }

    /**
     * The messages tab's badge counts chats (kind 1) and notifications (kind 2) together.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PairEvent event) {
        if (event.kind == 1) {
            chatUnreadCount = event.unreadCount;
        } else {
            notificationUnreadCount = event.unreadCount;
        }
        ((BottomBarTab) binding.bottomBar.getChildAt(TAB_MSG)).setUnreadCount(chatUnreadCount + notificationUnreadCount);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TabMsgContract.EventStartP2PSession event) {
        SessionHelper.startP2PSession(_mActivity, event.accId);
    }

    @Override
    public void upAdsInfo(List<HttpConstants.ResponeGetAdsInfo.ResponseObj> list) {
    }
}
