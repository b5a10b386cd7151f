/*
 * Holds typed references to the fifteen child views of fragment_regist_phone under a LinearLayout
 * root: three image buttons, one check box, five text inputs, a login-way container and five text
 * views. Both inflate overloads end in bind. bind looks the views up in a fixed order and stops at
 * the first null, throwing a NullPointerException that names that view's resource. On success
 * every field is non-null and final, so a caller can use any field without a null check for as
 * long as it keeps the binding.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

public final class FragmentRegistPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView qqLoginButton;

  @NonNull
  public final ImageView weixinLoginButton;

  @NonNull
  public final CheckBox agreeProtocolCheckBox;

  @NonNull
  public final EditText invitationEdit;

  /**
   * Bound from et_passwd, while passwordConfirmEdit is bound from et_passwd2; the two fields
   * always point at different views.
   */
  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final EditText passwordConfirmEdit;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final EditText phoneCodeEdit;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout loginWayLayout;

  @NonNull
  public final TextView agreeProtocolText;

  @NonNull
  public final TextView getPhoneCodeText;

  @NonNull
  public final TextView govServiceText;

  @NonNull
  public final TextView nextText;

  @NonNull
  public final TextView userProtocolText;

  /**
   * Parameter order matches the order of lookups in bind. Several parameters share a type, so
   * swapping two of them would still compile and would silently point a field at the wrong view.
   */
  private FragmentRegistPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView qqLoginButton, @NonNull ImageView weixinLoginButton,
      @NonNull CheckBox agreeProtocolCheckBox, @NonNull EditText invitationEdit,
      @NonNull EditText passwordEdit, @NonNull EditText passwordConfirmEdit,
      @NonNull EditText phoneEdit, @NonNull EditText phoneCodeEdit, @NonNull ImageView backButton,
      @NonNull LinearLayout loginWayLayout, @NonNull TextView agreeProtocolText,
      @NonNull TextView getPhoneCodeText, @NonNull TextView govServiceText,
      @NonNull TextView nextText, @NonNull TextView userProtocolText) {
    this.rootView = rootView;
    this.qqLoginButton = qqLoginButton;
    this.weixinLoginButton = weixinLoginButton;
    this.agreeProtocolCheckBox = agreeProtocolCheckBox;
    this.invitationEdit = invitationEdit;
    this.passwordEdit = passwordEdit;
    this.passwordConfirmEdit = passwordConfirmEdit;
    this.phoneEdit = phoneEdit;
    this.phoneCodeEdit = phoneCodeEdit;
    this.backButton = backButton;
    this.loginWayLayout = loginWayLayout;
    this.agreeProtocolText = agreeProtocolText;
    this.getPhoneCodeText = getPhoneCodeText;
    this.govServiceText = govServiceText;
    this.nextText = nextText;
    this.userProtocolText = userProtocolText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is this layout's LinearLayout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_regist_phone, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks here with id still set, so the error path after the block can name
    // the missing view.
    missingId: {
      id = R.id.bt_login_by_qq;
      ImageView qqLoginButton = rootView.findViewById(id);
      if (qqLoginButton == null) {
        break missingId;
      }

      id = R.id.bt_login_by_weixin;
      ImageView weixinLoginButton = rootView.findViewById(id);
      if (weixinLoginButton == null) {
        break missingId;
      }

      id = R.id.cb_agree_protocol;
      CheckBox agreeProtocolCheckBox = rootView.findViewById(id);
      if (agreeProtocolCheckBox == null) {
        break missingId;
      }

      id = R.id.et_invitation;
      EditText invitationEdit = rootView.findViewById(id);
      if (invitationEdit == null) {
        break missingId;
      }

      id = R.id.et_passwd;
      EditText passwordEdit = rootView.findViewById(id);
      if (passwordEdit == null) {
        break missingId;
      }

      // et_passwd2 is checked after et_passwd; if both are missing, the error names et_passwd.
      id = R.id.et_passwd2;
      EditText passwordConfirmEdit = rootView.findViewById(id);
      if (passwordConfirmEdit == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText phoneEdit = rootView.findViewById(id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.et_phonecode;
      EditText phoneCodeEdit = rootView.findViewById(id);
      if (phoneCodeEdit == null) {
        break missingId;
      }

      // findViewById searches only this root's view tree, so iv_back resolves to this layout's
      // back button even though another layout uses the same ID.
      id = R.id.iv_back;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ll_login_way;
      LinearLayout loginWayLayout = rootView.findViewById(id);
      if (loginWayLayout == null) {
        break missingId;
      }

      id = R.id.tv_agree_protocol;
      TextView agreeProtocolText = rootView.findViewById(id);
      if (agreeProtocolText == null) {
        break missingId;
      }

      id = R.id.tv_get_phonecode;
      TextView getPhoneCodeText = rootView.findViewById(id);
      if (getPhoneCodeText == null) {
        break missingId;
      }

      id = R.id.tv_gov_ser;
      TextView govServiceText = rootView.findViewById(id);
      if (govServiceText == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView nextText = rootView.findViewById(id);
      if (nextText == null) {
        break missingId;
      }

      id = R.id.tv_user_protocol;
      TextView userProtocolText = rootView.findViewById(id);
      if (userProtocolText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all fifteen lookups have passed.
      return new FragmentRegistPhoneBinding((LinearLayout) rootView, qqLoginButton,
          weixinLoginButton, agreeProtocolCheckBox, invitationEdit, passwordEdit,
          passwordConfirmEdit, phoneEdit, phoneCodeEdit, backButton, loginWayLayout,
          agreeProtocolText, getPhoneCodeText, govServiceText, nextText, userProtocolText);
    }
    // id holds the first ID, in lookup order, whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
