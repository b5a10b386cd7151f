/*
 * Wraps the view tree inflated from the msg_chat_detail layout, keeping its RelativeLayout root, a
 * RelativeLayout and a TextView found by id. Both inflate overloads end in bind, which looks up
 * page_head and then page_head_title. It builds the holder only when both are present and
 * otherwise throws with the first missing id's resource name.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

public final class MsgChatDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout pageHead;

  @NonNull
  public final TextView pageHeadTitle;

  /**
   * Private, so bind is the only caller, and it passes only views it has found.
   */
  private MsgChatDetailBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout pageHead,
      @NonNull TextView pageHeadTitle) {
    this.rootView = rootView;
    this.pageHead = pageHead;
    this.pageHeadTitle = pageHeadTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgChatDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgChatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params, and false keeps the returned view the RelativeLayout root rather
    // than the parent. The manual attach below needs parent non-null when the flag is true.
    View root = inflater.inflate(R.layout.msg_chat_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgChatDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.page_head;
      // findViewById searches rootView and its descendants. The assignment casts to
      // RelativeLayout, so a same-id view of another type throws ClassCastException.
      RelativeLayout pageHead = rootView.findViewById(id);
      if (pageHead == null) {
        break missingId;
      }

      id = R.id.page_head_title;
      // Searched only after page_head is found, so with both missing the message names page_head
      // alone.
      TextView pageHeadTitle = rootView.findViewById(id);
      if (pageHeadTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's root to be a RelativeLayout, otherwise
      // ClassCastException.
      return new MsgChatDetailBinding((RelativeLayout) rootView, pageHead, pageHeadTitle);
    }
    // id is the last value set before the failed lookup, e.g. page_head_title when only the title
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
