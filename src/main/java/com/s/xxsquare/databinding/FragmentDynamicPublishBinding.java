/*
 * Binds the eleven child views of the fragment_dynamic_publish layout, under a LinearLayout root,
 * to public final fields. These include one EditText, two Switches and two LinearLayouts alongside
 * image and text views. Both inflate overloads feed the inflated root into bind. bind looks up
 * each id in turn and either builds the binding through the private constructor or throws, naming
 * the first id it could not find.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

public final class FragmentDynamicPublishBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final ImageView ivAddImg;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llCircle;

    @NonNull
    public final LinearLayout llImgs;

    /**
     * This field and sHideSameSex are framework Switch widgets. Their checked state is read or set
     * through these references.
     */
    @NonNull
    public final Switch sCloseComment;

    @NonNull
    public final Switch sHideSameSex;

    @NonNull
    public final TextView tvCircle;

    @NonNull
    public final TextView tvCircleTitle;

    @NonNull
    public final TextView tvPublish;

    @NonNull
    public final TextView tvTips;

    /**
     * Arguments are matched by position, and several of them share a type, such as the two
     * Switches and the four TextViews. Swapping two of these would compile but would bind the
     * wrong views, so keep this order aligned with the call in bind.
     */
    private FragmentDynamicPublishBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etContent, @NonNull ImageView ivAddImg, @NonNull ImageView ivBack,
            @NonNull LinearLayout llCircle, @NonNull LinearLayout llImgs,
            @NonNull Switch sCloseComment, @NonNull Switch sHideSameSex, @NonNull TextView tvCircle,
            @NonNull TextView tvCircleTitle, @NonNull TextView tvPublish,
            @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.ivAddImg = ivAddImg;
        this.ivBack = ivBack;
        this.llCircle = llCircle;
        this.llImgs = llImgs;
        this.sCloseComment = sCloseComment;
        this.sHideSameSex = sHideSameSex;
        this.tvCircle = tvCircle;
        this.tvCircleTitle = tvCircleTitle;
        this.tvPublish = tvPublish;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDynamicPublishBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload inflates with no parent and without attaching, leaving the root's
        // placement to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDynamicPublishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand below rather than by the inflater. The parent only provides
        // layout params, and it must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_dynamic_publish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDynamicPublishBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.et_content;
            EditText etContent = (EditText) rootView.findViewById(id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.iv_add_img;
            ImageView ivAddImg = (ImageView) rootView.findViewById(id);
            if (ivAddImg == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = (ImageView) rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_circle;
            LinearLayout llCircle = (LinearLayout) rootView.findViewById(id);
            if (llCircle == null) {
                break missingId;
            }

            id = R.id.ll_imgs;
            LinearLayout llImgs = (LinearLayout) rootView.findViewById(id);
            if (llImgs == null) {
                break missingId;
            }

            // The ids s_closeComment and s_hideSameSex are mixed case. These lookups depend on the
            // layout declaring them with exactly this spelling.
            id = R.id.s_closeComment;
            Switch sCloseComment = (Switch) rootView.findViewById(id);
            if (sCloseComment == null) {
                break missingId;
            }

            id = R.id.s_hideSameSex;
            Switch sHideSameSex = (Switch) rootView.findViewById(id);
            if (sHideSameSex == null) {
                break missingId;
            }

            id = R.id.tv_circle;
            TextView tvCircle = (TextView) rootView.findViewById(id);
            if (tvCircle == null) {
                break missingId;
            }

            id = R.id.tv_circle_title;
            TextView tvCircleTitle = (TextView) rootView.findViewById(id);
            if (tvCircleTitle == null) {
                break missingId;
            }

            id = R.id.tv_publish;
            TextView tvPublish = (TextView) rootView.findViewById(id);
            if (tvPublish == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = (TextView) rootView.findViewById(id);
            if (tvTips == null) {
                break missingId;
            }

            // Every lookup above succeeded when execution gets here, so no field is null. The cast
            // needs the layout's root to be a LinearLayout.
            return new FragmentDynamicPublishBinding((LinearLayout) rootView, etContent, ivAddImg,
                    ivBack, llCircle, llImgs, sCloseComment, sHideSameSex, tvCircle, tvCircleTitle,
                    tvPublish, tvTips);
        }
        // If, say, ll_imgs is the first id not found, the four earlier lookups pass, id is left at
        // R.id.ll_imgs, and that resource name ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
