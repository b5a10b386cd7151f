/*
 * Binds the item_circle layout, which has a ConstraintLayout root, four image views, a content
 * LinearLayout and three PFTextView labels. Both inflate overloads hand the inflated root to bind.
 * bind finds the eight children by id in a fixed order. It returns a binding only if all are
 * found; otherwise it throws a NullPointerException with the resource name of the first id that
 * was missing.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;
import com.s.xxsquare.widgets.text.PFTextView;

public final class ItemCircleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the first of four image slots filled from iv_pic1 to iv_pic4, in that order.
   */
  @NonNull
  public final ImageView ivPic1;

  @NonNull
  public final ImageView ivPic2;

  @NonNull
  public final ImageView ivPic3;

  @NonNull
  public final ImageView ivPic4;

  /**
   * Unlike the wallet record bindings, this is looked up by id ll_content rather than taken from
   * the root, so it is a child and not the root view itself.
   */
  @NonNull
  public final LinearLayout llContent;

  /**
   * This is a PFTextView, so bind fails with ClassCastException if the view under tv_action_circle
   * is of another class.
   */
  @NonNull
  public final PFTextView tvActionCircle;

  @NonNull
  public final PFTextView tvDescribe;

  @NonNull
  public final PFTextView tvName;

  private ItemCircleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPic1,
      @NonNull ImageView ivPic2, @NonNull ImageView ivPic3, @NonNull ImageView ivPic4,
      @NonNull LinearLayout llContent, @NonNull PFTextView tvActionCircle,
      @NonNull PFTextView tvDescribe, @NonNull PFTextView tvName) {
    this.rootView = rootView;
    this.ivPic1 = ivPic1;
    this.ivPic2 = ivPic2;
    this.ivPic3 = ivPic3;
    this.ivPic4 = ivPic4;
    this.llContent = llContent;
    this.tvActionCircle = tvActionCircle;
    this.tvDescribe = tvDescribe;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates detached; the root gets no parent layout params until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is bound even when it is attached to a parent, because attachment happens
    // after inflating. parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup. If iv_pic3 and tv_name are both absent, the loop
      // stops at iv_pic3, and that is the id the exception names.
      id = R.id.iv_pic1;
      ImageView ivPic1 = rootView.findViewById(id);
      if (ivPic1 == null) {
        break missingId;
      }

      id = R.id.iv_pic2;
      ImageView ivPic2 = rootView.findViewById(id);
      if (ivPic2 == null) {
        break missingId;
      }

      id = R.id.iv_pic3;
      ImageView ivPic3 = rootView.findViewById(id);
      if (ivPic3 == null) {
        break missingId;
      }

      id = R.id.iv_pic4;
      ImageView ivPic4 = rootView.findViewById(id);
      if (ivPic4 == null) {
        break missingId;
      }

      id = R.id.ll_content;
      // The assignment fixes the expected type, so a view under ll_content that is not a
      // LinearLayout throws ClassCastException rather than breaking out.
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_action_circle;
      PFTextView tvActionCircle = rootView.findViewById(id);
      if (tvActionCircle == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      PFTextView tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_name;
      PFTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast runs only after all eight children are found. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ItemCircleBinding((ConstraintLayout) rootView, ivPic1, ivPic2, ivPic3, ivPic4,
          llContent, tvActionCircle, tvDescribe, tvName);
    }
    // getResourceName turns the failing id into a package:id/entry name, which is appended to the
    // fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
