/*
 * Wraps the activity_welfare_center layout in one object whose public final fields give typed
 * access to its views, so callers do not call findViewById themselves. Callers either inflate the
 * layout through one of the two inflate overloads, which both end in bind, or pass an already
 * inflated root straight to bind. bind looks up each required id in turn and builds the object
 * only when all are found; the first id that resolves to no view stops the lookups and is reported
 * by its resource name in a NullPointerException. The title bar is held not as a view but as an
 * IncludeBaseTitleBarBinding built from the included layout's root. Once built, the object holds
 * no other state and its fields never change.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;
import com.s.xxsquare.widgets.text.PFTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implements ViewBinding, whose contract here is getRoot; every other view is reached through a
 * public final field that bind fills once and that nothing reassigns.
 */
public final class ActivityWelfareCenterBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; bind casts the inflated root to that type, so the
   * layout's top element must be a ConstraintLayout or binding ends in a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Six CardView fields start here; like every field below, each is non-null once an instance
   * exists, because bind refuses to construct one while any lookup is null.
   */
  @NonNull
  public final CardView cardBeginerTask;

  @NonNull
  public final CardView cardDailyTask;

  @NonNull
  public final CardView cardNoTask;

  @NonNull
  public final CardView cardSignIn;

  @NonNull
  public final CardView cardTime;

  @NonNull
  public final CardView cardTopApply;

  /**
   * Three ConstraintLayout fields follow; bind casts each lookup to ConstraintLayout, so their XML
   * elements must be that class or a subclass.
   */
  @NonNull
  public final ConstraintLayout clOnlineTime;

  @NonNull
  public final ConstraintLayout clTopApplyDynamic;

  @NonNull
  public final ConstraintLayout clTopApplyNearby;

  @NonNull
  public final ImageView errorImg;

  @NonNull
  public final PFTextView errorTxt;

  /**
   * Holds a nested binding rather than a View, so views inside the included title bar are reached
   * through this object's own fields, not through this class.
   */
  @NonNull
  public final IncludeBaseTitleBarBinding includeTitleBar;

  @NonNull
  public final ImageView ivRuleTip;

  /**
   * The seven sign-in day icons are declared in alphabetical order of their names (Fifth, First,
   * Fourth, Second, Seventh, Sixth, Third), not in day order; the matching tvSignInDay text fields
   * follow the same pattern.
   */
  @NonNull
  public final ImageView ivSignInDayFifth;

  @NonNull
  public final ImageView ivSignInDayFirst;

  @NonNull
  public final ImageView ivSignInDayFourth;

  @NonNull
  public final ImageView ivSignInDaySecond;

  @NonNull
  public final ImageView ivSignInDaySeventh;

  @NonNull
  public final ImageView ivSignInDaySixth;

  @NonNull
  public final ImageView ivSignInDayThird;

  @NonNull
  public final ImageView ivTopApplyDynamic;

  @NonNull
  public final ImageView ivTopApplyNearby;

  /**
   * Typed as SmartRefreshLayout from the com.scwang.smart.refresh library, so the element carrying
   * refreshLayout in the XML must be that class or a subclass for the cast in bind to succeed.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Both RecyclerView fields are only found by bind; this class sets no adapter or layout manager
   * on them.
   */
  @NonNull
  public final RecyclerView rvBeginerTask;

  @NonNull
  public final RecyclerView rvDailyTask;

  /**
   * The field name differs from its layout id: bind fills it from R.id.scroll, so searching the
   * layout for scroll_view finds nothing.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The remaining text fields, like errorTxt, are typed PFTextView, and bind casts each of those
   * lookups to that class.
   */
  @NonNull
  public final PFTextView tvBeginTime;

  @NonNull
  public final PFTextView tvDuration;

  @NonNull
  public final PFTextView tvEndTime;

  @NonNull
  public final PFTextView tvIntegralStr;

  @NonNull
  public final PFTextView tvMemberRewardsOne;

  @NonNull
  public final PFTextView tvMemberRewardsTwo;

  @NonNull
  public final PFTextView tvRuleTip;

  /**
   * The spelling Comfirm is shared with the id tv_sign_in_comfirm; renaming only the field or only
   * the id breaks either the lookup in bind or the code that reads this field.
   */
  @NonNull
  public final PFTextView tvSignInComfirm;

  @NonNull
  public final PFTextView tvSignInDayFifth;

  @NonNull
  public final PFTextView tvSignInDayFirst;

  @NonNull
  public final PFTextView tvSignInDayFourth;

  @NonNull
  public final PFTextView tvSignInDaySecond;

  @NonNull
  public final PFTextView tvSignInDaySeventh;

  @NonNull
  public final PFTextView tvSignInDaySixth;

  @NonNull
  public final PFTextView tvSignInDayThird;

  @NonNull
  public final PFTextView tvSignInTip;

  @NonNull
  public final PFTextView tvTopApplyDynamicAction;

  @NonNull
  public final PFTextView tvTopApplyDynamicContent;

  @NonNull
  public final PFTextView tvTopApplyDynamicPoint;

  @NonNull
  public final PFTextView tvTopApplyDynamicTitle;

  @NonNull
  public final PFTextView tvTopApplyNearbyAction;

  @NonNull
  public final PFTextView tvTopApplyNearbyContent;

  @NonNull
  public final PFTextView tvTopApplyNearbyPoint;

  @NonNull
  public final PFTextView tvTopApplyNearbyTitle;

  /**
   * Six connection-line fields are declared against seven sign-in day slots, again in alphabetical
   * rather than numeric order.
   */
  @NonNull
  public final View vConnectionLineFifth;

  @NonNull
  public final View vConnectionLineFirst;

  @NonNull
  public final View vConnectionLineFourth;

  @NonNull
  public final View vConnectionLineSecond;

  @NonNull
  public final View vConnectionLineSixth;

  @NonNull
  public final View vConnectionLineThird;

  @NonNull
  public final View vFemaleBg;

  @NonNull
  public final View vFrame;

  @NonNull
  public final View vMaleBg;

  @NonNull
  public final View vTimeConnectionLine;

  /**
   * Private, so bind is the only way to get an instance and every argument has already been
   * checked for null there. The parameters follow the alphabetical field order and many neighbours
   * share a type, so swapping two of them in bind's call would still compile while wiring the
   * wrong view into a field.
   */
  private ActivityWelfareCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardBeginerTask, @NonNull CardView cardDailyTask,
      @NonNull CardView cardNoTask, @NonNull CardView cardSignIn, @NonNull CardView cardTime,
      @NonNull CardView cardTopApply, @NonNull ConstraintLayout clOnlineTime,
      @NonNull ConstraintLayout clTopApplyDynamic, @NonNull ConstraintLayout clTopApplyNearby,
      @NonNull ImageView errorImg, @NonNull PFTextView errorTxt,
      @NonNull IncludeBaseTitleBarBinding includeTitleBar, @NonNull ImageView ivRuleTip,
      @NonNull ImageView ivSignInDayFifth, @NonNull ImageView ivSignInDayFirst,
      @NonNull ImageView ivSignInDayFourth, @NonNull ImageView ivSignInDaySecond,
      @NonNull ImageView ivSignInDaySeventh, @NonNull ImageView ivSignInDaySixth,
      @NonNull ImageView ivSignInDayThird, @NonNull ImageView ivTopApplyDynamic,
      @NonNull ImageView ivTopApplyNearby, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvBeginerTask, @NonNull RecyclerView rvDailyTask,
      @NonNull NestedScrollView scrollView, @NonNull PFTextView tvBeginTime,
      @NonNull PFTextView tvDuration, @NonNull PFTextView tvEndTime,
      @NonNull PFTextView tvIntegralStr, @NonNull PFTextView tvMemberRewardsOne,
      @NonNull PFTextView tvMemberRewardsTwo, @NonNull PFTextView tvRuleTip,
      @NonNull PFTextView tvSignInComfirm, @NonNull PFTextView tvSignInDayFifth,
      @NonNull PFTextView tvSignInDayFirst, @NonNull PFTextView tvSignInDayFourth,
      @NonNull PFTextView tvSignInDaySecond, @NonNull PFTextView tvSignInDaySeventh,
      @NonNull PFTextView tvSignInDaySixth, @NonNull PFTextView tvSignInDayThird,
      @NonNull PFTextView tvSignInTip, @NonNull PFTextView tvTopApplyDynamicAction,
      @NonNull PFTextView tvTopApplyDynamicContent, @NonNull PFTextView tvTopApplyDynamicPoint,
      @NonNull PFTextView tvTopApplyDynamicTitle, @NonNull PFTextView tvTopApplyNearbyAction,
      @NonNull PFTextView tvTopApplyNearbyContent, @NonNull PFTextView tvTopApplyNearbyPoint,
      @NonNull PFTextView tvTopApplyNearbyTitle, @NonNull View vConnectionLineFifth,
      @NonNull View vConnectionLineFirst, @NonNull View vConnectionLineFourth,
      @NonNull View vConnectionLineSecond, @NonNull View vConnectionLineSixth,
      @NonNull View vConnectionLineThird, @NonNull View vFemaleBg, @NonNull View vFrame,
      @NonNull View vMaleBg, @NonNull View vTimeConnectionLine) {
    // Plain assignments with no checks; the @NonNull annotations only state what bind has already
    // ensured.
    this.rootView = rootView;
    this.cardBeginerTask = cardBeginerTask;
    this.cardDailyTask = cardDailyTask;
    this.cardNoTask = cardNoTask;
    this.cardSignIn = cardSignIn;
    this.cardTime = cardTime;
    this.cardTopApply = cardTopApply;
    this.clOnlineTime = clOnlineTime;
    this.clTopApplyDynamic = clTopApplyDynamic;
    this.clTopApplyNearby = clTopApplyNearby;
    this.errorImg = errorImg;
    this.errorTxt = errorTxt;
    this.includeTitleBar = includeTitleBar;
    this.ivRuleTip = ivRuleTip;
    this.ivSignInDayFifth = ivSignInDayFifth;
    this.ivSignInDayFirst = ivSignInDayFirst;
    this.ivSignInDayFourth = ivSignInDayFourth;
    this.ivSignInDaySecond = ivSignInDaySecond;
    this.ivSignInDaySeventh = ivSignInDaySeventh;
    this.ivSignInDaySixth = ivSignInDaySixth;
    this.ivSignInDayThird = ivSignInDayThird;
    this.ivTopApplyDynamic = ivTopApplyDynamic;
    this.ivTopApplyNearby = ivTopApplyNearby;
    this.refreshLayout = refreshLayout;
    this.rvBeginerTask = rvBeginerTask;
    this.rvDailyTask = rvDailyTask;
    this.scrollView = scrollView;
    this.tvBeginTime = tvBeginTime;
    this.tvDuration = tvDuration;
    this.tvEndTime = tvEndTime;
    this.tvIntegralStr = tvIntegralStr;
    this.tvMemberRewardsOne = tvMemberRewardsOne;
    this.tvMemberRewardsTwo = tvMemberRewardsTwo;
    this.tvRuleTip = tvRuleTip;
    this.tvSignInComfirm = tvSignInComfirm;
    this.tvSignInDayFifth = tvSignInDayFifth;
    this.tvSignInDayFirst = tvSignInDayFirst;
    this.tvSignInDayFourth = tvSignInDayFourth;
    this.tvSignInDaySecond = tvSignInDaySecond;
    this.tvSignInDaySeventh = tvSignInDaySeventh;
    this.tvSignInDaySixth = tvSignInDaySixth;
    this.tvSignInDayThird = tvSignInDayThird;
    this.tvSignInTip = tvSignInTip;
    this.tvTopApplyDynamicAction = tvTopApplyDynamicAction;
    this.tvTopApplyDynamicContent = tvTopApplyDynamicContent;
    this.tvTopApplyDynamicPoint = tvTopApplyDynamicPoint;
    this.tvTopApplyDynamicTitle = tvTopApplyDynamicTitle;
    this.tvTopApplyNearbyAction = tvTopApplyNearbyAction;
    this.tvTopApplyNearbyContent = tvTopApplyNearbyContent;
    this.tvTopApplyNearbyPoint = tvTopApplyNearbyPoint;
    this.tvTopApplyNearbyTitle = tvTopApplyNearbyTitle;
    this.vConnectionLineFifth = vConnectionLineFifth;
    this.vConnectionLineFirst = vConnectionLineFirst;
    this.vConnectionLineFourth = vConnectionLineFourth;
    this.vConnectionLineSecond = vConnectionLineSecond;
    this.vConnectionLineSixth = vConnectionLineSixth;
    this.vConnectionLineThird = vConnectionLineThird;
    this.vFemaleBg = vFemaleBg;
    this.vFrame = vFrame;
    this.vMaleBg = vMaleBg;
    this.vTimeConnectionLine = vTimeConnectionLine;
  }

  /**
   * Returns the exact view bind received, now typed as ConstraintLayout, so identity comparisons
   * against the inflated root hold.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent; without a parent LayoutInflater does
   * not build layout params for the XML root, and the returned root is attached to nothing until
   * the caller places it.
   */
  @NonNull
  public static ActivityWelfareCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds its root to parent, then binds it; a non-null parent lets
   * LayoutInflater build layout params for the root even when attachToParent is false.
   */
  @NonNull
  public static ActivityWelfareCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching: LayoutInflater.inflate with true returns parent instead of
    // the new root, and bind needs the layout's own root both to find the ids and to cast it to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_welfare_center, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after addView, so when attaching, a missing id throws while the root is
    // already inside parent.
    return bind(root);
  }

  /**
   * Turns an already inflated root into a binding, checking ids in alphabetical field order; a
   * root lacking only card_sign_in and tv_duration fails on card_sign_in, which comes first, and
   * tv_duration is never looked up.
   */
  @NonNull
  public static ActivityWelfareCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // The labelled block is not a loop: each break missingId jumps past the return to the two
    // lines after the block, with id still holding the id that failed, and only a run with every
    // view present reaches the return inside.
    missingId: {
      id = R.id.card_beginer_task;
      // findViewById searches rootView itself and its descendants; a view found under this id but
      // of another class raises ClassCastException at the cast, not the missing-view exception at
      // the end.
      CardView cardBeginerTask = (CardView) rootView.findViewById(id);
      if (cardBeginerTask == null) {
        break missingId;
      }

      id = R.id.card_daily_task;
      CardView cardDailyTask = (CardView) rootView.findViewById(id);
      if (cardDailyTask == null) {
        break missingId;
      }

      id = R.id.card_no_task;
      CardView cardNoTask = (CardView) rootView.findViewById(id);
      if (cardNoTask == null) {
        break missingId;
      }

      id = R.id.card_sign_in;
      CardView cardSignIn = (CardView) rootView.findViewById(id);
      if (cardSignIn == null) {
        break missingId;
      }

      id = R.id.card_time;
      CardView cardTime = (CardView) rootView.findViewById(id);
      if (cardTime == null) {
        break missingId;
      }

      id = R.id.card_top_apply;
      CardView cardTopApply = (CardView) rootView.findViewById(id);
      if (cardTopApply == null) {
        break missingId;
      }

      id = R.id.cl_online_time;
      ConstraintLayout clOnlineTime = (ConstraintLayout) rootView.findViewById(id);
      if (clOnlineTime == null) {
        break missingId;
      }

      id = R.id.cl_top_apply_dynamic;
      ConstraintLayout clTopApplyDynamic = (ConstraintLayout) rootView.findViewById(id);
      if (clTopApplyDynamic == null) {
        break missingId;
      }

      id = R.id.cl_top_apply_nearby;
      ConstraintLayout clTopApplyNearby = (ConstraintLayout) rootView.findViewById(id);
      if (clTopApplyNearby == null) {
        break missingId;
      }

      // errorImg and errorTxt use camel-case ids, unlike most ids here, and their field names
      // follow them unchanged.
      id = R.id.errorImg;
      ImageView errorImg = (ImageView) rootView.findViewById(id);
      if (errorImg == null) {
        break missingId;
      }

      id = R.id.errorTxt;
      PFTextView errorTxt = (PFTextView) rootView.findViewById(id);
      if (errorTxt == null) {
        break missingId;
      }

      // On an include tag the include's own id replaces the id of the included layout's root, so
      // this finds that root directly; it is looked up as a plain View and handed on without a
      // cast.
      id = R.id.include_title_bar;
      View includeTitleBar = rootView.findViewById(id);
      if (includeTitleBar == null) {
        break missingId;
      }
      // The nested binding is created here, before the remaining lookups run; the constructor
      // receives this binding object, not the include's View.
      IncludeBaseTitleBarBinding binding_includeTitleBar = IncludeBaseTitleBarBinding.bind(includeTitleBar);

      id = R.id.iv_rule_tip;
      ImageView ivRuleTip = (ImageView) rootView.findViewById(id);
      if (ivRuleTip == null) {
        break missingId;
      }

      id = R.id.iv_sign_in_day_fifth;
      ImageView ivSignInDayFifth = (ImageView) rootView.findViewById(id);
      if (ivSignInDayFifth == null) {
        break missingId;
      }

      id = R.id.iv_sign_in_day_first;
      ImageView ivSignInDayFirst = (ImageView) rootView.findViewById(id);
      if (ivSignInDayFirst == null) {
        break missingId;
      }

      id = R.id.iv_sign_in_day_fourth;
      ImageView ivSignInDayFourth = (ImageView) rootView.findViewById(id);
      if (ivSignInDayFourth == null) {
        break missingId;
      }

      id = R.id.iv_sign_in_day_second;
      ImageView ivSignInDaySecond = (ImageView) rootView.findViewById(id);
      if (ivSignInDaySecond == null) {
        break missingId;
      }

      id = R.id.iv_sign_in_day_seventh;
      ImageView ivSignInDaySeventh = (ImageView) rootView.findViewById(id);
      if (ivSignInDaySeventh == null) {
        break missingId;
      }

      id = R.id.iv_sign_in_day_sixth;
      ImageView ivSignInDaySixth = (ImageView) rootView.findViewById(id);
      if (ivSignInDaySixth == null) {
        break missingId;
      }

      id = R.id.iv_sign_in_day_third;
      ImageView ivSignInDayThird = (ImageView) rootView.findViewById(id);
      if (ivSignInDayThird == null) {
        break missingId;
      }

      id = R.id.iv_top_apply_dynamic;
      ImageView ivTopApplyDynamic = (ImageView) rootView.findViewById(id);
      if (ivTopApplyDynamic == null) {
        break missingId;
      }

      id = R.id.iv_top_apply_nearby;
      ImageView ivTopApplyNearby = (ImageView) rootView.findViewById(id);
      if (ivTopApplyNearby == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_beginer_task;
      RecyclerView rvBeginerTask = (RecyclerView) rootView.findViewById(id);
      if (rvBeginerTask == null) {
        break missingId;
      }

      id = R.id.rv_daily_task;
      RecyclerView rvDailyTask = (RecyclerView) rootView.findViewById(id);
      if (rvDailyTask == null) {
        break missingId;
      }

      // Here the id is scroll while the local and field are scrollView; this is the one lookup
      // whose variable name does not mirror its id.
      id = R.id.scroll;
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_begin_time;
      PFTextView tvBeginTime = (PFTextView) rootView.findViewById(id);
      if (tvBeginTime == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      PFTextView tvDuration = (PFTextView) rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      PFTextView tvEndTime = (PFTextView) rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      // The id mixes underscores and camel case as tv_integralStr; the field keeps the capital S
      // as tvIntegralStr.
      id = R.id.tv_integralStr;
      PFTextView tvIntegralStr = (PFTextView) rootView.findViewById(id);
      if (tvIntegralStr == null) {
        break missingId;
      }

      id = R.id.tv_member_rewards_one;
      PFTextView tvMemberRewardsOne = (PFTextView) rootView.findViewById(id);
      if (tvMemberRewardsOne == null) {
        break missingId;
      }

      id = R.id.tv_member_rewards_two;
      PFTextView tvMemberRewardsTwo = (PFTextView) rootView.findViewById(id);
      if (tvMemberRewardsTwo == null) {
        break missingId;
      }

      id = R.id.tv_rule_tip;
      PFTextView tvRuleTip = (PFTextView) rootView.findViewById(id);
      if (tvRuleTip == null) {
        break missingId;
      }

      id = R.id.tv_sign_in_comfirm;
      PFTextView tvSignInComfirm = (PFTextView) rootView.findViewById(id);
      if (tvSignInComfirm == null) {
        break missingId;
      }

      // Day lookups run Fifth, First, Fourth, Second, Seventh, Sixth, Third, so if both
      // tv_sign_in_day_first and tv_sign_in_day_fifth are absent the exception names the fifth
      // one, not the earlier day.
      id = R.id.tv_sign_in_day_fifth;
      PFTextView tvSignInDayFifth = (PFTextView) rootView.findViewById(id);
      if (tvSignInDayFifth == null) {
        break missingId;
      }

      id = R.id.tv_sign_in_day_first;
      PFTextView tvSignInDayFirst = (PFTextView) rootView.findViewById(id);
      if (tvSignInDayFirst == null) {
        break missingId;
      }

      id = R.id.tv_sign_in_day_fourth;
      PFTextView tvSignInDayFourth = (PFTextView) rootView.findViewById(id);
      if (tvSignInDayFourth == null) {
        break missingId;
      }

      id = R.id.tv_sign_in_day_second;
      PFTextView tvSignInDaySecond = (PFTextView) rootView.findViewById(id);
      if (tvSignInDaySecond == null) {
        break missingId;
      }

      id = R.id.tv_sign_in_day_seventh;
      PFTextView tvSignInDaySeventh = (PFTextView) rootView.findViewById(id);
      if (tvSignInDaySeventh == null) {
        break missingId;
      }

      id = R.id.tv_sign_in_day_sixth;
      PFTextView tvSignInDaySixth = (PFTextView) rootView.findViewById(id);
      if (tvSignInDaySixth == null) {
        break missingId;
      }

      id = R.id.tv_sign_in_day_third;
      PFTextView tvSignInDayThird = (PFTextView) rootView.findViewById(id);
      if (tvSignInDayThird == null) {
        break missingId;
      }

      id = R.id.tv_sign_in_tip;
      PFTextView tvSignInTip = (PFTextView) rootView.findViewById(id);
      if (tvSignInTip == null) {
        break missingId;
      }

      id = R.id.tv_top_apply_dynamic_action;
      PFTextView tvTopApplyDynamicAction = (PFTextView) rootView.findViewById(id);
      if (tvTopApplyDynamicAction == null) {
        break missingId;
      }

      id = R.id.tv_top_apply_dynamic_content;
      PFTextView tvTopApplyDynamicContent = (PFTextView) rootView.findViewById(id);
      if (tvTopApplyDynamicContent == null) {
        break missingId;
      }

      id = R.id.tv_top_apply_dynamic_point;
      PFTextView tvTopApplyDynamicPoint = (PFTextView) rootView.findViewById(id);
      if (tvTopApplyDynamicPoint == null) {
        break missingId;
      }

      id = R.id.tv_top_apply_dynamic_title;
      PFTextView tvTopApplyDynamicTitle = (PFTextView) rootView.findViewById(id);
      if (tvTopApplyDynamicTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_apply_nearby_action;
      PFTextView tvTopApplyNearbyAction = (PFTextView) rootView.findViewById(id);
      if (tvTopApplyNearbyAction == null) {
        break missingId;
      }

      id = R.id.tv_top_apply_nearby_content;
      PFTextView tvTopApplyNearbyContent = (PFTextView) rootView.findViewById(id);
      if (tvTopApplyNearbyContent == null) {
        break missingId;
      }

      id = R.id.tv_top_apply_nearby_point;
      PFTextView tvTopApplyNearbyPoint = (PFTextView) rootView.findViewById(id);
      if (tvTopApplyNearbyPoint == null) {
        break missingId;
      }

      id = R.id.tv_top_apply_nearby_title;
      PFTextView tvTopApplyNearbyTitle = (PFTextView) rootView.findViewById(id);
      if (tvTopApplyNearbyTitle == null) {
        break missingId;
      }

      id = R.id.v_connection_line_fifth;
      // No cast here: the connection lines and the other plain View lookups that follow accept any
      // view class, so they can fail only by being absent.
      View vConnectionLineFifth = rootView.findViewById(id);
      if (vConnectionLineFifth == null) {
        break missingId;
      }

      id = R.id.v_connection_line_first;
      View vConnectionLineFirst = rootView.findViewById(id);
      if (vConnectionLineFirst == null) {
        break missingId;
      }

      id = R.id.v_connection_line_fourth;
      View vConnectionLineFourth = rootView.findViewById(id);
      if (vConnectionLineFourth == null) {
        break missingId;
      }

      id = R.id.v_connection_line_second;
      View vConnectionLineSecond = rootView.findViewById(id);
      if (vConnectionLineSecond == null) {
        break missingId;
      }

      id = R.id.v_connection_line_sixth;
      View vConnectionLineSixth = rootView.findViewById(id);
      if (vConnectionLineSixth == null) {
        break missingId;
      }

      id = R.id.v_connection_line_third;
      View vConnectionLineThird = rootView.findViewById(id);
      if (vConnectionLineThird == null) {
        break missingId;
      }

      id = R.id.v_female_bg;
      View vFemaleBg = rootView.findViewById(id);
      if (vFemaleBg == null) {
        break missingId;
      }

      id = R.id.v_frame;
      View vFrame = rootView.findViewById(id);
      if (vFrame == null) {
        break missingId;
      }

      id = R.id.v_male_bg;
      View vMaleBg = rootView.findViewById(id);
      if (vMaleBg == null) {
        break missingId;
      }

      id = R.id.v_time_connection_line;
      View vTimeConnectionLine = rootView.findViewById(id);
      if (vTimeConnectionLine == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast of rootView to ConstraintLayout happens
      // last, so a root of another type is detected only after all child ids have been found.
      return new ActivityWelfareCenterBinding((ConstraintLayout) rootView, cardBeginerTask,
          cardDailyTask, cardNoTask, cardSignIn, cardTime, cardTopApply, clOnlineTime,
          clTopApplyDynamic, clTopApplyNearby, errorImg, errorTxt, binding_includeTitleBar,
          ivRuleTip, ivSignInDayFifth, ivSignInDayFirst, ivSignInDayFourth, ivSignInDaySecond,
          ivSignInDaySeventh, ivSignInDaySixth, ivSignInDayThird, ivTopApplyDynamic, ivTopApplyNearby,
          refreshLayout, rvBeginerTask, rvDailyTask, scrollView, tvBeginTime, tvDuration, tvEndTime,
          tvIntegralStr, tvMemberRewardsOne, tvMemberRewardsTwo, tvRuleTip, tvSignInComfirm,
          tvSignInDayFifth, tvSignInDayFirst, tvSignInDayFourth, tvSignInDaySecond,
          tvSignInDaySeventh, tvSignInDaySixth, tvSignInDayThird, tvSignInTip,
          tvTopApplyDynamicAction, tvTopApplyDynamicContent, tvTopApplyDynamicPoint,
          tvTopApplyDynamicTitle, tvTopApplyNearbyAction, tvTopApplyNearbyContent,
          tvTopApplyNearbyPoint, tvTopApplyNearbyTitle, vConnectionLineFifth, vConnectionLineFirst,
          vConnectionLineFourth, vConnectionLineSecond, vConnectionLineSixth, vConnectionLineThird,
          vFemaleBg, vFrame, vMaleBg, vTimeConnectionLine);
    }
    // getResourceName turns the recorded int back into the package:type/entry form, so a layout
    // missing card_time yields a name ending in id/card_time rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as an unchecked NullPointerException, so callers that want to recover
    // must catch that type; the message is the fixed prefix joined to the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
