/*
 * Builds the view holder for the include_moment_ad layout: a LinearLayout root holding a Banner
 * with id banner. inflate creates the tree and passes the root to bind. bind finds the Banner and
 * wraps it with the root, or throws naming the missing id.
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
import com.youth.banner.Banner;

public final class IncludeMomentAdBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Non-null Banner taken from the id banner.
     */
    public final Banner banner;

    private IncludeMomentAdBinding(LinearLayout rootView, Banner banner) {
        this.rootView = rootView;
        this.banner = banner;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeMomentAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeMomentAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the parent only supplies layout params. The addView below
        // performs the attach and needs a non-null parent.
        View root = inflater.inflate(R.layout.include_moment_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeMomentAdBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id and ends in the exception below.
        int id;
        missingId: {
            // The lookup covers the root and all of its descendants.
            Banner banner = rootView.findViewById(R.id.banner);
            if (banner == null) {
                id = R.id.banner;
                break missingId;
            }

            // The root is cast after the Banner is found, so a root of another type throws
            // ClassCastException only at this point.
            return new IncludeMomentAdBinding((LinearLayout) rootView, banner);
        }
        // The missing id is resolved to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
