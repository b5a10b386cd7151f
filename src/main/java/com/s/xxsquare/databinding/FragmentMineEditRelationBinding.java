/*
 * Binds the fragment_mine_edit_relation layout, whose root must be a RelativeLayout, to five typed
 * fields: one ImageView, three RelativeLayout children and one TextView. inflate feeds the new
 * tree to bind, which finds each child by id and checks it for null in declaration order before
 * building the object. The first id not found ends binding with a NullPointerException naming it.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

public final class FragmentMineEditRelationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlRelation1;

  @NonNull
  public final RelativeLayout rlRelation2;

  @NonNull
  public final RelativeLayout rlRelation3;

  @NonNull
  public final TextView tvOk;

  /**
   * Private so that instances come only from bind, which guarantees every argument is non-null.
   */
  private FragmentMineEditRelationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull RelativeLayout rlRelation1,
      @NonNull RelativeLayout rlRelation2, @NonNull RelativeLayout rlRelation3,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlRelation1 = rlRelation1;
    this.rlRelation2 = rlRelation2;
    this.rlRelation3 = rlRelation3;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineEditRelationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment; the caller adds getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineEditRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine_edit_relation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineEditRelationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // If two of these ids are missing, only the earlier one in the order iv_back, rl_relation1,
    // rl_relation2, rl_relation3, tv_ok is reported, since the break skips later lookups.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_relation1;
      RelativeLayout rlRelation1 = rootView.findViewById(id);
      if (rlRelation1 == null) {
        break missingId;
      }

      id = R.id.rl_relation2;
      RelativeLayout rlRelation2 = rootView.findViewById(id);
      if (rlRelation2 == null) {
        break missingId;
      }

      id = R.id.rl_relation3;
      RelativeLayout rlRelation3 = rootView.findViewById(id);
      if (rlRelation3 == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // Casting happens after the lookups, so a root that is not a RelativeLayout but still
      // contains all five ids passes the checks and then throws ClassCastException here.
      return new FragmentMineEditRelationBinding((RelativeLayout) rootView, ivBack, rlRelation1,
          rlRelation2, rlRelation3, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
