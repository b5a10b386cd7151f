/*
 * Gives typed access to the six views of the fragment_mine_modify_phone layout, whose root must be
 * a LinearLayout. Both inflate overloads build the view tree and pass it to bind, which finds each
 * required view by id and only then calls the private constructor. bind can also wrap a tree
 * inflated elsewhere. A missing id makes bind throw a NullPointerException naming that id, so a
 * layout change that drops one of these views fails at binding time instead of leaving a null
 * field.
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

public final class FragmentMineModifyPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final EditText etPasswd;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPhonecode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvGetPhonecode;

  /**
   * Only bind reaches this, once every lookup is non-null, which is what backs the NonNull marks
   * on the fields.
   */
  private FragmentMineModifyPhoneBinding(@NonNull LinearLayout root, @NonNull EditText etPasswd,
      @NonNull EditText etPhone, @NonNull EditText etPhonecode, @NonNull ImageView ivBack,
      @NonNull TextView tvCommit, @NonNull TextView tvGetPhonecode) {
    this.root = root;
    this.etPasswd = etPasswd;
    this.etPhone = etPhone;
    this.etPhonecode = etPhonecode;
    this.ivBack = ivBack;
    this.tvCommit = tvCommit;
    this.tvGetPhonecode = tvGetPhonecode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMineModifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineModifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root take layout parameters suited to it, while attaching is
    // left to the addView below. When attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_mine_modify_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineModifyPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.et_passwd;
      EditText etPasswd = rootView.findViewById(id);
      if (etPasswd == null) {
        break missingId;
      }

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

      id = R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_get_phonecode;
      TextView tvGetPhonecode = rootView.findViewById(id);
      if (tvGetPhonecode == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; otherwise a ClassCastException is
      // thrown here.
      return new FragmentMineModifyPhoneBinding((LinearLayout) rootView, etPasswd, etPhone,
          etPhonecode, ivBack, tvCommit, tvGetPhonecode);
    }
    // For example, if only et_phonecode is absent, id still holds R.id.et_phonecode and the
    // message ends with its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
