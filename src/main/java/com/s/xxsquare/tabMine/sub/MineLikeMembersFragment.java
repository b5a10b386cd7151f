/*
 * Shows two NearbyFragment lists built from the same arguments but with different type constants,
 * switched by two header tabs in one container. Tapping a tab label flips the selected state of
 * both labels and shows the matching child through showHideFragment; the surrounding row layouts
 * only forward clicks to the labels. The screen registers on EventBus so a back-press event from a
 * NearbyFragment closes the whole screen.
 */
package com.s.xxsquare.tabMine.sub;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.s.libkit.mvp.BaseBackFragment;
import com.s.libkit.mvp.BaseFragment;
import com.s.xxsquare.AppsContract;
import com.s.xxsquare.R;
import com.s.xxsquare.tabDynamic.sub.NearbyFragment;

import app.mvp.MvpView;
import app.mvp.Presenter2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineLikeMembersFragment extends BaseBackFragment<Presenter2> implements MvpView{

    private BaseFragment meLikeFragment;
    private BaseFragment likeMeFragment;

    /**
     * Saves the user's settings into arguments; applyAuthStatus is stored under the key
     * "authStatus", which onLazyInitView reads when building both children.
     */
    public static BaseBackFragment newInstance(String token, boolean isVip, boolean isVirtualVip,
                                               int sex, long userId, int applyAuthStatus){

        Bundle bundle = new Bundle();
        bundle.putString("token", token);
        bundle.putBoolean("isVip", isVip);
        bundle.putBoolean("isVirtualVip", isVirtualVip);
        bundle.putInt("sex", sex);
        bundle.putLong("userId", userId);
        bundle.putInt("authStatus", applyAuthStatus);
        MineLikeMembersFragment mineLikeMembersFragment = new MineLikeMembersFragment();
        mineLikeMembersFragment.setArguments(bundle);
        return mineLikeMembersFragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onLazyInitView.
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
        // The child built with TYPE_LIKE_ME is stored in meLikeFragment and is the one shown by
        // the tv_like_me tab.
        meLikeFragment = NearbyFragment.newInstanceWithType(getArguments().getString("token"),
                getArguments().getBoolean("isVip"),
                getArguments().getBoolean("isVirtualVip"),
                getArguments().getInt("sex"),
                getArguments().getLong("userId"), NearbyFragment.TYPE_LIKE_ME, getArguments().getInt("authStatus"));
        TextView likeMeView = (TextView) rootView.findViewById(R.id.tv_like_me);
        TextView meLikeView = (TextView) rootView.findViewById(R.id.tv_me_like);
        rootView.findViewById(R.id.rl_like_me).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                likeMeView.performClick();
            }
        });
        likeMeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                likeMeView.setSelected(true);
                meLikeView.setSelected(false);
                showHideFragment(meLikeFragment);
            }
        });
        // The child built with TYPE_LIKE is stored in likeMeFragment and is shown by the
        // tv_me_like tab.
        likeMeFragment =  NearbyFragment.newInstanceWithType(getArguments().getString("token"),
                getArguments().getBoolean("isVip"),
                getArguments().getBoolean("isVirtualVip"),
                getArguments().getInt("sex"),
                getArguments().getLong("userId"), NearbyFragment.TYPE_LIKE, getArguments().getInt("authStatus"));
        rootView.findViewById(R.id.rl_me_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                meLikeView.performClick();
            }
        });
        meLikeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                likeMeView.setSelected(false);
                meLikeView.setSelected(true);
                showHideFragment(likeMeFragment);
            }
        });
        // Both children go into ll_content and index 0 (meLikeFragment) is shown first, which
        // matches tv_like_me being marked selected here.
        likeMeView.setSelected(true);
        this.loadMultipleRootFragment(R.id.ll_content, 0, meLikeFragment, likeMeFragment);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AppsContract.EventOnBackPressedSupport event){
        if (event.clsName.equals(NearbyFragment.class.getName())){
            pop();
        }
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_mine_like_members;
    }

    @Override
    public Class getLogicClazz() {
        return null;
    }
}
