/*
 * Binds the fragment_login_gesture_pwd layout: a gesture lock view, an included title bar, and a
 * tip row with two PFTextViews, all under a LinearLayout root. bind searches the ids in a fixed
 * order. The title bar is found as a plain View and wrapped in its own IncludeBaseTitleBarBinding
 * before the remaining lookups run. The first id that is not found stops the search and is
 * reported by name in a NullPointerException.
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

/**
 * A view binding class for the layout {@code fragment_login_gesture_pwd}.
 */
public final class FragmentLoginGesturePwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final GestureLockLayout gestureLockView;

  /**
   * Nested binding for the included title bar, built from the include's root view rather than
   * looked up field by field here.
   */
  @NonNull
  public final IncludeBaseTitleBarBinding titleBar;

  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final PFTextView loginByPhone;

  @NonNull
  public final PFTextView tipText;

  private FragmentLoginGesturePwdBinding(@NonNull LinearLayout root,
      @NonNull GestureLockLayout gestureLockView, @NonNull IncludeBaseTitleBarBinding titleBar,
      @NonNull LinearLayout tipLayout, @NonNull PFTextView loginByPhone,
      @NonNull PFTextView tipText) {
    this.root = root;
    this.gestureLockView = gestureLockView;
    this.titleBar = titleBar;
    this.tipLayout = tipLayout;
    this.loginByPhone = loginByPhone;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentLoginGesturePwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginGesturePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the new root; the parent only supplies layout
    // params. When attachment is requested it is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login_gesture_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginGesturePwdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.gesture_lock_view;
      GestureLockLayout gestureLockView = rootView.findViewById(id);
      if (gestureLockView == null) {
        break missingId;
      }

      id = R.id.include_title_bar;
      // Looked up as a plain View because its children are resolved by
      // IncludeBaseTitleBarBinding.bind in the next step.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs before the tip lookups, so the title bar is already wrapped even if a later id turns
      // out to be missing and this method throws.
      IncludeBaseTitleBarBinding binding_titleBar = IncludeBaseTitleBarBinding.bind(titleBar);

      id = R.id.ll_tip2;
      LinearLayout tipLayout = rootView.findViewById(id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.tv_login_by_phone;
      PFTextView loginByPhone = rootView.findViewById(id);
      if (loginByPhone == null) {
        break missingId;
      }

      id = R.id.tv_tip2;
      PFTextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new FragmentLoginGesturePwdBinding((LinearLayout) rootView, gestureLockView,
          binding_titleBar, tipLayout, loginByPhone, tipText);
    }
    // id holds the lookup that broke out. For example, a missing tv_tip2 after four successful
    // lookups is the id reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
