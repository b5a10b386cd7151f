/*
 * Binds the fragment_login_phone layout. It exposes the login button, the phone and password
 * inputs, two icons, an error row with its tip text, the forget-password and register texts, and a
 * password-status container. bind resolves all ten ids in a fixed order and constructs the binding
 * only when every one is found. The first missing id ends the search, and its resource name goes
 * into the thrown NullPointerException. Both inflate overloads end in bind, so a layout without
 * any one of these views fails as soon as it is inflated.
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

/**
 * A view binding class for the layout {@code fragment_login_phone}.
 */
public final class FragmentLoginPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Declared as PFTextView, so the btn_login view in the layout must be of that type, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PFTextView loginButton;

  /**
   * Both inputs are PFEditTextView, and the same type rule applies to et_login_phone and
   * et_login_phone_psw.
   */
  @NonNull
  public final PFEditTextView phoneInput;

  @NonNull
  public final PFEditTextView passwordInput;

  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  public final ImageView passwordStatusIcon;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final PFTextView forgetPasswordText;

  @NonNull
  public final PFTextView errorTipText;

  @NonNull
  public final PFTextView registerText;

  @NonNull
  public final RelativeLayout passwordStatusView;

  /**
   * Private, so instances come only from bind, which passes every argument only after checking it
   * is non-null.
   */
  private FragmentLoginPhoneBinding(@NonNull RelativeLayout root,
      @NonNull PFTextView loginButton, @NonNull PFEditTextView phoneInput,
      @NonNull PFEditTextView passwordInput, @NonNull ImageView cancelIcon,
      @NonNull ImageView passwordStatusIcon, @NonNull LinearLayout errorLayout,
      @NonNull PFTextView forgetPasswordText, @NonNull PFTextView errorTipText,
      @NonNull PFTextView registerText, @NonNull RelativeLayout passwordStatusView) {
    this.root = root;
    this.loginButton = loginButton;
    this.phoneInput = phoneInput;
    this.passwordInput = passwordInput;
    this.cancelIcon = cancelIcon;
    this.passwordStatusIcon = passwordStatusIcon;
    this.errorLayout = errorLayout;
    this.forgetPasswordText = forgetPasswordText;
    this.errorTipText = errorTipText;
    this.registerText = registerText;
    this.passwordStatusView = passwordStatusView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the new root; the parent, if any,
    // only supplies layout params. Attaching then uses addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Leaving this block by break skips the constructor call and reaches the throw, with id naming
    // the view that was missing.
    missingId: {
      id = R.id.btn_login;
      PFTextView loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.et_login_phone;
      PFEditTextView phoneInput = rootView.findViewById(id);
      if (phoneInput == null) {
        break missingId;
      }

      // Resolved after the phone input, so if both inputs are missing only et_login_phone is
      // named.
      id = R.id.et_login_phone_psw;
      PFEditTextView passwordInput = rootView.findViewById(id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.im_login_cancel;
      ImageView cancelIcon = rootView.findViewById(id);
      if (cancelIcon == null) {
        break missingId;
      }

      id = R.id.im_psw_status_icon;
      ImageView passwordStatusIcon = rootView.findViewById(id);
      if (passwordStatusIcon == null) {
        break missingId;
      }

      id = R.id.login_error_ll;
      LinearLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.tv_forget_psw;
      PFTextView forgetPasswordText = rootView.findViewById(id);
      if (forgetPasswordText == null) {
        break missingId;
      }

      id = R.id.tv_login_error_tip;
      PFTextView errorTipText = rootView.findViewById(id);
      if (errorTipText == null) {
        break missingId;
      }

      id = R.id.tv_registered_account;
      PFTextView registerText = rootView.findViewById(id);
      if (registerText == null) {
        break missingId;
      }

      // Last lookup; reaching the return means all ten views were found.
      id = R.id.view_psw_status;
      RelativeLayout passwordStatusView = rootView.findViewById(id);
      if (passwordStatusView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed. The arguments follow the
      // lookup order.
      return new FragmentLoginPhoneBinding((RelativeLayout) rootView, loginButton, phoneInput,
          passwordInput, cancelIcon, passwordStatusIcon, errorLayout, forgetPasswordText,
          errorTipText, registerText, passwordStatusView);
    }
    // Converts the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
