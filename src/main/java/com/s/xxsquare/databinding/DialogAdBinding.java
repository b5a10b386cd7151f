/*
 * Binds the ad dialog layout, a background view and two images under a RelativeLayout root,
 * exposed as final fields. inflate delegates to bind. bind checks devBg, iv_ad and iv_close in
 * that order and throws a NullPointerException naming the first one absent.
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

public final class DialogAdBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Plain View type, so any view class under devBg is accepted.
     */
    @NonNull
    public final View backgroundView;

    @NonNull
    public final ImageView adImage;

    @NonNull
    public final ImageView closeImage;

    private DialogAdBinding(@NonNull RelativeLayout rootLayout, @NonNull View backgroundView,
        @NonNull ImageView adImage, @NonNull ImageView closeImage) {
        this.rootLayout = rootLayout;
        this.backgroundView = backgroundView;
        this.adImage = adImage;
        this.closeImage = closeImage;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAdBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params, and it must be non-null when attachToParent is true
        // because addView follows.
        View root = inflater.inflate(R.layout.dialog_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAdBinding bind(@NonNull View rootView) {
        // id holds the first view id that was not found, for the error message.
        int id;
        // If iv_ad and iv_close are both absent, the block exits at iv_ad and only that id is
        // reported.
        missingId: {
            id = R.id.devBg;
            View backgroundView = rootView.findViewById(id);
            if (backgroundView == null) {
                break missingId;
            }

            id = R.id.iv_ad;
            ImageView adImage = rootView.findViewById(id);
            if (adImage == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView closeImage = rootView.findViewById(id);
            if (closeImage == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
            return new DialogAdBinding((RelativeLayout) rootView, backgroundView, adImage,
                closeImage);
        }
        // Runs only after a break, so id names a view the lookup missed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
