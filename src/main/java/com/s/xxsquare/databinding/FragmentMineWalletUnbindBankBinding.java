/*
 * Binds the fragment_mine_wallet_unbind_bank layout, rooted at a LinearLayout, to five typed view
 * fields: two EditTexts, one ImageView and two TextViews. Both inflate overloads finish in bind.
 * bind looks up each ID in turn and either builds the instance with all fields set or throws,
 * naming the first ID it could not find.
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

public final class FragmentMineWalletUnbindBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPhonecode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvGetPhonecode;

  @NonNull
  public final TextView tvReset;

  /**
   * Reached only from bind, once every lookup has succeeded. Its parameter order matches the
   * argument order there.
   */
  private FragmentMineWalletUnbindBankBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPhone, @NonNull EditText etPhonecode, @NonNull ImageView ivBack,
      @NonNull TextView tvGetPhonecode, @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.etPhonecode = etPhonecode;
    this.ivBack = ivBack;
    this.tvGetPhonecode = tvGetPhonecode;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineWalletUnbindBankBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineWalletUnbindBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater, so it requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_mine_wallet_unbind_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineWalletUnbindBankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order et_phone, et_phonecode, iv_back, tv_get_phonecode, tv_reset. When
    // one returns null the block is left, and id still holds that ID for the error message.
    missingId: {
      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_phonecode;
      EditText etPhonecode = rootView.findViewById(id);
      if (etPhonecode == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_get_phonecode;
      TextView tvGetPhonecode = rootView.findViewById(id);
      if (tvGetPhonecode == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      // Casting assumes the root of the bound tree is a LinearLayout; otherwise ClassCastException
      // is thrown.
      return new FragmentMineWalletUnbindBankBinding((LinearLayout) rootView, etPhone, etPhonecode,
          ivBack, tvGetPhonecode, tvReset);
    }
    // getResourceName turns the numeric ID into a readable package:id/name string. For example,
    // when only tv_reset is absent, the exception text ends in id/tv_reset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
