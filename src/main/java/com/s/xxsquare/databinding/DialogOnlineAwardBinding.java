/*
 * Wraps the inflated dialog_online_award layout, exposing its RelativeLayout root and five child
 * views as final fields. Each inflate overload inflates the layout and calls bind. bind finds each
 * id, then either constructs the binding or throws a NullPointerException naming the first absent
 * id.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;
import com.s.xxsquare.widgets.text.PFTextView;

public final class DialogOnlineAwardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so any widget class under devBg passes bind without a cast failure.
   */
  @NonNull
  public final View devBg;

  @NonNull
  public final ImageView ivShow;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final PFTextView tvOk;

  @NonNull
  public final PFTextView tvSignInTip;

  private DialogOnlineAwardBinding(@NonNull RelativeLayout rootView, @NonNull View devBg,
      @NonNull ImageView ivShow, @NonNull LinearLayout llContent, @NonNull PFTextView tvOk,
      @NonNull PFTextView tvSignInTip) {
    this.rootView = rootView;
    this.devBg = devBg;
    this.ivShow = ivShow;
    this.llContent = llContent;
    this.tvOk = tvOk;
    this.tvSignInTip = tvSignInTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOnlineAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false so that bind receives the inflated root itself. addView attaches
   * it afterward, and that call needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static DialogOnlineAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_online_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnlineAwardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      // Lookups run in field-name order. If tv_ok and tv_sign_in_tip were both missing, the
      // message would name tv_ok.
      id = R.id.devBg;
      View devBg = rootView.findViewById(id);
      if (devBg == null) {
        break missingId;
      }

      id = R.id.iv_show;
      ImageView ivShow = rootView.findViewById(id);
      if (ivShow == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      PFTextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_sign_in_tip;
      PFTextView tvSignInTip = rootView.findViewById(id);
      if (tvSignInTip == null) {
        break missingId;
      }

      // Runs only when all five lookups succeeded. The RelativeLayout cast throws
      // ClassCastException if the root is another class.
      return new DialogOnlineAwardBinding((RelativeLayout) rootView, devBg, ivShow, llContent, tvOk,
          tvSignInTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
