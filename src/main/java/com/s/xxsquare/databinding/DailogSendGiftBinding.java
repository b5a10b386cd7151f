/*
 * Binds the send-gift dialog layout, a RelativeLayout root holding eight required views. These are
 * the common dialog's background, edit field, cancel area, tip, button, content and title views
 * plus an image. Both inflate overloads hand the new tree to bind, which fetches each view in turn
 * and stops at the first missing id. Every field is final, so the binding's references never
 * change once built.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;
import com.s.xxsquare.widgets.text.PFEditTextView;
import com.s.xxsquare.widgets.text.PFTextView;

public final class DailogSendGiftBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final View backgroundView;

    @NonNull
    public final PFEditTextView contentEdit;

    /**
     * Found under im_send_gift, the only lookup here that expects an ImageView.
     */
    @NonNull
    public final ImageView sendGiftImage;

    @NonNull
    public final RelativeLayout topRightCancelLayout;

    @NonNull
    public final PFTextView bottomTipText;

    @NonNull
    public final PFTextView buttonText;

    @NonNull
    public final PFTextView contentText;

    @NonNull
    public final PFTextView titleText;

    private DailogSendGiftBinding(@NonNull RelativeLayout rootLayout, @NonNull View backgroundView,
        @NonNull PFEditTextView contentEdit, @NonNull ImageView sendGiftImage,
        @NonNull RelativeLayout topRightCancelLayout, @NonNull PFTextView bottomTipText,
        @NonNull PFTextView buttonText, @NonNull PFTextView contentText,
        @NonNull PFTextView titleText) {
        this.rootLayout = rootLayout;
        this.backgroundView = backgroundView;
        this.contentEdit = contentEdit;
        this.sendGiftImage = sendGiftImage;
        this.topRightCancelLayout = topRightCancelLayout;
        this.bottomTipText = bottomTipText;
        this.buttonText = buttonText;
        this.contentText = contentText;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DailogSendGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DailogSendGiftBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that parent only supplies layout params. The addView below requires
        // a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dailog_send_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DailogSendGiftBinding bind(@NonNull View rootView) {
        // id holds the first view id that was not found, for the error message.
        int id;
        // The image is checked third, after etContent and before topRightCancelLl. If both
        // im_send_gift and tvTitle are absent, the error names im_send_gift because the block
        // exits there.
        missingId: {
            id = R.id.devBg;
            View backgroundView = rootView.findViewById(id);
            if (backgroundView == null) {
                break missingId;
            }

            id = R.id.etContent;
            PFEditTextView contentEdit = rootView.findViewById(id);
            if (contentEdit == null) {
                break missingId;
            }

            id = R.id.im_send_gift;
            // A view of another class under this id throws ClassCastException on assignment
            // instead of breaking out.
            ImageView sendGiftImage = rootView.findViewById(id);
            if (sendGiftImage == null) {
                break missingId;
            }

            id = R.id.topRightCancelLl;
            RelativeLayout topRightCancelLayout = rootView.findViewById(id);
            if (topRightCancelLayout == null) {
                break missingId;
            }

            id = R.id.tvBottomTip;
            PFTextView bottomTipText = rootView.findViewById(id);
            if (bottomTipText == null) {
                break missingId;
            }

            id = R.id.tvBtn;
            PFTextView buttonText = rootView.findViewById(id);
            if (buttonText == null) {
                break missingId;
            }

            id = R.id.tvContent;
            PFTextView contentText = rootView.findViewById(id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            PFTextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameters, since several of them share
            // the PFTextView type and a swap would still compile.
            return new DailogSendGiftBinding((RelativeLayout) rootView, backgroundView, contentEdit,
                sendGiftImage, topRightCancelLayout, bottomTipText, buttonText, contentText,
                titleText);
        }
        // The message carries the resource name rather than the numeric id, so the missing view is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
