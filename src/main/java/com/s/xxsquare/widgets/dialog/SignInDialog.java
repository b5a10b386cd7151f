/*
 * Full-height bottom sheet that shows the sign-in days and rules from a SignInfoBean and reports
 * the user's choice over EventBus. initView marks each day from the detail list, fills in its
 * reward text and builds the tip line. The sign button posts a positive SignInResult and leaves
 * the dialog open. The close button posts a negative result and dismisses.
 */
package com.s.xxsquare.widgets.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.s.xxsquare.R;
import com.s.xxsquare.base.http.bean.respone.SignInfoBean;
import com.s.xxsquare.databinding.DialogSignInBinding;

import app.model.SignInResult;
import app.util.click.ViewClickThrottle;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SignInDialog extends BaseBottomDialog {
    private SignInDialog self;

    private Context context;
    public SignInfoBean signInfo;
    public List<TextView> dayViews;
    public DialogSignInBinding binding;

    private View rootView;

    public SignInfoBean getSignInfo() {
        return signInfo;
    }

    public void setSignInfo(SignInfoBean signInfo) {
        this.signInfo = signInfo;
    }

    public SignInDialog(Context context, SignInfoBean data){
        this.context = context;
        this.signInfo = data;
    }

    public SignInDialog() {
    }

    @Override
    public void initView(View view) {
        // One the system restores has none of the constructor's data: it closes.
        if (signInfo == null) {
            dismiss();
            return;
        }
        binding = DialogSignInBinding.bind(view);
        // Seven reward labels in day order. The loop below indexes these and the children of
        // llSignDays by the same i, so a detail list longer than seven throws on dayViews.get.
        dayViews = new ArrayList<>();
        dayViews.add(binding.tvDayReward1);
        dayViews.add(binding.tvDayReward2);
        dayViews.add(binding.tvDayReward3);
        dayViews.add(binding.tvDayReward4);
        dayViews.add(binding.tvDayReward5);
        dayViews.add(binding.tvDayReward6);
        dayViews.add(binding.tvDayReward7);

        for (int i = 0; i < signInfo.getUserSignDetailList().size(); i++){
            View dv = binding.llSignDays.getChildAt(i);
            // A day shows as selected only when its getIsSign value is 1; any other value leaves
            // it unselected.
            dv.setSelected(signInfo.getUserSignDetailList().get(i).getIsSign() == 1);
            dayViews.get(i).setText("平台币×" + signInfo.getUserSignDetailList().get(i).getAccountBook());
        }

        binding.tvSignTip.setText("每日" + signInfo.getBeginTime() + "-" + signInfo.getEndTime() + "签到可获得" + signInfo.getNormalMultiple() + "倍签到奖励(会员" + signInfo.getVipMultiple() + "倍)");
        // The throttled listener absorbs rapid repeat taps. Signing posts the event without
        // dismissing the dialog.
        ViewClickThrottle.setClickListenerThrottled(binding.btnSignIn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new SignInResult(true, signInfo));
            }
        });

        ViewClickThrottle.setClickListenerThrottled(binding.btnClose, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new SignInResult(false, signInfo));
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sign_in;
    }

    @Override
    public boolean isFullHeight() {
        return true;
    }
}
