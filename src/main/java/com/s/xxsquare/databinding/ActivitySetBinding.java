/*
 * Gives typed access to the settings screen's five row layouts and its quit text from
 * R.layout.activity_set. The inflate overloads inflate the layout and pass the result to bind,
 * which finds each view by id in a fixed order and stops at the first one missing. Binding
 * succeeds only when all six views exist and the root is a LinearLayout; otherwise a
 * NullPointerException or ClassCastException is thrown.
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

public final class ActivitySetBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout aboutLayout;

    @NonNull
    public final LinearLayout accountSecurityLayout;

    @NonNull
    public final LinearLayout newMessageLayout;

    @NonNull
    public final LinearLayout privacyLayout;

    @NonNull
    public final LinearLayout privateLayout;

    @NonNull
    public final TextView quitText;

    private ActivitySetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aboutLayout,
            @NonNull LinearLayout accountSecurityLayout, @NonNull LinearLayout newMessageLayout,
            @NonNull LinearLayout privacyLayout, @NonNull LinearLayout privateLayout,
            @NonNull TextView quitText) {
        this.rootView = rootView;
        this.aboutLayout = aboutLayout;
        this.accountSecurityLayout = accountSecurityLayout;
        this.newMessageLayout = newMessageLayout;
        this.privacyLayout = privacyLayout;
        this.privateLayout = privateLayout;
        this.quitText = quitText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; the view is added to parent only when attachToParent is true, which
        // then requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySetBinding bind(@NonNull View rootView) {
        int id;
        // Each step records its id before the lookup, so a break on null carries that id to the
        // error message.
        missingId: {
            id = R.id.ll_about;
            LinearLayout aboutLayout = rootView.findViewById(id);
            if (aboutLayout == null) {
                break missingId;
            }

            id = R.id.ll_account_security;
            LinearLayout accountSecurityLayout = rootView.findViewById(id);
            if (accountSecurityLayout == null) {
                break missingId;
            }

            id = R.id.ll_new_message;
            LinearLayout newMessageLayout = rootView.findViewById(id);
            if (newMessageLayout == null) {
                break missingId;
            }

            // The ids ll_Privacy and ll_Private differ only at the end; they map to privacyLayout
            // and privateLayout in that order.
            id = R.id.ll_Privacy;
            LinearLayout privacyLayout = rootView.findViewById(id);
            if (privacyLayout == null) {
                break missingId;
            }

            id = R.id.ll_Private;
            LinearLayout privateLayout = rootView.findViewById(id);
            if (privateLayout == null) {
                break missingId;
            }

            id = R.id.tv_quit;
            TextView quitText = rootView.findViewById(id);
            if (quitText == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, which throws ClassCastException if the layout's
            // root is another type.
            return new ActivitySetBinding((LinearLayout) rootView, aboutLayout, accountSecurityLayout,
                    newMessageLayout, privacyLayout, privateLayout, quitText);
        }
        // The numeric id is turned into its resource name so the exception says which view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
