/*
 * Base class for dialogs pinned to the bottom of the screen. Subclasses supply a layout through
 * getLayoutRes and wire its views in bindView. onCreateView inflates the layout and calls bindView
 * once per view creation. onStart then stretches the window to full width at the bottom, with the
 * dim from getDimAmount and the height from getHeight. Cancel, dismiss and show events are passed
 * on to optional listeners, and the hook methods can be overridden.
 */
package com.netease.nim.uikit.weiget;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;

import com.netease.nim.uikit.R;

public abstract class BaseBottomDialog extends DialogFragment {
    /**
     * Default tag for show(FragmentManager): subclasses that keep getFragmentTag share it, so a
     * lookup by tag cannot tell them apart.
     */
    private static final String TAG = "base_bottom_dialog";
    private static final float DEFAULT_DIM = 0.2f;
    /**
     * Each of these three listeners may stay null, in which case its event is simply not passed
     * on.
     */
    public DialogInterface.OnCancelListener mOnCancelListener;
    public DialogInterface.OnDismissListener mOnDismissListener;
    public DialogInterface.OnShowListener mOnShowListener;

    /**
     * Runs after inflation and before the view is returned, so subclasses can look up views and
     * set clicks here.
     */
    public abstract void bindView(View v);

    @LayoutRes
    public abstract int getLayoutRes();


    @Override
    public void onCancel(DialogInterface dialog) {
        // super runs first; a cancel is followed by a dismiss, so both listeners can fire for one
        // user action.
        super.onCancel(dialog);
        if (mOnCancelListener != null) {
            mOnCancelListener.onCancel(dialog);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is created in onCreateDialog.
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // mOnShowListener is read when the dialog shows, not here, so a listener set after
        // creation still gets called.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (mOnShowListener != null) {
                    mOnShowListener.onShow(dialog);
                }
            }
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestFeature is only accepted before the dialog's content is set, which the fragment
        // does after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(getCancelOutside());
        View view = inflater.inflate(getLayoutRes(), container, false);
        bindView(view);
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // super.onStart() shows the dialog first; setAttributes below then resizes and moves the
        // visible window.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // 调节灰色背景透明度[0-1]，默认0.2f
        params.dimAmount = getDimAmount();
        // 设置dialog宽度为屏宽
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 设置dialog高度：有指定高度时使用该高度，否则自适应内容
        if (getHeight() > 0) {
            // A positive override such as 600 is used as a pixel height; the default MATCH_PARENT
            // is -1, which falls to WRAP_CONTENT.
            params.height = getHeight();
        } else {
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        // 设置dialog显示在屏幕底部
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    public boolean getCancelOutside() {
        return true;
    }

    public float getDimAmount() {
        return DEFAULT_DIM;
    }

    /**
     * The -1 default is not a positive height, so onStart sizes the dialog to its content;
     * override with a pixel count to fix the height.
     */
    public int getHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }


    public void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        mOnCancelListener = onCancelListener;
    }


    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
    }


    public void setOnShowListener(DialogInterface.OnShowListener onShowListener) {
        mOnShowListener = onShowListener;
    }


    /**
     * Shows the dialog under the tag from getFragmentTag.
     */
    public void show(FragmentManager manager ) {
        show(manager, getFragmentTag());
    }



    public String getFragmentTag() {
        return TAG;
    }
}
