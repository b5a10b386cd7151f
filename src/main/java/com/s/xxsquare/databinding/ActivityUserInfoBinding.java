/*
 * Gives typed access to the views of the activity_user_info layout, so callers do not look each
 * one up by id. The inflate methods build the view tree from that layout and pass its root to
 * bind. bind finds each required child by id, wraps the four included sub-layouts in their own
 * binding objects, and hands everything to the private constructor. A binding is only created when
 * every id is found; otherwise bind throws and names the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;
import com.s.xxsquare.widgets.text.PFTextView;

/**
 * Immutable holder: every field is final and set once in the constructor, so a binding always
 * refers to the same view tree that bind was given.
 */
public final class ActivityUserInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its RelativeLayout type comes from the cast in
   * bind, so the layout's top element must be a RelativeLayout or bind fails with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clAlbum;

  @NonNull
  public final ConstraintLayout clNoAlbum;

  @NonNull
  public final ConstraintLayout clLockAlbum;

  @NonNull
  public final ImageView imGoddess;

  @NonNull
  public final ImageView imReal;

  @NonNull
  public final ImageView imVip;

  /**
   * The three album entries are nested binding objects, not views. Views inside each included item
   * are reached through these, for example includeItemAlbumFirst.getRoot().
   */
  @NonNull
  public final ItemAlbumLayoutBinding includeItemAlbumFirst;

  @NonNull
  public final ItemAlbumLayoutBinding includeItemAlbumSecond;

  @NonNull
  public final ItemAlbumLayoutBinding includeItemAlbumThird;

  /**
   * Also a nested binding, built by IncludeBaseTitleBarBinding.bind from the view carrying the
   * include's id.
   */
  @NonNull
  public final IncludeBaseTitleBarBinding includeTitleBar;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout llChat;

  @NonNull
  public final LinearLayout llDynamic;

  @NonNull
  public final LinearLayout llGift;

  @NonNull
  public final LinearLayout llLabel;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llNeedLock;

  @NonNull
  public final RelativeLayout rlAction;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final PFTextView tvEmotionStatus;

  @NonNull
  public final PFTextView tvHeight;

  @NonNull
  public final PFTextView tvHobby;

  @NonNull
  public final PFTextView tvIntroduce;

  @NonNull
  public final PFTextView tvLike;

  @NonNull
  public final PFTextView tvLocation;

  @NonNull
  public final PFTextView tvMakeFriendsPurpose;

  @NonNull
  public final PFTextView tvName;

  @NonNull
  public final PFTextView tvOnlineState;

  @NonNull
  public final PFTextView tvRelationship;

  @NonNull
  public final PFTextView tvResidentCity;

  @NonNull
  public final PFTextView tvUnlock;

  @NonNull
  public final PFTextView tvWeight;

  /**
   * Private, so instances only come from bind, which checks every view argument for null before
   * calling it.
   */
  private ActivityUserInfoBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout clAlbum,
      @NonNull ConstraintLayout clNoAlbum, @NonNull ConstraintLayout clLockAlbum,
      @NonNull ImageView imGoddess, @NonNull ImageView imReal, @NonNull ImageView imVip,
      @NonNull ItemAlbumLayoutBinding includeItemAlbumFirst,
      @NonNull ItemAlbumLayoutBinding includeItemAlbumSecond,
      @NonNull ItemAlbumLayoutBinding includeItemAlbumThird,
      @NonNull IncludeBaseTitleBarBinding includeTitleBar, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivLike, @NonNull LinearLayout llChat, @NonNull LinearLayout llDynamic,
      @NonNull LinearLayout llGift, @NonNull LinearLayout llLabel, @NonNull LinearLayout llLike,
      @NonNull LinearLayout llNeedLock, @NonNull RelativeLayout rlAction,
      @NonNull NestedScrollView svContent, @NonNull PFTextView tvEmotionStatus,
      @NonNull PFTextView tvHeight, @NonNull PFTextView tvHobby, @NonNull PFTextView tvIntroduce,
      @NonNull PFTextView tvLike, @NonNull PFTextView tvLocation,
      @NonNull PFTextView tvMakeFriendsPurpose, @NonNull PFTextView tvName,
      @NonNull PFTextView tvOnlineState, @NonNull PFTextView tvRelationship,
      @NonNull PFTextView tvResidentCity, @NonNull PFTextView tvUnlock,
      @NonNull PFTextView tvWeight) {
    this.rootView = rootView;
    this.clAlbum = clAlbum;
    this.clNoAlbum = clNoAlbum;
    this.clLockAlbum = clLockAlbum;
    this.imGoddess = imGoddess;
    this.imReal = imReal;
    this.imVip = imVip;
    this.includeItemAlbumFirst = includeItemAlbumFirst;
    this.includeItemAlbumSecond = includeItemAlbumSecond;
    this.includeItemAlbumThird = includeItemAlbumThird;
    this.includeTitleBar = includeTitleBar;
    this.ivAvatar = ivAvatar;
    this.ivLike = ivLike;
    this.llChat = llChat;
    this.llDynamic = llDynamic;
    this.llGift = llGift;
    this.llLabel = llLabel;
    this.llLike = llLike;
    this.llNeedLock = llNeedLock;
    this.rlAction = rlAction;
    this.svContent = svContent;
    this.tvEmotionStatus = tvEmotionStatus;
    this.tvHeight = tvHeight;
    this.tvHobby = tvHobby;
    this.tvIntroduce = tvIntroduce;
    this.tvLike = tvLike;
    this.tvLocation = tvLocation;
    this.tvMakeFriendsPurpose = tvMakeFriendsPurpose;
    this.tvName = tvName;
    this.tvOnlineState = tvOnlineState;
    this.tvRelationship = tvRelationship;
    this.tvResidentCity = tvResidentCity;
    this.tvUnlock = tvUnlock;
    this.tvWeight = tvWeight;
  }

  /**
   * Returns the same RelativeLayout that bind received; all public fields are descendants of it or
   * the nested bindings' roots.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent. Per LayoutInflater's rules the root element's layout_*
   * attributes then have no parent to produce LayoutParams, and the view is not attached anywhere.
   */
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent; bind needs that root. Passing parent still lets the inflater build matching
    // LayoutParams from the root's attributes.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    // Attaching is done by hand after inflation. A true flag with a null parent ends in a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of an inflated activity_user_info tree. Each lookup searches its
   * whole subtree with findViewById, so ids nested at any depth are found.
   */
  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break the throw below can name the id
    // that failed.
    int id;
    // Labelled block: any break skips the return at its end and falls through to the throw. The
    // normal path leaves through that return. Checks run top to bottom, so if both cl_album and
    // tv_name were absent, only cl_album would be reported.
    missingId: {
      id = R.id.cl_album;
      // The cast happens before the null check. A view that exists under this id with a different
      // type raises ClassCastException instead of the missing-id error.
      ConstraintLayout clAlbum = (ConstraintLayout) rootView.findViewById(id);
      if (clAlbum == null) {
        break missingId;
      }

      id = R.id.cl_lock_album;
      ConstraintLayout clLockAlbum = (ConstraintLayout) rootView.findViewById(id);
      if (clLockAlbum == null) {
        break missingId;
      }

      id = R.id.cl_no_album;
      ConstraintLayout clNoAlbum = (ConstraintLayout) rootView.findViewById(id);
      if (clNoAlbum == null) {
        break missingId;
      }

      id = R.id.imGoddess;
      ImageView imGoddess = (ImageView) rootView.findViewById(id);
      if (imGoddess == null) {
        break missingId;
      }

      id = R.id.imReal;
      ImageView imReal = (ImageView) rootView.findViewById(id);
      if (imReal == null) {
        break missingId;
      }

      id = R.id.imVip;
      ImageView imVip = (ImageView) rootView.findViewById(id);
      if (imVip == null) {
        break missingId;
      }

      // For an include, the include's id is looked up as a plain View. That view is then passed to
      // the included layout's own bind.
      id = R.id.include_item_album_first;
      View includeItemAlbumFirst = rootView.findViewById(id);
      if (includeItemAlbumFirst == null) {
        break missingId;
      }
      // This nested bind may throw its own missing-view error for ids inside the album item
      // layout, before any later id here is checked.
      ItemAlbumLayoutBinding binding_includeItemAlbumFirst = ItemAlbumLayoutBinding.bind(includeItemAlbumFirst);

      id = R.id.include_item_album_second;
      View includeItemAlbumSecond = rootView.findViewById(id);
      if (includeItemAlbumSecond == null) {
        break missingId;
      }
      ItemAlbumLayoutBinding binding_includeItemAlbumSecond = ItemAlbumLayoutBinding.bind(includeItemAlbumSecond);

      id = R.id.include_item_album_third;
      View includeItemAlbumThird = rootView.findViewById(id);
      if (includeItemAlbumThird == null) {
        break missingId;
      }
      ItemAlbumLayoutBinding binding_includeItemAlbumThird = ItemAlbumLayoutBinding.bind(includeItemAlbumThird);

      // The title bar include follows the same steps as the album items: find the view by the
      // include's id, then bind it with its own binding class.
      id = R.id.include_title_bar;
      View includeTitleBar = rootView.findViewById(id);
      if (includeTitleBar == null) {
        break missingId;
      }
      IncludeBaseTitleBarBinding binding_includeTitleBar = IncludeBaseTitleBarBinding.bind(includeTitleBar);

      id = R.id.iv_avatar;
      ImageView ivAvatar = (ImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = (ImageView) rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ll_chat;
      LinearLayout llChat = (LinearLayout) rootView.findViewById(id);
      if (llChat == null) {
        break missingId;
      }

      id = R.id.ll_dynamic;
      LinearLayout llDynamic = (LinearLayout) rootView.findViewById(id);
      if (llDynamic == null) {
        break missingId;
      }

      id = R.id.ll_gift;
      LinearLayout llGift = (LinearLayout) rootView.findViewById(id);
      if (llGift == null) {
        break missingId;
      }

      id = R.id.ll_label;
      LinearLayout llLabel = (LinearLayout) rootView.findViewById(id);
      if (llLabel == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = (LinearLayout) rootView.findViewById(id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_need_lock;
      LinearLayout llNeedLock = (LinearLayout) rootView.findViewById(id);
      if (llNeedLock == null) {
        break missingId;
      }

      id = R.id.rl_action;
      RelativeLayout rlAction = (RelativeLayout) rootView.findViewById(id);
      if (rlAction == null) {
        break missingId;
      }

      id = R.id.sv_content;
      NestedScrollView svContent = (NestedScrollView) rootView.findViewById(id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_emotion_status;
      PFTextView tvEmotionStatus = (PFTextView) rootView.findViewById(id);
      if (tvEmotionStatus == null) {
        break missingId;
      }

      id = R.id.tv_height;
      PFTextView tvHeight = (PFTextView) rootView.findViewById(id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_hobby;
      PFTextView tvHobby = (PFTextView) rootView.findViewById(id);
      if (tvHobby == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      PFTextView tvIntroduce = (PFTextView) rootView.findViewById(id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_like;
      PFTextView tvLike = (PFTextView) rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_location;
      PFTextView tvLocation = (PFTextView) rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_make_friends_purpose;
      PFTextView tvMakeFriendsPurpose = (PFTextView) rootView.findViewById(id);
      if (tvMakeFriendsPurpose == null) {
        break missingId;
      }

      id = R.id.tv_name;
      PFTextView tvName = (PFTextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_online_state;
      PFTextView tvOnlineState = (PFTextView) rootView.findViewById(id);
      if (tvOnlineState == null) {
        break missingId;
      }

      id = R.id.tv_relationship;
      PFTextView tvRelationship = (PFTextView) rootView.findViewById(id);
      if (tvRelationship == null) {
        break missingId;
      }

      id = R.id.tv_resident_city;
      PFTextView tvResidentCity = (PFTextView) rootView.findViewById(id);
      if (tvResidentCity == null) {
        break missingId;
      }

      id = R.id.tv_unlock;
      PFTextView tvUnlock = (PFTextView) rootView.findViewById(id);
      if (tvUnlock == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      PFTextView tvWeight = (PFTextView) rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      // Only reached when every lookup above returned a view. The cast of rootView is what
      // requires the layout root to be a RelativeLayout.
      return new ActivityUserInfoBinding((RelativeLayout) rootView, clAlbum, clNoAlbum, clLockAlbum,
          imGoddess, imReal, imVip, binding_includeItemAlbumFirst, binding_includeItemAlbumSecond,
          binding_includeItemAlbumThird, binding_includeTitleBar, ivAvatar, ivLike, llChat,
          llDynamic, llGift, llLabel, llLike, llNeedLock, rlAction, svContent, tvEmotionStatus,
          tvHeight, tvHobby, tvIntroduce, tvLike, tvLocation, tvMakeFriendsPurpose, tvName,
          tvOnlineState, tvRelationship, tvResidentCity, tvUnlock, tvWeight);
    }
    // getResourceName turns the numeric id back into its package:type/entry form, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
