/*
 * Binds the item_sys_list layout, a RelativeLayout root with a head image and content, count, time
 * and title texts, to a holder exposing each view as a public final field. The two inflate
 * overloads differ only in whether a parent is supplied. Both end in bind, which looks up the five
 * views in order and aborts on the first missing one. The holder is built once per inflated tree
 * and keeps no other state.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;
import com.s.xxsquare.widgets.text.PFTextView;

public final class ItemSysListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHeadimg;

  @NonNull
  public final PFTextView tvContent;

  /**
   * This is the only text typed as a plain TextView here; the other three are PFTextView.
   */
  @NonNull
  public final TextView tvCount;

  @NonNull
  public final PFTextView tvTime;

  @NonNull
  public final PFTextView tvTitle;

  /**
   * Called only from bind after all five views were checked, so these fields are never null.
   */
  private ItemSysListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHeadimg,
      @NonNull PFTextView tvContent, @NonNull TextView tvCount, @NonNull PFTextView tvTime,
      @NonNull PFTextView tvTitle) {
    this.rootView = rootView;
    this.ivHeadimg = ivHeadimg;
    this.tvContent = tvContent;
    this.tvCount = tvCount;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSysListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSysListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sys_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSysListBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_headimg;
      ImageView ivHeadimg = (ImageView) rootView.findViewById(id);
      if (ivHeadimg == null) {
        break missingId;
      }

      // The cast is checked only at runtime: a view of another class under this id throws
      // ClassCastException, not the missing-view error.
      id = R.id.tv_content;
      PFTextView tvContent = (PFTextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      PFTextView tvTime = (PFTextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      PFTextView tvTitle = (PFTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSysListBinding((RelativeLayout) rootView, ivHeadimg, tvContent, tvCount,
          tvTime, tvTitle);
    }
    // If only tv_title is absent, for example, the first four lookups succeed and the message
    // names tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
