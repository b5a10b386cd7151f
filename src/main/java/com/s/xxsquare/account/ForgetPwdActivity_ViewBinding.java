/*
 * Connects ForgetPwdActivity's annotated fields and click methods to the views in a given layout,
 * and undoes that on unbind. The constructor looks up each required view by id, assigns it to the
 * activity field, and attaches debounced click listeners for the reset button and the code label.
 * unbind clears the fields and listeners, and may be called only once.
 */
package com.s.xxsquare.account;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.s.xxsquare.R;
import com.s.xxsquare.widgets.text.PFTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  private View btnResetView;

  private View tvGetVerificationCodeView;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing from the layout or the view has the wrong
    // type, naming the field in its message.
    target.forgetPhone = Utils.findRequiredViewAsType(source, R.id.ed_forget_phone, "field 'forgetPhone'", EditText.class);
    target.forgetVerificationCode = Utils.findRequiredViewAsType(source, R.id.ed_forget_verification_code, "field 'forgetVerificationCode'", EditText.class);
    target.forgetPwd = Utils.findRequiredViewAsType(source, R.id.ed_forget_pwd, "field 'forgetPwd'", EditText.class);
    target.forgetConfirmPwd = Utils.findRequiredViewAsType(source, R.id.ed_forget_confirm_pwd, "field 'forgetConfirmPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'onResetClick'");
    target.btnReset = view;
    btnResetView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap issues
    // one reset request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onResetClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode' and method 'getVerification'");
    // The raw view is kept separately so unbind can remove its listener after the field is
    // cleared.
    target.tvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", PFTextView.class);
    tvGetVerificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.getVerification();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forgetPhone = null;
    target.forgetVerificationCode = null;
    target.forgetPwd = null;
    target.forgetConfirmPwd = null;
    target.btnReset = null;
    target.tvGetVerificationCode = null;

    // Listeners are removed so the views no longer hold a reference to the activity.
    btnResetView.setOnClickListener(null);
    btnResetView = null;
    tvGetVerificationCodeView.setOnClickListener(null);
    tvGetVerificationCodeView = null;
  }
}
