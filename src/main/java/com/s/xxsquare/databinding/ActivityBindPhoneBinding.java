/*
 * Holds direct references to the views of the bind-phone layout, found once by id so callers need
 * no further lookups. inflate creates the layout detached, optionally adds it to the parent, and
 * always ends in bind. bind looks up each required view in turn and builds the holder. It stops at
 * the first missing view and throws a NullPointerException carrying that id's resource name. The
 * title bar is an included layout, so bind wraps its view in its own binding instead of storing
 * the raw view.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;
import com.s.xxsquare.widgets.text.PFEditTextView;
import com.s.xxsquare.widgets.text.PFTextView;

public final class ActivityBindPhoneBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final PFEditTextView etForgetVerificationCode;

    @NonNull
    public final PFEditTextView etPhone;

    @NonNull
    public final IncludeBaseTitleBarBinding titleBar;

    @NonNull
    public final PFTextView tvGetVerificationCode;

    @NonNull
    public final PFTextView tvReset;

    private ActivityBindPhoneBinding(@NonNull LinearLayout rootView,
        @NonNull PFEditTextView etForgetVerificationCode, @NonNull PFEditTextView etPhone,
        @NonNull IncludeBaseTitleBarBinding titleBar, @NonNull PFTextView tvGetVerificationCode,
        @NonNull PFTextView tvReset) {
        this.rootView = rootView;
        this.etForgetVerificationCode = etForgetVerificationCode;
        this.etPhone = etPhone;
        this.titleBar = titleBar;
        this.tvGetVerificationCode = tvGetVerificationCode;
        this.tvReset = tvReset;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached and adding the view afterwards makes root the inflated layout itself,
        // not the parent. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets each failed lookup break out with id still holding the id that
        // failed, and the code after the block turns that id into a readable name.
        missingId: {
            id = R.id.et_forget_verification_code;
            PFEditTextView etForgetVerificationCode = rootView.findViewById(id);
            if (etForgetVerificationCode == null) {
                break missingId;
            }

            id = R.id.et_phone;
            PFEditTextView etPhone = rootView.findViewById(id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.include_title_bar;
            View includeTitleBar = rootView.findViewById(id);
            if (includeTitleBar == null) {
                break missingId;
            }
            // The included view is found by include_title_bar and then handed to the title bar's
            // own bind, which checks that layout's views in the same way.
            IncludeBaseTitleBarBinding titleBar = IncludeBaseTitleBarBinding.bind(includeTitleBar);

            id = R.id.tv_get_verification_code;
            PFTextView tvGetVerificationCode = rootView.findViewById(id);
            if (tvGetVerificationCode == null) {
                break missingId;
            }

            id = R.id.tv_reset;
            PFTextView tvReset = rootView.findViewById(id);
            if (tvReset == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; a root of another type throws
            // ClassCastException here.
            return new ActivityBindPhoneBinding((LinearLayout) rootView, etForgetVerificationCode,
                etPhone, titleBar, tvGetVerificationCode, tvReset);
        }
        // Reached only through a break. For example, a missing et_phone puts that id's full
        // resource name into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
