/*
 * Wraps the item_welfare_center_task layout, a ConstraintLayout with one image and four text
 * views, in an object with one final field per view. The inflate methods build the layout and hand
 * its root to bind. bind checks the five IDs in order and returns a binding once all of them
 * resolve; otherwise it throws a NullPointerException naming the first ID not found.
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

public final class ItemWelfareCenterTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView taskImage;

  @NonNull
  public final PFTextView actionText;

  @NonNull
  public final PFTextView coinText;

  @NonNull
  public final PFTextView contentText;

  @NonNull
  public final PFTextView titleText;

  private ItemWelfareCenterTaskBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView taskImage, @NonNull PFTextView actionText, @NonNull PFTextView coinText,
      @NonNull PFTextView contentText, @NonNull PFTextView titleText) {
    this.root = root;
    this.taskImage = taskImage;
    this.actionText = actionText;
    this.coinText = coinText;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemWelfareCenterTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelfareCenterTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, parent only supplies layout params. Attaching happens in the
    // next step and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_welfare_center_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelfareCenterTaskBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, for the error message.
    int id;
    // id is reassigned before every lookup so that a break leaves it holding the ID that failed.
    // For example, a missing tv_task_coin stops the search after the third lookup, and
    // tv_task_content and tv_task_title are never checked.
    missingId: {
      id = R.id.iv_task_img;
      ImageView taskImage = rootView.findViewById(id);
      if (taskImage == null) {
        break missingId;
      }

      id = R.id.tv_task_action;
      PFTextView actionText = rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.tv_task_coin;
      PFTextView coinText = rootView.findViewById(id);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.tv_task_content;
      PFTextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_task_title;
      PFTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, matching the type getRoot returns.
      return new ItemWelfareCenterTaskBinding((ConstraintLayout) rootView, taskImage, actionText,
          coinText, contentText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
