/*
 * Wraps the pop_new_opera_permission_ask2 layout, which carries paired tip and title views
 * (iv_tips and iv_tips2, tv_tips and tv_tips2, tv_title and tv_title2) plus tv_no and tv_ok. bind
 * checks all eight children in a fixed order and builds the holder only when every one exists, so
 * each public field is non-null on a constructed instance. It shares IDs such as tv_no and tv_ok
 * with the ask1 binding, yet each class looks them up only in the tree it is given.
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

public final class PopNewOperaPermissionAsk2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final ImageView ivTips2;

  @NonNull
  public final PFTextView tvNo;

  @NonNull
  public final PFTextView tvOk;

  @NonNull
  public final PFTextView tvTips;

  @NonNull
  public final PFTextView tvTips2;

  @NonNull
  public final PFTextView tvTitle;

  @NonNull
  public final PFTextView tvTitle2;

  private PopNewOperaPermissionAsk2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTips, @NonNull ImageView ivTips2, @NonNull PFTextView tvNo,
      @NonNull PFTextView tvOk, @NonNull PFTextView tvTips, @NonNull PFTextView tvTips2,
      @NonNull PFTextView tvTitle, @NonNull PFTextView tvTitle2) {
    this.rootView = rootView;
    this.ivTips = ivTips;
    this.ivTips2 = ivTips2;
    this.tvNo = tvNo;
    this.tvOk = tvOk;
    this.tvTips = tvTips;
    this.tvTips2 = tvTips2;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopNewOperaPermissionAsk2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopNewOperaPermissionAsk2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true attaches through addView
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_new_opera_permission_ask2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopNewOperaPermissionAsk2Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Lookups follow the field order and the first absent ID wins, so with ivTips2 and tvTitle2
      // both missing the error names iv_tips2.
      ImageView ivTips = rootView.findViewById(R.id.iv_tips);
      if (ivTips == null) {
        id = R.id.iv_tips;
        break missingId;
      }
      ImageView ivTips2 = rootView.findViewById(R.id.iv_tips2);
      if (ivTips2 == null) {
        id = R.id.iv_tips2;
        break missingId;
      }
      // The assignment from findViewById infers PFTextView; a view with this ID of another class
      // fails with ClassCastException instead of the missing-view error.
      PFTextView tvNo = rootView.findViewById(R.id.tv_no);
      if (tvNo == null) {
        id = R.id.tv_no;
        break missingId;
      }
      PFTextView tvOk = rootView.findViewById(R.id.tv_ok);
      if (tvOk == null) {
        id = R.id.tv_ok;
        break missingId;
      }
      PFTextView tvTips = rootView.findViewById(R.id.tv_tips);
      if (tvTips == null) {
        id = R.id.tv_tips;
        break missingId;
      }
      PFTextView tvTips2 = rootView.findViewById(R.id.tv_tips2);
      if (tvTips2 == null) {
        id = R.id.tv_tips2;
        break missingId;
      }
      PFTextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }
      PFTextView tvTitle2 = rootView.findViewById(R.id.tv_title2);
      if (tvTitle2 == null) {
        id = R.id.tv_title2;
        break missingId;
      }
      // Keep the constructor arguments in this order, since several share a type and a swap would
      // compile but bind the wrong views.
      return new PopNewOperaPermissionAsk2Binding((RelativeLayout) rootView, ivTips, ivTips2, tvNo,
          tvOk, tvTips, tvTips2, tvTitle, tvTitle2);
    }
    // id is definitely assigned here because every path into this point comes through a break that
    // sets it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
