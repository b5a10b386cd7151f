/*
 * Wraps the pop_new_opera_permission_ask1 layout: a RelativeLayout root holding the iv_tips
 * ImageView and four PFTextView children, tv_no, tv_ok, tv_tips and tv_title. bind resolves all
 * five in that order and builds the holder only when each one is present, so every public field is
 * non-null once constructed.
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

public final class PopNewOperaPermissionAsk1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final PFTextView tvNo;

  @NonNull
  public final PFTextView tvOk;

  @NonNull
  public final PFTextView tvTips;

  @NonNull
  public final PFTextView tvTitle;

  private PopNewOperaPermissionAsk1Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTips, @NonNull PFTextView tvNo, @NonNull PFTextView tvOk,
      @NonNull PFTextView tvTips, @NonNull PFTextView tvTitle) {
    this.rootView = rootView;
    this.ivTips = ivTips;
    this.tvNo = tvNo;
    this.tvOk = tvOk;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopNewOperaPermissionAsk1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopNewOperaPermissionAsk1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent sets the root's layout params without attaching it; attachToParent true attaches
    // through addView and needs parent non-null.
    View root = inflater.inflate(R.layout.pop_new_opera_permission_ask1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopNewOperaPermissionAsk1Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Each lookup searches the whole tree under rootView and takes the first view with the ID,
      // so an ID repeated deeper in the layout could bind a different view than intended.
      ImageView ivTips = rootView.findViewById(R.id.iv_tips);
      if (ivTips == null) {
        id = R.id.iv_tips;
        break missingId;
      }
      // findViewById is generic, so the PFTextView target type is inferred; a view with this ID
      // but of another type would throw ClassCastException.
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
      PFTextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }
      // The root cast assumes a RelativeLayout root; the five children are passed in field order.
      return new PopNewOperaPermissionAsk1Binding((RelativeLayout) rootView, ivTips, tvNo, tvOk,
          tvTips, tvTitle);
    }
    // With iv_tips and tv_ok both missing, id is iv_tips here, because its check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
