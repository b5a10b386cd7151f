/*
 * Shows a visitor list by embedding a NearbyFragment in its TYPE_VISITED mode, and closes itself
 * when that child reports a back press. Every argument given to newInstance is passed through
 * unchanged to the child. The back button pops this screen, and EventBus registration lasts from
 * onLazyInitView to onDestroyView.
 */
package com.s.xxsquare.tabMine.sub;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.s.libkit.mvp.BaseBackFragment;
import com.s.xxsquare.AppsContract.EventOnBackPressedSupport;
import com.s.xxsquare.R;
import com.s.xxsquare.tabDynamic.sub.NearbyFragment;

import app.mvp.MvpView;
import app.mvp.Presenter2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineVisitMembersFragment extends BaseBackFragment<Presenter2> implements MvpView {

    /**
     * Gender is stored under the key sex and the member id under userId, and onLazyInitView reads
     * them back under those keys.
     */
    public static BaseBackFragment newInstance(String token, boolean isVip, boolean isVirtualVip, int gender, long memberId, int currentAuthenStatus) {
        BaseBackFragment fragment = new MineVisitMembersFragment();
        Bundle bundle = new Bundle();
        bundle.putString("token", token);
        bundle.putBoolean("isVip", isVip);
        bundle.putBoolean("isVirtualVip", isVirtualVip);
        bundle.putInt("sex", gender);
        bundle.putLong("userId", memberId);
        bundle.putInt("authStatus", currentAuthenStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_mine_visit_members;
    }

    @Override
    public Class getLogicClazz() {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        EventBus.getDefault().register(this);
        rootView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });

        // The child fills the ll_content container as this fragment's root child.
        loadRootFragment(R.id.ll_content, NearbyFragment.newInstanceWithType(
                getArguments().getString("token"),
                getArguments().getBoolean("isVip"), getArguments().getBoolean("isVirtualVip"),
                getArguments().getInt("sex"), getArguments().getLong("userId"),
                NearbyFragment.TYPE_VISITED, getArguments().getInt("authStatus")));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventOnBackPressedSupport event) {
        // Back-press events carry the class name of the fragment that raised them. Only events
        // from NearbyFragment pop this screen; all others are ignored.
        if(event.clsName.equals(NearbyFragment.class.getName())) {
            pop();
        }
    }
}
