/*
 * Holds typed references into the item_recommend_user_for_nearby_top_list layout, a
 * ConstraintLayout root with one head image and one name text. inflate builds the tree and hands
 * its root to bind, which finds both views by id. The holder is created only there, after both
 * lookups succeed.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;
import com.s.xxsquare.widgets.text.PFTextView;

public final class ItemRecommendUserForNearbyTopListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final PFTextView tvName;

  private ItemRecommendUserForNearbyTopListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHead, @NonNull PFTextView tvName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendUserForNearbyTopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendUserForNearbyTopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout params suited to that parent,
    // while the branch below decides whether it is actually added.
    View root = inflater.inflate(R.layout.item_recommend_user_for_nearby_top_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendUserForNearbyTopListBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error below.
    int id;
    missingId: {
      // findViewById searches the root and its descendants; if the head image is absent, tv_name
      // is never looked up and the error names iv_head.
      id = R.id.iv_head;
      ImageView ivHead = (ImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_name;
      PFTextView tvName = (PFTextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // If the layout's root is not a ConstraintLayout, this throws ClassCastException instead of
      // the missing-view error.
      return new ItemRecommendUserForNearbyTopListBinding((ConstraintLayout) rootView, ivHead, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
