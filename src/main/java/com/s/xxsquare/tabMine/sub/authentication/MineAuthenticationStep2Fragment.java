/*
 * Second verification step: a single next button that, once the camera-permission flow completes,
 * asks the shared flow callback to go to step 3 and relabels the button as re-authentication, so a
 * return here reads as a retry. Back press ends the whole flow through the same callback.
 */
package com.s.xxsquare.tabMine.sub.authentication;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.s.libkit.mvp.BaseBackFragment;
import com.s.xxsquare.R;
import com.s.xxsquare.utils.PermissionUtilsEx;

import app.mvp.Presenter2;
import app.mvp.MvpView;

/**
 * 引导2
 * MineAuthenticationStep2Fragment
 * <p>
 */
public class MineAuthenticationStep2Fragment extends BaseBackFragment<Presenter2> implements MvpView {

    public static MineAuthenticationStep2Fragment newInstance() {
        return new MineAuthenticationStep2Fragment();
    }

    private MineAuthenticationStepFragment.Data authData;

    /**
     * Must be called before the view is lazily initialised, because the back handler and the next
     * button both dereference authData.
     */
    public void setAuthData(MineAuthenticationStepFragment.Data authData) {
        this.authData = authData;
    }

    /**
     * Consumes back and reports finish(false), as step 1 does, instead of popping this fragment.
     */
    @Override
    public boolean onBackPressedSupport() {
        authData.callback.finish(false);
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_mine_authentication_step2;
    }


    @Override
    public Class getLogicClazz() {
        return null;
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        rootView.findViewById(R.id.tv_next).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                // Only the camera permission is needed here, unlike step 1, which also asks for
                // storage.
                String[] permissions = new String[]{
                        Manifest.permission.CAMERA,
                };
                PermissionUtilsEx.showRequestPopupUnlimited(_mActivity, rootView,
                        new PermissionUtilsEx.CallBack() {
                            @Override
                            public void todo(boolean isToAppDetails) {
                                // A true callback value with the camera still not granted triggers
                                // the system request; in every other case the flow advances at
                                // once.
                                if (isToAppDetails && !PermissionUtils.isGranted(permissions)) {
                                    PermissionUtils.permission(permissions).callback(new PermissionUtils.SimpleCallback() {
                                        @Override
                                        public void onGranted() {
                                            advanceAndRelabel();//获得权限后的处理
                                        }

                                        @Override
                                        public void onDenied() {
                                            ToastUtils.showShort("未能获得摄像头权限，无法继续识别");
                                        }
                                    }).request();
                                } else {
                                    advanceAndRelabel();
                                }
                            }

                            // Advancing comes first, then the label change, which stays on this
                            // view if the user later comes back to it.
                            private void advanceAndRelabel() {
                                //进入下步骤
                                authData.callback.toNextFragment(3);
                                //将button 的文本修改成重新认证
                                ((TextView) rootView.findViewById(R.id.tv_next)).setText("重新认证");
                            }

                        }, permissions);
            }
        });
    }


}
