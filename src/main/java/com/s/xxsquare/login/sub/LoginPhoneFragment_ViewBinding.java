/*
 * Binds a LoginPhoneFragment's views and click handlers to a layout, and later undoes that
 * binding. The constructor looks up each view by ID under source and stores it in the fragment's
 * fields. It also attaches debounced listeners that call the fragment's click methods, keeping its
 * own reference to every view that has a listener. unbind must run once afterwards: it clears the
 * fragment's fields and detaches each listener, and a second call throws.
 */
package com.s.xxsquare.login.sub;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.s.xxsquare.R;
import com.s.xxsquare.widgets.text.PFTextView;

public class LoginPhoneFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private LoginPhoneFragment target;

  /**
   * These five fields hold the views that have listeners, so unbind can detach them; three of them
   * (forget password, register, password status) have no field in the fragment at all.
   */
  private View viewBtnLogin;

  private View viewImLoginCancel;

  private View viewTvForgetPsw;

  private View viewTvRegisteredAccount;

  private View viewPswStatus;

  @UiThread
  public LoginPhoneFragment_ViewBinding(final LoginPhoneFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the ID is absent from source or the view has another type;
    // the quoted text names the field or method in that error.
    target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", EditText.class);
    target.etLoginPhonePsw = Utils.findRequiredViewAsType(source, R.id.et_login_phone_psw, "field 'etLoginPhonePsw'", EditText.class);
    target.imPswStatusIcon = Utils.findRequiredViewAsType(source, R.id.im_psw_status_icon, "field 'imPswStatusIcon'", ImageView.class);
    target.tvLoginErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_login_error_tip, "field 'tvLoginErrorTip'", PFTextView.class);
    target.login_error_ll = Utils.findRequiredView(source, R.id.login_error_ll, "field 'login_error_ll'");
    // One lookup serves two purposes: the login button is stored in the fragment as a plain View
    // and is also wired to loginClick.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'loginClick'");
    target.btn_login = view;
    viewBtnLogin = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not call
    // loginClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.loginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.im_login_cancel, "field 'im_login_cancel' and method 'loginPhoneCleanClick'");
    // castView checks that the view already found for the listener is an ImageView before storing
    // it, so no second lookup is needed.
    target.im_login_cancel = Utils.castView(view, R.id.im_login_cancel, "field 'im_login_cancel'", ImageView.class);
    viewImLoginCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.loginPhoneCleanClick();
      }
    });
    // Views bound only for a click method have no fragment field, so this local reference is the
    // only handle unbind has.
    view = Utils.findRequiredView(source, R.id.tv_forget_psw, "method 'forgetPswClick'");
    viewTvForgetPsw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.forgetPswClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_registered_account, "method 'registeredAccountClick'");
    viewTvRegisteredAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.registeredAccountClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_psw_status, "method 'pswStatusClick'");
    viewPswStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.pswStatusClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginPhoneFragment target = this.target;
    // target is nulled right after the check, so a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLoginPhone = null;
    target.etLoginPhonePsw = null;
    target.imPswStatusIcon = null;
    target.tvLoginErrorTip = null;
    target.login_error_ll = null;
    target.btn_login = null;
    target.im_login_cancel = null;

    // Removing each listener drops the anonymous listener objects, which hold a reference to the
    // fragment.
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewImLoginCancel.setOnClickListener(null);
    viewImLoginCancel = null;
    viewTvForgetPsw.setOnClickListener(null);
    viewTvForgetPsw = null;
    viewTvRegisteredAccount.setOnClickListener(null);
    viewTvRegisteredAccount = null;
    viewPswStatus.setOnClickListener(null);
    viewPswStatus = null;
  }
}
