/*
 * Binds the item_channel_user_for_male layout, which has a RelativeLayout root and fifteen
 * required children. These include a constraint Group, six image views, six PFTextView labels and
 * two plain views. The inflate overloads produce the view tree and pass its root to bind. bind
 * checks the ids in a fixed order and builds the binding only if none is missing. The first absent
 * id stops the lookups and is reported by full resource name in a NullPointerException. A returned
 * binding therefore has no null fields.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;
import com.s.xxsquare.widgets.text.PFTextView;

public final class ItemChannelUserForMaleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a ConstraintLayout Group found by id like the other children. bind only requires that
   * it exists under group_frame.
   */
  @NonNull
  public final Group groupFrame;

  @NonNull
  public final ImageView imGoddess;

  @NonNull
  public final ImageView imReal;

  @NonNull
  public final ImageView imVip;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivFrameBg;

  @NonNull
  public final ImageView ivPhotoNum;

  @NonNull
  public final PFTextView tvDistance;

  @NonNull
  public final PFTextView tvExtension;

  @NonNull
  public final PFTextView tvIntroduce;

  @NonNull
  public final PFTextView tvName;

  @NonNull
  public final PFTextView tvOnlineState;

  @NonNull
  public final PFTextView tvPhotoNum;

  /**
   * This is typed as plain View, so any view class under v_holder passes. The same holds for
   * vOnlinestateMark.
   */
  @NonNull
  public final View vHolder;

  @NonNull
  public final View vOnlinestateMark;

  /**
   * This constructor is private, so instances come only from bind, after every argument has passed
   * a null check.
   */
  private ItemChannelUserForMaleBinding(@NonNull RelativeLayout rootView,
      @NonNull Group groupFrame, @NonNull ImageView imGoddess, @NonNull ImageView imReal,
      @NonNull ImageView imVip, @NonNull ImageView ivAvatar, @NonNull ImageView ivFrameBg,
      @NonNull ImageView ivPhotoNum, @NonNull PFTextView tvDistance,
      @NonNull PFTextView tvExtension, @NonNull PFTextView tvIntroduce, @NonNull PFTextView tvName,
      @NonNull PFTextView tvOnlineState, @NonNull PFTextView tvPhotoNum, @NonNull View vHolder,
      @NonNull View vOnlinestateMark) {
    this.rootView = rootView;
    this.groupFrame = groupFrame;
    this.imGoddess = imGoddess;
    this.imReal = imReal;
    this.imVip = imVip;
    this.ivAvatar = ivAvatar;
    this.ivFrameBg = ivFrameBg;
    this.ivPhotoNum = ivPhotoNum;
    this.tvDistance = tvDistance;
    this.tvExtension = tvExtension;
    this.tvIntroduce = tvIntroduce;
    this.tvName = tvName;
    this.tvOnlineState = tvOnlineState;
    this.tvPhotoNum = tvPhotoNum;
    this.vHolder = vHolder;
    this.vOnlinestateMark = vOnlinestateMark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelUserForMaleBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent, so the root is neither attached nor given container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelUserForMaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand so that bind gets the RelativeLayout root. The parent is only
    // used for layout params here and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_channel_user_for_male, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelUserForMaleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores its id before looking it up, so a break leaves the failing id in place.
      // With this order, if ivFrameBg and tvName are both absent, only ivFrameBg is reported,
      // because the lookups stop at the first failure.
      id = R.id.group_frame;
      Group groupFrame = rootView.findViewById(id);
      if (groupFrame == null) {
        break missingId;
      }

      id = R.id.imGoddess;
      ImageView imGoddess = rootView.findViewById(id);
      if (imGoddess == null) {
        break missingId;
      }

      id = R.id.imReal;
      ImageView imReal = rootView.findViewById(id);
      if (imReal == null) {
        break missingId;
      }

      id = R.id.imVip;
      ImageView imVip = rootView.findViewById(id);
      if (imVip == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivFrameBg;
      ImageView ivFrameBg = rootView.findViewById(id);
      if (ivFrameBg == null) {
        break missingId;
      }

      id = R.id.ivPhotoNum;
      ImageView ivPhotoNum = rootView.findViewById(id);
      if (ivPhotoNum == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      // The PFTextView type is enforced through the assignment. A view of another class under
      // tv_distance causes a ClassCastException, not a missing-view error.
      PFTextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvExtension;
      PFTextView tvExtension = rootView.findViewById(id);
      if (tvExtension == null) {
        break missingId;
      }

      id = R.id.tvIntroduce;
      PFTextView tvIntroduce = rootView.findViewById(id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tvName;
      PFTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_online_state;
      PFTextView tvOnlineState = rootView.findViewById(id);
      if (tvOnlineState == null) {
        break missingId;
      }

      id = R.id.tvPhotoNum;
      PFTextView tvPhotoNum = rootView.findViewById(id);
      if (tvPhotoNum == null) {
        break missingId;
      }

      id = R.id.v_holder;
      View vHolder = rootView.findViewById(id);
      if (vHolder == null) {
        break missingId;
      }

      id = R.id.v_onlinestate_mark;
      View vOnlinestateMark = rootView.findViewById(id);
      if (vOnlinestateMark == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes after all fifteen lookups. A different root type
      // therefore throws ClassCastException only once every child is present.
      return new ItemChannelUserForMaleBinding((RelativeLayout) rootView, groupFrame, imGoddess,
          imReal, imVip, ivAvatar, ivFrameBg, ivPhotoNum, tvDistance, tvExtension, tvIntroduce,
          tvName, tvOnlineState, tvPhotoNum, vHolder, vOnlinestateMark);
    }
    // This line is reached only by a break, so id is the one that failed; getResourceName expands
    // it to its package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
