/*
 * Builds the view holder for the include_mine_report_item layout: a LinearLayout root with a
 * RadioButton and a TextView. inflate creates the tree and passes the root to bind. bind casts the
 * root, then resolves rb_radio and then tv_text, and throws on the first one missing.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

public final class IncludeMineReportItemBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * The root LinearLayout itself, kept under a second name.
     */
    public final LinearLayout container;

    /**
     * Non-null RadioButton taken from the id rb_radio.
     */
    public final RadioButton radio;

    public final TextView text;

    private IncludeMineReportItemBinding(LinearLayout rootView, LinearLayout container,
            RadioButton radio, TextView text) {
        this.rootView = rootView;
        this.container = container;
        this.radio = radio;
        this.text = text;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeMineReportItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeMineReportItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so the parent only supplies layout params. The addView below does the
        // attaching and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.include_mine_report_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeMineReportItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id and ends in the exception below.
        int id;
        missingId: {
            // The cast comes first, so a wrong root type throws ClassCastException before either
            // child is looked up.
            LinearLayout container = (LinearLayout) rootView;

            // rb_radio is checked first, so when both children are missing the message names
            // rb_radio.
            RadioButton radio = rootView.findViewById(R.id.rb_radio);
            if (radio == null) {
                id = R.id.rb_radio;
                break missingId;
            }

            // Reached only once rb_radio was found.
            TextView text = rootView.findViewById(R.id.tv_text);
            if (text == null) {
                id = R.id.tv_text;
                break missingId;
            }

            return new IncludeMineReportItemBinding((LinearLayout) rootView, container, radio,
                    text);
        }
        // The failing id is turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
