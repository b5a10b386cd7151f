/*
 * Binds the fragment_mine_member_center layout, a ScrollView root holding twenty-one required
 * children: nine LinearLayouts, nine TextViews, and one each of GridLayout, ImageView and
 * RadioGroup. inflate turns the layout into a view tree and passes it to bind, and bind resolves
 * each id against that tree before the private constructor stores the references. Every lookup is
 * mandatory, so removing or renaming any of these ids in the layout makes bind throw a
 * NullPointerException naming it instead of returning a binding.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

public final class FragmentMineMemberCenterBinding implements ViewBinding {
  /**
   * The ScrollView root itself; getRoot returns it, and it is the view inflate adds to parent when
   * asked.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final GridLayout glContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout llSnapchatMen;

  @NonNull
  public final LinearLayout llSnapchatWomen;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final LinearLayout manMemberLl;

  /**
   * Unlike the other fields, this name does not mirror its id: bind fills it from
   * mine_member_pay_money_unit, so that is the id to look for in the layout.
   */
  @NonNull
  public final TextView minePayMoneyUnit;

  @NonNull
  public final RadioGroup rgContent;

  @NonNull
  public final TextView tvChooseMore;

  @NonNull
  public final TextView tvFastAuth;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTipsFreeTimes;

  @NonNull
  public final TextView tvTipsFreeTimes2;

  @NonNull
  public final LinearLayout womenLl;

  @NonNull
  public final TextView womenTip;

  @NonNull
  public final LinearLayout womenToAuthLl;

  /**
   * Twenty-two references, root first, in the same order bind passes them; swapping two same-typed
   * arguments, such as two TextViews, would still compile but bind the wrong views.
   */
  private FragmentMineMemberCenterBinding(@NonNull ScrollView rootView,
      @NonNull GridLayout glContent, @NonNull ImageView ivBack, @NonNull LinearLayout ll1,
      @NonNull LinearLayout ll2, @NonNull LinearLayout ll3, @NonNull LinearLayout llSnapchatMen,
      @NonNull LinearLayout llSnapchatWomen, @NonNull LinearLayout llTips,
      @NonNull LinearLayout manMemberLl, @NonNull TextView minePayMoneyUnit,
      @NonNull RadioGroup rgContent, @NonNull TextView tvChooseMore, @NonNull TextView tvFastAuth,
      @NonNull TextView tvMoney, @NonNull TextView tvOk, @NonNull TextView tvTips,
      @NonNull TextView tvTipsFreeTimes, @NonNull TextView tvTipsFreeTimes2,
      @NonNull LinearLayout womenLl, @NonNull TextView womenTip,
      @NonNull LinearLayout womenToAuthLl) {
    this.rootView = rootView;
    this.glContent = glContent;
    this.ivBack = ivBack;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.llSnapchatMen = llSnapchatMen;
    this.llSnapchatWomen = llSnapchatWomen;
    this.llTips = llTips;
    this.manMemberLl = manMemberLl;
    this.minePayMoneyUnit = minePayMoneyUnit;
    this.rgContent = rgContent;
    this.tvChooseMore = tvChooseMore;
    this.tvFastAuth = tvFastAuth;
    this.tvMoney = tvMoney;
    this.tvOk = tvOk;
    this.tvTips = tvTips;
    this.tvTipsFreeTimes = tvTipsFreeTimes;
    this.tvTipsFreeTimes2 = tvTipsFreeTimes2;
    this.womenLl = womenLl;
    this.womenTip = womenTip;
    this.womenToAuthLl = womenToAuthLl;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineMemberCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root ScrollView is created detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root, which bind casts to
    // ScrollView; passing true would return parent, and bind would then search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.fragment_mine_member_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineMemberCenterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // Twenty-one checks in declaration order; the labeled break lets each one jump straight to the
    // error code after the block, so nothing after a failed lookup runs.
    missingId: {
      id = R.id.gl_content;
      GridLayout glContent = rootView.findViewById(id);
      if (glContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = rootView.findViewById(id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_3;
      LinearLayout ll3 = rootView.findViewById(id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll_snapchat_men;
      LinearLayout llSnapchatMen = rootView.findViewById(id);
      if (llSnapchatMen == null) {
        break missingId;
      }

      id = R.id.ll_snapchat_women;
      LinearLayout llSnapchatWomen = rootView.findViewById(id);
      if (llSnapchatWomen == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      LinearLayout llTips = rootView.findViewById(id);
      if (llTips == null) {
        break missingId;
      }

      // This id is written in camelCase, as are tvFastAuth, womenTip and womenToAuthLl, so an
      // error for it reads id/manMemberLl rather than a snake_case name.
      id = R.id.manMemberLl;
      LinearLayout manMemberLl = rootView.findViewById(id);
      if (manMemberLl == null) {
        break missingId;
      }

      id = R.id.mine_member_pay_money_unit;
      TextView minePayMoneyUnit = rootView.findViewById(id);
      if (minePayMoneyUnit == null) {
        break missingId;
      }

      id = R.id.rg_content;
      RadioGroup rgContent = rootView.findViewById(id);
      if (rgContent == null) {
        break missingId;
      }

      id = R.id.tv_choose_more;
      TextView tvChooseMore = rootView.findViewById(id);
      if (tvChooseMore == null) {
        break missingId;
      }

      id = R.id.tvFastAuth;
      TextView tvFastAuth = rootView.findViewById(id);
      if (tvFastAuth == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_tips_free_times;
      TextView tvTipsFreeTimes = rootView.findViewById(id);
      if (tvTipsFreeTimes == null) {
        break missingId;
      }

      id = R.id.tv_tips_free_times2;
      TextView tvTipsFreeTimes2 = rootView.findViewById(id);
      if (tvTipsFreeTimes2 == null) {
        break missingId;
      }

      id = R.id.women_ll;
      LinearLayout womenLl = rootView.findViewById(id);
      if (womenLl == null) {
        break missingId;
      }

      id = R.id.womenTip;
      TextView womenTip = rootView.findViewById(id);
      if (womenTip == null) {
        break missingId;
      }

      id = R.id.womenToAuthLl;
      LinearLayout womenToAuthLl = rootView.findViewById(id);
      if (womenToAuthLl == null) {
        break missingId;
      }

      // The only successful exit; the ScrollView cast runs after all lookups, so a root of another
      // type that still contains every id throws ClassCastException here.
      return new FragmentMineMemberCenterBinding((ScrollView) rootView, glContent, ivBack, ll1, ll2,
          ll3, llSnapchatMen, llSnapchatWomen, llTips, manMemberLl, minePayMoneyUnit, rgContent,
          tvChooseMore, tvFastAuth, tvMoney, tvOk, tvTips, tvTipsFreeTimes, tvTipsFreeTimes2,
          womenLl, womenTip, womenToAuthLl);
    }
    // id still holds the value from the failing step, for example the id of ll_2 when ll_1 was
    // found but ll_2 was not, and getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    // concat builds the message; the exception leaves bind and, through it, either inflate
    // overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
