/*
 * Wraps the ack_msg_readed_layout, whose root is a LinearLayout and whose children are not looked
 * up by id. The root is exposed both through getRoot and through the layout field.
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

public final class AckMsgReadedLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  private AckMsgReadedLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AckMsgReadedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AckMsgReadedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ack_msg_readed_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AckMsgReadedLayoutBinding bind(@NonNull View rootView) {
    // Nothing is looked up here, so the only check is on the root itself. A null root throws with
    // the message rootView instead of giving a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // layout and rootView are the same object; a root that is not a LinearLayout throws
    // ClassCastException.
    LinearLayout layout = (LinearLayout) rootView;

    return new AckMsgReadedLayoutBinding((LinearLayout) rootView, layout);
  }
}
