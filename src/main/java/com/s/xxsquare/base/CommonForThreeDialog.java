/*
 * Bottom dialog with a title, a plain text body, a confirm button, two optional bottom links and
 * an optional top-right close control. The single constructor stores every setting, and initView
 * applies them to the inflated layout. Confirm, the first link and the second link call onSure,
 * onOther and onOther2 on the listener, if one is set. Each of these, and the close control, then
 * dismisses the dialog through self.
 */
package com.s.xxsquare.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.s.xxsquare.R;
import com.s.xxsquare.widgets.dialog.BaseBottomDialog;

@SuppressLint("ValidFragment")
public class CommonForThreeDialog extends BaseBottomDialog {
    private Context context;
    private boolean showTitle;
    private String title;
    private String content;
    private String confirmText;
    private boolean showBottomTip;
    private String bottomTip, bottomTip2;
    private boolean showBottomTip2;
    private boolean showCancel;
    private MyEventListener listener;
    private View rootView;

    private CommonForThreeDialog self;

    @SuppressLint("ValidFragment")
    public CommonForThreeDialog(Context context, boolean showTitle, String title, String content, String confirmText, boolean showBottomTip, String bottomTip, boolean showBottomTip2, String bottomTip2, boolean showCancel, MyEventListener listener) {
        this.context = context;
        this.showTitle = showTitle;
        this.title = title;
        this.content = content;
        this.confirmText = confirmText;
        this.showBottomTip = showBottomTip;
        this.bottomTip = bottomTip;
        this.showBottomTip2 = showBottomTip2;
        this.bottomTip2 = bottomTip2;
        this.showCancel = showCancel;
        this.listener = listener;
        // The click handlers dismiss this dialog through this reference.
        self = this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dailog_common_for_three;
    }

    @Override
    public void initView(View view) {
        this.rootView = view;
        // The listener runs before dismissal; with a null listener the tap only dismisses.
        view.findViewById(R.id.tvBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSure();
                }
                self.dismiss();
            }
        });
        view.findViewById(R.id.topRightCancelLl).setVisibility(showCancel ? View.VISIBLE : View.GONE);
        // Closing gives the listener no callback.
        view.findViewById(R.id.topRightCancelLl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                self.dismiss();
            }
        });

        view.findViewById(R.id.tvBottomTip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOther();
                }
                self.dismiss();
            }
        });

        // The second link is wired even while hidden and reports through onOther2, so callers can
        // tell it apart from the first.
        view.findViewById(R.id.tvBottomTip2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOther2();
                }
                self.dismiss();
            }
        });
        ((TextView) view.findViewById(R.id.tvTitle)).setVisibility(showTitle ? View.VISIBLE : View.GONE);
        // Null or empty texts are skipped, which leaves the layout's default text in that view.
        if (!TextUtils.isEmpty(title)) {
            ((TextView) view.findViewById(R.id.tvTitle)).setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            ((TextView) view.findViewById(R.id.tvContent)).setText(content);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            ((TextView) view.findViewById(R.id.tvBtn)).setText(confirmText);
        }
        ((TextView) view.findViewById(R.id.tvBottomTip)).setVisibility(showBottomTip ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(bottomTip)) {
            ((TextView) view.findViewById(R.id.tvBottomTip)).setText(bottomTip);
        }
        ((TextView) view.findViewById(R.id.tvBottomTip2)).setVisibility(showBottomTip2 ? View.VISIBLE : View.GONE);
        // The second link's visibility follows showBottomTip2 alone, independent of showBottomTip.
        if (!TextUtils.isEmpty(bottomTip2)) {
            ((TextView) view.findViewById(R.id.tvBottomTip2)).setText(bottomTip2);
        }
    }

    /**
     * One callback per tappable row; closing has none.
     */
    public interface MyEventListener {
        void onSure();

        void onOther();

        void onOther2();
    }
}
