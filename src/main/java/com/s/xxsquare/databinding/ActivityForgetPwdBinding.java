/*
 * Holds typed references to the six views of the activity_forget_pwd layout so callers skip
 * repeated findViewById lookups. Either inflate overload inflates the layout and hands its root to
 * bind. bind looks up each required id in a fixed order and either builds the holder or throws. An
 * instance cannot change once built, and getRoot returns the LinearLayout that bind was given.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;
import com.s.xxsquare.widgets.text.PFEditTextView;
import com.s.xxsquare.widgets.text.PFTextView;

/**
 * Every field is final and set only by the private constructor, so an instance can come only from
 * bind.
 */
public final class ActivityForgetPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PFTextView btnReset;

  @NonNull
  public final PFEditTextView edForgetConfirmPwd;

  @NonNull
  public final PFEditTextView edForgetPhone;

  @NonNull
  public final PFEditTextView edForgetPwd;

  @NonNull
  public final PFEditTextView edForgetVerificationCode;

  @NonNull
  public final PFTextView tvGetVerificationCode;

  private ActivityForgetPwdBinding(@NonNull LinearLayout rootView, @NonNull PFTextView btnReset,
      @NonNull PFEditTextView edForgetConfirmPwd, @NonNull PFEditTextView edForgetPhone,
      @NonNull PFEditTextView edForgetPwd, @NonNull PFEditTextView edForgetVerificationCode,
      @NonNull PFTextView tvGetVerificationCode) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.edForgetConfirmPwd = edForgetConfirmPwd;
    this.edForgetPhone = edForgetPhone;
    this.edForgetPwd = edForgetPwd;
    this.edForgetVerificationCode = edForgetVerificationCode;
    this.tvGetVerificationCode = tvGetVerificationCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout itself rather than the parent, which bind
    // needs; attaching is then done by hand. When attachToParent is true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_forget_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPwdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in constructor order, so if both btn_reset and tv_get_verification_code were
      // absent, the error would name btn_reset.
      id = R.id.btn_reset;
      PFTextView btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.ed_forget_confirm_pwd;
      PFEditTextView edForgetConfirmPwd = rootView.findViewById(id);
      if (edForgetConfirmPwd == null) {
        break missingId;
      }

      id = R.id.ed_forget_phone;
      PFEditTextView edForgetPhone = rootView.findViewById(id);
      if (edForgetPhone == null) {
        break missingId;
      }

      id = R.id.ed_forget_pwd;
      PFEditTextView edForgetPwd = rootView.findViewById(id);
      if (edForgetPwd == null) {
        break missingId;
      }

      id = R.id.ed_forget_verification_code;
      PFEditTextView edForgetVerificationCode = rootView.findViewById(id);
      if (edForgetVerificationCode == null) {
        break missingId;
      }

      id = R.id.tv_get_verification_code;
      PFTextView tvGetVerificationCode = rootView.findViewById(id);
      if (tvGetVerificationCode == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ActivityForgetPwdBinding((LinearLayout) rootView, btnReset, edForgetConfirmPwd,
          edForgetPhone, edForgetPwd, edForgetVerificationCode, tvGetVerificationCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
