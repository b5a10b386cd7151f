/*
 * Gives typed access to the root of the park channel layout, a LinearLayout with no child views
 * exposed. Inflation builds the tree from the layout resource and passes the root to bind, which
 * checks for null and casts.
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

public final class ParkChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ParkChannelBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParkChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParkChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters. When attachToParent is true, addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.park_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParkChannelBinding bind(@NonNull View rootView) {
    // The non-null annotation is not checked at run time, so a null root is rejected here with a
    // named exception. A root that is not a LinearLayout fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ParkChannelBinding((LinearLayout) rootView);
  }
}
