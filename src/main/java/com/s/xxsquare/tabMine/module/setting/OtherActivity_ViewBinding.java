/*
 * Connects OtherActivity's ll_logoff view to its llLogoff method. The constructor finds the view
 * under the given root (the window's decor view in the one-argument form) and installs a
 * debouncing click listener. unbind detaches that listener and drops both references.
 */
package com.s.xxsquare.tabMine.module.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.s.xxsquare.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OtherActivity_ViewBinding implements Unbinder {
  private OtherActivity target;

  private View llLogoffView;

  @UiThread
  public OtherActivity_ViewBinding(OtherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherActivity_ViewBinding(final OtherActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_logoff, "method 'llLogoff'");
    llLogoffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.llLogoff();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherActivity target = this.target;
    // A second unbind call finds target already null and throws, so unbind may run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    llLogoffView.setOnClickListener(null);
    llLogoffView = null;
  }
}
