/*
 * Builds the view holder for the include_dynamic_detail_zan_user_item layout. inflate creates the
 * tree and hands the root to bind, which requires an ImageView with id iv_headimg under a
 * LinearLayout root. A missing image view ends in a NullPointerException that names the id.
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

public final class IncludeDynamicDetailZanUserItemBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Non-null ImageView taken from the id iv_headimg.
     */
    public final ImageView headImage;

    private IncludeDynamicDetailZanUserItemBinding(LinearLayout rootView, ImageView headImage) {
        this.rootView = rootView;
        this.headImage = headImage;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeDynamicDetailZanUserItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeDynamicDetailZanUserItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false here so the parent only supplies layout params. The addView below
        // attaches the view when attachToParent is true, and that path needs a non-null parent.
        View root = inflater.inflate(R.layout.include_dynamic_detail_zan_user_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeDynamicDetailZanUserItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id and ends in the exception below.
        int id;
        missingId: {
            // findViewById searches the root and all its descendants, so the image view may be
            // nested at any depth.
            ImageView headImage = rootView.findViewById(R.id.iv_headimg);
            if (headImage == null) {
                id = R.id.iv_headimg;
                break missingId;
            }

            // The cast comes after the lookup, so a non-LinearLayout root throws
            // ClassCastException only once the image view has been found.
            return new IncludeDynamicDetailZanUserItemBinding((LinearLayout) rootView, headImage);
        }
        // The numeric id is resolved to its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
