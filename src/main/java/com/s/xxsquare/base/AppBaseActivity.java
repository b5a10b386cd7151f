/*
 * Adds to BaseActivity the screen behaviour shared by the app's screens: window capture protection
 * driven by a config switch, page-stat hooks on resume and pause, optional title bar and
 * right-hand bar wiring, and a lazily created loading dialog. The loading dialog is the one piece
 * of shared state. showLoading creates and shows it, showErrorToast and dismissLoading hide it,
 * and onDestroy dismisses and drops it before the activity is torn down.
 */
package com.s.xxsquare.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.s.xxsquare.AppFunctionCfg;
import com.s.xxsquare.R;
import com.s.xxsquare.utils.UMUtilsEx;

import app.common.AppConstants;
import com.blankj.utilcode.util.NetworkUtils;

import nucleus5.presenter.Presenter;

public class AppBaseActivity<P extends Presenter> extends BaseActivity<P> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE stops screenshots and screen recording of this window. It is added when the
        // screenshot function is switched off in AppFunctionCfg and cleared when it is on, so each
        // screen follows the switch as it stands at creation.
        if (!AppFunctionCfg.getInstance().isFunctionEnabled(AppConstants.screenshotConfigKey))
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        else
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public void onDestroy() {
        try {
            // Dismissed before super.onDestroy so the dialog does not outlive its window; nulling
            // it means a later showLoading builds a fresh one.
            if (loadingDialog != null) {
                if (loadingDialog.isShowing())
                    loadingDialog.dismiss();
                loadingDialog = null;
            }
        } catch (NullPointerException e) {
            e.getStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with pausePageStats in onPause so each resume of this activity is matched by a
        // pause.
        UMUtilsEx.resumePageStats(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        UMUtilsEx.pausePageStats(this);
    }


    /**
     * @param titleText title text
     */
    public void setupTitleBar(String titleText) {
        // Each view looked up here is optional, and a layout lacking one simply skips that step;
        // the back view finishes the activity.
        View back = findViewById(R.id.titBack);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

        TextView tvTitleName = (TextView) findViewById(R.id.titName);
        if (tvTitleName != null) {
            tvTitleName.setText(titleText);
        }

        View v = findViewById(R.id.v_status_bar_bg);
        if (v != null) {
            ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
            // Sizes the spacer view to the status bar height so content starts below the
            // translucent status bar set up in BaseActivity.initStatusBar.
            layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
            v.setLayoutParams(layoutParams);
        }
    }

    public void setRightTopBar(final String textRight, View.OnClickListener onClickListener) {
        // Does nothing when the layout has no rightLl container; otherwise it shows the container
        // and, if the text view is present, enables and fills it and attaches the click handler.
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.rightLl);
        if (frameLayout != null) {
            frameLayout.setVisibility(View.VISIBLE);
            TextView tvTitleRight = (TextView) findViewById(R.id.tvRightTopBar);
            if (tvTitleRight != null) {
                tvTitleRight.setEnabled(true);
                tvTitleRight.setText(textRight);//赋值
                tvTitleRight.setVisibility(View.VISIBLE);//显示
                tvTitleRight.setOnClickListener(onClickListener);
            }
        }
    }

    private LoadingDialog loadingDialog;

    /**
     * 显示错误消息
     */
    public void showErrorToast(String msg) {
        // When offline, any caller message is replaced by a fixed network warning; an empty or
        // null message shows no toast, and the loading dialog is dismissed in every case.
        if (!NetworkUtils.isConnected()) {
            msg = "您得网络异常，请检查您的网络~";
        }
        if (!TextUtils.isEmpty(msg)) ToastUtils.showShort(msg);
        dismissLoading();
    }

    public void showLoading() {
        // One dialog per activity, created on first use and reused by later calls.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
