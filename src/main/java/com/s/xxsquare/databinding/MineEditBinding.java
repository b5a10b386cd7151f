/*
 * Wraps the view tree inflated from the mine_edit layout and exposes only its ScrollView root,
 * with no child views bound. The one-argument inflate uses no parent and does not attach. Both
 * overloads end in bind, which null-checks and casts the root.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

public final class MineEditBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private MineEditBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MineEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used for layout params only; false makes inflate return the layout root so bind
    // can cast it. Attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineEditBinding bind(@NonNull View rootView) {
    // A null root throws with the message "rootView", and a non-ScrollView root throws
    // ClassCastException on the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MineEditBinding((ScrollView) rootView);
  }
}
