/*
 * Connects the three views NSysFragment marks with BindView. The constructor finds each one by id
 * in the given root and casts it to the field's type, failing if a view is missing. unbind clears
 * those fields and drops the target, and a second call throws IllegalStateException.
 */
package com.s.xxsquare.tabMsg.module.sys;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.s.xxsquare.R;
import com.s.xxsquare.widgets.view.banner.MyBanner;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class NSysFragment_ViewBinding implements Unbinder {
  private NSysFragment target;

  @UiThread
  public NSysFragment_ViewBinding(NSysFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.rv_nearby = Utils.findRequiredViewAsType(source, R.id.rv_nearby, "field 'rv_nearby'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MyBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NSysFragment target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rv_nearby = null;
    target.banner = null;
  }
}
