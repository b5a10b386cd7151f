/*
 * Binds NearFragment's refresh layout, nearby list and banner from its view tree, and clears those
 * fields again when unbind is called.
 */
package com.s.xxsquare.tabDynamic.module.near;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.s.xxsquare.R;
import com.s.xxsquare.widgets.view.banner.MyBanner;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class NearFragment_ViewBinding implements Unbinder {
  private NearFragment target;

  @UiThread
  public NearFragment_ViewBinding(NearFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout must contain all three views.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.rv_nearby = Utils.findRequiredViewAsType(source, R.id.rv_nearby, "field 'rv_nearby'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MyBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearFragment target = this.target;
    // A second unbind fails loudly because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rv_nearby = null;
    target.banner = null;
  }
}
