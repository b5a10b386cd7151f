/*
 * Attaches click handling to the four account-security rows. Each row is looked up in the given
 * view tree, kept in a field, and given a debounced listener that calls the matching activity
 * method. unbind detaches all four listeners and clears the references, and it can run only once.
 */
package com.s.xxsquare.tabMine.module.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.s.xxsquare.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
  private AccountSecurityActivity target;

  private View llChangePasswordView;

  private View llBindPhoneView;

  private View llModifyGestureView;

  private View llLogoffView;

  @UiThread
  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
    // The window's decor view is the default source, so the layout must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string is used in that
    // error message.
    view = Utils.findRequiredView(source, R.id.ll_change_password, "method 'llChangePassword'");
    llChangePasswordView = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap opens only one screen or
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.llChangePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bind_phone, "method 'llBindPhone'");
    llBindPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.llBindPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_modify_gesture, "method 'llModifyGesture'");
    llModifyGestureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.llModifyGesture();
      }
    });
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
    AccountSecurityActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listeners are cleared so that the views no longer reach the activity through them.
    llChangePasswordView.setOnClickListener(null);
    llChangePasswordView = null;
    llBindPhoneView.setOnClickListener(null);
    llBindPhoneView = null;
    llModifyGestureView.setOnClickListener(null);
    llModifyGestureView = null;
    llLogoffView.setOnClickListener(null);
    llLogoffView = null;
  }
}
