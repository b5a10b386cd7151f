/*
 * Wires SetActivity's six @OnClick methods to their views, in the form ButterKnife generates. The
 * constructor looks up each view in the source tree with findRequiredView and keeps a reference to
 * it. It then attaches a DebouncingOnClickListener that forwards to the matching activity method.
 * unbind detaches every listener and drops the references. It must come after construction and can
 * run only once.
 */
package com.s.xxsquare.tabMine.module.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.s.xxsquare.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  private View llPrivacyView;

  private View llPrivateView;

  private View llNewMessageView;

  private View llAccountSecurityView;

  private View llAboutView;

  private View tvQuitView;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // This form binds against the window's decor view, so setContentView must already have run or
    // the lookups will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity activity, View source) {
    this.target = activity;

    View view;
    // findRequiredView throws if the id is absent from the layout. The description string names
    // the handler in that error message.
    view = Utils.findRequiredView(source, R.id.ll_Privacy, "method 'llPrivacy'");
    this.llPrivacyView = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // released, so a double tap opens a screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.llPrivacy();
      }
    });
    // ll_Private is bound even though SetActivity hides it, so the layout must still contain that
    // id.
    view = Utils.findRequiredView(source, R.id.ll_Private, "method 'llPrivate'");
    this.llPrivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.llPrivate();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_new_message, "method 'llNewMessage'");
    this.llNewMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.llNewMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account_security, "method 'llAccountSecurity'");
    this.llAccountSecurityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.llAccountSecurity();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "method 'llAbout'");
    this.llAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.llAbout();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quit, "method 'tvQuit'");
    this.tvQuitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.tvQuit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetActivity target = this.target;
    // target is cleared right after this check, which makes a second unbind call fail instead of
    // touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener drops the anonymous class that holds the activity, so the views no
    // longer keep it reachable.
    this.llPrivacyView.setOnClickListener(null);
    this.llPrivacyView = null;
    this.llPrivateView.setOnClickListener(null);
    this.llPrivateView = null;
    this.llNewMessageView.setOnClickListener(null);
    this.llNewMessageView = null;
    this.llAccountSecurityView.setOnClickListener(null);
    this.llAccountSecurityView = null;
    this.llAboutView.setOnClickListener(null);
    this.llAboutView = null;
    this.tvQuitView.setOnClickListener(null);
    this.tvQuitView = null;
  }
}
