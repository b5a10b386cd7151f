/*
 * Hosts the message tab: a pager with the recent-chat list and the system-notification list, a
 * promo image driven by banner config, and the gift and private-chat unlock flow.
 * RecentContactsHandler stores the tapped contact into this fragment through the static accessors
 * and asks the presenter to unlock the chat. The presenter answers through upPrivateChat,
 * upSendGift, upGiftList or LimitView. EventBus events carry unread counts (PairEvent), banner
 * updates (BannerHolder) and gift picks (GiftEvent). pendingGift holds a gift between the unlock
 * request and its answer, so its coins can be deducted only when the unlock succeeds.
 */
package com.s.xxsquare.tabMsg;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.netease.nim.uikit.business.recent.RecentContactsFragment;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.s.libkit.mvp.BaseFragment;
import com.s.libnet.bean.BaseResponesInfo;
import com.s.xxsquare.AppsActivity;
import com.s.xxsquare.AppsApplication;
import com.s.xxsquare.R;
import com.s.xxsquare.base.CommonDialog;
import com.s.xxsquare.base.StatusBarUtil;
import com.s.xxsquare.base.http.bean.respone.BannerBean;
import com.s.xxsquare.base.http.bean.respone.BannerConfigBean;
import com.s.xxsquare.base.http.bean.respone.GiftBean;
import com.s.xxsquare.tabMine.module.certification.CertificationCenterActivity;
import com.s.xxsquare.tabMine.module.currency.MyPagerAdapter;
import com.s.xxsquare.tabMine.module.currency.ui.RechargeActivity;
import com.s.xxsquare.tabMine.module.member.MemberActivity;
import com.s.xxsquare.tabMsg.module.GiftDialog;
import com.s.xxsquare.tabMsg.module.SendGiftDialog;
import com.s.xxsquare.tabMsg.module.newSys.SysListFragment;
import com.s.xxsquare.tabMsg.nim.session.SessionHelper;
import com.s.xxsquare.utils.HttpConstants3;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.GsonUtils;
import app.model.BannerHolder;
import app.gift.event.GiftEvent;
import app.gift.event.PairEvent;
import app.notification.SysNotificationListener;
import app.util.BannerJumper;
import app.util.BannerFilter;
import app.util.ToastUtils2;
import app.util.click.ViewClickThrottle;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter type comes from getLogicClazz; its replies arrive on the TabMsgContract.View
 * methods below.
 */
public class NewTabMsgFragment extends BaseFragment<TabMsgContract.Presenter> implements TabMsgContract.View {
    private RecentContactsFragment recentContactsFragment;
    private SysListFragment sysListFragment;
    private MyPagerAdapter pagerAdapter;
    private SlidingTabLayout slidingTabLayout;
    private ViewPager viewPager;

    public String[] tabTitles;
    public ArrayList<Fragment> fragments = new ArrayList<>();
    private GiftDialog giftDialog;
    private HttpConstants3.UserInfoAllBean userInfo;

    public GiftBean.GiftDto pendingGift;
    /**
     * Stays 11 when AppsApplication has no user info; updateSessionType may replace it with 12, 13
     * or 14.
     */
    public int sessionType = 11;
    public View rootView;
    /**
     * fromNick, myUserId and contactId describe the contact last tapped in the chat list. They are
     * the recipient used by the GiftEvent handler.
     */
    private long myUserId;
    private String contactId;
    private String fromNick;
    private ImageView inviteImage;

    /**
     * These static accessors give RecentContactsHandler read and write access to private state.
     * Each setter returns the value it stored.
     */
    public static String setFromNick(NewTabMsgFragment fragment, String fromNick) {
        fragment.fromNick = fromNick;
        return fromNick;
    }

    public static long getMyUserId(NewTabMsgFragment fragment) {
        return fragment.myUserId;
    }

    public static long setMyUserId(NewTabMsgFragment fragment, long myUserId) {
        fragment.myUserId = myUserId;
        return myUserId;
    }

    public static String getContactId(NewTabMsgFragment fragment) {
        return fragment.contactId;
    }

    public static String setContactId(NewTabMsgFragment fragment, String contactId) {
        fragment.contactId = contactId;
        return contactId;
    }

    public static SupportActivity getHostActivity(NewTabMsgFragment fragment) {
        return fragment._mActivity;
    }

    public static RecentContactsFragment getRecentContactsFragment(NewTabMsgFragment fragment) {
        return fragment.recentContactsFragment;
    }

    public static MyPagerAdapter getPagerAdapter(NewTabMsgFragment fragment) {
        return fragment.pagerAdapter;
    }

    public static SlidingTabLayout getSlidingTabLayout(NewTabMsgFragment fragment) {
        return fragment.slidingTabLayout;
    }

    public static ViewPager getViewPager(NewTabMsgFragment fragment) {
        return fragment.viewPager;
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_tab_msg_new;
    }

    @Override
    public Class getLogicClazz() {
        return TabMsgContract.Presenter.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration happens here and again in onCreateView when needed, because onDestroyView
        // unregisters and a recreated view would otherwise stop getting events.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getLayoutResourceID() == 0) {
            rootView = super.onCreateView(inflater, container, savedInstanceState);
        } else {
            rootView = inflater.inflate(getLayoutResourceID(), container, false);
        }

        // Needs the "userObj" argument written by newInstance; other callers must set it, or
        // getArguments() or the parse will fail.
        userInfo = GsonUtils.fromJson(getArguments().getString("userObj"), HttpConstants3.UserInfoAllBean.class);
        initViews();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return rootView;
    }

    public static SupportFragment newInstance(HttpConstants3.UserInfoAllBean userObj) {
        NewTabMsgFragment fragment = new NewTabMsgFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userObj", GsonUtils.toJson(userObj));
        // What RecentContactsHandler hands on to the zone screen of a contact; the older screens
        // count sex as 1 man, 2 woman.
        bundle.putString("token", SPUtils.getInstance("login").getString("token"));
        bundle.putLong("mineUserId", userObj.id);
        bundle.putInt("sex", userObj.sex + 1);
        bundle.putBoolean("isVip", userObj.userVip != null && userObj.userVip.vipState == 1);
        bundle.putInt("authStatus", userObj.userAuthenticationInfo == null ? 0 : userObj.userAuthenticationInfo.oneselfState);
        // as AppsFragment reckons it: a certified woman counts as a member
        bundle.putBoolean("isVirtualVip", userObj.sex + 1 == 2 && bundle.getInt("authStatus") != 0);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        inviteImage = rootView.findViewById(R.id.iv_invite);

        try {
            String str = SPUtils.getInstance().getString("banner");
            if (!TextUtils.isEmpty(str)) {
                Gson gson = new Gson();
                BannerConfigBean entity = gson.fromJson(str, BannerConfigBean.class);
                if (entity != null) {
                    showBanners(entity.getSuspendWindows());
                }
            }
        } catch (Exception exception) {
            Log.e("initBanner", exception.getMessage());
        }
    }

    @Override
    public void LimitView(Context context, String msg, int code) {
        if (getActivity() != null) {
            ((AppsActivity) getActivity()).dismissLoading();
        }

        // A refused unlock or send drops pendingGift without deducting coins, so the gift dialog's
        // balance is left as it was.
        if (giftDialog != null) {
            if (pendingGift != null) {
                pendingGift = null;
            }
            giftDialog.dismiss();
        }

        // Each listed code opens its own prompt; any other code shows the message and pops this
        // fragment.
        if (code == 40138) {
            new CommonDialog(getActivity(), true, "赠送礼物", msg, "立即赠送", false, "", true, new CommonDialog.MyEventListener() {
                @Override
                public void onSure() {
                    // Reloading the gift list leads to upGiftList and so to the gift dialog.
                    getPresenter().getGiftList();
                }

                @Override
                public void onOther() {
                }
            }).showAllowingStateLoss(getActivity().getSupportFragmentManager());
        } else if (code == 40111) {
            ToastUtils2.showFreshCenterToast(msg);
            RechargeActivity.start(getActivity());
        } else if (code == 40131) {
            new CommonDialog(getActivity(), true, "成为会员", "非会员无法查看，成为会员可解除查看限制", "成为会员", false, "", true, new CommonDialog.MyEventListener() {
                @Override
                public void onSure() {
                    MemberActivity.start(getActivity());
                }

                @Override
                public void onOther() {
                }
            }).showAllowingStateLoss(getActivity().getSupportFragmentManager());
        } else if (code == 40130) {
            new CommonDialog(getActivity(), true, "真人认证", msg, "立即认证", false, "", true, new CommonDialog.MyEventListener() {
                @Override
                public void onSure() {
                    CertificationCenterActivity.start(getActivity(), 0);
                }

                @Override
                public void onOther() {
                }
            }).showAllowingStateLoss(getActivity().getSupportFragmentManager());
        } else {
            showErrorMsg(msg);
            requestPop();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BannerHolder holder) {
        BannerConfigBean config = holder.getBanner();
        if (config != null) {
            showBanners(config.getSuspendWindows());
        }
    }

    /**
     * The dialog is built once from the first GiftBean; later calls reuse it and ignore the new
     * bean. It is only shown when not already added.
     */
    public void showGiftDialog(GiftBean giftBean) {
        if (giftDialog == null) {
            giftDialog = new GiftDialog(getActivity(), giftBean, 1);
            giftDialog.setSelectedCount(0);
        }

        if (giftDialog != null && !giftDialog.isAdded()) {
            giftDialog.showAllowingStateLoss(getFragmentManager());
        }
    }

    /**
     * Example: sex 0 with vipState 1 gives 13; sex 0 with vipState 0 or 2 gives 12; sex 0 with no
     * userVip (-1) or another state keeps the old value; any other sex gives 14.
     */
    public void updateSessionType() {
        HttpConstants3.UserInfoAllBean model = AppsApplication.getUserInfo();
        if (model != null) {
            if (model.sex == 0) {
                switch (model.userVip == null ? -1 : model.userVip.vipState) {
                    case 0:
                        sessionType = 12;
                        break;
                    case 1:
                        sessionType = 13;
                        break;
                    case 2:
                        sessionType = 12;
                        break;
                    default:
                        break;
                }
            } else {
                sessionType = 14;
            }
        }
    }

    @Override
    public void upGiftList(GiftBean giftBean) {
        showGiftDialog(giftBean);
    }

    @Override
    public void upPrivateChat(Context context, BaseResponesInfo<HttpConstants3.ResponeUnlockInfo> responeUnlockInfo) {
        if (getActivity() != null) {
            ((AppsActivity) getActivity()).dismissLoading();
        }
        if (!TextUtils.isEmpty(responeUnlockInfo.msg)) {
            ToastUtils2.showFreshCenterToast(responeUnlockInfo.msg);
        }

        // Coins are deducted only for a gift that was sent along with this unlock (the count 0
        // path of the GiftEvent handler).
        if (giftDialog != null) {
            if (pendingGift != null) {
                giftDialog.deductCoins(pendingGift.getCoinNum());
                pendingGift = null;
            }
            giftDialog.dismiss();
        }

        //finish当前页
        EventBus.getDefault().post(new P2PMessageActivity.EventFinishP2PMessageActivity(""));
        SessionHelper.startP2PSession(mContext,responeUnlockInfo.data.imInfo.accid);
    }

    /**
     * Requires giftDialog to exist, since it is used without a null check; the direct send path
     * only starts from a gift picked in that dialog.
     */
    @Override
    public void upSendGift(int goldNum) {
        ((AppsActivity) getActivity()).dismissLoading();
        giftDialog.deductCoins(goldNum);
        giftDialog.dismiss();
    }

    public void initViews() {
        View statusBarBgView = rootView.findViewById(R.id.v_status_bar_bg);
        ViewGroup.LayoutParams layoutParams = statusBarBgView.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(getActivity());
        statusBarBgView.setLayoutParams(layoutParams);

        // Runs before RecentContactsFragment.newInstance so the list is created with the current
        // session type.
        updateSessionType();
        sysListFragment = SysListFragment.newInstance();
        sysListFragment.setUnreadCountListener(new SysNotificationListener() {
            @Override
            public void onItemClick(CustomNotification notification) {
            }

            @Override
            public void onItemLongClick(CustomNotification notification, int pos) {
            }

            @Override
            public void onNotificationsLoading(List<CustomNotification> notifications) {
            }

            @Override
            public void onNotificationsLoaded() {
            }

            @Override
            public void onUnreadCountChange(int unreadCount) {
                // Kind 2 marks a notification count, so onMessageEvent(PairEvent) puts the dot on
                // tab 1.
                EventBus.getDefault().post(new PairEvent(2, unreadCount));
            }
        });

        recentContactsFragment = RecentContactsFragment.newInstance(sessionType);
        recentContactsFragment.setCallback(new RecentContactsHandler(this));
        viewPager = (ViewPager) rootView.findViewById(R.id.viewPagerMainFrag);
        slidingTabLayout = (SlidingTabLayout) rootView.findViewById(R.id.tablayout);
        tabTitles = new String[]{"消息", "通知"};
        // The order of fragments must match tabTitles: index 0 is the chats and index 1 is the
        // notifications, which the PairEvent handler relies on.
        fragments.clear();
        fragments.add(recentContactsFragment);
        fragments.add(sysListFragment);
        pagerAdapter = new MyPagerAdapter(getChildFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);
        slidingTabLayout.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // The selected tab title is drawn at 19 and every other title at 14.
                for (int i = 0; i < pagerAdapter.getCount(); i++) {
                    if (position == i) {
                        slidingTabLayout.getTitleView(i).setTextSize(19);
                    } else {
                        slidingTabLayout.getTitleView(i).setTextSize(14);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        viewPager.setOffscreenPageLimit(1);//保持创建的tab1页面不被GC，如果你的页面控件多而复杂可以提高数字来做缓存
        // Posting waits until the pager is laid out. Moving to page 1 and back to 0 fires
        // onPageSelected(0), so the first title starts enlarged.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                viewPager.setCurrentItem(1);
                viewPager.setCurrentItem(0);
            }
        });
    }

    public void showBanners(List<BannerBean> banners) {
        // inviteImage is only found in onLazyInitView, so banners that arrive earlier are dropped
        // here.
        if (inviteImage == null) {
            return;
        }
        // Hidden first, so an empty or unmatched list leaves the image hidden.
        inviteImage.setVisibility(View.GONE);
        if (banners == null || banners.size() <= 0) {
            return;
        }

        for (BannerBean banner : banners) {
            // Only banners whose position contains "im" take part. The last such banner decides
            // visibility, so a later non-matching one hides the image again.
            if (banner.getBannerPosition().contains("im")) {
                // The click listener and the image are both set from the matching banner; when
                // several match, the last one wins.
                if (BannerFilter.matchesShowType(banner, AppsApplication.getUserInfo())) {
                    inviteImage.setVisibility(View.VISIBLE);
                    ViewClickThrottle.setClickListenerThrottled(inviteImage, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //点击
                            BannerJumper.jump(getActivity(), banner);
                        }
                    });

                    //banner图片
                    Glide.with(getActivity())
                            .load(banner.getBannerUrl())
                            .transform(new CenterCrop())
                            .into(inviteImage);
                    continue;
                } else {
                    inviteImage.setVisibility(View.GONE);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PairEvent event) {
        if (event != null) {
            // kind says what is counted (1 chats, 2 notifications) and unreadCount is the count. A
            // count of zero or less hides the dot. Index 0 is the chat tab and index 1 is the
            // notification tab.
            int tab = event.kind == 1 ? 0 : 1;
            if (event.unreadCount > 0) {
                slidingTabLayout.showDot(tab);
            } else {
                slidingTabLayout.hideMsg(tab);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GiftEvent event) {
        if (event != null) {
            // Only sendType 1 opens the send dialog. The recipient is fromNick/myUserId/contactId, as
            // last stored by RecentContactsHandler when a contact was tapped.
            if (event.sendType == 1) {
                // The recipient fields hold whatever was stored on the last contact tap.
                String giftStr = "礼物地址" + event.gift.getIconUrl();

                SendGiftDialog sendGiftDialog = new SendGiftDialog(getActivity(), event.gift.getIconUrl(), event.gift.getId(), event.gift.getProductName(), fromNick, new SendGiftDialog.MyEventListener() {
                    @Override
                    public void onSure() {
                        ((AppsActivity) getActivity()).showLoading();
                        // count -1 sends the gift directly to myUserId, and the answer arrives in
                        // upSendGift. count 0 sends it with a chat unlock, and the answer arrives
                        // in upPrivateChat or LimitView. Any other count does nothing on confirm.
                        if (event.count == -1) {
                            getPresenter().sendGift(event.gift, myUserId);
                        } else if (event.count == 0) {
                            pendingGift = event.gift;
                            getPresenter().getPrivateChat(0, myUserId, 0, event.gift.getId(), contactId);
                        }
                    }
                });
                sendGiftDialog.showAllowingStateLoss(getFragmentManager());
            }
        }
    }
}
