/*
 * Wraps the view tree inflated from the mine layout and exposes only its RelativeLayout root,
 * since no child views are bound. The one-argument inflate delegates with no parent. The
 * three-argument one inflates and optionally attaches, and both end in bind, which only checks and
 * casts the root.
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

public final class MineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private MineBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here, and false keeps the result the inflated root.
    // Attaching happens next and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message "rootView", and a root that is not
    // a RelativeLayout fails on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MineBinding((RelativeLayout) rootView);
  }
}
