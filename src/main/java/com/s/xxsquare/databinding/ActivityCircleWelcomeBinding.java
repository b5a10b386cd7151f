/*
 * Wraps the circle welcome layout in an object with typed references to its root, which is also
 * exposed as the content layout, and eight child views looked up by id. Both inflate methods
 * inflate the layout and then call bind. If any lookup fails, no instance is built and an
 * exception reports the missing id.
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

public final class ActivityCircleWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivIvBigCircleBg;

  @NonNull
  public final PFTextView tvContent;

  @NonNull
  public final PFTextView tvJoin;

  @NonNull
  public final PFTextView tvSkip;

  @NonNull
  public final PFTextView tvTitle;

  @NonNull
  public final View vCenter;

  @NonNull
  public final View vStatusBarBg;

  private ActivityCircleWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView ivBg,
      @NonNull ImageView ivIvBigCircleBg, @NonNull PFTextView tvContent,
      @NonNull PFTextView tvJoin, @NonNull PFTextView tvSkip, @NonNull PFTextView tvTitle,
      @NonNull View vCenter, @NonNull View vStatusBarBg) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivBg = ivBg;
    this.ivIvBigCircleBg = ivIvBigCircleBg;
    this.tvContent = tvContent;
    this.tvJoin = tvJoin;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
    this.vCenter = vCenter;
    this.vStatusBarBg = vStatusBarBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircleWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root proper layout params without
    // adding it. The addView below attaches only when requested, and that requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_circle_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleWelcomeBinding bind(@NonNull View rootView) {
    // The root view itself is also exposed as the content layout.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;

    // The cast above runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException ahead of every missing-view check.
    int id;
    // Lookups run in a fixed order and each sets id first. When a null result breaks out of the
    // block, id therefore identifies the first view, in this order, that is missing.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_iv_big_circle_bg;
      ImageView ivIvBigCircleBg = (ImageView) rootView.findViewById(id);
      if (ivIvBigCircleBg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      PFTextView tvContent = (PFTextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_join;
      PFTextView tvJoin = (PFTextView) rootView.findViewById(id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      PFTextView tvSkip = (PFTextView) rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      PFTextView tvTitle = (PFTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_center;
      // vCenter and vStatusBarBg are kept as plain View, so no cast is made and any widget type at
      // these ids is accepted.
      View vCenter = rootView.findViewById(id);
      if (vCenter == null) {
        break missingId;
      }

      id = R.id.v_status_bar_bg;
      View vStatusBarBg = rootView.findViewById(id);
      if (vStatusBarBg == null) {
        break missingId;
      }

      // The same root object fills both the rootView and contentLayout slots, so getRoot() and
      // contentLayout return one instance.
      return new ActivityCircleWelcomeBinding(contentLayout, contentLayout, ivBg,
          ivIvBigCircleBg, tvContent, tvJoin, tvSkip, tvTitle, vCenter, vStatusBarBg);
    }
    // Example: if iv_bg exists but iv_iv_big_circle_bg does not, id is R.id.iv_iv_big_circle_bg
    // and the exception message ends in package:id/iv_iv_big_circle_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
