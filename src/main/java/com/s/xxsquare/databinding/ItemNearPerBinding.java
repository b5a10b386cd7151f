/*
 * Binds the item_near_per layout to fifteen typed fields beyond the root: a ConstraintLayout
 * Group, six ImageViews, six PFTextViews and two plain Views. Either inflate overload inflates the
 * layout and passes it to bind, which resolves the fifteen ids one by one and stops at the first
 * missing one, reporting it in a NullPointerException. An instance exists only for a fully
 * resolved layout, so callers can use every field without null checks.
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

/**
 * Fields hold references only; no visibility, text or image is set here, so each view starts as
 * the layout defines it.
 */
public final class ItemNearPerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A ConstraintLayout Group; changing its visibility applies to the views it references, and it
   * is bound by id like any other view.
   */
  @NonNull
  public final Group frameGroup;

  @NonNull
  public final ImageView goddess;

  @NonNull
  public final ImageView real;

  @NonNull
  public final ImageView vip;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView frameBg;

  @NonNull
  public final ImageView photoIcon;

  @NonNull
  public final PFTextView distance;

  @NonNull
  public final PFTextView extension;

  @NonNull
  public final PFTextView introduce;

  @NonNull
  public final PFTextView name;

  @NonNull
  public final PFTextView onlineState;

  @NonNull
  public final PFTextView photoCount;

  /**
   * holder and onlineMark are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View holder;

  @NonNull
  public final View onlineMark;

  private ItemNearPerBinding(@NonNull RelativeLayout rootView, @NonNull Group frameGroup,
      @NonNull ImageView goddess, @NonNull ImageView real, @NonNull ImageView vip,
      @NonNull ImageView avatar, @NonNull ImageView frameBg, @NonNull ImageView photoIcon,
      @NonNull PFTextView distance, @NonNull PFTextView extension, @NonNull PFTextView introduce,
      @NonNull PFTextView name, @NonNull PFTextView onlineState, @NonNull PFTextView photoCount,
      @NonNull View holder, @NonNull View onlineMark) {
    this.rootView = rootView;
    this.frameGroup = frameGroup;
    this.goddess = goddess;
    this.real = real;
    this.vip = vip;
    this.avatar = avatar;
    this.frameBg = frameBg;
    this.photoIcon = photoIcon;
    this.distance = distance;
    this.extension = extension;
    this.introduce = introduce;
    this.name = name;
    this.onlineState = onlineState;
    this.photoCount = photoCount;
    this.holder = holder;
    this.onlineMark = onlineMark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNearPerBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root that has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNearPerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent contributes only layout params; attaching is left to
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_near_per, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNearPerBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the code after the labelled block can name the failing
    // view.
    int id;
    missingId: {
      id = R.id.group_frame;
      Group frameGroup = rootView.findViewById(id);
      if (frameGroup == null) {
        break missingId;
      }

      id = R.id.imGoddess;
      ImageView goddess = rootView.findViewById(id);
      if (goddess == null) {
        break missingId;
      }

      id = R.id.imReal;
      ImageView real = rootView.findViewById(id);
      if (real == null) {
        break missingId;
      }

      id = R.id.imVip;
      ImageView vip = rootView.findViewById(id);
      if (vip == null) {
        break missingId;
      }

      // ivAvatar and tvName are also used in item_dynamic_list_comment; findViewById searches only
      // this root's tree, so the shared names do not cross-match.
      id = R.id.ivAvatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.ivFrameBg;
      ImageView frameBg = rootView.findViewById(id);
      if (frameBg == null) {
        break missingId;
      }

      id = R.id.ivPhotoNum;
      ImageView photoIcon = rootView.findViewById(id);
      if (photoIcon == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      PFTextView distance = rootView.findViewById(id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.tvExtension;
      PFTextView extension = rootView.findViewById(id);
      if (extension == null) {
        break missingId;
      }

      id = R.id.tvIntroduce;
      PFTextView introduce = rootView.findViewById(id);
      if (introduce == null) {
        break missingId;
      }

      id = R.id.tvName;
      PFTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_online_state;
      PFTextView onlineState = rootView.findViewById(id);
      if (onlineState == null) {
        break missingId;
      }

      id = R.id.tvPhotoNum;
      PFTextView photoCount = rootView.findViewById(id);
      if (photoCount == null) {
        break missingId;
      }

      id = R.id.v_holder;
      View holder = rootView.findViewById(id);
      if (holder == null) {
        break missingId;
      }

      id = R.id.v_onlinestate_mark;
      View onlineMark = rootView.findViewById(id);
      if (onlineMark == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; arguments must follow the constructor's
      // parameter order, since several parameters share a type and a swap would still compile.
      return new ItemNearPerBinding((RelativeLayout) rootView, frameGroup, goddess, real, vip,
          avatar, frameBg, photoIcon, distance, extension, introduce, name, onlineState, photoCount,
          holder, onlineMark);
    }
    // Example: if imVip is missing, group_frame, imGoddess and imReal were found, id is
    // R.id.imVip, the message names it, and the remaining eleven lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
