/*
 * Configurable bottom dialog with a title, a body, a confirm button, an optional bottom link and
 * an optional top-right close control. The body is shown as plain text, as rich text with
 * clickable spans, or as an editable field whose text getInputText returns. Constructors only
 * store settings and initView applies them to the inflated layout, so setLeftAligned must be
 * called before the view is built. Confirm calls onSure and the bottom link calls onOther on the
 * listener, if one is set. Confirm, the bottom link and the close control then dismiss the dialog.
 */
package com.s.xxsquare.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.s.xxsquare.R;
import com.s.xxsquare.widgets.dialog.BaseBottomDialog;

@SuppressLint("ValidFragment")
public class CommonDialog extends BaseBottomDialog {
    private Context context;
    private boolean showTitle;
    private String title;
    private String content;
    private String confirmText;
    private boolean showBottomTip;
    private String bottomTip;
    private boolean showCancel;
    private MyEventListener listener;
    private View rootView;

    private CommonDialog self;

    private boolean isEditMode;

    private String hint;

    private boolean richText;
    private SpannableStringBuilder richContent;

    private boolean leftAligned = false;

    public void setLeftAligned(boolean leftAligned) {
        this.leftAligned = leftAligned;
    }

    public CommonDialog(Context context, boolean isEditMode, String hint, boolean showTitle, String title, String content, String confirmText, boolean showBottomTip, String bottomTip, boolean showCancel, MyEventListener listener) {
        // Delegates all shared settings, then switches the body to an editable field whose hint
        // and initial text come from hint and content.
        this(context, showTitle, title, content, confirmText, showBottomTip, bottomTip, showCancel, listener);
        this.isEditMode = isEditMode;
        this.hint = hint;
    }

    public CommonDialog(Context context, boolean richText, boolean showTitle, String title, SpannableStringBuilder richContent, String confirmText, boolean showBottomTip, String bottomTip, boolean showCancel, MyEventListener listener) {
        // Passes an empty plain content; the body then comes from richContent, which initView uses
        // only when richText is true.
        this(context, showTitle, title, "", confirmText, showBottomTip, bottomTip, showCancel, listener);
        this.richText = richText;
        this.richContent = richContent;
    }

    @SuppressLint("ValidFragment")
    public CommonDialog(Context context, boolean showTitle, String title, String content, String confirmText, boolean showBottomTip, String bottomTip, boolean showCancel, MyEventListener listener) {
        this.context = context;
        this.showTitle = showTitle;
        this.title = title;
        this.content = content;
        this.confirmText = confirmText;
        this.showBottomTip = showBottomTip;
        this.bottomTip = bottomTip;
        this.showCancel = showCancel;
        this.listener = listener;
        // The click handlers dismiss through this reference.
        self = this;
    }

    public CommonDialog() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the constructors with arguments set self; one the system restores has no texts or
        // listener.
        if (null == self) {
            dismiss();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dailog_common;
    }

    @Override
    public void initView(View view) {
        this.rootView = view;
        // Confirm calls onSure first and then dismisses; with no listener it only dismisses.
        view.findViewById(R.id.tvBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSure();
                }
                self.dismiss();
            }
        });
        // The close control only dismisses and never calls the listener.
        view.findViewById(R.id.topRightCancelLl).setVisibility(showCancel ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.topRightCancelLl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                self.dismiss();
            }
        });

        // The bottom link is wired even when hidden; once visible, it calls onOther and then
        // dismisses.
        view.findViewById(R.id.tvBottomTip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOther();
                }
                self.dismiss();
            }
        });
        ((TextView) view.findViewById(R.id.tvTitle)).setVisibility(showTitle ? View.VISIBLE : View.GONE);
        // Null or empty texts here and below are skipped, which leaves the layout's own text in
        // that view; visibility comes only from the show flags.
        if (!TextUtils.isEmpty(title)) {
            ((TextView) view.findViewById(R.id.tvTitle)).setText(title);
        }
        if (!isEditMode) {
            view.findViewById(R.id.tvContent).setVisibility(View.VISIBLE);
            view.findViewById(R.id.etContent).setVisibility(View.GONE);
            // LinkMovementMethod makes clickable spans in richContent respond to taps; without it,
            // links would display but not react.
            if (richText) {
                if (!TextUtils.isEmpty(richContent)) {
                    ((TextView) view.findViewById(R.id.tvContent)).setText(richContent);
                    ((TextView) view.findViewById(R.id.tvContent)).setMovementMethod(LinkMovementMethod.getInstance());
                }
            } else {
                if (!TextUtils.isEmpty(content)) {
                    ((TextView) view.findViewById(R.id.tvContent)).setText(content);
                }
            }
        } else {
            // In edit mode, content pre-fills the field instead of being shown as text, and the
            // hint appears while the field is empty.
            view.findViewById(R.id.tvContent).setVisibility(View.GONE);
            view.findViewById(R.id.etContent).setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(hint)) {
                ((EditText) view.findViewById(R.id.etContent)).setHint(hint);
            }
            if (!TextUtils.isEmpty(content)) {
                ((EditText) view.findViewById(R.id.etContent)).setText(content);
            }
        }
        if (!TextUtils.isEmpty(confirmText)) {
            ((TextView) view.findViewById(R.id.tvBtn)).setText(confirmText);
        }
        ((TextView) view.findViewById(R.id.tvBottomTip)).setVisibility(showBottomTip ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(bottomTip)) {
            ((TextView) view.findViewById(R.id.tvBottomTip)).setText(bottomTip);
        }
        // Gravity is changed only here, so setLeftAligned has no effect once the view is built.
        if (leftAligned) {
            ((TextView) rootView.findViewById(R.id.tvContent)).setGravity(Gravity.START);
        }
    }

    /**
     * Needs initView to have run first, because rootView is unset until then; the result is
     * meaningful only in edit mode, where the field is visible.
     */
    public String getInputText() {
        return ((EditText) rootView.findViewById(R.id.etContent)).getText().toString();
    }

    /**
     * onOther serves the bottom link; the close control has no callback.
     */
    public interface MyEventListener {
        void onSure();

        void onOther();
    }
}
