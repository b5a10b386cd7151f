/*
 * Hub of the settings screen: each row opens a sub-screen and passes on the token and the other
 * values that newInstance stored in the arguments. Quitting posts a logged-out EventLoginResult
 * and changes no state here. The app-lock row and the two @Subscribe handlers share the "lock"
 * entry in SPUtils, where an empty value means no lock. A lock is set through
 * MineSetLockActivity.startSetLock and cleared through startVerify, and the activity's result
 * events store or clear the pattern. Events arrive only while the fragment is registered, between
 * onCreate and onDestroyView.
 */
package com.s.xxsquare.tabMine.sub.set;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.s.libkit.mvp.BaseBackFragment;
import app.mvp.Presenter2;
import app.mvp.MvpView;
import com.s.libkit.ui.SweetAlertDialog;
import com.s.xxsquare.AppsContract;
import com.s.xxsquare.MainContract;
import com.s.xxsquare.R;
import com.s.xxsquare.tabMsg.sub.MsgPushSetFragment;
import com.s.xxsquare.utils.lock.MineSetLockActivity;

import com.blankj.utilcode.util.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description : 设置
 */
public class MineSetFragment extends BaseBackFragment<Presenter2> implements MvpView {

    public MineSetFragment() {

    }

    /**
     * Six values are stored; only the private-chat row uses all of them, and the other rows read
     * just the token.
     */
    public static BaseBackFragment newInstance(String token, boolean isVip, boolean isVirtualVip, int sex, long userId, int authStatus) {
        Bundle bundle = new Bundle();
        bundle.putString("token", token);
        bundle.putBoolean("isVip", isVip);
        bundle.putBoolean("isVirtualVip", isVirtualVip);
        bundle.putInt("sex", sex);
        bundle.putLong("userId", userId);
        bundle.putInt("authStatus", authStatus);

        MineSetFragment fragment = new MineSetFragment();
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is paired with EventBus.getDefault().unregister(this) in onDestroyView, and the two bracket the
        // @Subscribe handlers below.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public Class getLogicClazz() {
        return null;
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_mine_set;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        rootView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        rootView.findViewById(R.id.tv_mine_set_quit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the same EventLoginResult(false, "", 0) that the password screen posts for
                // reply codes 103 and 105; subscribers handle it.
                EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0));
            }
        });
        rootView.findViewById(R.id.ll_personal_set).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(MineSetPersonalFragment.newInstance(getArguments().getString("token")));
            }
        });
        rootView.findViewById(R.id.ll_private_set).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards all six arguments unchanged, in the order newInstance stored them.
                start(MineSetPrivateChatFragment.newInstance(
                        getArguments().getString("token"),
                        getArguments().getBoolean("isVip"),
                        getArguments().getBoolean("isVirtualVip"),
                        getArguments().getInt("sex"),
                        getArguments().getLong("userId"),
                        getArguments().getInt("authStatus")));
            }
        });
        rootView.findViewById(R.id.ll_push_set).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(MsgPushSetFragment.newInstance(getArguments().getString("token")));
            }
        });
        rootView.findViewById(R.id.ll_modifyPhone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(MineModifyPhoneFragment.newInstance(getArguments().getString("token")));
            }
        });
        rootView.findViewById(R.id.ll_modifyPwd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(MineModifyPwdFragment.newInstance(getArguments().getString("token")));
            }
        });
        rootView.findViewById(R.id.ll_applock).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declared final so the dialog's click listener can capture the pattern read at
                // the moment of this click.
                final String savedPattern = SPUtils.getInstance().getString("lock");
                //查看是否设置了
                if (savedPattern.isEmpty()) {
                    // An empty stored value means no pattern is set, so a lock is created rather
                    // than cleared.
                    MineSetLockActivity.startSetLock();
                } else {
                    //确认后验证之前的开锁图案，以便清空
                    new SweetAlertDialog.Builder(_mActivity)
                            .setPositiveButton("确定", new SweetAlertDialog.OnDialogClickListener() {
                                @Override
                                public void onClick(Dialog dialog, int which) {
                                    // The saved pattern is handed to the verify screen; the stored
                                    // entry is cleared only when EventUnLockState later reports
                                    // success.
                                    MineSetLockActivity.startVerify(savedPattern);
                                }
                            }).setNegativeButton("取消", null)
                            .setTitle("是否清空开锁图案？")
                            .setMessage("清空需要验证之前的开锁图案")
                            .show();
                }
            }
        });
        rootView.findViewById(R.id.ll_about).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other rows, this screen is opened by posting EventStartFragment
                // instead of calling start() on this fragment.
                EventBus.getDefault().post(new MainContract.EventStartFragment(MineAboutFragment.newInstanceWithToken(
                        getArguments().getString("token")), false));
            }
        });
    }

    //-----------------------------App程序锁的处理-----------------

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MineSetLockActivity.EventUnLockState eventUnLockState) {
        // A failed unlock leaves the stored pattern in place, so the lock stays set.
        if (eventUnLockState.success) {
            ToastUtils.showLong("App开锁图案已取消");
            SPUtils.getInstance().put("lock", "");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MineSetLockActivity.EventLockState eventLockState) {
        // On success the pattern from the event replaces any stored one; on failure the entry is
        // emptied, so the next click on the lock row starts setting a lock again.
        if (eventLockState.success) {
            SPUtils.getInstance().put("lock", eventLockState.keyPattern);
        } else {
            //失败，删除已设置的状态
            SPUtils.getInstance().put("lock", "");
        }
    }
}
