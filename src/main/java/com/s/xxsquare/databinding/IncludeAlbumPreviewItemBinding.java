/*
 * Binds the include_album_preview_item layout under a ConstraintLayout root: a countdown view, a
 * check icon, blurred and original image views, five LinearLayout panels and two PFTextView
 * labels. inflate creates the tree and bind resolves all eleven children in a fixed order,
 * stopping at the first absent one. This class only holds the references and sets no visibility,
 * so which panels or images show is decided wherever these fields are used.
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
import com.s.xxsquare.widgets.view.CountDownView;

public final class IncludeAlbumPreviewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CountDownView, and the lookup casts the found view to it. An element with this id of
   * another class fails with ClassCastException.
   */
  @NonNull
  public final CountDownView countdown;

  @NonNull
  public final ImageView ivCheck;

  /**
   * Both image views are exposed, and bind requires both ids to be present in the layout.
   */
  @NonNull
  public final ImageView ivImageBlur;

  @NonNull
  public final ImageView ivImageOrigin;

  @NonNull
  public final LinearLayout llCheckBurnAfterReading;

  @NonNull
  public final LinearLayout llContentNeedAuth;

  @NonNull
  public final LinearLayout llContentNeedVip;

  @NonNull
  public final LinearLayout llTipAfterBurn;

  @NonNull
  public final LinearLayout llTipBeforeBurn;

  @NonNull
  public final PFTextView tvAuth;

  @NonNull
  public final PFTextView tvUpdateVip;

  private IncludeAlbumPreviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CountDownView countdown, @NonNull ImageView ivCheck, @NonNull ImageView ivImageBlur,
      @NonNull ImageView ivImageOrigin, @NonNull LinearLayout llCheckBurnAfterReading,
      @NonNull LinearLayout llContentNeedAuth, @NonNull LinearLayout llContentNeedVip,
      @NonNull LinearLayout llTipAfterBurn, @NonNull LinearLayout llTipBeforeBurn,
      @NonNull PFTextView tvAuth, @NonNull PFTextView tvUpdateVip) {
    this.rootView = rootView;
    this.countdown = countdown;
    this.ivCheck = ivCheck;
    this.ivImageBlur = ivImageBlur;
    this.ivImageOrigin = ivImageOrigin;
    this.llCheckBurnAfterReading = llCheckBurnAfterReading;
    this.llContentNeedAuth = llContentNeedAuth;
    this.llContentNeedVip = llContentNeedVip;
    this.llTipAfterBurn = llTipAfterBurn;
    this.llTipBeforeBurn = llTipBeforeBurn;
    this.tvAuth = tvAuth;
    this.tvUpdateVip = tvUpdateVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAlbumPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The resulting root has no parent layout params, since no ViewGroup is given to the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAlbumPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build matching layout params. The
    // tree is then added by hand, so attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.include_album_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAlbumPreviewItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, and a break jumps past the constructor call to
    // the error path with that id still set. With eleven steps in order, a layout missing both
    // iv_check and tv_auth reports iv_check.
    missingId: {
      id = R.id.countdown;
      CountDownView countdown = rootView.findViewById(id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_image_blur;
      ImageView ivImageBlur = rootView.findViewById(id);
      if (ivImageBlur == null) {
        break missingId;
      }

      id = R.id.iv_image_origin;
      ImageView ivImageOrigin = rootView.findViewById(id);
      if (ivImageOrigin == null) {
        break missingId;
      }

      id = R.id.ll_check_burn_after_reading;
      LinearLayout llCheckBurnAfterReading = rootView.findViewById(id);
      if (llCheckBurnAfterReading == null) {
        break missingId;
      }

      id = R.id.ll_content_need_auth;
      LinearLayout llContentNeedAuth = rootView.findViewById(id);
      if (llContentNeedAuth == null) {
        break missingId;
      }

      id = R.id.ll_content_need_vip;
      LinearLayout llContentNeedVip = rootView.findViewById(id);
      if (llContentNeedVip == null) {
        break missingId;
      }

      id = R.id.ll_tip_after_burn;
      LinearLayout llTipAfterBurn = rootView.findViewById(id);
      if (llTipAfterBurn == null) {
        break missingId;
      }

      id = R.id.ll_tip_before_burn;
      LinearLayout llTipBeforeBurn = rootView.findViewById(id);
      if (llTipBeforeBurn == null) {
        break missingId;
      }

      id = R.id.tv_auth;
      PFTextView tvAuth = rootView.findViewById(id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tv_update_vip;
      PFTextView tvUpdateVip = rootView.findViewById(id);
      if (tvUpdateVip == null) {
        break missingId;
      }

      // Only reached once all eleven lookups returned non-null views. The root must be a
      // ConstraintLayout, or this cast throws.
      return new IncludeAlbumPreviewItemBinding((ConstraintLayout) rootView, countdown, ivCheck,
          ivImageBlur, ivImageOrigin, llCheckBurnAfterReading, llContentNeedAuth, llContentNeedVip,
          llTipAfterBurn, llTipBeforeBurn, tvAuth, tvUpdateVip);
    }
    // The resource name has the form package:id/entry, so the message names the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
