/*
 * Gives typed access to the required views of the fragment_tab_mine layout, including two included
 * sub-layouts that are wrapped in their own binding objects. Callers either inflate the layout
 * through an inflate overload, which then calls bind, or call bind on an existing root. bind looks
 * up each ID in a fixed order. For the two includes, it passes the found view to the nested
 * binding's bind and keeps the returned binding rather than the view. The private constructor runs
 * only after every lookup succeeds, so each field is set once and never null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;
import com.s.xxsquare.widgets.text.PFTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentTabMineBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clNovip;

  @NonNull
  public final ImageView editinfo;

  @NonNull
  public final ImageView imHuiyuanIcon;

  @NonNull
  public final ImageView imIsVipImg;

  @NonNull
  public final ImageView imTopShort;

  @NonNull
  public final ImageView imgBiaoshi;

  @NonNull
  public final ImageView imgBiaoshi2;

  @NonNull
  public final ImageView imgSy;

  /**
   * Holds a binding for the included sub-layout, built from the view found under
   * include_bottom_action, not the raw view. Its own fields give access to the views inside that
   * include.
   */
  @NonNull
  public final LayoutMineBottomActionBinding includeBottomAction;

  @NonNull
  public final ImageView ivInvite;

  /**
   * Holds a binding built from the view found under ll_my_ablum, wrapping that sub-layout the same
   * way includeBottomAction does.
   */
  @NonNull
  public final LayoutMineMyAblumBinding llMyAblum;

  @NonNull
  public final PFTextView location;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlDianzan;

  @NonNull
  public final RelativeLayout rlDongtai;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlXihuan;

  @NonNull
  public final PFTextView tvDianzhang;

  @NonNull
  public final PFTextView tvDongtai;

  @NonNull
  public final TextView tvGoHuiyuan;

  @NonNull
  public final TextView tvLijirz;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final PFTextView tvXihuan;

  @NonNull
  public final ImageView userHeard;

  @NonNull
  public final PFTextView userName;

  @NonNull
  public final View vStatusBarBg;

  /**
   * Private, so instances come only from bind, after all lookups have passed.
   */
  private FragmentTabMineBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clNovip, @NonNull ImageView editinfo,
      @NonNull ImageView imHuiyuanIcon, @NonNull ImageView imIsVipImg,
      @NonNull ImageView imTopShort, @NonNull ImageView imgBiaoshi, @NonNull ImageView imgBiaoshi2,
      @NonNull ImageView imgSy, @NonNull LayoutMineBottomActionBinding includeBottomAction,
      @NonNull ImageView ivInvite, @NonNull LayoutMineMyAblumBinding llMyAblum,
      @NonNull PFTextView location, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlDianzan, @NonNull RelativeLayout rlDongtai,
      @NonNull RelativeLayout rlTop, @NonNull RelativeLayout rlXihuan,
      @NonNull PFTextView tvDianzhang, @NonNull PFTextView tvDongtai, @NonNull TextView tvGoHuiyuan,
      @NonNull TextView tvLijirz, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull PFTextView tvXihuan, @NonNull ImageView userHeard, @NonNull PFTextView userName,
      @NonNull View vStatusBarBg) {
    this.rootView = rootView;
    this.clNovip = clNovip;
    this.editinfo = editinfo;
    this.imHuiyuanIcon = imHuiyuanIcon;
    this.imIsVipImg = imIsVipImg;
    this.imTopShort = imTopShort;
    this.imgBiaoshi = imgBiaoshi;
    this.imgBiaoshi2 = imgBiaoshi2;
    this.imgSy = imgSy;
    this.includeBottomAction = includeBottomAction;
    this.ivInvite = ivInvite;
    this.llMyAblum = llMyAblum;
    this.location = location;
    this.refreshLayout = refreshLayout;
    this.rlDianzan = rlDianzan;
    this.rlDongtai = rlDongtai;
    this.rlTop = rlTop;
    this.rlXihuan = rlXihuan;
    this.tvDianzhang = tvDianzhang;
    this.tvDongtai = tvDongtai;
    this.tvGoHuiyuan = tvGoHuiyuan;
    this.tvLijirz = tvLijirz;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvXihuan = tvXihuan;
    this.userHeard = userHeard;
    this.userName = userName;
    this.vStatusBarBg = vStatusBarBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout params, and the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false, so the returned view is the
    // layout root and not the parent. When attachToParent is true, the root is added by hand, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_tab_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabMineBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it. id always
    // holds the ID being checked at the time of the break. If cl_novip and tv_time are both
    // absent, the error names cl_novip, since it is checked first.
    missingId: {
      id = R.id.cl_novip;
      // findViewById casts its result to the declared type, so a view with this ID but another
      // class throws ClassCastException rather than the missing-view error.
      ConstraintLayout clNovip = rootView.findViewById(id);
      if (clNovip == null) {
        break missingId;
      }

      id = R.id.editinfo;
      ImageView editinfo = rootView.findViewById(id);
      if (editinfo == null) {
        break missingId;
      }

      id = R.id.im_huiyuan_icon;
      ImageView imHuiyuanIcon = rootView.findViewById(id);
      if (imHuiyuanIcon == null) {
        break missingId;
      }

      id = R.id.im_is_vip_img;
      ImageView imIsVipImg = rootView.findViewById(id);
      if (imIsVipImg == null) {
        break missingId;
      }

      id = R.id.im_top_short;
      ImageView imTopShort = rootView.findViewById(id);
      if (imTopShort == null) {
        break missingId;
      }

      id = R.id.img_biaoshi;
      ImageView imgBiaoshi = rootView.findViewById(id);
      if (imgBiaoshi == null) {
        break missingId;
      }

      id = R.id.img_biaoshi2;
      ImageView imgBiaoshi2 = rootView.findViewById(id);
      if (imgBiaoshi2 == null) {
        break missingId;
      }

      id = R.id.img_sy;
      ImageView imgSy = rootView.findViewById(id);
      if (imgSy == null) {
        break missingId;
      }

      id = R.id.include_bottom_action;
      View includeBottomAction = rootView.findViewById(id);
      if (includeBottomAction == null) {
        break missingId;
      }
      // The nested bind receives the include's root view, and the binding it returns is what gets
      // stored. Any error inside it comes from that call, not from the missing-view path here.
      LayoutMineBottomActionBinding binding_includeBottomAction = LayoutMineBottomActionBinding.bind(includeBottomAction);

      id = R.id.iv_invite;
      ImageView ivInvite = rootView.findViewById(id);
      if (ivInvite == null) {
        break missingId;
      }

      id = R.id.ll_my_ablum;
      View llMyAblum = rootView.findViewById(id);
      if (llMyAblum == null) {
        break missingId;
      }
      // This follows the same pattern as the bottom action include. It runs only after iv_invite
      // has been found, so the order of lookups decides which failure surfaces first.
      LayoutMineMyAblumBinding binding_llMyAblum = LayoutMineMyAblumBinding.bind(llMyAblum);

      id = R.id.location;
      PFTextView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_dianzan;
      RelativeLayout rlDianzan = rootView.findViewById(id);
      if (rlDianzan == null) {
        break missingId;
      }

      id = R.id.rl_dongtai;
      RelativeLayout rlDongtai = rootView.findViewById(id);
      if (rlDongtai == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rl_xihuan;
      RelativeLayout rlXihuan = rootView.findViewById(id);
      if (rlXihuan == null) {
        break missingId;
      }

      id = R.id.tv_dianzhang;
      PFTextView tvDianzhang = rootView.findViewById(id);
      if (tvDianzhang == null) {
        break missingId;
      }

      id = R.id.tv_dongtai;
      PFTextView tvDongtai = rootView.findViewById(id);
      if (tvDongtai == null) {
        break missingId;
      }

      id = R.id.tv_go_huiyuan;
      TextView tvGoHuiyuan = rootView.findViewById(id);
      if (tvGoHuiyuan == null) {
        break missingId;
      }

      id = R.id.tv_lijirz;
      TextView tvLijirz = rootView.findViewById(id);
      if (tvLijirz == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_xihuan;
      PFTextView tvXihuan = rootView.findViewById(id);
      if (tvXihuan == null) {
        break missingId;
      }

      id = R.id.user_heard;
      ImageView userHeard = rootView.findViewById(id);
      if (userHeard == null) {
        break missingId;
      }

      id = R.id.user_name;
      PFTextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.v_status_bar_bg;
      View vStatusBarBg = rootView.findViewById(id);
      if (vStatusBarBg == null) {
        break missingId;
      }

      // The two nested bindings are passed in place of their views, matching the field types. The
      // cast fails with ClassCastException if the root is not a RelativeLayout.
      return new FragmentTabMineBinding((RelativeLayout) rootView, clNovip, editinfo, imHuiyuanIcon,
          imIsVipImg, imTopShort, imgBiaoshi, imgBiaoshi2, imgSy, binding_includeBottomAction,
          ivInvite, binding_llMyAblum, location, refreshLayout, rlDianzan, rlDongtai, rlTop,
          rlXihuan, tvDianzhang, tvDongtai, tvGoHuiyuan, tvLijirz, tvName, tvTime, tvXihuan,
          userHeard, userName, vStatusBarBg);
    }
    // getResourceName gives the readable package:type/entry form of the ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
