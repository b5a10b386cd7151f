/*
 * Builds the view holder for the include_dynamic_detail_pics layout. inflate creates the view tree
 * and passes its root to bind, which looks up the Banner by id and stores it with the root. The
 * root must be a LinearLayout, and that same LinearLayout is also exposed as contentLayout.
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

public final class IncludeDynamicDetailPicsBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Banner found by the id banner anywhere under the root; bind guarantees it is non-null.
     */
    public final Banner banner;

    /**
     * This is the root view object itself, not a separate child looked up by id.
     */
    public final LinearLayout contentLayout;

    private IncludeDynamicDetailPicsBinding(LinearLayout rootView, Banner banner,
            LinearLayout contentLayout) {
        this.rootView = rootView;
        this.banner = banner;
        this.contentLayout = contentLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeDynamicDetailPicsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeDynamicDetailPicsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against parent with attach set to false, so the parent can supply
        // layout params while the view stays detached. Attaching is then done by hand below.
        // Passing true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.include_dynamic_detail_pics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeDynamicDetailPicsBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id and ends in the exception below.
        int id;
        missingId: {
            Banner banner = rootView.findViewById(R.id.banner);
            if (banner == null) {
                id = R.id.banner;
                break missingId;
            }

            // The root itself becomes contentLayout, so any root that is not a LinearLayout throws
            // ClassCastException here.
            LinearLayout contentLayout = (LinearLayout) rootView;

            return new IncludeDynamicDetailPicsBinding((LinearLayout) rootView, banner,
                    contentLayout);
        }
        // getResourceName turns the numeric id into its readable resource name, so the exception
        // names the view that is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
