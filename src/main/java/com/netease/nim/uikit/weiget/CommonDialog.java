/*
 * A bottom dialog that fills dailog_common with an optional title, a body, a main button, an
 * optional bottom tip and an optional top-right close. The constructor used picks the body mode:
 * plain text, an edit field with hint and prefilled text, or a spannable with clickable links.
 * bindView applies the stored fields to the views. The main button and the tip report through
 * MyEventListener before dismissing; the close area only dismisses. getEditContent reads what the
 * user typed.
 */
package com.netease.nim.uikit.weiget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.netease.nim.uikit.R;

@SuppressLint("ValidFragment")
public class CommonDialog extends BaseBottomDialog {
    private View mView;
    /**
     * Points to this instance only when a constructor with arguments ran; onResume uses it to spot
     * an instance built without them.
     */
    private CommonDialog dialog;
    private Context myContext;
    private MyEventListener myEventListener;


    private boolean showTit;
    private String titleStr;

    /**
     * In clickable mode this is set to "" and clickableContent holds the body instead.
     */
    private String content;
    private boolean isEdit;
    private String hint;

    private boolean isClickable;
    private SpannableStringBuilder clickableContent;

    private String tvBtnStr;
    private boolean isShowTopRightCancelView;

    private boolean isShowBottomTip;
    private String bottomStr;

    @SuppressLint("ValidFragment")
    public CommonDialog(Context context, boolean showTit, String titleStr, String content, String tvBtnStr, boolean isShowBottomTip, String bottomStr,
                        boolean isShowTopRightCancelView,
                        MyEventListener myEventListener) {
        this.myContext = context;
        this.showTit = showTit;
        this.titleStr = titleStr;
        this.content = content;
        this.tvBtnStr = tvBtnStr;
        this.isShowBottomTip = isShowBottomTip;
        this.bottomStr = bottomStr;
        this.isShowTopRightCancelView = isShowTopRightCancelView;
        this.myEventListener = myEventListener;
        this.dialog = this;
    }

    public CommonDialog(Context myContext, boolean isEdit, String hint, boolean showTit, String titleStr, String content, String tvBtnStr, boolean isShowBottomTip, String bottomStr,
                        boolean isShowTopRightCancelView,
                        MyEventListener myEventListener) {
        // The shared constructor sets the common fields first; content then becomes the edit
        // field's starting text, not a label.
        this(myContext, showTit, titleStr, content, tvBtnStr, isShowBottomTip, bottomStr, isShowTopRightCancelView, myEventListener);
        this.isEdit = isEdit;
        this.hint = hint;
    }

    public CommonDialog(Context myContext, boolean isClickable, boolean showTit, String titleStr, SpannableStringBuilder content, String tvBtnStr, boolean isShowBottomTip, String bottomStr,
                        boolean isShowTopRightCancelView,
                        MyEventListener myEventListener) {
        // "" is passed as content so the plain body stays empty; the spannable is kept separately
        // for clickable mode.
        this(myContext, showTit, titleStr, "", tvBtnStr, isShowBottomTip, bottomStr, isShowTopRightCancelView, myEventListener);
        this.isClickable = isClickable;
        this.clickableContent = content;
    }

    /**
     * Leaves every field at its default; a dialog built this way is dismissed as soon as onResume
     * runs.
     */
    public CommonDialog() {
    }

    /**
     * onSure fires from the main button and onOther from the bottom tip; the top-right close calls
     * neither.
     */
    public interface MyEventListener {

        void onSure();

        void onOther();
    }

    @Override
    public void bindView(View mView) {

        this.mView = mView;
        mView.findViewById(R.id.tvBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before dismiss(), so onSure can still call getEditContent
                // while the view exists.
                if (null != myEventListener)
                    myEventListener.onSure();
                dismiss();
            }
        });

        // The close area is wired even when hidden, but a GONE view cannot be tapped.
        mView.findViewById(R.id.topRightCancelLl).setVisibility(isShowTopRightCancelView ? View.VISIBLE : View.GONE);
        mView.findViewById(R.id.topRightCancelLl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        mView.findViewById(R.id.tvBottomTip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != myEventListener)
                    myEventListener.onOther();
                dismiss();
            }
        });

        ((TextView) mView.findViewById(R.id.tvTitle)).setVisibility(showTit ? View.VISIBLE : View.GONE);
        // When titleStr is empty, the title keeps the text from the layout.
        if (!TextUtils.isEmpty(titleStr)) {
            ((TextView) mView.findViewById(R.id.tvTitle)).setText(titleStr);
        }


        // No constructor sets both isEdit and isClickable, so exactly one of the three body modes
        // applies.
        if (!isEdit) {
            mView.findViewById(R.id.tvContent).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.etContent).setVisibility(View.GONE);
            if (isClickable) {
                // A null or empty spannable leaves the layout's body text and sets no link
                // handling.
                if (!TextUtils.isEmpty(clickableContent)) {
                    ((TextView) mView.findViewById(R.id.tvContent)).setText(clickableContent);
                    ((TextView) mView.findViewById(R.id.tvContent)).setMovementMethod(LinkMovementMethod.getInstance());
                }
            } else {
                // In this mode content is shown as plain text, so any spans are not clickable.
                if (!TextUtils.isEmpty(content)) {
                    ((TextView) mView.findViewById(R.id.tvContent)).setText(content);
                }
            }

        } else {
            mView.findViewById(R.id.tvContent).setVisibility(View.GONE);
            mView.findViewById(R.id.etContent).setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(hint)) {
                ((EditText) mView.findViewById(R.id.etContent)).setHint(hint);
            }

            // In edit mode content is prefilled into the field; the user can change it before it
            // is read.
            if (!TextUtils.isEmpty(content)) {
                ((EditText) mView.findViewById(R.id.etContent)).setText(content);
            }
        }

        // An empty tvBtnStr keeps the button label from the layout.
        if (!TextUtils.isEmpty(tvBtnStr)) {
            ((TextView) mView.findViewById(R.id.tvBtn)).setText(tvBtnStr);
        }

        ((TextView) mView.findViewById(R.id.tvBottomTip)).setVisibility(isShowBottomTip ? View.VISIBLE : View.GONE);
        // The tip is wired and labeled even when hidden; only isShowBottomTip decides whether it
        // can be tapped.
        if (!TextUtils.isEmpty(bottomStr)) {
            ((TextView) mView.findViewById(R.id.tvBottomTip)).setText(bottomStr);
        }
    }

    public String getEditContent() {

        // mView is set only in bindView, so calling this before the view exists throws
        // NullPointerException; in non-edit modes it returns the hidden field's text.
        return ((EditText) mView.findViewById(R.id.etContent)).getText().toString();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the constructors with arguments set dialog; one the system restores has no texts
        // or listener.
        if (null == dialog) {
            dismiss();
        }
    }

    @Override
    public int getLayoutRes() {
        // Layout resource that must contain every view id that bindView looks up.
        return R.layout.dailog_common;
    }
}
