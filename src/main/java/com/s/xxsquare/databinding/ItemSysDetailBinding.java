/*
 * Maps the item_sys_detail layout, a RelativeLayout root with a head image, a count text, and time
 * and title PFTextViews, to a holder with one public field per view. inflate produces the tree and
 * bind checks the four views in order, throwing on the first absent one. Otherwise the private
 * constructor stores them as final fields, which stay tied to that one tree.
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

public final class ItemSysDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHeadimg;

  /**
   * Declared as a plain TextView, unlike the time and title fields, so only TextView methods are
   * reachable through it.
   */
  @NonNull
  public final TextView tvCount;

  @NonNull
  public final PFTextView tvTime;

  @NonNull
  public final PFTextView tvTitle;

  private ItemSysDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHeadimg,
      @NonNull TextView tvCount, @NonNull PFTextView tvTime, @NonNull PFTextView tvTitle) {
    this.rootView = rootView;
    this.ivHeadimg = ivHeadimg;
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
  public static ItemSysDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is detached; getRoot() must be added to a container before it can show.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSysDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sys_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSysDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_headimg;
      ImageView ivHeadimg = (ImageView) rootView.findViewById(id);
      if (ivHeadimg == null) {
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

      return new ItemSysDetailBinding((RelativeLayout) rootView, ivHeadimg, tvCount, tvTime,
          tvTitle);
    }
    // For example, a tree holding iv_headimg and tv_count but not tv_time throws with tv_time's
    // resource name, and tv_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
