/*
 * Holds direct references to the three child views of the fragment_dynamic_close_woman layout, so
 * callers do not repeat findViewById lookups. Both inflate overloads end in bind, and bind is the
 * only way to reach the private constructor. As a result, every instance has all of its fields
 * non-null. If a view is missing, bind throws instead and names the first absent id. The layout's
 * root must be a LinearLayout, because bind casts it to that type.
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

public final class FragmentDynamicCloseWomanBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView parkLetterNullExplain;

    @NonNull
    public final ImageView parkLetterNullIv;

    @NonNull
    public final TextView tvPublish;

    private FragmentDynamicCloseWomanBinding(@NonNull LinearLayout rootView,
            @NonNull TextView parkLetterNullExplain, @NonNull ImageView parkLetterNullIv,
            @NonNull TextView tvPublish) {
        // The fields are final and are set only here, so a binding never changes after bind
        // returns it.
        this.rootView = rootView;
        this.parkLetterNullExplain = parkLetterNullExplain;
        this.parkLetterNullIv = parkLetterNullIv;
        this.tvPublish = tvPublish;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDynamicCloseWomanBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is left
        // detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDynamicCloseWomanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root can take layout params from it, and attaching is
        // left to the branch below. If attachToParent is true, parent must be non-null, because
        // addView is called on it directly.
        View root = inflater.inflate(R.layout.fragment_dynamic_close_woman, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDynamicCloseWomanBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.park_letter_null_explain;
            TextView parkLetterNullExplain = (TextView) rootView.findViewById(id);
            if (parkLetterNullExplain == null) {
                break missingId;
            }

            id = R.id.park_letter_null_iv;
            ImageView parkLetterNullIv = (ImageView) rootView.findViewById(id);
            if (parkLetterNullIv == null) {
                break missingId;
            }

            id = R.id.tv_publish;
            TextView tvPublish = (TextView) rootView.findViewById(id);
            if (tvPublish == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the root view passed in is not a
            // LinearLayout.
            return new FragmentDynamicCloseWomanBinding((LinearLayout) rootView,
                    parkLetterNullExplain, parkLetterNullIv, tvPublish);
        }
        // Suppose park_letter_null_explain is found but park_letter_null_iv is absent. Then id
        // still holds R.id.park_letter_null_iv here, and the message ends with that id's full
        // package:id/entry resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
