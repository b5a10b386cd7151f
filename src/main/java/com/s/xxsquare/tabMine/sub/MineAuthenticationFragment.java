/*
 * Shows the real-person authentication entry screen: a back button, two entry buttons and a tip
 * line whose text depends on the sex and authStatus stored in the arguments. Both entry buttons
 * open the same confirmation popup. Confirming posts an EventStartFragment on the default
 * EventBus, carrying a MineAuthenticationStepFragment built from the same arguments, with 1 for
 * the tv_man button and 2 for the tv_woman button. The arguments Bundle is the only state the
 * handlers share. It is read at click time and dereferenced without a null check, so the fragment
 * has to be created through newInstance.
 */
package com.s.xxsquare.tabMine.sub;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.s.libkit.mvp.BaseBackFragment;
import com.s.libkit.ui.BasePopupWindow;
import com.s.xxsquare.MainContract;
import com.s.xxsquare.R;
import com.s.xxsquare.tabMine.sub.authentication.MineAuthenticationStepFragment;

import app.mvp.Presenter2;
import app.mvp.MvpView;

import org.greenrobot.eventbus.EventBus;

public class MineAuthenticationFragment extends BaseBackFragment<Presenter2> implements MvpView {

    private TextView tipView;

    @Override
    public Class getLogicClazz() {
        return null;
    }

    /**
     * Stores the values under the keys that the click handlers and updateAuthTip read back;
     * renaming a key here without changing those reads yields Bundle defaults, a null token and 0
     * for the numbers.
     */
    public static BaseBackFragment newInstance(String token, int sex, long userID, int authStatus, boolean isVirtualVip) {
        Bundle args = new Bundle();
        args.putString("token", token);
        args.putInt("sex", sex);
        args.putLong("userId", userID);
        args.putInt("authStatus", authStatus);
        args.putBoolean("isVirtualVip", isVirtualVip);
        MineAuthenticationFragment fragment = new MineAuthenticationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        rootView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop();
            }
        });

        rootView.findViewById(R.id.tv_man).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup text is set in init, and only tv_ok leads to the next step; tv_cancel
                // is bound with no listener of its own.
                BasePopupWindow.showPopup(_mActivity, rootView, Gravity.CENTER, R.layout.pop_opera_normal_ask)
                        .runCallback(new BasePopupWindow.Callback() {
                            @Override
                            public void init(BasePopupWindow popCtrl) {
                                ((TextView) popCtrl.getViewById(R.id.tv_title)).setText("认证提示");
                                ((TextView) popCtrl.getViewById(R.id.tv_tips)).setText("示例团队致力于保障用户的真实性，请认真对待认证流程，提供真实材料，虚假材料将会封号处理。");
                                ((TextView) popCtrl.getViewById(R.id.tv_ok)).setText("确定");
                            }
                        })
                        .bindClickById(R.id.tv_ok, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The step fragment is not started here directly but handed over
                                // the EventBus, so whichever subscriber handles EventStartFragment
                                // decides how it is shown.
                                EventBus.getDefault().post(new MainContract.EventStartFragment(MineAuthenticationStepFragment.newInstance(getArguments().getString("token"), getArguments().getLong("userId"), getArguments().getInt("sex"), 1), false));
                            }
                        })
                        .bindClickById(R.id.tv_cancel, null);
            }
        });

        // Only sex 2 keeps the tv_woman button visible; the listener below is still attached when
        // the button is hidden, but a gone view gets no taps.
        if (getArguments().getInt("sex") != 2) {
            rootView.findViewById(R.id.tv_woman).setVisibility(View.GONE);
        }
        rootView.findViewById(R.id.tv_woman).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BasePopupWindow.showPopup(_mActivity, rootView, Gravity.CENTER, R.layout.pop_opera_normal_ask)
                        .runCallback(new BasePopupWindow.Callback() {
                            @Override
                            public void init(BasePopupWindow popCtrl) {
                                ((TextView) popCtrl.getViewById(R.id.tv_title)).setText("认证提示");
                                ((TextView) popCtrl.getViewById(R.id.tv_tips)).setText("示例团队致力于保障用户的真实性，请认真对待认证流程，提供真实材料，虚假材料将会封号处理。");
                                ((TextView) popCtrl.getViewById(R.id.tv_ok)).setText("确定");
                            }
                        })
                        .bindClickById(R.id.tv_ok, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                EventBus.getDefault().post(new MainContract.EventStartFragment(MineAuthenticationStepFragment.newInstance(getArguments().getString("token"), getArguments().getLong("userId"), getArguments().getInt("sex"), 2), false));
                            }
                        })
                        .bindClickById(R.id.tv_cancel, null);
            }
        });
        updateAuthTip();
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_mine_authentication;
    }

    private void updateAuthTip(){
        // Looked up again on each call, so the field refers to the view inside the current
        // rootView.
        tipView = rootView.findViewById(R.id.authTip);
        // Sex 1 gets one of two texts: any non-zero authStatus shows the already-verified text,
        // and 0 shows the face-recognition prompt.
        if (getArguments().getInt("sex") == 1) {
            if (getArguments().getInt("authStatus") != 0) {
                tipView.setText("你已经通过真人认证，无需重复操作");
            } else {
                tipView.setText("面容识别由系统自动完成，\n认证成功后才能吸引更多的小姐姐");
            }
        } else if (getArguments().getInt("sex") == 2) {
            // Sex 2 maps authStatus 0, 1 and 2 each to its own text. Any other status, and any sex
            // other than 1 or 2, leaves the layout's text untouched; for example, sex 2 with
            // status 3 changes nothing.
            if (getArguments().getInt("authStatus") == 0) {
                tipView.setText("你还未真人认证，\n认证后享受会员特权");
            } else if (getArguments().getInt("authStatus") == 1) {
                tipView.setText("通过高颜值女神认证，\n享有女神专属标签，增加曝光机会");
            } else if (getArguments().getInt("authStatus") == 2) {
                tipView.setText("你已经通过认证，无需重复操作");
            }
        }
    }
}
