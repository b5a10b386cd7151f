/*
 * Builds the view holder for the include_mine_zone_dynamic layout: a LinearLayout root with one
 * ImageView, iv_img. inflate creates the tree and hands the root to bind. bind finds the image and
 * wraps both views, or throws naming the missing id.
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

public final class IncludeMineZoneDynamicBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Non-null ImageView taken from the id iv_img.
     */
    public final ImageView image;

    private IncludeMineZoneDynamicBinding(LinearLayout rootView, ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeMineZoneDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeMineZoneDynamicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so the parent only supplies layout params. The addView below attaches
        // the view when attachToParent is true and needs a non-null parent.
        View root = inflater.inflate(R.layout.include_mine_zone_dynamic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeMineZoneDynamicBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id and ends in the exception below.
        int id;
        missingId: {
            // findViewById searches the whole subtree under the root, so nesting depth does not
            // matter.
            ImageView image = rootView.findViewById(R.id.iv_img);
            if (image == null) {
                id = R.id.iv_img;
                break missingId;
            }

            // The cast follows the lookup, so a root that is not a LinearLayout throws
            // ClassCastException only after iv_img is found.
            return new IncludeMineZoneDynamicBinding((LinearLayout) rootView, image);
        }
        // The numeric id becomes its resource name so the exception is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
