/*
 * Binds the fragment_dynamic layout. It holds the same app bar, collapsing toolbar, banner and
 * refresh views as the circle fragment's layout, plus a dynamic list RecyclerView and a tip label.
 * inflate produces the root, and bind resolves six children in a fixed order and either returns
 * all of them with the root or throws. The fields are public and final, so callers read views
 * directly but cannot swap them after construction.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.s.xxsquare.R;
import com.s.xxsquare.widgets.text.PFTextView;
import com.s.xxsquare.widgets.view.banner.MyBanner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentDynamicBinding implements ViewBinding {

  @NonNull

  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MyBanner banner;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView dynamicList;

  @NonNull
  public final PFTextView tipText;

  private FragmentDynamicBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull MyBanner banner, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView dynamicList,
      @NonNull PFTextView tipText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.banner = banner;
    this.collapsingToolbar = collapsingToolbar;
    this.refreshLayout = refreshLayout;
    this.dynamicList = dynamicList;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied manually after inflation rather than by the inflater. A true value
    // therefore requires a non-null parent, or the addView call throws.
    View root = inflater.inflate(R.layout.fragment_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicBinding bind(@NonNull View rootView) {
    // Throws with the resource name of the first required view that is missing.
    int id;
    // Six lookups in the order appBar, banner, collapsingToolbar, refreshLayout, rv_dynamic,
    // tv_tip; the message names the earliest missing one. For example, if tv_tip alone is absent,
    // all five earlier lookups succeed and the error names tv_tip.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.banner;
      // The generic findViewById casts at this assignment; a view under R.id.banner that is not a
      // MyBanner throws ClassCastException.
      MyBanner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The list field dynamicList is read from the rv_dynamic id and the label tipText from
      // tv_tip. The ids and field names differ, so a layout rename must update both places.
      id = R.id.rv_dynamic;
      RecyclerView dynamicList = rootView.findViewById(id);
      if (dynamicList == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      // The label must be a PFTextView, not just any TextView, or the assignment throws
      // ClassCastException.
      PFTextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child is found, so a wrong root type
      // surfaces only when the layout is otherwise complete.
      return new FragmentDynamicBinding((RelativeLayout) rootView, appBar, banner,
          collapsingToolbar, refreshLayout, dynamicList, tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
