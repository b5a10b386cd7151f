/*
 * Wraps the view tree inflated from the mine_complaint layout and exposes only its ScrollView
 * root, with no child views bound. Both inflate overloads pass the inflated root to bind, which
 * null-checks it, casts it and wraps it. Attaching to a parent is optional and done after
 * inflation.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

public final class MineComplaintBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private MineComplaintBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MineComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; with false the inflater returns the ScrollView root
    // itself. If attachToParent is true, the next line adds it and needs parent to be non-null.
    View root = inflater.inflate(R.layout.mine_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineComplaintBinding bind(@NonNull View rootView) {
    // A null root throws with the message "rootView", and a root of a type other than ScrollView
    // fails on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MineComplaintBinding((ScrollView) rootView);
  }
}
