/*
 * Shows a locked channel screen and sends the user elsewhere when they tap the publish button. The
 * screen has one layout for sex 1 and another for every other value. The arguments Bundle is the
 * only state. newInstance fills it, updateChannelInfo later adds or overwrites the channel fields,
 * and the click listeners read it at tap time. Each tap posts MainContract.EventStartFragment on
 * EventBus with the next fragment, so the page never navigates by itself.
 */
package com.s.xxsquare.tabDynamic.sub;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.s.libkit.mvp.BaseMainFragment;
import com.s.xxsquare.MainContract;
import com.s.xxsquare.R;
import com.s.xxsquare.tabDynamic.sub.dynamic.DynamicChannelOpenFragment;
import com.s.xxsquare.tabDynamic.sub.dynamic.DynamicPublishFragment;
import com.s.xxsquare.tabMine.sub.MineAuthenticationFragment;
import com.s.xxsquare.tabMine.sub.MineMemberCenterFragment;

import app.mvp.MvpView;
import app.mvp.Presenter2;

import org.greenrobot.eventbus.EventBus;

public class DynamicChannelCloseFragment extends BaseMainFragment<Presenter2> implements MvpView {

    /**
     * Neither "isFree" nor "channelId" is set here. Until updateChannelInfo runs,
     * getBoolean("isFree") reads false and getLong("channelId") reads 0. So a fresh screen starts
     * locked. "main" holds a placeholder channel name that updateChannelInfo replaces.
     */
    public static DynamicChannelCloseFragment newInstance(String token, boolean isVip,
                                                          boolean isVirtualVip,
                                                          int sex, long userId, int authStatus) {
        Bundle args = new Bundle();
        args.putString("token", token);
        args.putBoolean("isVip", isVip);
        args.putBoolean("isVirtualVip", isVirtualVip);
        args.putInt("sex", sex);
        args.putLong("userId", userId);
        args.putString("main", "请选择");
        args.putInt("authStatus", authStatus);
        DynamicChannelCloseFragment fragment = new DynamicChannelCloseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResourceID() {
        // Only sex 1 gets the man layout. Any other value, 2 or otherwise, falls through to the
        // woman layout.
        if (getArguments().getInt("sex") == 1) {
            return R.layout.fragment_dynamic_close_man;
        } else {
            return R.layout.fragment_dynamic_close_woman;
        }
    }

    public long getChannelId() {
        // Reads 0 until updateChannelInfo has stored a channel.
        return getArguments().getLong("channelId");
    }

    /**
     * The click listeners read the Bundle when the user taps, so these writes change where the
     * next tap goes without rebinding. For sex 2, rootView must already exist, because the labels
     * are rewritten here. For sex 1, or any value other than 2, only the Bundle changes and the
     * button label stays as bindManActions set it.
     */
    public void updateChannelInfo(long channelId, String channelName, boolean isOpen) {
        getArguments().putLong("channelId", channelId);
        getArguments().putString("main", channelName);
        getArguments().putBoolean("isFree", isOpen);
        if (getArguments().getInt("sex") == 2) {
            // The hint text depends on whether the channel name contains this substring. Both
            // branches set the button label from isOpen in the same way.
            if (channelName.contains("二次元")) {
                ((TextView) rootView.findViewById(R.id.park_letter_null_explain)).setText("发布一张自己二次元造型的照片");
                ((TextView) rootView.findViewById(R.id.tv_publish)).setText(isOpen ? "发布动态" : "认证解锁");
            } else {
                ((TextView) rootView.findViewById(R.id.park_letter_null_explain)).setText("发布一张本人照片的动态");
                ((TextView) rootView.findViewById(R.id.tv_publish)).setText(isOpen ? "发布动态" : "认证解锁");
            }
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Picks the same branch as getLayoutResourceID, so each action set binds to view ids in
        // its matching layout.
        if (getArguments().getInt("sex") == 1) {
            bindManActions();
        } else {
            bindWomanActions();
        }
    }

    private void bindWomanActions() {
        // The label is only changed when the channel is locked. Otherwise the layout's own text
        // stays.
        if (!getArguments().getBoolean("isFree")) {
            ((TextView) rootView.findViewById(R.id.tv_publish)).setText("认证解锁");
        }
        rootView.findViewById(R.id.tv_publish).setOnClickListener(v -> {
            // A free channel opens the publish screen with the stored channel name. A locked one
            // sends a woman user to the authentication screen instead.
            if (getArguments().getBoolean("isFree")) {
                EventBus.getDefault().post(new MainContract.EventStartFragment(DynamicPublishFragment.newInstance(getArguments().getString("token"), getArguments().getLong("userId"), getArguments().getInt("sex"), getArguments().getString("main")), false));
            } else {
                EventBus.getDefault().post(new MainContract.EventStartFragment(MineAuthenticationFragment.newInstance(getArguments().getString("token"), getArguments().getInt("sex"), getArguments().getLong("userId"), getArguments().getInt("authStatus"), getArguments().getBoolean("isVirtualVip")), false));
            }
        });
    }

    private void bindManActions() {
        // Same test as the woman branch, but the locked label points to membership rather than
        // authentication.
        if (!getArguments().getBoolean("isFree")) {
            ((TextView) rootView.findViewById(R.id.tv_publish)).setText("会员解锁");
        }
        rootView.findViewById(R.id.tv_publish).setOnClickListener(v -> {
            if (getArguments().getBoolean("isFree")) {
                EventBus.getDefault().post(new MainContract.EventStartFragment(DynamicPublishFragment.newInstance(getArguments().getString("token"), getArguments().getLong("userId"), getArguments().getInt("sex"), getArguments().getString("main")), false));
            } else {
                // For a locked channel, a VIP user goes to the channel-open screen with the stored
                // channelId. A non-VIP user goes to the member center. Only the "isVip" flag
                // decides this; "isVirtualVip" is just passed along.
                if (getArguments().getBoolean("isVip")) {
                    EventBus.getDefault().post(new MainContract.EventStartFragment(DynamicChannelOpenFragment.newInstance(getArguments().getString("token"), getArguments().getLong("userId"), getArguments().getString("main"), getArguments().getLong("channelId")), false));
                } else {
                    EventBus.getDefault().post(new MainContract.EventStartFragment(MineMemberCenterFragment.newInstance(getArguments().getString("token"), getArguments().getLong("userId"), getArguments().getInt("sex"), getArguments().getBoolean("isVirtualVip"), getArguments().getInt("authStatus")), false));
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public Class getLogicClazz() {
        return null;
    }
}
