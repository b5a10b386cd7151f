/*
 * Wraps the view tree inflated from the msg_push_set layout, keeping its LinearLayout root, a
 * RelativeLayout and a TextView found by id. Both inflate overloads end in bind, which looks up
 * page_head and then page_head_title. It builds the holder only when both are present and
 * otherwise throws with the first missing id's resource name.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

public final class MsgPushSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout pageHead;

  @NonNull
  public final TextView pageHeadTitle;

  /**
   * Private, so instances come only from bind after both lookups have returned non-null views.
   */
  private MsgPushSetBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout pageHead,
      @NonNull TextView pageHeadTitle) {
    this.rootView = rootView;
    this.pageHead = pageHead;
    this.pageHeadTitle = pageHeadTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgPushSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgPushSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, and false makes inflate return the LinearLayout root that
    // bind casts. Attaching below requires a non-null parent.
    View root = inflater.inflate(R.layout.msg_push_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgPushSetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.page_head;
      // The assignment casts the result to RelativeLayout, so a view with this id of another type
      // throws ClassCastException instead of reaching the null check.
      RelativeLayout pageHead = rootView.findViewById(id);
      if (pageHead == null) {
        break missingId;
      }

      id = R.id.page_head_title;
      // Searched only once page_head is found, so with both missing the message names page_head
      // alone.
      TextView pageHeadTitle = rootView.findViewById(id);
      if (pageHeadTitle == null) {
        break missingId;
      }

      // Unlike the other two views, the root here is cast to LinearLayout, and a root of another
      // type throws ClassCastException.
      return new MsgPushSetBinding((LinearLayout) rootView, pageHead, pageHeadTitle);
    }
    // id is the last value set before the failed lookup, e.g. page_head_title when only the title
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
