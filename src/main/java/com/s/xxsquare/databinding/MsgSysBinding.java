/*
 * Wraps the view tree inflated from the msg_sys layout, keeping its RelativeLayout root, a
 * RelativeLayout and a LinearLayout found by id. Both inflate overloads end in bind, which looks
 * up page_head and then page_sec_head. It builds the holder only when both are found and otherwise
 * throws naming the first one absent.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

public final class MsgSysBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout pageHead;

  @NonNull
  public final LinearLayout pageSecHead;

  /**
   * Private, so instances come only from bind once both child lookups have succeeded.
   */
  private MsgSysBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout pageHead,
      @NonNull LinearLayout pageSecHead) {
    this.rootView = rootView;
    this.pageHead = pageHead;
    this.pageSecHead = pageSecHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgSysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgSysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; false keeps the result the layout root for bind. If
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.msg_sys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgSysBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.page_head;
      // The result is cast to RelativeLayout on assignment, so a view with this id of another type
      // throws ClassCastException before the null check.
      RelativeLayout pageHead = rootView.findViewById(id);
      if (pageHead == null) {
        break missingId;
      }

      id = R.id.page_sec_head;
      // Checked only after page_head is found. If page_head is missing, the message names
      // page_head and this id is never searched.
      LinearLayout pageSecHead = rootView.findViewById(id);
      if (pageSecHead == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's root is not a RelativeLayout.
      return new MsgSysBinding((RelativeLayout) rootView, pageHead, pageSecHead);
    }
    // id holds whichever of page_head or page_sec_head was set last, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
