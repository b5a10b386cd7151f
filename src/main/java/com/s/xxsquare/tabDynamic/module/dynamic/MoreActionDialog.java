/*
 * Bottom-sheet dialog whose layout offers cancel, block, report and remark rows. Cancel closes the
 * dialog itself. The other three rows only call the matching method of a callback the caller
 * registers, and the dialog stays open.
 */
package com.s.xxsquare.tabDynamic.module.dynamic;

import android.annotation.SuppressLint;
import android.view.View;

import com.s.xxsquare.R;
import com.s.xxsquare.widgets.dialog.BaseBottomDialog;

/**
 * 更多操作弹窗：拉黑、举报、备注
 */
public class MoreActionDialog extends BaseBottomDialog implements View.OnClickListener {

    private View rootView;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_more_action;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void initView(View view) {
        // All four rows share this dialog as their click listener, and onClick tells them apart by
        // view id.
        rootView = view;
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.ll_block).setOnClickListener(this);
        view.findViewById(R.id.ll_report).setOnClickListener(this);
        view.findViewById(R.id.ll_remark).setOnClickListener(this);
    }


    /**
     * Clicks on ids other than the four rows wired in initView do nothing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.ll_block) {
            // Each action is skipped without error when no callback has been set.
            if (callBack != null) {
                callBack.onBlockCallBack();
            }
        } else if (id == R.id.ll_report) {
            if (callBack != null) {
                callBack.onReportCallBack();
            }
        } else if (id == R.id.ll_remark) {
            if (callBack != null) {
                callBack.onRemarkCallBack();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();


    }

    /**
     * The field is public and can also be set through setCallBack; the latest assignment wins.
     */
    public OnActionCallBack callBack;

    public void setCallBack(OnActionCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Implemented by the host screen to handle the block, report and remark choices.
     */
    public interface OnActionCallBack {

        void onBlockCallBack();

        void onReportCallBack();

        void onRemarkCallBack();
    }
}
