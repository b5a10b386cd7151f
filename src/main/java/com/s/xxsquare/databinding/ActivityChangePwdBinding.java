/*
 * Holds direct references to the views of the change-password layout: three password fields, a
 * reset control, a forgot-password text and the included title bar. inflate creates the tree
 * detached, optionally adds it to the parent, and always finishes in bind. bind finds each view by
 * id in a fixed order and returns a holder only when every lookup succeeded. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;
import com.s.xxsquare.widgets.text.PFEditTextView;
import com.s.xxsquare.widgets.text.PFTextView;

public final class ActivityChangePwdBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final PFTextView btnReset;

    @NonNull
    public final PFEditTextView edForgetConfirmPwd;

    @NonNull
    public final PFEditTextView edForgetNewPwd;

    @NonNull
    public final PFEditTextView edForgetOldPwd;

    @NonNull
    public final IncludeBaseTitleBarBinding titleBar;

    /**
     * Filled from R.id.tv_fogret_pwd, whose spelling differs from this field's name. bind must
     * keep using that exact id.
     */
    @NonNull
    public final TextView tvForgetPwd;

    private ActivityChangePwdBinding(@NonNull LinearLayout rootView,
        @NonNull PFTextView btnReset, @NonNull PFEditTextView edForgetConfirmPwd,
        @NonNull PFEditTextView edForgetNewPwd, @NonNull PFEditTextView edForgetOldPwd,
        @NonNull IncludeBaseTitleBarBinding titleBar, @NonNull TextView tvForgetPwd) {
        this.rootView = rootView;
        this.btnReset = btnReset;
        this.edForgetConfirmPwd = edForgetConfirmPwd;
        this.edForgetNewPwd = edForgetNewPwd;
        this.edForgetOldPwd = edForgetOldPwd;
        this.titleBar = titleBar;
        this.tvForgetPwd = tvForgetPwd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The tree is inflated detached and added afterwards, so the root stays the inflated
        // layout. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_change_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChangePwdBinding bind(@NonNull View rootView) {
        int id;
        // Each miss breaks out with id still set to the failing lookup. For example, a missing
        // ed_forget_new_pwd reports that id even if later views are missing too.
        missingId: {
            id = R.id.btn_reset;
            PFTextView btnReset = rootView.findViewById(id);
            if (btnReset == null) {
                break missingId;
            }

            id = R.id.ed_forget_confirm_pwd;
            PFEditTextView edForgetConfirmPwd = rootView.findViewById(id);
            if (edForgetConfirmPwd == null) {
                break missingId;
            }

            id = R.id.ed_forget_new_pwd;
            PFEditTextView edForgetNewPwd = rootView.findViewById(id);
            if (edForgetNewPwd == null) {
                break missingId;
            }

            id = R.id.ed_forget_old_pwd;
            PFEditTextView edForgetOldPwd = rootView.findViewById(id);
            if (edForgetOldPwd == null) {
                break missingId;
            }

            id = R.id.include_title_bar;
            View includeTitleBar = rootView.findViewById(id);
            if (includeTitleBar == null) {
                break missingId;
            }
            // The included view is wrapped in the title bar's own binding, so callers reach its
            // children through titleBar instead of through the raw view.
            IncludeBaseTitleBarBinding titleBar = IncludeBaseTitleBarBinding.bind(includeTitleBar);

            id = R.id.tv_fogret_pwd;
            TextView tvForgetPwd = rootView.findViewById(id);
            if (tvForgetPwd == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout. The three PFEditTextView
            // arguments share a type, so their order must match the constructor's exactly.
            return new ActivityChangePwdBinding((LinearLayout) rootView, btnReset,
                edForgetConfirmPwd, edForgetNewPwd, edForgetOldPwd, titleBar, tvForgetPwd);
        }
        // Only reached through a break. The id is turned into its full resource name so the
        // message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
