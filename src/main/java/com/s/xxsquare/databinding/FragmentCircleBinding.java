/*
 * Binds the fragment_circle layout: an AppBarLayout with a CollapsingToolbarLayout and a MyBanner,
 * plus a SmartRefreshLayout and a RecyclerView under a RelativeLayout root. inflate produces the
 * root and bind resolves the five children in one pass, returning them together or throwing for
 * the first one missing. Because bind depends only on ids and types, it works on any root whose
 * tree contains these ids.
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
import com.s.xxsquare.widgets.view.banner.MyBanner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCircleBinding implements ViewBinding {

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
  public final RecyclerView circleList;

  private FragmentCircleBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull MyBanner banner, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView circleList) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.banner = banner;
    this.collapsingToolbar = collapsingToolbar;
    this.refreshLayout = refreshLayout;
    this.circleList = circleList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The parent argument only shapes layout params, and attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCircleBinding bind(@NonNull View rootView) {
    // Throws with the resource name of the first required view that is missing.
    int id;
    // Lookups stop at the first null; for example, a missing refreshLayout means rv_circle is
    // never looked up, and the message names refreshLayout.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.banner;
      // findViewById is generic, so the assignment to MyBanner is an unchecked cast. If the view
      // under R.id.banner is another class, ClassCastException is thrown here instead of the
      // missing-view exception.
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

      // The RecyclerView comes from the rv_circle id, not an id matching the field name
      // circleList.
      id = R.id.rv_circle;
      RecyclerView circleList = rootView.findViewById(id);
      if (circleList == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException at this cast.
      return new FragmentCircleBinding((RelativeLayout) rootView, appBar, banner,
          collapsingToolbar, refreshLayout, circleList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
