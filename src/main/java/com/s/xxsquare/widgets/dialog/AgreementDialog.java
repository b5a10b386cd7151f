/*
 * Bottom dialog asking the user to accept the usage and privacy agreements. Agree calls onSure and
 * disagree calls onCancel, each before dismissing, and the listener may be null. The content text
 * is a string resource in which two character ranges become links, each opening its agreement page
 * in DetailWebviewActivity.
 */
package com.s.xxsquare.widgets.dialog;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.s.xxsquare.R;
import com.s.xxsquare.tabMine.module.setting.DetailWebviewActivity;

import app.common.AppConstants;
import android.text.method.LinkMovementMethod;

public class AgreementDialog extends BaseBottomDialog {

    /**
     * Refers to the dialog inside the anonymous click listeners.
     */
    private AgreementDialog self;
    /**
     * Nothing in this class sets it, so tapping the backdrop leaves the dialog open.
     */
    private boolean canDismiss = false;

    public interface MyEventListener{
        void onCancel();
        void onSure();
    }
    private MyEventListener listener;

    private View rootView;
    private Context context;

    public AgreementDialog(Context context, MyEventListener listener) {
        this.context = context;
        this.listener = listener;
        self = this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_agreement;
    }

    @Override
    public void initView(View rootView) {
        rootView.findViewById(R.id.tvAgree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onSure();

                self.dismiss();
            }
        });

        rootView.findViewById(R.id.tvUnAgree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onCancel();


                self.dismiss();
            }
        });

        rootView.findViewById(R.id.devBg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(canDismiss)
                    self.dismiss();
            }
        });

        TextView agreeTips=  rootView.findViewById(R.id.tvAgreeContent);
        agreeTips.setText(makeAgreementText(agreeTips));
    }


    /**
     * Builds the linked text and installs it on the given view together with LinkMovementMethod,
     * then returns it for the caller's own setText.
     */
    private SpannableString makeAgreementText(TextView tvAgreeContent) {
        ClickableSpan registerAgreementClick = new ClickableSpan() {
            @Override
            public void onClick(@Nullable View widget) {
                DetailWebviewActivity.start(context, AppConstants.registerAgreementUrl, "用户使用协议");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Links are drawn in the app's blue, with no underline and no shadow, instead of
                // the default link style.
                ds.setColor(context.getResources().getColor(R.color.blue_52BDFB));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };

        ClickableSpan privacyAgreementClick = new ClickableSpan() {
            @Override
            public void onClick(@Nullable View widget) {
                DetailWebviewActivity.start(context, AppConstants.privacyAgreementUrl, "用户隐私协议");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.blue_52BDFB));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };

        SpannableString ss = new SpannableString(context.getString(R.string.protocol_and_privacy));
        // Offsets are fixed character positions in the string resource: the first link covers
        // indices 8 to 13 and the second 15 to 20, because the end index is exclusive. Editing or
        // translating that text means moving these numbers, and a string shorter than 21
        // characters makes setSpan throw.
        ss.setSpan(registerAgreementClick, 8, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(privacyAgreementClick, 15, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without a movement method, the ClickableSpans are drawn but never receive taps.
        tvAgreeContent.setMovementMethod(new LinkMovementMethod());
        tvAgreeContent.setText(ss);

        return ss;
    }
}
