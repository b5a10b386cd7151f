/*
 * Wraps R.layout.activity_sys_detail, whose root must be a LinearLayout, and exposes its one
 * RecyclerView, found by id rv_like. inflate builds the tree and calls bind, and bind throws a
 * NullPointerException naming rv_like if that view is absent.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

public final class ActivitySysDetailBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvLike;

    private ActivitySysDetailBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvLike) {
        this.rootView = rootView;
        this.rvLike = rvLike;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySysDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySysDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; the view is added to parent only when attachToParent is true, and
        // then parent must not be null.
        View root = inflater.inflate(R.layout.activity_sys_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySysDetailBinding bind(@NonNull View rootView) {
        int id;
        // If the lookup fails, id still holds rv_like for the message below.
        missingId: {
            id = R.id.rv_like;
            RecyclerView rvLike = rootView.findViewById(id);
            if (rvLike == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
            return new ActivitySysDetailBinding((LinearLayout) rootView, rvLike);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
