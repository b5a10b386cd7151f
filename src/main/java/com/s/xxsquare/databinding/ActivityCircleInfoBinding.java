/*
 * Builds a typed holder for the circle info layout: a ConstraintLayout root, a nested title bar
 * binding and eight other views. Both inflate methods end in bind, which looks up each view by id
 * in a fixed order and wraps the title bar include in its own binding. Only then does it construct
 * the instance. A missing view instead raises an exception that names its id.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;
import com.s.xxsquare.widgets.text.PFTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCircleInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeBaseTitleBarBinding includeTitleBar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCircleHead;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final PFTextView tvActionCircle;

  @NonNull
  public final PFTextView tvCircleDescribe;

  @NonNull
  public final PFTextView tvCircleName;

  private ActivityCircleInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeBaseTitleBarBinding includeTitleBar, @NonNull ImageView ivBg,
      @NonNull ImageView ivCircleHead, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlParent, @NonNull RecyclerView rvUser,
      @NonNull PFTextView tvActionCircle, @NonNull PFTextView tvCircleDescribe,
      @NonNull PFTextView tvCircleName) {
    this.rootView = rootView;
    this.includeTitleBar = includeTitleBar;
    this.ivBg = ivBg;
    this.ivCircleHead = ivCircleHead;
    this.refreshLayout = refreshLayout;
    this.rlParent = rlParent;
    this.rvUser = rvUser;
    this.tvActionCircle = tvActionCircle;
    this.tvCircleDescribe = tvCircleDescribe;
    this.tvCircleName = tvCircleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot false, so it is never added implicitly. The parent,
    // when given, only supplies layout params, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_circle_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, while id
    // keeps the id of the view that was not found. Only the final return leaves the block
    // normally.
    missingId: {
      id = R.id.include_title_bar;
      // The include is looked up as a plain View and handed to IncludeBaseTitleBarBinding.bind,
      // which turns it into the nested binding exposed as includeTitleBar.
      View includeTitleBar = rootView.findViewById(id);
      if (includeTitleBar == null) {
        break missingId;
      }
      // The nested binding is built at once, before the remaining lookups, so any failure it
      // raises comes ahead of a missing iv_bg or any later view.
      IncludeBaseTitleBarBinding binding_includeTitleBar = IncludeBaseTitleBarBinding.bind(includeTitleBar);

      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_circle_head;
      ImageView ivCircleHead = (ImageView) rootView.findViewById(id);
      if (ivCircleHead == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // Each cast assumes the layout declares the matching widget type at that id. A different
      // type fails with ClassCastException rather than with the missing-view message.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_parent;
      RelativeLayout rlParent = (RelativeLayout) rootView.findViewById(id);
      if (rlParent == null) {
        break missingId;
      }

      id = R.id.rv_user;
      RecyclerView rvUser = (RecyclerView) rootView.findViewById(id);
      if (rvUser == null) {
        break missingId;
      }

      id = R.id.tv_action_circle;
      PFTextView tvActionCircle = (PFTextView) rootView.findViewById(id);
      if (tvActionCircle == null) {
        break missingId;
      }

      id = R.id.tv_circle_describe;
      PFTextView tvCircleDescribe = (PFTextView) rootView.findViewById(id);
      if (tvCircleDescribe == null) {
        break missingId;
      }

      id = R.id.tv_circle_name;
      PFTextView tvCircleName = (PFTextView) rootView.findViewById(id);
      if (tvCircleName == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws even though every child
      // was found.
      return new ActivityCircleInfoBinding((ConstraintLayout) rootView, binding_includeTitleBar,
          ivBg, ivCircleHead, refreshLayout, rlParent, rvUser, tvActionCircle, tvCircleDescribe,
          tvCircleName);
    }
    // Example: if every view up to rv_user is present but tv_action_circle is absent, id is
    // R.id.tv_action_circle and the message ends in package:id/tv_action_circle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
