/*
 * Bottom sheet that offers sharing to a WeChat friend or to the timeline: initView routes the
 * cancel button and both options to onClick, which dismisses on cancel and otherwise forwards the
 * choice to actionCallBack.
 */
package com.s.xxsquare.tabDynamic.module.dynamic;

import android.annotation.SuppressLint;
import android.view.View;

import com.s.xxsquare.R;
import com.s.xxsquare.widgets.dialog.BaseBottomDialog;

public class ShareWxDialog extends BaseBottomDialog implements View.OnClickListener {

    private View contentView;

    /**
     * May stay null, and clicks on the share options are then ignored. setActionCallBack assigns
     * this same field.
     */
    public OnActionCallBack actionCallBack;

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void initView(View view) {
        this.contentView = view;

        contentView.findViewById(R.id.topRightCancelLl).setOnClickListener(this);
        view.findViewById(R.id.ll_wx_friend).setOnClickListener(this);
        view.findViewById(R.id.ll_wx_timeline).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.topRightCancelLl) {
            dismiss();
        } else if (viewId == R.id.ll_wx_friend) {
            if (actionCallBack != null){
                actionCallBack.onFriendCallBack();
            }
        } else if (viewId == R.id.ll_wx_timeline) {
            if (actionCallBack != null){
                actionCallBack.onTimelineCallBack();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_share_wx;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void setActionCallBack(OnActionCallBack actionCallBack) {
        this.actionCallBack = actionCallBack;
    }

    public interface OnActionCallBack {
        void onFriendCallBack();
        void onTimelineCallBack();
    }

}
