/*
 * Wraps the view tree inflated from the mine_pic_set layout and exposes only its LinearLayout
 * root, with no child views bound. Both inflate overloads pass the inflated root to bind, which
 * null-checks it, casts it and wraps it. Attaching to a parent is optional and done after
 * inflation.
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

public final class MinePicSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MinePicSetBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinePicSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinePicSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the LinearLayout root, not parent, while still taking layout
    // params from parent. Attaching below requires parent to be non-null.
    View root = inflater.inflate(R.layout.mine_pic_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinePicSetBinding bind(@NonNull View rootView) {
    // A null root throws with the message "rootView", and a root that is not a LinearLayout fails
    // on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MinePicSetBinding((LinearLayout) rootView);
  }
}
