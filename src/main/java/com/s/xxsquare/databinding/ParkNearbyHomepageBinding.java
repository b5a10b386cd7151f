/*
 * Wraps the park_nearby_homepage layout around its RelativeLayout root alone; no children are
 * resolved, so bind only guards against a null root and casts it.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

public final class ParkNearbyHomepageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ParkNearbyHomepageBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParkNearbyHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParkNearbyHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params while attachment is left to addView below, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.park_nearby_homepage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParkNearbyHomepageBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds and would leave a null root in the holder.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ParkNearbyHomepageBinding((RelativeLayout) rootView);
  }
}
