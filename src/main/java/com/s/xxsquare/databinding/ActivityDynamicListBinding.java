/*
 * Gives typed access to the dynamic list layout: a RelativeLayout root, a nested title bar
 * binding, a SmartRefreshLayout and a RecyclerView. The inflate methods inflate the layout and
 * pass it to bind, which looks up each view by id and builds the nested binding first. A missing
 * view stops construction with an exception that names its id.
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

public final class ActivityDynamicListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncludeBaseTitleBarBinding includeTitleBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDynamic;

  private ActivityDynamicListBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeBaseTitleBarBinding includeTitleBar,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvDynamic) {
    this.rootView = rootView;
    this.includeTitleBar = includeTitleBar;
    this.refreshLayout = refreshLayout;
    this.rvDynamic = rvDynamic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root is added to the parent only by the addView below, and
    // only when attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.activity_dynamic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_title_bar;
      View includeTitleBar = rootView.findViewById(id);
      if (includeTitleBar == null) {
        break missingId;
      }
      // The nested binding is created before refreshLayout and rv_dynamic are looked up, so any
      // failure it raises surfaces first.
      IncludeBaseTitleBarBinding binding_includeTitleBar = IncludeBaseTitleBarBinding.bind(includeTitleBar);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_dynamic;
      RecyclerView rvDynamic = (RecyclerView) rootView.findViewById(id);
      if (rvDynamic == null) {
        break missingId;
      }

      // This is the only normal exit from the block, reached when all three lookups succeeded. The
      // root must also be a RelativeLayout for the cast to succeed.
      return new ActivityDynamicListBinding((RelativeLayout) rootView, binding_includeTitleBar,
          refreshLayout, rvDynamic);
    }
    // Example: if the title bar and refreshLayout are found but rv_dynamic is not, id is
    // R.id.rv_dynamic and the message ends in package:id/rv_dynamic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
