/*
 * Wraps the activity_phone_register layout, exposing its next button, four edit fields, protocol
 * image and its container, the bottom protocol text and the verification-code text as typed
 * fields. Callers inflate or bind the layout; bind resolves all nine views in field order and
 * throws on the first missing one, so every public field of a returned instance is set.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;
import com.s.xxsquare.widgets.text.PFEditTextView;
import com.s.xxsquare.widgets.text.PFTextView;

public final class ActivityPhoneRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PFTextView btnNext;

  @NonNull
  public final PFEditTextView edRegisterConfirmPsw;

  @NonNull
  public final PFEditTextView edRegisterPhone;

  @NonNull
  public final PFEditTextView edRegisterSetPsw;

  @NonNull
  public final PFEditTextView edRegisterVerificationCode;

  @NonNull
  public final ImageView imProtocolBox;

  @NonNull
  public final RelativeLayout protocolBoxLl;

  @NonNull
  public final PFTextView tvBottomProtocol;

  @NonNull
  public final PFTextView tvGetVerificationCode;

  /**
   * Private so that instances come only from bind, which checks every argument first.
   */
  private ActivityPhoneRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull PFTextView btnNext, @NonNull PFEditTextView edRegisterConfirmPsw,
      @NonNull PFEditTextView edRegisterPhone, @NonNull PFEditTextView edRegisterSetPsw,
      @NonNull PFEditTextView edRegisterVerificationCode, @NonNull ImageView imProtocolBox,
      @NonNull RelativeLayout protocolBoxLl, @NonNull PFTextView tvBottomProtocol,
      @NonNull PFTextView tvGetVerificationCode) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.edRegisterConfirmPsw = edRegisterConfirmPsw;
    this.edRegisterPhone = edRegisterPhone;
    this.edRegisterSetPsw = edRegisterSetPsw;
    this.edRegisterVerificationCode = edRegisterVerificationCode;
    this.imProtocolBox = imProtocolBox;
    this.protocolBoxLl = protocolBoxLl;
    this.tvBottomProtocol = tvBottomProtocol;
    this.tvGetVerificationCode = tvGetVerificationCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here; attaching happens below via addView, so the inflated
    // root, not the parent, is handed to bind. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_phone_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btn_next, the four ed_register ids, imProtocolBox, protocolBoxLl,
    // tvBottomProtocol, tv_get_verification_code; id is reassigned before each, so a break leaves
    // it pointing at the first view not found.
    missingId: {
      id = R.id.btn_next;
      PFTextView btnNext = (PFTextView) rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ed_register_confirm_psw;
      // The cast assumes the layout declares this id with PFEditTextView; a different class under
      // the same id throws ClassCastException here.
      PFEditTextView edRegisterConfirmPsw = (PFEditTextView) rootView.findViewById(id);
      if (edRegisterConfirmPsw == null) {
        break missingId;
      }

      id = R.id.ed_register_phone;
      PFEditTextView edRegisterPhone = (PFEditTextView) rootView.findViewById(id);
      if (edRegisterPhone == null) {
        break missingId;
      }

      id = R.id.ed_register_set_psw;
      PFEditTextView edRegisterSetPsw = (PFEditTextView) rootView.findViewById(id);
      if (edRegisterSetPsw == null) {
        break missingId;
      }

      id = R.id.ed_register_verification_code;
      PFEditTextView edRegisterVerificationCode = (PFEditTextView) rootView.findViewById(id);
      if (edRegisterVerificationCode == null) {
        break missingId;
      }

      id = R.id.imProtocolBox;
      ImageView imProtocolBox = (ImageView) rootView.findViewById(id);
      if (imProtocolBox == null) {
        break missingId;
      }

      id = R.id.protocolBoxLl;
      RelativeLayout protocolBoxLl = (RelativeLayout) rootView.findViewById(id);
      if (protocolBoxLl == null) {
        break missingId;
      }

      id = R.id.tvBottomProtocol;
      PFTextView tvBottomProtocol = (PFTextView) rootView.findViewById(id);
      if (tvBottomProtocol == null) {
        break missingId;
      }

      id = R.id.tv_get_verification_code;
      PFTextView tvGetVerificationCode = (PFTextView) rootView.findViewById(id);
      if (tvGetVerificationCode == null) {
        break missingId;
      }

      // All nine lookups succeeded; the root is cast to LinearLayout.
      return new ActivityPhoneRegisterBinding((LinearLayout) rootView, btnNext,
          edRegisterConfirmPsw, edRegisterPhone, edRegisterSetPsw, edRegisterVerificationCode,
          imProtocolBox, protocolBoxLl, tvBottomProtocol, tvGetVerificationCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout lacking protocolBoxLl but holding the first six views makes the message
    // end with the resource name for id/protocolBoxLl, and the last two views are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
