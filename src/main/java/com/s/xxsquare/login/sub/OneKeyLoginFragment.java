/*
 * Shows the one-key login screen. It has a back button that pops the screen and an entry that
 * opens LoginPhoneFragment for other login methods. getLogicClazz returns the contract interface,
 * whose LogicClass annotation names the presenter. updateLoginResult ignores its arguments and
 * shows a fixed toast.
 */
package com.s.xxsquare.login.sub;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.s.libkit.mvp.BaseBackFragment;
import com.s.xxsquare.R;

import me.yokeyword.fragmentation.SupportFragment;

public class OneKeyLoginFragment extends BaseBackFragment<OneKeyLoginContract.Presenter> implements OneKeyLoginContract.View {
    /**
     * The empty bundle is still set, so getArguments on the new fragment returns a bundle rather
     * than null.
     */
    public static SupportFragment newInstance() {
        Bundle args = new Bundle();
        OneKeyLoginFragment fragment = new OneKeyLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_onekey_login;
    }

    @Override
    public Class getLogicClazz() {
        return OneKeyLoginContract.Presenter.class;
    }

    public void onBackClick(View backView) {
        this.pop();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The listeners are attached after the super call; iv_back does the same thing as
        // onBackClick.
        rootView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OneKeyLoginFragment.this.pop();
            }
        });
        rootView.findViewById(R.id.tv_onekey_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        rootView.findViewById(R.id.tv_other_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // start pushes the phone login screen on top of this one, so backing out of it
                // returns here.
                OneKeyLoginFragment.this.start(LoginPhoneFragment.newInstance());
            }
        });

    }

    @Override
    public void updateLoginResult(int retCode, String msg, String uid) {
        ToastUtils.showLong("一键登录结果监听");
    }
}
