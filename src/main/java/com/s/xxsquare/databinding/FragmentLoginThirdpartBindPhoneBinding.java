/*
 * Binds fragment_login_thirdpart_bind_phone: four EditText inputs for invitation, password, phone
 * and phone code, a back ImageView, and two TextViews with ids tv_commit and tv_get_phonecode, all
 * under a LinearLayout root. inflate produces the view tree and passes it to bind. bind finds the
 * seven children by id in a fixed order and builds the binding only if all are present. Otherwise
 * it throws a NullPointerException naming the first id it could not find.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

/**
 * A view binding class for the layout {@code fragment_login_thirdpart_bind_phone}.
 */
public final class FragmentLoginThirdpartBindPhoneBinding implements ViewBinding {
  /**
   * Root view returned by getRoot, typed as LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * The inputs are typed as plain EditText, so any EditText subclass in the layout fits these
   * fields.
   */
  @NonNull
  public final EditText invitationInput;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final EditText phoneCodeInput;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView commitButton;

  @NonNull
  public final TextView getPhoneCodeButton;

  /**
   * Private, so the only way to obtain an instance is through bind or inflate.
   */
  private FragmentLoginThirdpartBindPhoneBinding(@NonNull LinearLayout root,
      @NonNull EditText invitationInput, @NonNull EditText passwordInput,
      @NonNull EditText phoneInput, @NonNull EditText phoneCodeInput,
      @NonNull ImageView backButton, @NonNull TextView commitButton,
      @NonNull TextView getPhoneCodeButton) {
    this.root = root;
    this.invitationInput = invitationInput;
    this.passwordInput = passwordInput;
    this.phoneInput = phoneInput;
    this.phoneCodeInput = phoneCodeInput;
    this.backButton = backButton;
    this.commitButton = commitButton;
    this.getPhoneCodeButton = getPhoneCodeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentLoginThirdpartBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginThirdpartBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the inflater returns the new root, not the parent. A
    // requested attachment is then done with addView, which fails with NullPointerException when
    // parent is null.
    View root = inflater.inflate(R.layout.fragment_login_thirdpart_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginThirdpartBindPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup either stores its view or breaks out with id left at the failing lookup. The et_
    // ids are checked before iv_back and the tv_ ids, so with several views missing, the earliest
    // in this order is the one reported.
    missingId: {
      id = R.id.et_invitation;
      EditText invitationInput = rootView.findViewById(id);
      if (invitationInput == null) {
        break missingId;
      }

      id = R.id.et_passwd;
      EditText passwordInput = rootView.findViewById(id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText phoneInput = rootView.findViewById(id);
      if (phoneInput == null) {
        break missingId;
      }

      // et_phonecode is searched after et_phone, so if both are missing only et_phone is named.
      id = R.id.et_phonecode;
      EditText phoneCodeInput = rootView.findViewById(id);
      if (phoneCodeInput == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView commitButton = rootView.findViewById(id);
      if (commitButton == null) {
        break missingId;
      }

      // Last lookup; if it succeeds, the return below runs and the throw is never reached.
      id = R.id.tv_get_phonecode;
      TextView getPhoneCodeButton = rootView.findViewById(id);
      if (getPhoneCodeButton == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or it throws ClassCastException.
      return new FragmentLoginThirdpartBindPhoneBinding((LinearLayout) rootView, invitationInput,
          passwordInput, phoneInput, phoneCodeInput, backButton, commitButton, getPhoneCodeButton);
    }
    // Resolves the numeric id to its package:type/entry name so the message identifies which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
