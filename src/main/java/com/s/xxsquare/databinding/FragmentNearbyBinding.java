/*
 * Binds the nearby-list layout: a RelativeLayout root with a VIP ImageView, several LinearLayout
 * containers including a filter row, an empty-state RelativeLayout with its icon and text, a
 * SmartRefreshLayout, a RecyclerView, and three DrawableRightCenterTextView choosers. inflate
 * inflates R.layout.fragment_nearby, attaches it to the parent only when asked, and passes it to
 * bind. bind resolves all thirteen children by ID in a fixed order and constructs the binding, or
 * throws at the first absent view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.s.libkit.ui.DrawableRightCenterTextView;
import com.s.xxsquare.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentNearbyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGetVip;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llPicks;

  @NonNull
  public final LinearLayout llPicksBackground;

  @NonNull
  public final LinearLayout parkFilter;

  @NonNull
  public final TextView parkLetterNullExplain;

  @NonNull
  public final ImageView parkLetterNullIcon;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Comes from ID rl_empty, the container that also holds park_letter_null_iv and
   * park_letter_null_explain in the empty-state fields.
   */
  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final RecyclerView nearbyList;

  /**
   * The three chooser fields come from IDs tv_choose_city, tv_choose_more and tv_choose_sex, and
   * each must be a DrawableRightCenterTextView or the cast in bind throws.
   */
  @NonNull
  public final DrawableRightCenterTextView chooseCityText;

  @NonNull
  public final DrawableRightCenterTextView chooseMoreText;

  @NonNull
  public final DrawableRightCenterTextView chooseSexText;

  /**
   * Private; bind is the only caller and passes every view only after its null check has passed.
   */
  private FragmentNearbyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGetVip,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llPicks,
      @NonNull LinearLayout llPicksBackground, @NonNull LinearLayout parkFilter,
      @NonNull TextView parkLetterNullExplain, @NonNull ImageView parkLetterNullIcon,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlEmpty,
      @NonNull RecyclerView nearbyList, @NonNull DrawableRightCenterTextView chooseCityText,
      @NonNull DrawableRightCenterTextView chooseMoreText,
      @NonNull DrawableRightCenterTextView chooseSexText) {
    this.rootView = rootView;
    this.ivGetVip = ivGetVip;
    this.llContent = llContent;
    this.llPicks = llPicks;
    this.llPicksBackground = llPicksBackground;
    this.parkFilter = parkFilter;
    this.parkLetterNullExplain = parkLetterNullExplain;
    this.parkLetterNullIcon = parkLetterNullIcon;
    this.refreshLayout = refreshLayout;
    this.rlEmpty = rlEmpty;
    this.nearbyList = nearbyList;
    this.chooseCityText = chooseCityText;
    this.chooseMoreText = chooseMoreText;
    this.chooseSexText = chooseSexText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the addView branch is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout attributes be resolved against it without
    // attaching it yet.
    View root = inflater.inflate(R.layout.fragment_nearby, parent, false);
    // attachToParent true with a null parent throws at addView, so callers that attach must supply
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNearbyBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the error path below can name the view that was not found.
    int id;
    // All thirteen lookups share this labeled block; any null jumps past the return to the throw.
    missingId: {
      id = R.id.iv_get_vip;
      ImageView ivGetVip = (ImageView) rootView.findViewById(id);
      if (ivGetVip == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_picks;
      LinearLayout llPicks = (LinearLayout) rootView.findViewById(id);
      if (llPicks == null) {
        break missingId;
      }

      id = R.id.ll_picks_background;
      LinearLayout llPicksBackground = (LinearLayout) rootView.findViewById(id);
      if (llPicksBackground == null) {
        break missingId;
      }

      id = R.id.park_filter;
      LinearLayout parkFilter = (LinearLayout) rootView.findViewById(id);
      if (parkFilter == null) {
        break missingId;
      }

      id = R.id.park_letter_null_explain;
      TextView parkLetterNullExplain = (TextView) rootView.findViewById(id);
      if (parkLetterNullExplain == null) {
        break missingId;
      }

      // The field name differs from the ID: park_letter_null_iv is stored as parkLetterNullIcon.
      id = R.id.park_letter_null_iv;
      ImageView parkLetterNullIcon = (ImageView) rootView.findViewById(id);
      if (parkLetterNullIcon == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_empty;
      RelativeLayout rlEmpty = (RelativeLayout) rootView.findViewById(id);
      if (rlEmpty == null) {
        break missingId;
      }

      // rv_nearby is stored as nearbyList, the same ID and field name used by the binding for
      // fragment_near.
      id = R.id.rv_nearby;
      RecyclerView nearbyList = (RecyclerView) rootView.findViewById(id);
      if (nearbyList == null) {
        break missingId;
      }

      id = R.id.tv_choose_city;
      DrawableRightCenterTextView chooseCityText = (DrawableRightCenterTextView) rootView.findViewById(id);
      if (chooseCityText == null) {
        break missingId;
      }

      id = R.id.tv_choose_more;
      DrawableRightCenterTextView chooseMoreText = (DrawableRightCenterTextView) rootView.findViewById(id);
      if (chooseMoreText == null) {
        break missingId;
      }

      id = R.id.tv_choose_sex;
      DrawableRightCenterTextView chooseSexText = (DrawableRightCenterTextView) rootView.findViewById(id);
      if (chooseSexText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; another root type throws
      // ClassCastException.
      return new FragmentNearbyBinding((RelativeLayout) rootView, ivGetVip, llContent, llPicks,
          llPicksBackground, parkFilter, parkLetterNullExplain, parkLetterNullIcon, refreshLayout,
          rlEmpty, nearbyList, chooseCityText, chooseMoreText, chooseSexText);
    }
    // Example: if every view up to rl_empty is found but rv_nearby is absent, id is R.id.rv_nearby
    // and the message names its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
