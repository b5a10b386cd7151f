/*
 * A bottom action menu with block, report and remark items and a cancel button. Each item passes
 * the tapped view to OnActionCallBack; the items do not dismiss the dialog, so the callback has to
 * close it if needed. Cancel only dismisses. With no callback set, item taps do nothing.
 */
package com.netease.nim.uikit.weiget;

import android.annotation.SuppressLint;
import android.view.View;

import com.netease.nim.uikit.R;

public class MoreActionDialog extends BaseBottomDialog implements View.OnClickListener {
    private View rootView;
    /**
     * Public, so it can be set directly or through setOnActionCallBack; null makes the three items
     * do nothing.
     */
    public OnActionCallBack onActionCallBack;

    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public void bindView(View v) {
        this.rootView = v;

        rootView.findViewById(R.id.tv_cancel).setOnClickListener(this);

        rootView.findViewById(R.id.ll_block).setOnClickListener(this);
        rootView.findViewById(R.id.ll_report).setOnClickListener(this);
        rootView.findViewById(R.id.ll_remark).setOnClickListener(this);


    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_more_action;
    }

    @Override
    public void onClick(View view) {
        // One listener serves all four views and tells them apart by id.
        if (view.getId() == R.id.tv_cancel) {
            dismiss();
        } else if (view.getId() == R.id.ll_block) {
            if (onActionCallBack != null) {
                onActionCallBack.onBlockCallBack(view);
            }

        } else if (view.getId() == R.id.ll_report) {
            if (onActionCallBack != null) {
                onActionCallBack.onReportCallBack(view);
            }
        } else if (view.getId() == R.id.ll_remark) {
            if (onActionCallBack != null) {
                onActionCallBack.onRemarkCallBack(view);
            }
        }
    }

    @Override
    public void onResume() {
        // Unlike CommonDialog, this class does not dismiss itself here, so an instance recreated
        // by the system stays open with no callback.
        super.onResume();
    }

    public void setOnActionCallBack(OnActionCallBack onActionCallBack) {
        this.onActionCallBack = onActionCallBack;
    }

    public interface OnActionCallBack {
        void onBlockCallBack(View v);

        void onReportCallBack(View v);

        void onRemarkCallBack(View v);
    }
}
