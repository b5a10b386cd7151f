/*
 * Turns the item_sys_detail_like_msg layout, a RelativeLayout root with a head image and content
 * and time texts, into a typed holder. inflate creates the tree and passes its root to bind. bind
 * resolves the three views and only then calls the private constructor, so every instance has all
 * three fields non-null.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;
import com.s.xxsquare.widgets.text.PFTextView;

public final class ItemSysDetailLikeMsgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHeadimg;

  @NonNull
  public final PFTextView tvItemContent;

  @NonNull
  public final PFTextView tvItemTime;

  /**
   * Stores references only and does not copy the views, so changes made through the fields appear
   * in the tree under rootView.
   */
  private ItemSysDetailLikeMsgBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivHeadimg, @NonNull PFTextView tvItemContent,
      @NonNull PFTextView tvItemTime) {
    this.rootView = rootView;
    this.ivHeadimg = ivHeadimg;
    this.tvItemContent = tvItemContent;
    this.tvItemTime = tvItemTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSysDetailLikeMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSysDetailLikeMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attach false so its return value is the layout root itself, which
    // bind then casts to RelativeLayout.
    View root = inflater.inflate(R.layout.item_sys_detail_like_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSysDetailLikeMsgBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_headimg;
      ImageView ivHeadimg = (ImageView) rootView.findViewById(id);
      if (ivHeadimg == null) {
        break missingId;
      }

      id = R.id.tv_item_content;
      PFTextView tvItemContent = (PFTextView) rootView.findViewById(id);
      if (tvItemContent == null) {
        break missingId;
      }

      id = R.id.tv_item_time;
      PFTextView tvItemTime = (PFTextView) rootView.findViewById(id);
      if (tvItemTime == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null.
      return new ItemSysDetailLikeMsgBinding((RelativeLayout) rootView, ivHeadimg, tvItemContent,
          tvItemTime);
    }
    // Runs only after a break, when id holds the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
