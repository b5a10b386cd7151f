/*
 * Wraps the view tree inflated from the mine_set_lock layout, keeping its LinearLayout root plus
 * an ImageView, a MaterialLockView and three TextViews found by id. Both inflate overloads end in
 * bind, which looks the five views up in a fixed order. It stops at the first one absent and
 * throws with that view's resource name, so a returned instance has every field set.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;
import com.s.xxsquare.utils.lock.MaterialLockView;

public final class MineSetLockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MaterialLockView pattern;

  @NonNull
  public final TextView tvCorrect;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWrong;

  /**
   * Private, so instances come only from bind after all five lookups have succeeded.
   */
  private MineSetLockBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull MaterialLockView pattern, @NonNull TextView tvCorrect, @NonNull TextView tvTitle,
      @NonNull TextView tvWrong) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.pattern = pattern;
    this.tvCorrect = tvCorrect;
    this.tvTitle = tvTitle;
    this.tvWrong = tvWrong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineSetLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineSetLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params, and false keeps the returned view the LinearLayout root that
    // bind casts. Attaching below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mine_set_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineSetLockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_back;
      // Lookups run in the order iv_back, pattern, tv_correct, tv_title, tv_wrong. If iv_back
      // exists but pattern does not, the block is left with id set to pattern and the three
      // TextViews are never searched.
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pattern;
      // The lookup is cast to MaterialLockView on assignment, so a view with this id of another
      // type throws ClassCastException rather than failing the null check.
      MaterialLockView pattern = rootView.findViewById(id);
      if (pattern == null) {
        break missingId;
      }

      id = R.id.tv_correct;
      TextView tvCorrect = rootView.findViewById(id);
      if (tvCorrect == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wrong;
      TextView tvWrong = rootView.findViewById(id);
      if (tvWrong == null) {
        break missingId;
      }

      // Reached only when all five lookups are non-null; the root cast still fails if the layout's
      // root is not a LinearLayout.
      return new MineSetLockBinding((LinearLayout) rootView, ivBack, pattern, tvCorrect, tvTitle,
          tvWrong);
    }
    // id names the single view whose lookup failed, e.g. tv_title when the first three were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
