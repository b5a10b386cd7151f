/*
 * Hosts the dynamic tab: a horizontal strip of channel tabs above one content area. The content
 * area switches among a nearby-people page, a channel feed page and a page for locked channels.
 * onLazyInitView builds all three child pages from the arguments set by either factory and
 * registers for EventBus events. loadChannelList fetches the channel list, and buildCircleTabs
 * rebuilds the strip, filling pageViews and pageIds keyed by tab text so click handlers can
 * restyle tabs and look up channel ids. A publish-success event triggers that reload, a
 * pay-success event unlocks the matching tab, and onDestroyView unregisters from the EventBus.
 */
package com.s.xxsquare.tabDynamic;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.s.libkit.mvp.BaseFragment;
import com.s.libkit.mvp.BaseMainFragment;
import com.s.libnet.ActivityHttpHelper;
import com.s.libnet.bean.BaseRequestsInfo;
import com.s.libnet.bean.BaseResponesInfo;
import com.s.xxsquare.AppsContract;
import com.s.xxsquare.R;
import com.s.xxsquare.tabDynamic.sub.DynamicChannelCloseFragment;
import com.s.xxsquare.tabDynamic.sub.DynamicFragment;
import com.s.xxsquare.tabDynamic.sub.NearbyFragment;
import com.s.xxsquare.utils.HttpConstants;
import com.s.xxsquare.utils.HttpConstants3;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import app.mvp.Presenter2;
import app.mvp.MvpView;
import app.net.ResultCallback;
import app.util.ScreenUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.ThreadMode;

/**
 * @description: 动态 - 附近的人
 */
public class TabDynamicFragement extends BaseMainFragment<Presenter2>
        implements MvpView {

    /**
     * Maps tab text to its tab view. Because keys are display names, a later put under the same
     * name replaces the earlier view.
     */
    private Map<String, TextView> pageViews = new HashMap<>();
    /**
     * Maps tab text to its channel id. The nearby and dynamic tabs both map to 0.
     */
    private Map<String, Long> pageIds = new HashMap<>();
    private DynamicFragment dynamicFragment;
    private NearbyFragment nearbyFragment;
    private DynamicChannelCloseFragment channelCloseFragment;

    @Override
    public Class getLogicClazz() {
        return null;
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_tab_dynamic;
    }

    /**
     * Packs the user state into arguments. obj is stored as JSON under userObj, which only
     * DynamicFragment receives.
     */
    public static BaseFragment newInstance(String token, long mineUserId, boolean isPayExceptFirst, boolean isVirtualRecharge, int sex, HttpConstants.ResponeGetInfoInfo.Obj obj, int authStatus) {
        Bundle bundle = new Bundle();
        bundle.putString("token", token);
        bundle.putLong("mineUserId", mineUserId);
        bundle.putBoolean("isVip", isPayExceptFirst);
        bundle.putBoolean("isVirtualVip", isVirtualRecharge);
        bundle.putInt("sex", sex);
        bundle.putString("userObj", GsonUtils.toJson(obj));
        bundle.putInt("authStatus", authStatus);

        TabDynamicFragement instance = new TabDynamicFragement();
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * Sets only token and userObj. The child pages built in onLazyInitView therefore get Bundle
     * defaults for the rest: false for the flags, 0 for sex and authStatus, and 0L for mineUserId.
     */
    public static BaseFragment newInstanceForUser(String token, HttpConstants3.UserInfoAllBean userInfoAllBean) {
        Bundle bundle = new Bundle();
        bundle.putString("token", token);
        bundle.putString("userObj", GsonUtils.toJson(userInfoAllBean));

        TabDynamicFragement instance = new TabDynamicFragement();
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Paired with the unregister in onDestroyView, so events reach this fragment only between
        // lazy init and view destruction.
        EventBus.getDefault().register(this);
        Bundle args = getArguments();
        nearbyFragment = NearbyFragment.newInstance(args.getString("token"), args.getBoolean("isVip"), args.getBoolean("isVirtualVip"), args.getInt("sex"), args.getLong("mineUserId"), args.getInt("authStatus"));
        dynamicFragment = DynamicFragment.newInstance(args.getString("token"), args.getBoolean("isVip"), args.getBoolean("isVirtualVip"), args.getInt("sex"), args.getLong("mineUserId"), args.getString("userObj"), args.getInt("authStatus"));
        channelCloseFragment = DynamicChannelCloseFragment.newInstance(args.getString("token"), args.getBoolean("isVip"), args.getBoolean("isVirtualVip"), args.getInt("sex"), args.getLong("mineUserId"), args.getInt("authStatus"));
        // Index 0 makes nearbyFragment the page shown first; the other two are loaded but hidden.
        loadMultipleRootFragment(R.id.ll_content, 0, nearbyFragment, dynamicFragment, channelCloseFragment);
    }

    private ActivityHttpHelper httpHelper;

    /**
     * 获取服务器上的频道列表
     */
    private void loadChannelList(String lastCircleName, boolean isClickedNearby) {
        // Created once and reused. Each call installs a fresh callback that captures this call's
        // lastCircleName and isClickedNearby.
        if (httpHelper == null)
            httpHelper = new ActivityHttpHelper<BaseResponesInfo<HttpConstants.ResponeChannelListInfo>>(getContext(), new TypeToken<BaseResponesInfo<HttpConstants.ResponeChannelListInfo>>() {
            });
        httpHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeChannelListInfo>>() {
            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeChannelListInfo> responeChannelListInfoBaseResponesInfo) {
                // Code 100 means success and rebuilds the strip. Codes other than 100, 103 and 105
                // show the message with the code appended, for example "busy:101".
                if (responeChannelListInfoBaseResponesInfo.code == 100) {
                    buildCircleTabs(responeChannelListInfoBaseResponesInfo.data, lastCircleName, isClickedNearby);
                } else if (responeChannelListInfoBaseResponesInfo.code != 103
                        && responeChannelListInfoBaseResponesInfo.code != 105) {
                    showErrorMsg(responeChannelListInfoBaseResponesInfo.msg + ":" + responeChannelListInfoBaseResponesInfo.code);
                } else {
                    // 103、105：发送登录失败事件
                    EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0L));
                }
            }

            @Override
            public void uiDataError(Exception e) {
                // Network or parse failures only show an error; the existing strip stays as it
                // was.
                showErrorMsg(e.getMessage());
            }
        });

        BaseRequestsInfo info = new HttpConstants.RequestChannelListInfo();
        info.token = getArguments().getString("token");

        try {
            // A failure while building or sending the request is shown as an error message instead
            // of being thrown to the caller.
            httpHelper.request(HttpConstants.API_CHANNEL_LIST, info.getJsonProperty(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            showErrorMsg(e.getMessage());
        }
    }

    private int dpToPx(Context context, float dp) {
        return ScreenUtils.dp2px(context, dp);
    }

    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Looks the tab up by its displayed text, which must equal its key in both maps.
            String clickedName = ((TextView)v).getText().toString();

            // Enlarges the tapped tab to 18sp and marks it selected, and resets every other tab to
            // 14sp and unselected.
            for (String key : pageViews.keySet()) {
                if (clickedName.equals(key)) {
                    pageViews.get(key).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    pageViews.get(key).setSelected(true);
                } else {
                    pageViews.get(key).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    pageViews.get(key).setSelected(false);
                }
            }

            // The dynamic tab and joined-channel tabs all share the feed page. Only the channel id
            // passed to reload differs, and the dynamic tab passes 0.
            showHideFragment(dynamicFragment);

            // 频道id
            dynamicFragment.reload(pageIds.get(clickedName));
        }
    };

    /**
     * Runs on the main thread. Only product type 3 is acted on here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AppsContract.EventPayResult event) {
        //付费成功后
        if (event.productType != 3)
            return;

        // The paid channel is taken to be the one last handed to the locked-channel page by
        // updateChannelInfo when a locked tab was tapped.
        long payedChannelId = channelCloseFragment.getChannelId();
        for (String key : pageIds.keySet()) {
            // Unboxes the Long from pageIds for the comparison. Each matching tab gets the shared
            // feed handler and black text, so a later tap opens the feed instead of the locked
            // page.
            if (pageIds.get(key) == payedChannelId) {
                //解锁已付费频道的tab
                pageViews.get(key).setOnClickListener(tabClickListener);
                pageViews.get(key).setTextColor(Color.parseColor("#000000"));
            }
        }
    }

    /**
     * Reloads with isClickedNearby false, so after the rebuild the tab named by the event is
     * reselected and scrolled into view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AppsContract.EventDynamicPublishSuccess event) {
        //发帖成功后 重新请求列表
        loadChannelList(event.circleName, false);
    }

    // 生成动态频道
    private void buildCircleTabs(HttpConstants.ResponeChannelListInfo response, String lastCircleName, boolean isClickedNearby) {
        // If either list is missing, the existing strip and maps are left unchanged.
        if (response.myChannels == null || response.channels == null) return;

        LinearLayout container = rootView.findViewById(R.id.ll_circle);
        // The strip and both maps are cleared together, so names and ids from the previous build
        // cannot be matched.
        container.removeAllViews();
        pageViews.clear();
        pageIds.clear();

        // id1: 附近的人
        LinearLayout id1 = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.include_dynamic_circle_id1, null, false);
        // Every tab layout's text view has the id tv_text. The scroll-position search below relies
        // on that.
        final TextView tx_nearby = id1.findViewById(R.id.tv_text);
        pageViews.put("附近的人", tx_nearby);
        pageIds.put("附近的人", 0L);
        // id1: 附近的人 tab点击事件
        id1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap anywhere on the tab is forwarded to its text view, so one handler serves
                // both.
                tx_nearby.performClick();
            }
        });
        container.addView(id1);
        // id1: 附近的人 span点击事件
        tx_nearby.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The restyle and page switch are posted twice through _mActivity.post, which
                // defers them past the current click handling.
                _mActivity.post(new Runnable() {
                    @Override
                    public void run() {
                        _mActivity.post(new Runnable() {
                            @Override
                            public void run() {
                                for (String key : pageViews.keySet()) {
                                    // Matches by view identity rather than by text, so only the
                                    // nearby tab gets selected.
                                    if (pageViews.get(key).equals(tx_nearby)) {
                                        pageViews.get(key).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                                        pageViews.get(key).setSelected(true);
                                    } else {
                                        pageViews.get(key).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                                        pageViews.get(key).setSelected(false);
                                    }
                                }

                                showHideFragment(nearbyFragment);
                            }
                        });
                    }
                });
            }
        });


        // id2: 动态
        LinearLayout id2 = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.include_dynamic_circle_id2, null, false);
        final TextView tx_dynamic = id2.findViewById(R.id.tv_text);
        pageViews.put("动态", tx_dynamic);
        pageIds.put("动态", 0L);
        // id2: 动态 tab点击事件
        id2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tx_dynamic.performClick();
            }
        });
        // id2: 动态 span点击事件
        tx_dynamic.setOnClickListener(tabClickListener);
        container.addView(id2);

        // id2: 我的圈子
        for (HttpConstants.ResponeChannelListInfo.MyChannelsBean myChannel : response.myChannels) {
            // Channels without a name are skipped because the name is the map key.
            if (TextUtils.isEmpty(myChannel.circleName)) continue;

            LinearLayout id2_0 = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.include_dynamic_circle_id2, null, false);
            final TextView queue_item_text = id2_0.findViewById(R.id.tv_text);
            queue_item_text.setText(myChannel.circleName);
            // If two joined channels share a name, the later one replaces the earlier one's view
            // and id in the maps, while both tabs stay in the strip.
            pageViews.put(myChannel.circleName, queue_item_text);
            pageIds.put(myChannel.circleName, myChannel.id);
            // id2_0: 我的圈子
            id2_0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    queue_item_text.performClick();
                }
            });
            // id2_0: 我的圈子 span点击事件
            queue_item_text.setOnClickListener(tabClickListener);
            container.addView(id2_0);
        }

        // id3: 圈子
        for (HttpConstants.ResponeChannelListInfo.ChannelsBean channel : response.channels) {
            if (TextUtils.isEmpty(channel.circleName)) continue;
            // 跳过已添加的频道
            if (pageViews.containsKey(channel.circleName)) continue;

            LinearLayout id3 = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.include_dynamic_circle_id3, null, false);
            final TextView queue_item_text = id3.findViewById(R.id.tv_text);
            queue_item_text.setText(channel.circleName);
            pageViews.put(channel.circleName, queue_item_text);
            pageIds.put(channel.circleName, channel.id);
            // id3: 圈子
            id3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    queue_item_text.performClick();
                }
            });
            // id3: 圈子 span点击事件
            queue_item_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Restyles the tabs the same way as tabClickListener, then gives the channel's
                    // id, name and free flag to the locked-channel page before showing it.
                    String clickedName = ((TextView) v).getText().toString();

                    for (String key : pageViews.keySet()) {
                        if (clickedName.equals(key)) {
                            pageViews.get(key).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                            pageViews.get(key).setSelected(true);
                        } else {
                            pageViews.get(key).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                            pageViews.get(key).setSelected(false);
                        }
                    }

                    channelCloseFragment.updateChannelInfo(channel.id, channel.circleName, channel.isFree);
                    showHideFragment(channelCloseFragment);
                }
            });
            container.addView(id3);
        }

        // When false, the tab named lastCircleName is reselected and scrolled to. When true, only
        // the nearby tab's selected state is set: no click runs, so the visible page is not
        // changed here.
        if (!isClickedNearby) {
            // 模拟点击上次选中的频道
            int num = pageViews.size();
            TextView textView = pageViews.get(lastCircleName);
            if (textView != null) {
                // Runs that tab's own click handler, which restores its page and styling.
                textView.performClick();
                for (int i = 0; i < container.getChildCount(); i++) {
                    // Compares each strip child's tv_text view with the found tab to get its
                    // position in the strip.
                    if (container.getChildAt(i).findViewById(R.id.tv_text) == textView) {
                        num = i;
                        break;
                    }
                }
            }
            // 频道栏滚动到当前tab
            HorizontalScrollView scrollContainer = rootView.findViewById(R.id.sv_circle);
            // num is the 0-based position of the matching tab in the strip, or the map size if
            // nothing matches. Example: a match at the third tab scrolls 2 × 98 = 196dp, converted
            // to pixels.
            int space = dpToPx(mContext, 98);
            scrollContainer.scrollTo(space * num, 0);
        } else {
            tx_nearby.setSelected(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onLazyInitView.
        EventBus.getDefault().unregister(this);
    }

}
