/*
 * Binds the nearby layout: a RelativeLayout root holding an AppBarLayout, a MyBanner, a
 * CollapsingToolbarLayout, a ConstraintLayout, a SmartRefreshLayout and two RecyclerViews. inflate
 * inflates R.layout.fragment_near, attaches it only when asked, and calls bind. bind looks up the
 * seven views in a fixed order and builds the binding, or throws naming the first one that is
 * absent.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.s.xxsquare.R;
import com.s.xxsquare.widgets.view.banner.MyBanner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentNearBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MyBanner banner;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ConstraintLayout constraintNoCollaps;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView nearbyList;

  @NonNull
  public final RecyclerView nearbyTopList;

  /**
   * Private, so every instance comes from bind with all seven views found and non-null.
   */
  private FragmentNearBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull MyBanner banner, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ConstraintLayout constraintNoCollaps, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView nearbyList, @NonNull RecyclerView nearbyTopList) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.banner = banner;
    this.collapsingToolbar = collapsingToolbar;
    this.constraintNoCollaps = constraintNoCollaps;
    this.refreshLayout = refreshLayout;
    this.nearbyList = nearbyList;
    this.nearbyTopList = nearbyTopList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNearBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so this path never calls addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the root's layout parameters be resolved, but attaching is left to the check
    // below.
    View root = inflater.inflate(R.layout.fragment_near, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNearBinding bind(@NonNull View rootView) {
    // After a break, id still names the view whose lookup returned null.
    int id;
    // Lookups run appBar, banner, collapsingToolbar, constraintNoCollaps, refreshLayout,
    // rv_nearby, rv_nearby_top_list; the first null leaves this block and reaches the throw.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.banner;
      // The cast requires the view with ID banner to be a MyBanner; another type throws
      // ClassCastException.
      MyBanner banner = (MyBanner) rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.constraintNoCollaps;
      ConstraintLayout constraintNoCollaps = (ConstraintLayout) rootView.findViewById(id);
      if (constraintNoCollaps == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The field names differ from the IDs here: rv_nearby becomes nearbyList and
      // rv_nearby_top_list becomes nearbyTopList.
      id = R.id.rv_nearby;
      RecyclerView nearbyList = (RecyclerView) rootView.findViewById(id);
      if (nearbyList == null) {
        break missingId;
      }

      id = R.id.rv_nearby_top_list;
      RecyclerView nearbyTopList = (RecyclerView) rootView.findViewById(id);
      if (nearbyTopList == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new FragmentNearBinding((RelativeLayout) rootView, appBar, banner, collapsingToolbar,
          constraintNoCollaps, refreshLayout, nearbyList, nearbyTopList);
    }
    // Example: with appBar present but banner absent, id is R.id.banner and the message carries
    // banner's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
