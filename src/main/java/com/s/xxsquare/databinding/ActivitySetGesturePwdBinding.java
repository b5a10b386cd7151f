/*
 * Binds the gesture-password layout R.layout.activity_set_gesture_pwd to typed fields: a
 * GestureLockLayout, the included title bar, a tip row and two tip texts. inflate always builds
 * the view tree first and then delegates to bind, which resolves five ids in order and wraps the
 * included title bar. Any missing id aborts with a NullPointerException that names it.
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
import com.s.xxsquare.widgets.text.PFTextView;
import com.s.xxsquare.widgets.view.gestureLockView.GestureLockLayout;

public final class ActivitySetGesturePwdBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GestureLockLayout gestureLockLayout;

    @NonNull
    public final IncludeBaseTitleBarBinding titleBar;

    /**
     * Row found under id ll_tip2 and exposed as tipLayout.
     */
    @NonNull
    public final LinearLayout tipLayout;

    @NonNull
    public final PFTextView tipText1;

    @NonNull
    public final PFTextView tipText2;

    private ActivitySetGesturePwdBinding(@NonNull LinearLayout rootView,
            @NonNull GestureLockLayout gestureLockLayout, @NonNull IncludeBaseTitleBarBinding titleBar,
            @NonNull LinearLayout tipLayout, @NonNull PFTextView tipText1,
            @NonNull PFTextView tipText2) {
        this.rootView = rootView;
        this.gestureLockLayout = gestureLockLayout;
        this.titleBar = titleBar;
        this.tipLayout = tipLayout;
        this.tipText1 = tipText1;
        this.tipText2 = tipText2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySetGesturePwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySetGesturePwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach the view; the manual addView runs only when
        // attachToParent is true, so parent must not be null then.
        View root = inflater.inflate(R.layout.activity_set_gesture_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySetGesturePwdBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup break out with id still set to the view that
        // was not found.
        missingId: {
            id = R.id.gesture_lock_view;
            GestureLockLayout gestureLockLayout = rootView.findViewById(id);
            if (gestureLockLayout == null) {
                break missingId;
            }

            id = R.id.include_title_bar;
            View titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }
            // The title bar is wrapped in its own binding right after it is found, before the
            // remaining lookups run.
            IncludeBaseTitleBarBinding binding_titleBar = IncludeBaseTitleBarBinding.bind(titleBar);

            id = R.id.ll_tip2;
            LinearLayout tipLayout = rootView.findViewById(id);
            if (tipLayout == null) {
                break missingId;
            }

            id = R.id.tv_tip1;
            PFTextView tipText1 = rootView.findViewById(id);
            if (tipText1 == null) {
                break missingId;
            }

            id = R.id.tv_tip2;
            PFTextView tipText2 = rootView.findViewById(id);
            if (tipText2 == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, which throws ClassCastException if the layout's
            // root is another type.
            return new ActivitySetGesturePwdBinding((LinearLayout) rootView, gestureLockLayout,
                    binding_titleBar, tipLayout, tipText1, tipText2);
        }
        // Reports the resource name, not the raw integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
