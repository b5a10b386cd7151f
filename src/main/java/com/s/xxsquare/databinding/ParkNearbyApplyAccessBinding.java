/*
 * Wraps the park_nearby_apply_access layout and binds only its LinearLayout root; no child views
 * are looked up, so any tree with a LinearLayout root passes bind.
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

public final class ParkNearbyApplyAccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ParkNearbyApplyAccessBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParkNearbyApplyAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParkNearbyApplyAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching; attachToParent true then adds the root by
    // hand and requires parent to be non-null.
    View root = inflater.inflate(R.layout.park_nearby_apply_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParkNearbyApplyAccessBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting null would not fail, which is why the check above is needed; a root that is not a
    // LinearLayout throws ClassCastException here.
    return new ParkNearbyApplyAccessBinding((LinearLayout) rootView);
  }
}
