/*
 * Wraps the view tree inflated from the mine_pics layout and exposes only its RelativeLayout root,
 * with no child views bound. Both inflate overloads pass the inflated root to bind, which
 * null-checks it, casts it and wraps it. Attaching to a parent is optional and done after
 * inflation.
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

public final class MinePicsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private MinePicsBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinePicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinePicsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params, and false keeps the returned view the RelativeLayout root.
    // The optional attach below needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_pics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinePicsBinding bind(@NonNull View rootView) {
    // A null root throws with the message "rootView", and a non-RelativeLayout root throws
    // ClassCastException on the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MinePicsBinding((RelativeLayout) rootView);
  }
}
