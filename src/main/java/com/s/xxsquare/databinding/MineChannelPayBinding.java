/*
 * Wraps the view tree inflated from the mine_channel_pay layout and exposes only its LinearLayout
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

public final class MineChannelPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MineChannelPayBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineChannelPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineChannelPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the inflater layout params, and false keeps the returned view the
    // layout root, so bind receives the LinearLayout and not the parent.
    View root = inflater.inflate(R.layout.mine_channel_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineChannelPayBinding bind(@NonNull View rootView) {
    // A null root throws with the message "rootView". A non-LinearLayout root throws
    // ClassCastException on the next cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MineChannelPayBinding((LinearLayout) rootView);
  }
}
