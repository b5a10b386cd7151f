/*
 * Wraps the activity_my_circle layout so callers reach its title bar include, refresh layout and
 * circle list through typed fields. Both inflate overloads end in bind, which looks up each
 * required view and throws if one is absent, so an instance always holds all three references.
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

import com.s.xxsquare.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMyCircleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncludeBaseTitleBarBinding includeTitleBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCircle;

  private ActivityMyCircleBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeBaseTitleBarBinding includeTitleBar,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvCircle) {
    this.rootView = rootView;
    this.includeTitleBar = includeTitleBar;
    this.refreshLayout = refreshLayout;
    this.rvCircle = rvCircle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the root by hand, so the root of this layout, not the
    // parent, is what gets bound; parent must be non-null whenever attachToParent is true, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_my_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCircleBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a break leaves this block it still holds the first
    // missing id; for example, if refreshLayout is absent, the exception names R.id.refreshLayout.
    missingId: {
      id = R.id.include_title_bar;
      View includeTitleBar = rootView.findViewById(id);
      if (includeTitleBar == null) {
        break missingId;
      }
      // The included title bar gets its own binding, built from the found include view.
      IncludeBaseTitleBarBinding binding_includeTitleBar = IncludeBaseTitleBarBinding.bind(includeTitleBar);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_circle;
      RecyclerView rvCircle = (RecyclerView) rootView.findViewById(id);
      if (rvCircle == null) {
        break missingId;
      }

      return new ActivityMyCircleBinding((RelativeLayout) rootView, binding_includeTitleBar,
          refreshLayout, rvCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
