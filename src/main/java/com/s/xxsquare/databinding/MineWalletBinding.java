/*
 * Wraps the view tree inflated from the mine_wallet layout and exposes only its RelativeLayout
 * root, with no child views bound. Both inflate overloads pass the inflated root to bind, which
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

public final class MineWalletBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private MineWalletBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives layout params, and false makes inflate return the RelativeLayout root
    // itself. The attach below then needs parent to be non-null.
    View root = inflater.inflate(R.layout.mine_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineWalletBinding bind(@NonNull View rootView) {
    // A null root throws with the message "rootView", and a root that is not a RelativeLayout
    // fails on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MineWalletBinding((RelativeLayout) rootView);
  }
}
