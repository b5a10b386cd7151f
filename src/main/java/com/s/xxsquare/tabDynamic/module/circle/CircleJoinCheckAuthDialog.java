/*
 * Bottom sheet that shows three join requirements for a channel, each read from a state code in
 * ChannelJoinCheckAuthBean, and sends its one action button to the first unmet requirement.
 * initView fills the layout from getLayoutId: state 1 marks a row as passed, and state 4 hides the
 * goddess or channel-auth row. onClick chooses which MyEventListener callback fires, then
 * dismisses the dialog.
 */
package com.s.xxsquare.tabDynamic.module.circle;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.s.xxsquare.R;
import com.s.xxsquare.base.http.bean.respone.ChannelJoinCheckAuthBean;
import com.s.xxsquare.widgets.dialog.BaseBottomDialog;

public class CircleJoinCheckAuthDialog extends BaseBottomDialog implements View.OnClickListener {
    private View view;
    private ChannelJoinCheckAuthBean authBean;

    private MyEventListener listener;

    /**
     * Leaves authBean null, and initView then closes the dialog, so only the two-argument
     * constructor gives a usable dialog.
     */
    public CircleJoinCheckAuthDialog() {
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void initView(View view) {
        this.view = view;
        // With no bean there is nothing to show, so the dialog closes at once; returning here also
        // keeps the reads below off a null bean.
        if (authBean == null) {
            dismiss();
            return;
        }
        Resources resources = view.getContext().getResources();
        // A null or empty message leaves the layout's default text in tvContent.
        if (!TextUtils.isEmpty(authBean.getMsg())) {
            TextView tvContent = this.view.findViewById(R.id.tvContent);
            tvContent.setText(authBean.getMsg());
        }

        if (authBean.getOneselfAuthState() == 1/*已审核通过*/) {
            ((ImageView) this.view.findViewById(R.id.iv_oneself)).setImageResource(R.drawable.mjq_circle_icon_oneself_state_yes);
            ((TextView) this.view.findViewById(R.id.tv_oneself)).setTextColor(resources.getColor(R.color.mainTxColor));
        }

        if (authBean.getGoddessAuthState() == 1/*已审核通过*/) {
            ((ImageView) this.view.findViewById(R.id.iv_goddess)).setImageResource(R.drawable.mjq_circle_icon_goddess_state_yes);
            ((TextView) this.view.findViewById(R.id.tv_goddess)).setTextColor(resources.getColor(R.color.mainTxColor));
        } else if (authBean.getGoddessAuthState() == 4) {
            // State 4 removes the goddess row and its divider; this code never hides the oneself
            // row.
            this.view.findViewById(R.id.v_goddess_divider).setVisibility(View.GONE);
            this.view.findViewById(R.id.ll_goddess).setVisibility(View.GONE);
        }

        if (authBean.getChannelAuthState() == 1/*已审核通过*/) {
            ((ImageView) this.view.findViewById(R.id.iv_auth)).setImageResource(R.drawable.mjq_circle_icon_auth_state_yes);
            ((TextView) this.view.findViewById(R.id.tv_auth)).setTextColor(resources.getColor(R.color.mainTxColor));
        } else if (authBean.getChannelAuthState() == 4) {
            this.view.findViewById(R.id.v_auth_divider).setVisibility(View.GONE);
            this.view.findViewById(R.id.ll_auth).setVisibility(View.GONE);
        }

        // The label changes only when oneself and goddess are each passed (1) or hidden (4). For
        // example, oneself 1 with goddess 4 relabels the button, while goddess 2 keeps the
        // layout's label.
        if ((authBean.getOneselfAuthState() == 1/*已审核通过*/ || authBean.getOneselfAuthState() == 4) &&
                (authBean.getGoddessAuthState() == 1/*已审核通过*/ || authBean.getGoddessAuthState() == 4)) {
            ((TextView) this.view.findViewById(R.id.tvBtn)).setText("上传审核");
        }

        view.findViewById(R.id.tvBtn).setOnClickListener(this);
        view.findViewById(R.id.topRightCancelLl).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvBtn:
                if (null != listener) {
                    // Precedence: oneself 0 comes first, then goddess 0, 2 or 3, else channel
                    // auth. For example, oneself 1 with goddess 3 calls onGoddessClick, and
                    // oneself 2 with goddess 1 falls through to onAuthClick.
                    if (authBean.getOneselfAuthState()/*本人认证*/ == 0) {
                        listener.onOneselfClick();
                    } else if (authBean.getGoddessAuthState()/*女神认证*/ == 0 ||
                            authBean.getGoddessAuthState()/*女神认证*/ == 2 ||
                            authBean.getGoddessAuthState()/*女神认证*/ == 3) {
                        listener.onGoddessClick();
                    } else {
                        listener.onAuthClick();
                    }
                }
                // Dismisses whether or not a listener was set.
                dismiss();
                break;
            case R.id.topRightCancelLl:
                dismiss();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * bean supplies every state that initView and onClick read. listener may be null, in which
     * case the button only closes the dialog.
     */
    public CircleJoinCheckAuthDialog(ChannelJoinCheckAuthBean bean, MyEventListener listener) {
        this.authBean = bean;
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_circle_join_check_auth;
    }

    public interface MyEventListener {
        void onOneselfClick();

        void onGoddessClick();

        void onAuthClick();
    }
}
