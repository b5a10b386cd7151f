/*
 * Binds the include_moment_item layout to typed view fields. inflate builds the view tree and
 * passes its root to bind. bind looks up twenty-one child views by ID and stores them, together
 * with the LinearLayout root, in an immutable holder. Callers then reach each view through a
 * public final field and the root through getRoot. Binding stops at the first required ID that is
 * not found under the root and throws a NullPointerException naming that resource, so a holder
 * with a null field is never returned.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.libkit.ui.DrawableCenterTextView;
import com.s.xxsquare.R;

public final class IncludeMomentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DrawableCenterTextView btnDiscuss;

  @NonNull
  public final DrawableCenterTextView btnZan;

  @NonNull
  public final ImageView ivImgs1;

  @NonNull
  public final ImageView ivImgs2;

  @NonNull
  public final ImageView ivImgs3;

  @NonNull
  public final ImageView ivImgs4;

  @NonNull
  public final ImageView ivImgs5;

  @NonNull
  public final ImageView ivImgs6;

  @NonNull
  public final LinearLayout llImgs;

  @NonNull
  public final LinearLayout llImgs2;

  @NonNull
  public final LinearLayout llImgs3;

  @NonNull
  public final RelativeLayout rlUser;

  @NonNull
  public final TextView tvAgeConstellationOccupation;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView userAuth;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userSex;

  @NonNull
  public final TextView userVip;

  /**
   * The constructor is private, so bind is the only way to create an instance, and it calls the
   * constructor only after every lookup has returned a view.
   */
  private IncludeMomentItemBinding(@NonNull LinearLayout rootView,
      @NonNull DrawableCenterTextView btnDiscuss, @NonNull DrawableCenterTextView btnZan,
      @NonNull ImageView ivImgs1, @NonNull ImageView ivImgs2, @NonNull ImageView ivImgs3,
      @NonNull ImageView ivImgs4, @NonNull ImageView ivImgs5, @NonNull ImageView ivImgs6,
      @NonNull LinearLayout llImgs, @NonNull LinearLayout llImgs2, @NonNull LinearLayout llImgs3,
      @NonNull RelativeLayout rlUser, @NonNull TextView tvAgeConstellationOccupation,
      @NonNull TextView tvCity, @NonNull TextView tvContent, @NonNull TextView tvTime,
      @NonNull TextView userAuth, @NonNull ImageView userAvatar, @NonNull TextView userName,
      @NonNull ImageView userSex, @NonNull TextView userVip) {
    this.rootView = rootView;
    this.btnDiscuss = btnDiscuss;
    this.btnZan = btnZan;
    this.ivImgs1 = ivImgs1;
    this.ivImgs2 = ivImgs2;
    this.ivImgs3 = ivImgs3;
    this.ivImgs4 = ivImgs4;
    this.ivImgs5 = ivImgs5;
    this.ivImgs6 = ivImgs6;
    this.llImgs = llImgs;
    this.llImgs2 = llImgs2;
    this.llImgs3 = llImgs3;
    this.rlUser = rlUser;
    this.tvAgeConstellationOccupation = tvAgeConstellationOccupation;
    this.tvCity = tvCity;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.userAuth = userAuth;
    this.userAvatar = userAvatar;
    this.userName = userName;
    this.userSex = userSex;
    this.userVip = userVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMomentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container from which to build layout params for the
    // root's layout_ attributes, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMomentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while telling the inflater not to attach lets it build the root's layout
    // params from parent. The inflater then returns the layout root itself rather than parent,
    // which is the view bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.include_moment_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMomentItemBinding bind(@NonNull View rootView) {
    // id always holds the ID of the most recent lookup, so after a break it identifies the view
    // that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block. That skips the constructor call and
    // falls through to the throw after the block.
    missingId: {
      id = R.id.btn_discuss;
      // findViewById checks rootView itself and then its descendants. The result is cast to the
      // declared local type, so a view of a different class under this ID raises a
      // ClassCastException here.
      DrawableCenterTextView btnDiscuss = rootView.findViewById(id);
      if (btnDiscuss == null) {
        break missingId;
      }

      id = R.id.btn_zan;
      DrawableCenterTextView btnZan = rootView.findViewById(id);
      if (btnZan == null) {
        break missingId;
      }

      id = R.id.iv_imgs_1;
      ImageView ivImgs1 = rootView.findViewById(id);
      if (ivImgs1 == null) {
        break missingId;
      }

      id = R.id.iv_imgs_2;
      ImageView ivImgs2 = rootView.findViewById(id);
      if (ivImgs2 == null) {
        break missingId;
      }

      id = R.id.iv_imgs_3;
      ImageView ivImgs3 = rootView.findViewById(id);
      if (ivImgs3 == null) {
        break missingId;
      }

      id = R.id.iv_imgs_4;
      ImageView ivImgs4 = rootView.findViewById(id);
      if (ivImgs4 == null) {
        break missingId;
      }

      id = R.id.iv_imgs_5;
      ImageView ivImgs5 = rootView.findViewById(id);
      if (ivImgs5 == null) {
        break missingId;
      }

      id = R.id.iv_imgs_6;
      ImageView ivImgs6 = rootView.findViewById(id);
      if (ivImgs6 == null) {
        break missingId;
      }

      id = R.id.ll_imgs;
      LinearLayout llImgs = rootView.findViewById(id);
      if (llImgs == null) {
        break missingId;
      }

      id = R.id.ll_imgs2;
      LinearLayout llImgs2 = rootView.findViewById(id);
      if (llImgs2 == null) {
        break missingId;
      }

      id = R.id.ll_imgs3;
      LinearLayout llImgs3 = rootView.findViewById(id);
      if (llImgs3 == null) {
        break missingId;
      }

      id = R.id.rl_user;
      RelativeLayout rlUser = rootView.findViewById(id);
      if (rlUser == null) {
        break missingId;
      }

      id = R.id.tv_age_constellation_occupation;
      TextView tvAgeConstellationOccupation = rootView.findViewById(id);
      if (tvAgeConstellationOccupation == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.user_auth;
      TextView userAuth = rootView.findViewById(id);
      if (userAuth == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      ImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_sex;
      ImageView userSex = rootView.findViewById(id);
      if (userSex == null) {
        break missingId;
      }

      id = R.id.user_vip;
      TextView userVip = rootView.findViewById(id);
      if (userVip == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; calling bind with any other root
      // type throws a ClassCastException, even after every lookup has succeeded.
      return new IncludeMomentItemBinding((LinearLayout) rootView, btnDiscuss, btnZan, ivImgs1,
          ivImgs2, ivImgs3, ivImgs4, ivImgs5, ivImgs6, llImgs, llImgs2, llImgs3, rlUser,
          tvAgeConstellationOccupation, tvCity, tvContent, tvTime, userAuth, userAvatar, userName,
          userSex, userVip);
    }
    // For example, if iv_imgs_4 is absent, the first six lookups succeed and id is left at
    // R.id.iv_imgs_4. getResourceName turns that into a package:id/iv_imgs_4 style name, which is
    // appended to the message. Only the first missing view is reported, even if later ones are
    // missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
