/*
 * Holds direct references to the sixteen views of the certification-center layout, so callers read
 * fields instead of repeating lookups by id. Both inflate paths inflate detached, optionally add
 * the tree to a parent, and then go through bind. That makes bind the single place where view
 * types and ids are checked. bind looks the views up one by one in a fixed order and builds the
 * holder only when every lookup succeeds. Otherwise it throws a NullPointerException naming the
 * first id it could not find. Instances are immutable after construction, and the private
 * constructor means bind is the only way to obtain one.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;
import com.s.xxsquare.widgets.text.PFTextView;

public final class ActivityCertificationCenterBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final PFTextView btnCertification;

    /**
     * Filled from R.id.imSexBg, not from an id matching the field name, so renaming that id in the
     * layout means changing bind, not this field.
     */
    @NonNull
    public final ImageView imSexBackground;

    @NonNull
    public final ImageView ivRz;

    @NonNull
    public final ImageView ivTs;

    @NonNull
    public final ImageView ivXx;

    @NonNull
    public final ImageView ivZs;

    @NonNull
    public final PFTextView tvRzTip;

    @NonNull
    public final PFTextView tvRzTitle;

    @NonNull
    public final PFTextView tvTip;

    @NonNull
    public final PFTextView tvTsTip;

    @NonNull
    public final PFTextView tvTsTitle;

    @NonNull
    public final PFTextView tvXxTip;

    @NonNull
    public final PFTextView tvXxTitle;

    @NonNull
    public final PFTextView tvZsTip;

    @NonNull
    public final PFTextView tvZsTitle;

    /**
     * A container inside the layout, found by id like the rest. It is distinct from rootView,
     * which is the outer LinearLayout.
     */
    @NonNull
    public final LinearLayout viewBottom;

    private ActivityCertificationCenterBinding(@NonNull LinearLayout rootView,
        @NonNull PFTextView btnCertification, @NonNull ImageView imSexBackground,
        @NonNull ImageView ivRz, @NonNull ImageView ivTs, @NonNull ImageView ivXx,
        @NonNull ImageView ivZs, @NonNull PFTextView tvRzTip, @NonNull PFTextView tvRzTitle,
        @NonNull PFTextView tvTip, @NonNull PFTextView tvTsTip, @NonNull PFTextView tvTsTitle,
        @NonNull PFTextView tvXxTip, @NonNull PFTextView tvXxTitle, @NonNull PFTextView tvZsTip,
        @NonNull PFTextView tvZsTitle, @NonNull LinearLayout viewBottom) {
        this.rootView = rootView;
        this.btnCertification = btnCertification;
        this.imSexBackground = imSexBackground;
        this.ivRz = ivRz;
        this.ivTs = ivTs;
        this.ivXx = ivXx;
        this.ivZs = ivZs;
        this.tvRzTip = tvRzTip;
        this.tvRzTitle = tvRzTitle;
        this.tvTip = tvTip;
        this.tvTsTip = tvTsTip;
        this.tvTsTitle = tvTsTitle;
        this.tvXxTip = tvXxTip;
        this.tvXxTitle = tvXxTitle;
        this.tvZsTip = tvZsTip;
        this.tvZsTitle = tvZsTitle;
        this.viewBottom = viewBottom;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // This is the same view that was passed to bind, so for an inflated binding it is the tree
        // inflate produced.
        return rootView;
    }

    @NonNull
    public static ActivityCertificationCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing null and false yields a detached tree that the caller places itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCertificationCenterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the view afterwards keeps root as the inflated
        // layout. A non-null parent is needed when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_certification_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCertificationCenterBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in this order and the first miss breaks out. For example, if both iv_ts and
        // tvTip are absent, only iv_ts is reported, because it is checked first.
        missingId: {
            id = R.id.btnCertification;
            // findViewById infers PFTextView from the variable's type. A view with this id but of
            // another type throws ClassCastException rather than taking the missing-id path.
            PFTextView btnCertification = rootView.findViewById(id);
            if (btnCertification == null) {
                break missingId;
            }

            id = R.id.imSexBg;
            ImageView imSexBackground = rootView.findViewById(id);
            if (imSexBackground == null) {
                break missingId;
            }

            id = R.id.iv_rz;
            ImageView ivRz = rootView.findViewById(id);
            if (ivRz == null) {
                break missingId;
            }

            id = R.id.iv_ts;
            ImageView ivTs = rootView.findViewById(id);
            if (ivTs == null) {
                break missingId;
            }

            id = R.id.iv_xx;
            ImageView ivXx = rootView.findViewById(id);
            if (ivXx == null) {
                break missingId;
            }

            id = R.id.iv_zs;
            ImageView ivZs = rootView.findViewById(id);
            if (ivZs == null) {
                break missingId;
            }

            id = R.id.tv_rz_tip;
            PFTextView tvRzTip = rootView.findViewById(id);
            if (tvRzTip == null) {
                break missingId;
            }

            id = R.id.tv_rz_title;
            PFTextView tvRzTitle = rootView.findViewById(id);
            if (tvRzTitle == null) {
                break missingId;
            }

            id = R.id.tvTip;
            PFTextView tvTip = rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tv_ts_tip;
            PFTextView tvTsTip = rootView.findViewById(id);
            if (tvTsTip == null) {
                break missingId;
            }

            id = R.id.tv_ts_title;
            PFTextView tvTsTitle = rootView.findViewById(id);
            if (tvTsTitle == null) {
                break missingId;
            }

            id = R.id.tv_xx_tip;
            PFTextView tvXxTip = rootView.findViewById(id);
            if (tvXxTip == null) {
                break missingId;
            }

            id = R.id.tv_xx_title;
            PFTextView tvXxTitle = rootView.findViewById(id);
            if (tvXxTitle == null) {
                break missingId;
            }

            id = R.id.tv_zs_tip;
            PFTextView tvZsTip = rootView.findViewById(id);
            if (tvZsTip == null) {
                break missingId;
            }

            id = R.id.tv_zs_title;
            PFTextView tvZsTitle = rootView.findViewById(id);
            if (tvZsTitle == null) {
                break missingId;
            }

            id = R.id.viewBottom;
            // Same lookup as the other views: a missing viewBottom breaks out like any other.
            LinearLayout viewBottom = rootView.findViewById(id);
            if (viewBottom == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeeded. The argument order must match the
            // constructor's parameter order, since several neighbouring parameters share a type
            // and would be swapped silently.
            return new ActivityCertificationCenterBinding((LinearLayout) rootView,
                btnCertification, imSexBackground, ivRz, ivTs, ivXx, ivZs, tvRzTip, tvRzTitle,
                tvTip, tvTsTip, tvTsTitle, tvXxTip, tvXxTitle, tvZsTip, tvZsTitle, viewBottom);
        }
        // id still holds the lookup that failed, so the exception message names that exact view's
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
