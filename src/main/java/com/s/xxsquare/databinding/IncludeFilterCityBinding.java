/*
 * Wraps the include_filter_city layout, whose root is a GridLayout; no child views are looked up
 * by id. inflate creates the tree and bind only checks the root and casts it.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

public final class IncludeFilterCityBinding implements ViewBinding {

    private final GridLayout rootView;

    private IncludeFilterCityBinding(GridLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public GridLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeFilterCityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeFilterCityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the parent only supplies layout params. The addView below
        // does the attaching and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.include_filter_city, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeFilterCityBinding bind(@NonNull View rootView) {
        // A null root fails here with the message rootView, before the cast is attempted.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a GridLayout throws ClassCastException.
        return new IncludeFilterCityBinding((GridLayout) rootView);
    }
}
