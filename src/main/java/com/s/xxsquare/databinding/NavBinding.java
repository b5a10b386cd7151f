/*
 * Gives typed access to the root of the nav layout, a ShadowLayout with no child fields exposed.
 * Inflation reads the layout resource and hands the root to bind, which only checks for null and
 * casts.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.s.xxsquare.R;

public final class NavBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  private NavBinding(@NonNull ShadowLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at run time, so null is checked by hand. The cast below
    // throws ClassCastException if the layout root is not a ShadowLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NavBinding((ShadowLayout) rootView);
  }
}
