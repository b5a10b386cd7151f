/*
 * Builds the view holder for the include_gift_item layout: a LinearLayout root with an image, a
 * price and a title. inflate creates the tree and passes the root to bind. bind resolves each
 * child in a fixed order and reports the first one missing.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

public final class IncludeGiftItemBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Non-null ImageView taken from the id iv_img.
     */
    public final ImageView image;

    /**
     * The root LinearLayout itself, not a separate child.
     */
    public final LinearLayout container;

    public final TextView price;

    public final TextView title;

    private IncludeGiftItemBinding(LinearLayout rootView, ImageView image,
            LinearLayout container, TextView price, TextView title) {
        this.rootView = rootView;
        this.image = image;
        this.container = container;
        this.price = price;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeGiftItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so the parent only supplies layout params. The addView below attaches
        // the view when requested and needs a non-null parent.
        View root = inflater.inflate(R.layout.include_gift_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeGiftItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id and ends in the exception below.
        int id;
        missingId: {
            // iv_img is checked first. If it and tv_price are both missing, only iv_img is
            // reported.
            ImageView image = rootView.findViewById(R.id.iv_img);
            if (image == null) {
                id = R.id.iv_img;
                break missingId;
            }

            // The root becomes container here, so a root of another type throws ClassCastException
            // before tv_price is looked up.
            LinearLayout container = (LinearLayout) rootView;

            // Runs only once iv_img was found and the cast succeeded.
            TextView price = rootView.findViewById(R.id.tv_price);
            if (price == null) {
                id = R.id.tv_price;
                break missingId;
            }

            // tv_title is checked last, so it is reported only when every earlier view is present.
            TextView title = rootView.findViewById(R.id.tv_title);
            if (title == null) {
                id = R.id.tv_title;
                break missingId;
            }

            return new IncludeGiftItemBinding((LinearLayout) rootView, image, container, price,
                    title);
        }
        // The failing id is turned into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
