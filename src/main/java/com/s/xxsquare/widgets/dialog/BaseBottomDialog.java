/*
 * Base for bottom-anchored DialogFragments. Subclasses supply a layout id and fill the inflated
 * view in initView, and may override dim, height, tag and outside-touch behaviour. The base pins
 * the window to the bottom at full width in onStart and relays cancel, dismiss and show events to
 * optional public listeners. When stateLossAllowed is set, it shows and dismisses through
 * state-loss-tolerant transactions, so calls made after the host saved its state do not throw.
 */
package com.s.xxsquare.widgets.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.s.xxsquare.R;
import com.s.xxsquare.base.StatusBarUtil;

import java.lang.reflect.Field;

/**
 * 底部弹出的对话框 基类
 */

public abstract class BaseBottomDialog extends DialogFragment {
    private static final float DIM_AMOUNT = 0.2f;
    private static final String DEFAULT_TAG = "base_bottom_dialog";
    public DialogInterface.OnCancelListener cancelListener;
    public DialogInterface.OnDismissListener dismissListener;
    public DialogInterface.OnShowListener showListener;
    /**
     * Chooses between the normal and the state-loss-tolerant paths in show, showAllowingStateLoss
     * and dismiss; set it before showing.
     */
    public boolean stateLossAllowed = false;

    @Override
    public void dismiss() {
        // dismissAllowingStateLoss avoids the exception a plain dismiss raises once the host's
        // state has been saved.
        if (!stateLossAllowed) {
            super.dismiss();
        } else {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);

        if (cancelListener != null) {
            cancelListener.onCancel(dialog);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The custom style is applied here, before the dialog is created, because setStyle has no
        // effect once onCreateDialog has run.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomDialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The listener field is read only when the dialog appears, so setOnShowListener still
        // works if called after creation but before showing.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (showListener != null) {
                    showListener.onShow(dialog);
                }
            }
        });

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestFeature must come before the window receives content, and that happens after
        // onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        //点击空白处一处窗口
        getDialog().setCanceledOnTouchOutside(isCanceledOnTouchOutside());
        View view = inflater.inflate(getLayoutId(), container, false);
        // initView runs on the freshly inflated, still unattached view, before the status bar
        // adjustments.
        initView(view);
        StatusBarUtil.setFitsSystemWindows(view, false);
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Applied on every start. Width always fills the screen; height also fills it when
        // isFullHeight is true and otherwise uses getWrapHeight.
        params.dimAmount = getDimAmount();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        if (isFullHeight()) {
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            params.height = getWrapHeight();
        }
        // BOTTOM gravity pins a wrap-height window to the lower screen edge.
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    /**
     * 背景变暗程度
     */
    public float getDimAmount() {
        return DIM_AMOUNT;
    }

    public String getDefaultTag() {
        return DEFAULT_TAG;
    }

    /**
     * 获得视图的ID
     */
    @LayoutRes
    public abstract int getLayoutId();

    public int getWrapHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public boolean isStateLossAllowed() {
        return stateLossAllowed;
    }

    public void setStateLossAllowed(boolean stateLossAllowed) {
        this.stateLossAllowed = stateLossAllowed;
    }

    /**
     * 初始化视图
     * @param rootView 根布局
     */
    public abstract void initView(View rootView);

    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    /**
     * 是否铺满高度
     */
    public boolean isFullHeight() {
        return false;
    }

    /**
     * 管理器 显示
     */
    public void showAllowingStateLoss(FragmentManager manager) {
        // Takes the same two paths as show, using getDefaultTag, "base_bottom_dialog" unless
        // overridden, as the fragment tag.
        if (!stateLossAllowed) {
            super.show(manager, getDefaultTag());
        } else {
            try {
                Field dismissed = Class.forName("androidx.fragment.app.DialogFragment").getDeclaredField("mDismissed");
                dismissed.setAccessible(true);
                dismissed.set(this, false);
                Field shown = Class.forName("androidx.fragment.app.DialogFragment").getDeclaredField("mShownByMe");
                shown.setAccessible(true);
                shown.set(this, true);
            } catch (Exception e) {
                e.printStackTrace();
            }

            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, getDefaultTag());
            ft.commitAllowingStateLoss();
        }
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setOnShowListener(DialogInterface.OnShowListener showListener) {
        this.showListener = showListener;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if (!stateLossAllowed) {
            super.show(manager, tag);
        } else {
            try {
                // DialogFragment keeps private flags that its own show sets; setting them by
                // reflection makes this fragment's state match a normal show. If the lookup fails,
                // the stack trace is printed and the fragment is still added.
                Field dismissed = Class.forName("androidx.fragment.app.DialogFragment").getDeclaredField("mDismissed");
                dismissed.setAccessible(true);
                dismissed.set(this, false);
                Field shown = Class.forName("androidx.fragment.app.DialogFragment").getDeclaredField("mShownByMe");
                shown.setAccessible(true);
                shown.set(this, true);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // commitAllowingStateLoss lets the add go through after the host saved state, but the
            // add can be lost if that state is later restored.
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        }
    }
}
