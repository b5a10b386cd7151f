/*
 * Gives typed access to the views of the activity_user_info_new layout, so callers read each
 * widget through a field instead of looking it up by id. A caller either hands an already inflated
 * root to bind, or calls one of the inflate overloads, which inflate the layout and pass the root
 * on to bind. bind looks up every required id in a fixed order and wraps each of the three
 * included album sections in its own ItemAlbumLayoutBinding. It then passes the results to the
 * private constructor, which stores them in final fields. If any id cannot be found, no binding is
 * built and bind throws instead.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.s.xxsquare.R;
import com.s.xxsquare.widgets.text.PFTextView;

/**
 * Instances come only from bind, so each field refers to a view that was present under the root
 * when binding ran. No code here reassigns a field, so they are not refreshed if the hierarchy
 * changes later.
 */
public final class ActivityUserInfoNewBinding implements ViewBinding {
  /**
   * The outermost RelativeLayout of the layout. It is kept private and reached through getRoot, so
   * callers can attach or display it without touching the individual fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The fields, the constructor parameters and the lookups in bind all follow one shared order,
   * which makes it easy to check that a view added to one place is added to the other two.
   */
  @NonNull
  public final AppBarLayout appBar;

  /**
   * A ConstraintLayout Barrier only positions other views and draws nothing, yet bind still
   * requires its id to be present before a binding is made.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout clAlbum;

  @NonNull
  public final ConstraintLayout clLockAlbum;

  @NonNull
  public final ConstraintLayout clNoAlbum;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ConstraintLayout constraintCollaps;

  @NonNull
  public final ConstraintLayout constraintNoCollaps;

  @NonNull
  public final ConstraintLayout constraintPersonInfo;

  @NonNull
  public final ImageView imGoddess;

  @NonNull
  public final ImageView imMore;

  @NonNull
  public final ImageView imReal;

  @NonNull
  public final ImageView imVip;

  @NonNull
  public final ImageView imgBack;

  /**
   * A nested binding for the first included album section, built from that include's root view, so
   * the item's own views are read through this object's fields.
   */
  @NonNull
  public final ItemAlbumLayoutBinding includeItemAlbumFirst;

  @NonNull
  public final ItemAlbumLayoutBinding includeItemAlbumSecond;

  @NonNull
  public final ItemAlbumLayoutBinding includeItemAlbumThird;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivScale;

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
  public final LinearLayout llTitleBg;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final FrameLayout rightLl;

  @NonNull
  public final RelativeLayout rlAction;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final RelativeLayout titBack;

  @NonNull
  public final PFTextView titName;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final PFTextView tvEmotionStatus;

  @NonNull
  public final PFTextView tvEmotionStatusTip;

  @NonNull
  public final PFTextView tvHeight;

  @NonNull
  public final PFTextView tvHeightTip;

  @NonNull
  public final PFTextView tvHobby;

  @NonNull
  public final PFTextView tvHobbyTip;

  @NonNull
  public final PFTextView tvIntroduce;

  @NonNull
  public final PFTextView tvLike;

  @NonNull
  public final PFTextView tvLocation;

  @NonNull
  public final PFTextView tvMakeFriendsPurpose;

  @NonNull
  public final PFTextView tvMakeFriendsPurposeTip;

  @NonNull
  public final PFTextView tvName;

  @NonNull
  public final PFTextView tvOnlineState;

  @NonNull
  public final PFTextView tvProfileTip;

  @NonNull
  public final PFTextView tvRelationship;

  @NonNull
  public final PFTextView tvRelationshipTip;

  @NonNull
  public final PFTextView tvResidentCity;

  @NonNull
  public final PFTextView tvResidentCityTip;

  @NonNull
  public final PFTextView tvRightTopBar;

  @NonNull
  public final PFTextView tvUnlock;

  @NonNull
  public final PFTextView tvWeight;

  @NonNull
  public final PFTextView tvWeightTip;

  @NonNull
  public final PFTextView tvWxCode;

  @NonNull
  public final PFTextView tvWxTip;

  /**
   * Held as a plain View because bind looks it up without any cast, so a view of any type carrying
   * this id is accepted.
   */
  @NonNull
  public final View vOnlinestateMark;

  @NonNull
  public final View vStatusBarBg;

  /**
   * Only stores its arguments; every lookup, cast and null check happens in bind before this runs,
   * which is why each parameter can be marked non-null. Arguments are matched by position, and
   * many share a type, so swapping two PFTextView or LinearLayout arguments at the call in bind
   * would still compile and silently wire the wrong views.
   */
  private ActivityUserInfoNewBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull Barrier barrier, @NonNull ConstraintLayout clAlbum,
      @NonNull ConstraintLayout clLockAlbum, @NonNull ConstraintLayout clNoAlbum,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ConstraintLayout constraintCollaps,
      @NonNull ConstraintLayout constraintNoCollaps,
      @NonNull ConstraintLayout constraintPersonInfo, @NonNull ImageView imGoddess,
      @NonNull ImageView imMore, @NonNull ImageView imReal, @NonNull ImageView imVip,
      @NonNull ImageView imgBack, @NonNull ItemAlbumLayoutBinding includeItemAlbumFirst,
      @NonNull ItemAlbumLayoutBinding includeItemAlbumSecond,
      @NonNull ItemAlbumLayoutBinding includeItemAlbumThird, @NonNull ImageView ivLike,
      @NonNull ImageView ivScale, @NonNull LinearLayout llChat, @NonNull LinearLayout llDynamic,
      @NonNull LinearLayout llGift, @NonNull LinearLayout llLabel, @NonNull LinearLayout llLike,
      @NonNull LinearLayout llTitleBg, @NonNull LinearLayout llWx, @NonNull FrameLayout rightLl,
      @NonNull RelativeLayout rlAction, @NonNull NestedScrollView svContent,
      @NonNull RelativeLayout titBack, @NonNull PFTextView titName, @NonNull Toolbar toolbar,
      @NonNull PFTextView tvEmotionStatus, @NonNull PFTextView tvEmotionStatusTip,
      @NonNull PFTextView tvHeight, @NonNull PFTextView tvHeightTip, @NonNull PFTextView tvHobby,
      @NonNull PFTextView tvHobbyTip, @NonNull PFTextView tvIntroduce, @NonNull PFTextView tvLike,
      @NonNull PFTextView tvLocation, @NonNull PFTextView tvMakeFriendsPurpose,
      @NonNull PFTextView tvMakeFriendsPurposeTip, @NonNull PFTextView tvName,
      @NonNull PFTextView tvOnlineState, @NonNull PFTextView tvProfileTip,
      @NonNull PFTextView tvRelationship, @NonNull PFTextView tvRelationshipTip,
      @NonNull PFTextView tvResidentCity, @NonNull PFTextView tvResidentCityTip,
      @NonNull PFTextView tvRightTopBar, @NonNull PFTextView tvUnlock, @NonNull PFTextView tvWeight,
      @NonNull PFTextView tvWeightTip, @NonNull PFTextView tvWxCode, @NonNull PFTextView tvWxTip,
      @NonNull View vOnlinestateMark, @NonNull View vStatusBarBg) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.barrier = barrier;
    this.clAlbum = clAlbum;
    this.clLockAlbum = clLockAlbum;
    this.clNoAlbum = clNoAlbum;
    this.collapsingToolbar = collapsingToolbar;
    this.constraintCollaps = constraintCollaps;
    this.constraintNoCollaps = constraintNoCollaps;
    this.constraintPersonInfo = constraintPersonInfo;
    this.imGoddess = imGoddess;
    this.imMore = imMore;
    this.imReal = imReal;
    this.imVip = imVip;
    this.imgBack = imgBack;
    this.includeItemAlbumFirst = includeItemAlbumFirst;
    this.includeItemAlbumSecond = includeItemAlbumSecond;
    this.includeItemAlbumThird = includeItemAlbumThird;
    this.ivLike = ivLike;
    this.ivScale = ivScale;
    this.llChat = llChat;
    this.llDynamic = llDynamic;
    this.llGift = llGift;
    this.llLabel = llLabel;
    this.llLike = llLike;
    this.llTitleBg = llTitleBg;
    this.llWx = llWx;
    this.rightLl = rightLl;
    this.rlAction = rlAction;
    this.svContent = svContent;
    this.titBack = titBack;
    this.titName = titName;
    this.toolbar = toolbar;
    this.tvEmotionStatus = tvEmotionStatus;
    this.tvEmotionStatusTip = tvEmotionStatusTip;
    this.tvHeight = tvHeight;
    this.tvHeightTip = tvHeightTip;
    this.tvHobby = tvHobby;
    this.tvHobbyTip = tvHobbyTip;
    this.tvIntroduce = tvIntroduce;
    this.tvLike = tvLike;
    this.tvLocation = tvLocation;
    this.tvMakeFriendsPurpose = tvMakeFriendsPurpose;
    this.tvMakeFriendsPurposeTip = tvMakeFriendsPurposeTip;
    this.tvName = tvName;
    this.tvOnlineState = tvOnlineState;
    this.tvProfileTip = tvProfileTip;
    this.tvRelationship = tvRelationship;
    this.tvRelationshipTip = tvRelationshipTip;
    this.tvResidentCity = tvResidentCity;
    this.tvResidentCityTip = tvResidentCityTip;
    this.tvRightTopBar = tvRightTopBar;
    this.tvUnlock = tvUnlock;
    this.tvWeight = tvWeight;
    this.tvWeightTip = tvWeightTip;
    this.tvWxCode = tvWxCode;
    this.tvWxTip = tvWxTip;
    this.vOnlinestateMark = vOnlinestateMark;
    this.vStatusBarBg = vStatusBarBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received, typed more narrowly than the View the
    // ViewBinding interface asks for, so it can be passed straight to setContentView or added to a
    // container.
    return rootView;
  }

  /**
   * Inflates with no parent, so layout attributes set on the root are not resolved against any
   * container and the result is attached to nothing.
   */
  @NonNull
  public static ActivityUserInfoNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and then binds it. parent may be null only when attachToParent is false;
   * with a null parent and true, the parent.addView call throws NullPointerException before any
   * binding is made.
   */
  @NonNull
  public static ActivityUserInfoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. Passing parent still lets the root's layout parameters be created for that parent's
    // type.
    View root = inflater.inflate(R.layout.activity_user_info_new, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's RelativeLayout, which
    // bind needs for its final cast; inflating with attachToRoot true would have returned the
    // parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run on the freshly inflated root, so a missing id at this point means the layout
    // resource and the ids this class expects do not match.
    return bind(root);
  }

  /**
   * Builds a binding around a view that already holds this layout, for example one inflated
   * elsewhere. Every found view must have the type it is cast to, or that lookup throws
   * ClassCastException instead of reaching the missing-id path.
   */
  @NonNull
  public static ActivityUserInfoNewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a lookup fails it still names that view, and
    // the code after the labelled block reports it.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path, while success
    // returns from inside it, so the code after the block runs only when some required view is
    // absent.
    missingId: {
      id = R.id.appBar;
      // findViewById searches rootView and all of its descendants, so a required view may sit at
      // any depth. Lookups stop at the first missing id, so the ids after it are never tried.
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = (Barrier) rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cl_album;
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

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.constraintCollaps;
      ConstraintLayout constraintCollaps = (ConstraintLayout) rootView.findViewById(id);
      if (constraintCollaps == null) {
        break missingId;
      }

      id = R.id.constraintNoCollaps;
      ConstraintLayout constraintNoCollaps = (ConstraintLayout) rootView.findViewById(id);
      if (constraintNoCollaps == null) {
        break missingId;
      }

      id = R.id.constraintPersonInfo;
      ConstraintLayout constraintPersonInfo = (ConstraintLayout) rootView.findViewById(id);
      if (constraintPersonInfo == null) {
        break missingId;
      }

      id = R.id.imGoddess;
      ImageView imGoddess = (ImageView) rootView.findViewById(id);
      if (imGoddess == null) {
        break missingId;
      }

      id = R.id.imMore;
      ImageView imMore = (ImageView) rootView.findViewById(id);
      if (imMore == null) {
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

      id = R.id.img_back;
      ImageView imgBack = (ImageView) rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.include_item_album_first;
      // Looked up as a plain View because the id marks the root of an included layout; that view's
      // contents are handled by the nested bind call below.
      View includeItemAlbumFirst = rootView.findViewById(id);
      if (includeItemAlbumFirst == null) {
        break missingId;
      }
      // Hands the included view to the item binding, so the first, second and third album sections
      // each get their own binding object even though all three use the same layout type.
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
      // Third of the three includes; as with the other two, the include itself must be present or
      // binding ends here before any later id is tried.
      ItemAlbumLayoutBinding binding_includeItemAlbumThird = ItemAlbumLayoutBinding.bind(includeItemAlbumThird);

      id = R.id.iv_like;
      ImageView ivLike = (ImageView) rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_scale;
      ImageView ivScale = (ImageView) rootView.findViewById(id);
      if (ivScale == null) {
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

      id = R.id.ll_title_bg;
      LinearLayout llTitleBg = (LinearLayout) rootView.findViewById(id);
      if (llTitleBg == null) {
        break missingId;
      }

      id = R.id.ll_wx;
      LinearLayout llWx = (LinearLayout) rootView.findViewById(id);
      if (llWx == null) {
        break missingId;
      }

      id = R.id.rightLl;
      FrameLayout rightLl = (FrameLayout) rootView.findViewById(id);
      if (rightLl == null) {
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

      id = R.id.titBack;
      RelativeLayout titBack = (RelativeLayout) rootView.findViewById(id);
      if (titBack == null) {
        break missingId;
      }

      id = R.id.titName;
      // Cast to the project's PFTextView, so a plain TextView carrying this id would fail here
      // with ClassCastException rather than through the missing-id path.
      PFTextView titName = (PFTextView) rootView.findViewById(id);
      if (titName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is the AndroidX appcompat Toolbar imported above, so a platform
      // android.widget.Toolbar carrying this id would fail the cast.
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_emotion_status;
      PFTextView tvEmotionStatus = (PFTextView) rootView.findViewById(id);
      if (tvEmotionStatus == null) {
        break missingId;
      }

      id = R.id.tv_emotion_status_tip;
      PFTextView tvEmotionStatusTip = (PFTextView) rootView.findViewById(id);
      if (tvEmotionStatusTip == null) {
        break missingId;
      }

      id = R.id.tv_height;
      PFTextView tvHeight = (PFTextView) rootView.findViewById(id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_height_tip;
      PFTextView tvHeightTip = (PFTextView) rootView.findViewById(id);
      if (tvHeightTip == null) {
        break missingId;
      }

      id = R.id.tv_hobby;
      PFTextView tvHobby = (PFTextView) rootView.findViewById(id);
      if (tvHobby == null) {
        break missingId;
      }

      id = R.id.tv_hobby_tip;
      PFTextView tvHobbyTip = (PFTextView) rootView.findViewById(id);
      if (tvHobbyTip == null) {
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

      id = R.id.tv_make_friends_purpose_tip;
      PFTextView tvMakeFriendsPurposeTip = (PFTextView) rootView.findViewById(id);
      if (tvMakeFriendsPurposeTip == null) {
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

      id = R.id.tv_profile_tip;
      PFTextView tvProfileTip = (PFTextView) rootView.findViewById(id);
      if (tvProfileTip == null) {
        break missingId;
      }

      id = R.id.tv_relationship;
      PFTextView tvRelationship = (PFTextView) rootView.findViewById(id);
      if (tvRelationship == null) {
        break missingId;
      }

      id = R.id.tv_relationship_tip;
      PFTextView tvRelationshipTip = (PFTextView) rootView.findViewById(id);
      if (tvRelationshipTip == null) {
        break missingId;
      }

      id = R.id.tv_resident_city;
      PFTextView tvResidentCity = (PFTextView) rootView.findViewById(id);
      if (tvResidentCity == null) {
        break missingId;
      }

      id = R.id.tv_resident_city_tip;
      PFTextView tvResidentCityTip = (PFTextView) rootView.findViewById(id);
      if (tvResidentCityTip == null) {
        break missingId;
      }

      id = R.id.tvRightTopBar;
      PFTextView tvRightTopBar = (PFTextView) rootView.findViewById(id);
      if (tvRightTopBar == null) {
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

      id = R.id.tv_weight_tip;
      PFTextView tvWeightTip = (PFTextView) rootView.findViewById(id);
      if (tvWeightTip == null) {
        break missingId;
      }

      id = R.id.tv_wx_code;
      PFTextView tvWxCode = (PFTextView) rootView.findViewById(id);
      if (tvWxCode == null) {
        break missingId;
      }

      id = R.id.tv_wx_tip;
      PFTextView tvWxTip = (PFTextView) rootView.findViewById(id);
      if (tvWxTip == null) {
        break missingId;
      }

      id = R.id.v_onlinestate_mark;
      // No cast is applied, so any View subclass with this id is accepted; only its absence ends
      // binding.
      View vOnlinestateMark = rootView.findViewById(id);
      if (vOnlinestateMark == null) {
        break missingId;
      }

      id = R.id.v_status_bar_bg;
      View vStatusBarBg = rootView.findViewById(id);
      if (vStatusBarBg == null) {
        break missingId;
      }

      // All required views were found, so the root is cast and every reference is handed over in
      // the constructor's parameter order. A root that is not a RelativeLayout throws
      // ClassCastException here, after all the lookups have already succeeded.
      return new ActivityUserInfoNewBinding((RelativeLayout) rootView, appBar, barrier, clAlbum,
          clLockAlbum, clNoAlbum, collapsingToolbar, constraintCollaps, constraintNoCollaps,
          constraintPersonInfo, imGoddess, imMore, imReal, imVip, imgBack,
          binding_includeItemAlbumFirst, binding_includeItemAlbumSecond,
          binding_includeItemAlbumThird, ivLike, ivScale, llChat, llDynamic, llGift, llLabel,
          llLike, llTitleBg, llWx, rightLl, rlAction, svContent, titBack, titName, toolbar,
          tvEmotionStatus, tvEmotionStatusTip, tvHeight, tvHeightTip, tvHobby, tvHobbyTip,
          tvIntroduce, tvLike, tvLocation, tvMakeFriendsPurpose, tvMakeFriendsPurposeTip, tvName,
          tvOnlineState, tvProfileTip, tvRelationship, tvRelationshipTip, tvResidentCity,
          tvResidentCityTip, tvRightTopBar, tvUnlock, tvWeight, tvWeightTip, tvWxCode, tvWxTip,
          vOnlinestateMark, vStatusBarBg);
    }
    // Reached only through a break. getResourceName turns the numeric id of the failed lookup into
    // its package-qualified resource name, so the message says which view is absent instead of
    // showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with NullPointerException rather than returning null means a caller never receives a
    // binding that lacks one of its views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
