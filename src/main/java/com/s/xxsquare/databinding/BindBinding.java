/*
 * Wraps the bind layout, whose RelativeLayout root has no child views referenced here, in a
 * ViewBinding. inflate delegates to bind.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

public final class BindBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootLayout;

    private BindBinding(@NonNull RelativeLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static BindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Here parent only supplies layout params, and the view is added explicitly below, so
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.bind, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BindBinding bind(@NonNull View rootView) {
        // The explicit check catches a null argument despite the annotation. A root that is not a
        // RelativeLayout fails the cast below instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new BindBinding((RelativeLayout) rootView);
    }
}
