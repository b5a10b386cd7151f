/*
 * Binds the head_near_no_data layout, whose root RelativeLayout is the only view it exposes. There
 * are no child lookups, so binding never fails for a missing id.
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

import java.util.Objects;

public final class HeadNearNoDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private HeadNearNoDataBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadNearNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadNearNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.head_near_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadNearNoDataBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is "rootView". A non-null
    // root of another type fails instead on the cast below with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    return new HeadNearNoDataBinding((RelativeLayout) rootView);
  }
}
