/*
 * Holds typed references to the views of the fragment_old_dynamic layout, so callers do not repeat
 * findViewById calls. A caller either inflates the layout through one of the two inflate methods,
 * which both end in bind, or passes an already inflated root straight to bind. bind looks up
 * eleven child views in a fixed order. It throws a NullPointerException naming the first ID it
 * cannot find; otherwise it builds an instance whose final fields never change afterwards. The
 * root must be a RelativeLayout, because bind casts it without a check.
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

public final class FragmentOldDynamicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView createDynamicImage;

  @NonNull
  public final ImageView vipImage;

  @NonNull
  public final LinearLayout picksLayout;

  @NonNull
  public final LinearLayout picksBackgroundLayout;

  @NonNull
  public final LinearLayout placeLayout;

  @NonNull
  public final LinearLayout parkFilterLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView dynamicRecyclerView;

  @NonNull
  public final DrawableRightCenterTextView chooseCityText;

  @NonNull
  public final DrawableRightCenterTextView chooseSexText;

  @NonNull
  public final TextView tipsText;

  /**
   * Private, so instances come only from bind, which has already checked every child view against
   * null before calling this.
   */
  private FragmentOldDynamicBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView createDynamicImage, @NonNull ImageView vipImage,
      @NonNull LinearLayout picksLayout, @NonNull LinearLayout picksBackgroundLayout,
      @NonNull LinearLayout placeLayout, @NonNull LinearLayout parkFilterLayout,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView dynamicRecyclerView,
      @NonNull DrawableRightCenterTextView chooseCityText,
      @NonNull DrawableRightCenterTextView chooseSexText, @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.createDynamicImage = createDynamicImage;
    this.vipImage = vipImage;
    this.picksLayout = picksLayout;
    this.picksBackgroundLayout = picksBackgroundLayout;
    this.placeLayout = placeLayout;
    this.parkFilterLayout = parkFilterLayout;
    this.refreshLayout = refreshLayout;
    this.dynamicRecyclerView = dynamicRecyclerView;
    this.chooseCityText = chooseCityText;
    this.chooseSexText = chooseSexText;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was passed to bind, which is the layout's top-level view rather
    // than any parent it was attached to.
    return rootView;
  }

  @NonNull
  public static FragmentOldDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from, and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOldDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand below, so the returned View is the
    // layout root itself rather than the parent; passing parent still lets the inflater build
    // layout params for the root from it.
    View root = inflater.inflate(R.layout.fragment_old_dynamic, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOldDynamicBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // The labeled block sends every failed lookup to the single error path after it, with id still
    // holding the failing ID; the success path returns from inside, so code after the block runs
    // only after a break.
    missingId: {
      id = R.id.iv_create_dynamic;
      ImageView createDynamicImage = rootView.findViewById(id);
      if (createDynamicImage == null) {
        break missingId;
      }

      id = R.id.iv_get_vip;
      ImageView vipImage = rootView.findViewById(id);
      if (vipImage == null) {
        break missingId;
      }

      id = R.id.ll_picks;
      LinearLayout picksLayout = rootView.findViewById(id);
      if (picksLayout == null) {
        break missingId;
      }

      id = R.id.ll_picks_background;
      LinearLayout picksBackgroundLayout = rootView.findViewById(id);
      if (picksBackgroundLayout == null) {
        break missingId;
      }

      id = R.id.ll_place;
      LinearLayout placeLayout = rootView.findViewById(id);
      if (placeLayout == null) {
        break missingId;
      }

      id = R.id.park_filter;
      LinearLayout parkFilterLayout = rootView.findViewById(id);
      if (parkFilterLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_dynamic;
      RecyclerView dynamicRecyclerView = rootView.findViewById(id);
      if (dynamicRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_choose_city;
      DrawableRightCenterTextView chooseCityText = rootView.findViewById(id);
      if (chooseCityText == null) {
        break missingId;
      }

      id = R.id.tv_choose_sex;
      DrawableRightCenterTextView chooseSexText = rootView.findViewById(id);
      if (chooseSexText == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tipsText = rootView.findViewById(id);
      if (tipsText == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout, even when every child
      // lookup succeeded.
      return new FragmentOldDynamicBinding((RelativeLayout) rootView, createDynamicImage, vipImage,
          picksLayout, picksBackgroundLayout, placeLayout, parkFilterLayout, refreshLayout,
          dynamicRecyclerView, chooseCityText, chooseSexText, tipsText);
    }
    // getResourceName turns the numeric ID into its full package:type/name form, for example
    // com.s.xxsquare:id/tv_tips when the last lookup fails, so the message names the view instead
    // of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
