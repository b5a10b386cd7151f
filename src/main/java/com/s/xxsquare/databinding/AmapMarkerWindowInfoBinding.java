/*
 * Binds the marker info window layout by looking up its two text views and wrapping them with the
 * root LinearLayout. Both inflate overloads delegate to bind, which fails fast with a
 * NullPointerException naming the first absent id.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

public final class AmapMarkerWindowInfoBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView snippetText;

    @NonNull
    public final TextView titleText;

    private AmapMarkerWindowInfoBinding(@NonNull LinearLayout rootLayout,
        @NonNull TextView snippetText, @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.snippetText = snippetText;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AmapMarkerWindowInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AmapMarkerWindowInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the parent supply layout params.
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.amap_marker_window_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AmapMarkerWindowInfoBinding bind(@NonNull View rootView) {
        // id holds the first view id that was not found, for the error message.
        int id;
        // Lookups run snippet then title, and the first null leaves the block with id still naming
        // that view, so a missing title reports R.id.title.
        missingId: {
            id = R.id.snippet;
            TextView snippetText = rootView.findViewById(id);
            if (snippetText == null) {
                break missingId;
            }

            id = R.id.title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new AmapMarkerWindowInfoBinding((LinearLayout) rootView, snippetText,
                titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
