/*
 * Binds the include_nearby_item layout, a RelativeLayout root, to fourteen child views: images,
 * text fields and a LinearLayout. inflate creates the tree and delegates to bind. bind looks up
 * each ID in field order and stops at the first miss with a NullPointerException naming that ID,
 * so a returned holder always has every field set.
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

import com.s.xxsquare.R;

public final class IncludeNearbyItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is filled from the view with ID user_auth, not from an ID spelled after the field
   * name.
   */
  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final ImageView userAvatarFrame;

  @NonNull
  public final TextView userCity;

  @NonNull
  public final TextView userConstellation;

  @NonNull
  public final LinearLayout userDetailLl;

  @NonNull
  public final TextView userDistance;

  @NonNull
  public final ImageView userMore;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userOccupation;

  @NonNull
  public final TextView userOnline;

  @NonNull
  public final TextView userOutline;

  @NonNull
  public final TextView userPhotoNum;

  @NonNull
  public final TextView userVip;

  /**
   * The constructor is private, so instances come only from bind, once all fourteen lookups are
   * non-null.
   */
  private IncludeNearbyItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvAuth,
      @NonNull ImageView userAvatar, @NonNull ImageView userAvatarFrame, @NonNull TextView userCity,
      @NonNull TextView userConstellation, @NonNull LinearLayout userDetailLl,
      @NonNull TextView userDistance, @NonNull ImageView userMore, @NonNull TextView userName,
      @NonNull TextView userOccupation, @NonNull TextView userOnline,
      @NonNull TextView userOutline, @NonNull TextView userPhotoNum, @NonNull TextView userVip) {
    this.rootView = rootView;
    this.tvAuth = tvAuth;
    this.userAvatar = userAvatar;
    this.userAvatarFrame = userAvatarFrame;
    this.userCity = userCity;
    this.userConstellation = userConstellation;
    this.userDetailLl = userDetailLl;
    this.userDistance = userDistance;
    this.userMore = userMore;
    this.userName = userName;
    this.userOccupation = userOccupation;
    this.userOnline = userOnline;
    this.userOutline = userOutline;
    this.userPhotoNum = userPhotoNum;
    this.userVip = userVip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNearbyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container from which to build the root's layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNearbyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params from that
    // parent and returns the layout root itself, which bind requires.
    View root = inflater.inflate(R.layout.include_nearby_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNearbyItemBinding bind(@NonNull View rootView) {
    // id tracks the ID of the current lookup, so after a break it names the view that was missing.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the constructor and reaching the
    // throw.
    missingId: {
      id = R.id.user_auth;
      // The local is named tvAuth but is looked up by R.id.user_auth, matching the field it fills.
      TextView tvAuth = rootView.findViewById(id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      ImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_avatar_frame;
      ImageView userAvatarFrame = rootView.findViewById(id);
      if (userAvatarFrame == null) {
        break missingId;
      }

      id = R.id.user_city;
      TextView userCity = rootView.findViewById(id);
      if (userCity == null) {
        break missingId;
      }

      id = R.id.user_constellation;
      TextView userConstellation = rootView.findViewById(id);
      if (userConstellation == null) {
        break missingId;
      }

      id = R.id.user_detail_ll;
      LinearLayout userDetailLl = rootView.findViewById(id);
      if (userDetailLl == null) {
        break missingId;
      }

      id = R.id.user_distance;
      TextView userDistance = rootView.findViewById(id);
      if (userDistance == null) {
        break missingId;
      }

      id = R.id.user_more;
      ImageView userMore = rootView.findViewById(id);
      if (userMore == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_occupation;
      TextView userOccupation = rootView.findViewById(id);
      if (userOccupation == null) {
        break missingId;
      }

      id = R.id.user_online;
      TextView userOnline = rootView.findViewById(id);
      if (userOnline == null) {
        break missingId;
      }

      id = R.id.user_outline;
      TextView userOutline = rootView.findViewById(id);
      if (userOutline == null) {
        break missingId;
      }

      id = R.id.user_photo_num;
      TextView userPhotoNum = rootView.findViewById(id);
      if (userPhotoNum == null) {
        break missingId;
      }

      id = R.id.user_vip;
      TextView userVip = rootView.findViewById(id);
      if (userVip == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws a
      // ClassCastException even when every child was found.
      return new IncludeNearbyItemBinding((RelativeLayout) rootView, tvAuth, userAvatar,
          userAvatarFrame, userCity, userConstellation, userDetailLl, userDistance, userMore,
          userName, userOccupation, userOnline, userOutline, userPhotoNum, userVip);
    }
    // For example, if user_distance is absent, the first six lookups succeed, id remains
    // R.id.user_distance, and getResourceName supplies its full name for the message. No later ID
    // is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
