/*
 * Wraps the ack_msg_unread_layout, a LinearLayout root with no children resolved by id. The same
 * view is returned by getRoot and held in the layout field.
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

public final class AckMsgUnreadLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  private AckMsgUnreadLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AckMsgUnreadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AckMsgUnreadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ack_msg_unread_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AckMsgUnreadLayoutBinding bind(@NonNull View rootView) {
    // The null check is the only validation, since no child lookups follow. A null root fails here
    // with the message rootView rather than being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is a cast of the root, not a lookup, so layout and rootView refer to one view; a
    // non-LinearLayout root throws ClassCastException.
    LinearLayout layout = (LinearLayout) rootView;

    return new AckMsgUnreadLayoutBinding((LinearLayout) rootView, layout);
  }
}
