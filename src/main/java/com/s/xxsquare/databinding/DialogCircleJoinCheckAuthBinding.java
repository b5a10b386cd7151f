/*
 * Binds the fifteen views of dialog_circle_join_check_auth to typed public fields around a
 * RelativeLayout root. inflate builds the tree and delegates to bind. bind checks each ID in turn
 * and builds the binding only after all fifteen lookups succeed. If a lookup fails, it throws a
 * NullPointerException naming the first ID that failed, so callers never see a partly filled
 * binding.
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

public final class DialogCircleJoinCheckAuthBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view a dialog shows or a parent holds.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View devBg;

  @NonNull
  public final ImageView ivAuth;

  @NonNull
  public final ImageView ivGoddess;

  @NonNull
  public final ImageView ivOneself;

  @NonNull
  public final LinearLayout llAuth;

  @NonNull
  public final LinearLayout llGoddess;

  @NonNull
  public final RelativeLayout topRightCancelLl;

  @NonNull
  public final PFTextView tvAuth;

  @NonNull
  public final PFTextView tvBtn;

  @NonNull
  public final PFTextView tvContent;

  @NonNull
  public final PFTextView tvGoddess;

  @NonNull
  public final PFTextView tvOneself;

  @NonNull
  public final PFTextView tvTitle;

  @NonNull
  public final View vAuthDivider;

  @NonNull
  public final View vGoddessDivider;

  /**
   * The argument order must match the call at the end of bind. Many neighbours share the type
   * PFTextView, so swapping two of them would still compile but would bind the wrong views.
   */
  private DialogCircleJoinCheckAuthBinding(@NonNull RelativeLayout rootView, @NonNull View devBg,
      @NonNull ImageView ivAuth, @NonNull ImageView ivGoddess, @NonNull ImageView ivOneself,
      @NonNull LinearLayout llAuth, @NonNull LinearLayout llGoddess,
      @NonNull RelativeLayout topRightCancelLl, @NonNull PFTextView tvAuth,
      @NonNull PFTextView tvBtn, @NonNull PFTextView tvContent, @NonNull PFTextView tvGoddess,
      @NonNull PFTextView tvOneself, @NonNull PFTextView tvTitle, @NonNull View vAuthDivider,
      @NonNull View vGoddessDivider) {
    this.rootView = rootView;
    this.devBg = devBg;
    this.ivAuth = ivAuth;
    this.ivGoddess = ivGoddess;
    this.ivOneself = ivOneself;
    this.llAuth = llAuth;
    this.llGoddess = llGoddess;
    this.topRightCancelLl = topRightCancelLl;
    this.tvAuth = tvAuth;
    this.tvBtn = tvBtn;
    this.tvContent = tvContent;
    this.tvGoddess = tvGoddess;
    this.tvOneself = tvOneself;
    this.tvTitle = tvTitle;
    this.vAuthDivider = vAuthDivider;
    this.vGoddessDivider = vGoddessDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCircleJoinCheckAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent layout params; the caller must attach getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCircleJoinCheckAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is always the layout root itself, whether or not
    // a parent is passed.
    View root = inflater.inflate(R.layout.dialog_circle_join_check_auth, parent, false);
    // The attach step is done here rather than by the inflater, so bind always receives the layout
    // root; attachToParent true with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCircleJoinCheckAuthBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID goes into the exception.
    int id;
    missingId: {
      // The check order fixes which ID is reported. With iv_auth and tvTitle both absent, the
      // message names iv_auth, since it is checked earlier.
      id = R.id.devBg;
      View devBg = rootView.findViewById(id);
      if (devBg == null) {
        break missingId;
      }

      id = R.id.iv_auth;
      ImageView ivAuth = rootView.findViewById(id);
      if (ivAuth == null) {
        break missingId;
      }

      id = R.id.iv_goddess;
      ImageView ivGoddess = rootView.findViewById(id);
      if (ivGoddess == null) {
        break missingId;
      }

      id = R.id.iv_oneself;
      ImageView ivOneself = rootView.findViewById(id);
      if (ivOneself == null) {
        break missingId;
      }

      id = R.id.ll_auth;
      LinearLayout llAuth = rootView.findViewById(id);
      if (llAuth == null) {
        break missingId;
      }

      id = R.id.ll_goddess;
      LinearLayout llGoddess = rootView.findViewById(id);
      if (llGoddess == null) {
        break missingId;
      }

      // findViewById's result is assigned to RelativeLayout without a check, so a view of another
      // type under this ID would throw ClassCastException at this assignment rather than breaking
      // out.
      id = R.id.topRightCancelLl;
      RelativeLayout topRightCancelLl = rootView.findViewById(id);
      if (topRightCancelLl == null) {
        break missingId;
      }

      id = R.id.tv_auth;
      PFTextView tvAuth = rootView.findViewById(id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tvBtn;
      PFTextView tvBtn = rootView.findViewById(id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tvContent;
      PFTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_goddess;
      PFTextView tvGoddess = rootView.findViewById(id);
      if (tvGoddess == null) {
        break missingId;
      }

      id = R.id.tv_oneself;
      PFTextView tvOneself = rootView.findViewById(id);
      if (tvOneself == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      PFTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_auth_divider;
      View vAuthDivider = rootView.findViewById(id);
      if (vAuthDivider == null) {
        break missingId;
      }

      id = R.id.v_goddess_divider;
      View vGoddessDivider = rootView.findViewById(id);
      if (vGoddessDivider == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned non-null. The cast requires a
      // RelativeLayout at the layout root.
      return new DialogCircleJoinCheckAuthBinding((RelativeLayout) rootView, devBg, ivAuth,
          ivGoddess, ivOneself, llAuth, llGoddess, topRightCancelLl, tvAuth, tvBtn, tvContent,
          tvGoddess, tvOneself, tvTitle, vAuthDivider, vGoddessDivider);
    }
    // id still holds the value set just before the failing lookup, so getResourceName reports that
    // ID as package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
