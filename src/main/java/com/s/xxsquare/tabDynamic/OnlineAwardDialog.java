/*
 * Shows a full-height bottom dialog whose image background runs a frame animation while it is
 * open. The animation starts in initView and stops in onDismiss. The confirm button's clicks are
 * throttled; a click calls the optional listener's onSure and then closes the dialog.
 */
package com.s.xxsquare.tabDynamic;

import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.s.xxsquare.R;
import com.s.xxsquare.databinding.DialogOnlineAwardBinding;
import com.s.xxsquare.widgets.dialog.BaseBottomDialog;

import app.util.click.ViewClickThrottle;

/**
 * @description: 在线奖励弹窗
 */
public class OnlineAwardDialog extends BaseBottomDialog {

    /**
     * May be null; the confirm click checks for that and still closes the dialog.
     */
    private MyEventListener listener;
    public OnlineAwardDialog(MyEventListener listener) {
        this.listener = listener;
    }

    public DialogOnlineAwardBinding binding;

    @Override
    public void initView(View view) {
        // onDismiss reads this binding, so initView must have run before the dialog is dismissed.
        binding = DialogOnlineAwardBinding.bind(view);

        //开始执行动画
        AnimationDrawable background = (AnimationDrawable) binding.ivShow.getBackground();
        background.start();//开始执行

        ViewClickThrottle.setClickListenerThrottled(binding.tvOk, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSure();
                }

                dismiss();
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        //结束动画
        AnimationDrawable background = (AnimationDrawable) binding.ivShow.getBackground();
        // Stopped before the superclass handles the dismiss, so the looping frames started in
        // initView do not keep running once the dialog is gone.
        background.stop();//停止执行

        super.onDismiss(dialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_online_award;
    }

    @Override
    public boolean isFullHeight() {
        return true;
    }

    public interface MyEventListener {
        void onSure();
    }

}
