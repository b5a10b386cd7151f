/*
 * Connects DynamicDetailActivity to its layout: the constructor looks up four views into the
 * activity's fields and sets click listeners on three more views that call moreClick,
 * bgCommentClick and btnSendCommentClick. unbind undoes this by clearing the fields and the
 * listeners, and may run only once per binding.
 */
package com.s.xxsquare.tabDynamic.module.dynamic;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.s.xxsquare.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class DynamicDetailActivity_ViewBinding implements Unbinder {
  private DynamicDetailActivity target;

  private View rightLayout;

  private View bgCommentView;

  private View sendCommentView;

  /**
   * Uses the window's decor view as the root, so views anywhere in the activity layout are found.
   */
  @UiThread
  public DynamicDetailActivity_ViewBinding(DynamicDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicDetailActivity_ViewBinding(final DynamicDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has another type, so a layout
    // change fails here rather than later with a null field.
    target.detailRv = Utils.findRequiredViewAsType(source, R.id.detailRv, "field 'detailRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.beCommentLl = Utils.findRequiredView(source, R.id.beCommentLl, "field 'beCommentLl'");
    target.etCommend = Utils.findRequiredViewAsType(source, R.id.etCommend, "field 'etCommend'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rightLl, "method 'moreClick'");
    rightLayout = view;
    // The debouncing listener ignores further clicks that arrive right after one it has handled,
    // so a quick double tap runs the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.moreClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bgComment, "method 'bgCommentClick'");
    bgCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bgCommentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSendComment, "method 'btnSendCommentClick'");
    sendCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnSendCommentClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicDetailActivity target = this.target;
    // Nulling the target before the rest makes a second unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailRv = null;
    target.refreshLayout = null;
    target.beCommentLl = null;
    target.etCommend = null;

    // Removing the listeners drops their references to the activity, so the views no longer hold
    // it.
    rightLayout.setOnClickListener(null);
    rightLayout = null;
    bgCommentView.setOnClickListener(null);
    bgCommentView = null;
    sendCommentView.setOnClickListener(null);
    sendCommentView = null;
  }
}
