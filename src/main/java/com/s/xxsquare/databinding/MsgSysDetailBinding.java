/*
 * Wraps the view tree inflated from the msg_sys_detail layout, keeping its RelativeLayout root and
 * one RelativeLayout found by id. Both inflate overloads end in bind, which looks up page_head and
 * either builds the holder or throws with that id's resource name, so a returned instance always
 * has both fields set.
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

public final class MsgSysDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout pageHead;

  /**
   * Private, so bind is the only caller, and it passes a page_head it has already null-checked.
   */
  private MsgSysDetailBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout pageHead) {
    this.rootView = rootView;
    this.pageHead = pageHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgSysDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgSysDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params, and false keeps the returned view the RelativeLayout root. The
    // optional attach below needs parent to be non-null.
    View root = inflater.inflate(R.layout.msg_sys_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgSysDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.page_head;
      // The assignment casts to RelativeLayout, so a same-id view of another type throws
      // ClassCastException rather than failing the null check.
      RelativeLayout pageHead = rootView.findViewById(id);
      if (pageHead == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's root is not a RelativeLayout.
      return new MsgSysDetailBinding((RelativeLayout) rootView, pageHead);
    }
    // page_head is the only lookup, so when the block is left, the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
