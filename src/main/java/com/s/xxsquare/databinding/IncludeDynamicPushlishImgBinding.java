/*
 * Builds the view holder for the include_dynamic_pushlish_img layout: a RelativeLayout root
 * holding two ImageViews, iv_del and iv_img. inflate creates the tree and passes the root to bind.
 * bind resolves both views in a fixed order and fails on the first one it cannot find.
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

public final class IncludeDynamicPushlishImgBinding implements ViewBinding {

    private final RelativeLayout rootView;

    /**
     * Non-null ImageView taken from the id iv_del.
     */
    public final ImageView deleteIcon;

    /**
     * Non-null ImageView taken from the id iv_img.
     */
    public final ImageView image;

    private IncludeDynamicPushlishImgBinding(RelativeLayout rootView, ImageView deleteIcon,
            ImageView image) {
        this.rootView = rootView;
        this.deleteIcon = deleteIcon;
        this.image = image;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeDynamicPushlishImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeDynamicPushlishImgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the parent only supplies layout params. attachToParent is
        // applied by the addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.include_dynamic_pushlish_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeDynamicPushlishImgBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id and ends in the exception below.
        int id;
        missingId: {
            // iv_del is checked first. If both views are missing, only iv_del appears in the
            // exception.
            ImageView deleteIcon = rootView.findViewById(R.id.iv_del);
            if (deleteIcon == null) {
                id = R.id.iv_del;
                break missingId;
            }

            // This lookup runs only after iv_del has been found.
            ImageView image = rootView.findViewById(R.id.iv_img);
            if (image == null) {
                id = R.id.iv_img;
                break missingId;
            }

            // The root is cast last, so a root that is not a RelativeLayout throws
            // ClassCastException only when both image views exist.
            return new IncludeDynamicPushlishImgBinding((RelativeLayout) rootView, deleteIcon,
                    image);
        }
        // The id of whichever lookup failed first is turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
