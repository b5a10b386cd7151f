/*
 * Holds typed references to the report screen's views and builds them from
 * R.layout.activity_report, either by inflating the layout or by binding a view tree that already
 * exists. Both inflate overloads end in bind, which looks up seven required views by id and wraps
 * the included title bar in its own binding. A missing view stops binding with a
 * NullPointerException that names the first absent id, so the layout and this class must keep the
 * same ids and view types.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.s.xxsquare.R;
import com.s.xxsquare.widgets.text.PFEditTextView;
import com.s.xxsquare.widgets.text.PFTextView;

public final class ActivityReportBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final PFTextView btnCommit;

    @NonNull
    public final PFEditTextView etContent;

    @NonNull
    public final FlexboxLayout fbPic;

    /**
     * Built from the view with id include_title_bar rather than stored as a plain view.
     */
    @NonNull
    public final IncludeBaseTitleBarBinding titleBar;

    @NonNull
    public final LinearLayout customerServiceLayout;

    @NonNull
    public final RecyclerView rvConfig;

    @NonNull
    public final PFTextView tvCustomerService;

    private ActivityReportBinding(@NonNull RelativeLayout rootView, @NonNull PFTextView btnCommit,
            @NonNull PFEditTextView etContent, @NonNull FlexboxLayout fbPic,
            @NonNull IncludeBaseTitleBarBinding titleBar, @NonNull LinearLayout customerServiceLayout,
            @NonNull RecyclerView rvConfig, @NonNull PFTextView tvCustomerService) {
        this.rootView = rootView;
        this.btnCommit = btnCommit;
        this.etContent = etContent;
        this.fbPic = fbPic;
        this.titleBar = titleBar;
        this.customerServiceLayout = customerServiceLayout;
        this.rvConfig = rvConfig;
        this.tvCustomerService = tvCustomerService;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout parameters are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself. It is added afterwards only when
        // attachToParent is true, and in that case parent must be non-null.
        View root = inflater.inflate(R.layout.activity_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReportBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id in id, so breaking out of this labeled block on the
        // first null leaves the missing id ready for the error message below.
        missingId: {
            id = R.id.btnCommit;
            PFTextView btnCommit = rootView.findViewById(id);
            if (btnCommit == null) {
                break missingId;
            }

            id = R.id.etContent;
            PFEditTextView etContent = rootView.findViewById(id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.fb_pic;
            FlexboxLayout fbPic = rootView.findViewById(id);
            if (fbPic == null) {
                break missingId;
            }

            id = R.id.include_title_bar;
            View titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }
            // The included layout's root is handed to IncludeBaseTitleBarBinding.bind before the
            // remaining lookups continue.
            IncludeBaseTitleBarBinding binding_titleBar = IncludeBaseTitleBarBinding.bind(titleBar);

            id = R.id.ll_customer_service;
            LinearLayout customerServiceLayout = rootView.findViewById(id);
            if (customerServiceLayout == null) {
                break missingId;
            }

            id = R.id.rv_config;
            RecyclerView rvConfig = rootView.findViewById(id);
            if (rvConfig == null) {
                break missingId;
            }

            id = R.id.tv_customer_service;
            PFTextView tvCustomerService = rootView.findViewById(id);
            if (tvCustomerService == null) {
                break missingId;
            }

            // Casting rootView to RelativeLayout throws ClassCastException if the layout's root is
            // another type.
            return new ActivityReportBinding((RelativeLayout) rootView, btnCommit, etContent, fbPic,
                    binding_titleBar, customerServiceLayout, rvConfig, tvCustomerService);
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
