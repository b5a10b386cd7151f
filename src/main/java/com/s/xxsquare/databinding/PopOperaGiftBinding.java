/*
 * Holds references into the pop_opera_gift layout: a GridLayout under gl_gifts, an avatar image,
 * an add-coin text view of the library type DrawableRightCenterTextView, and balance and name text
 * views. bind checks the five ids in order, then reuses the root itself as container, so container
 * and getRoot return the same RelativeLayout. Callers reach the holder through either inflate
 * overload or by passing an existing root to bind.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.libkit.ui.DrawableRightCenterTextView;
import com.s.xxsquare.R;

public final class PopOperaGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DrawableRightCenterTextView addCoinText;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final GridLayout giftGrid;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView nameText;

  private PopOperaGiftBinding(@NonNull RelativeLayout rootView,
      @NonNull DrawableRightCenterTextView tvAddCoin, @NonNull ImageView ivUserImg,
      @NonNull RelativeLayout container, @NonNull GridLayout glGifts, @NonNull TextView tvUserBlance,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.addCoinText = tvAddCoin;
    this.avatarView = ivUserImg;
    this.container = container;
    this.giftGrid = glGifts;
    this.balanceText = tvUserBlance;
    this.nameText = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopOperaGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopOperaGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, which keeps the layout parameters
    // the parent supplies. addView below is the only attach step, and it requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_opera_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopOperaGiftBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is gl_gifts, iv_user_img, tv_add_coin, tv_user_blance, tv_user_name. If two are
    // absent, the exception names the earlier one; for example, a layout missing both iv_user_img
    // and tv_user_name reports iv_user_img.
    missingId: {
      id = R.id.gl_gifts;
      GridLayout glGifts = (GridLayout) rootView.findViewById(id);
      if (glGifts == null) {
        break missingId;
      }

      id = R.id.iv_user_img;
      ImageView ivUserImg = (ImageView) rootView.findViewById(id);
      if (ivUserImg == null) {
        break missingId;
      }

      id = R.id.tv_add_coin;
      DrawableRightCenterTextView tvAddCoin =
          (DrawableRightCenterTextView) rootView.findViewById(id);
      if (tvAddCoin == null) {
        break missingId;
      }

      id = R.id.tv_user_blance;
      TextView tvUserBlance = (TextView) rootView.findViewById(id);
      if (tvUserBlance == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = (TextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // container is not looked up by its own id; it is the root cast again, so the root must be a
      // RelativeLayout or this throws ClassCastException.
      RelativeLayout container = (RelativeLayout) rootView;

      return new PopOperaGiftBinding((RelativeLayout) rootView, tvAddCoin, ivUserImg, container,
          glGifts, tvUserBlance, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
