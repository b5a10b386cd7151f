/*
 * Hosts a NearbyFragment in TYPE_BLACK_LIST mode inside ll_content, forwarding the arguments it
 * was created with, and closes itself when that list reports a back press. The back-press report
 * arrives as an EventBus event. The fragment registers on the default bus when its view is
 * initialised and unregisters when the view is destroyed, and those two calls have to stay paired.
 */
package com.s.xxsquare.tabMine.sub;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.s.libkit.mvp.BaseBackFragment;
import com.s.xxsquare.AppsContract;
import com.s.xxsquare.R;
import com.s.xxsquare.tabDynamic.sub.NearbyFragment;

import app.mvp.Presenter2;
import app.mvp.MvpView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class MineBlackListFragment extends BaseBackFragment<Presenter2> implements MvpView {

    @Override
    public Class getLogicClazz() {
        return null;
    }

    public static BaseBackFragment newInstance(String token, boolean isVip, boolean isVirtualVip, int sex, long userID, int authStatus) {
        Bundle args = new Bundle();
        args.putString("token", token);
        args.putBoolean("isVip", isVip);
        args.putBoolean("isVirtualVip", isVirtualVip);
        args.putInt("sex", sex);
        args.putLong("userId", userID);
        args.putInt("authStatus", authStatus);
        MineBlackListFragment fragment = new MineBlackListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onLazyInitView so that no events reach this fragment
        // after its view is gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        EventBus.getDefault().register(this);
        rootView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop();
            }
        });

        // newInstanceWithType takes the type before authStatus, so its argument order differs from
        // this class's newInstance.
        loadRootFragment(R.id.ll_content, NearbyFragment.newInstanceWithType(getArguments().getString("token"), getArguments().getBoolean("isVip"), getArguments().getBoolean("isVirtualVip"), getArguments().getInt("sex"), getArguments().getLong("userId"), NearbyFragment.TYPE_BLACK_LIST, getArguments().getInt("authStatus")));

    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_mine_black_list;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AppsContract.EventOnBackPressedSupport event) {
        // Runs on the main thread because of ThreadMode.MAIN, so pop can change the fragment
        // stack; events that name any other class are ignored.
        if (event.clsName.equals(NearbyFragment.class.getName())) {
            pop();
        }
    }

}
