/*
 * Gives typed access to the six views of the fragment_mine_modify_pwd layout: three EditTexts, an
 * ImageView and two TextViews under a LinearLayout root. Each inflate overload creates the tree
 * and passes it straight to bind, the single path that produces an instance. bind checks the ids
 * one after another in a fixed order and stops at the first view it cannot find. It then throws a
 * NullPointerException that carries that id's resource name.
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

public final class FragmentMineModifyPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final EditText etEditNewPwd;

  @NonNull
  public final EditText etEditNewPwd2;

  @NonNull
  public final EditText etEditPwd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvForgetPasswd;

  /**
   * Private so that callers get instances only through bind, after all six views were found.
   */
  private FragmentMineModifyPwdBinding(@NonNull LinearLayout root,
      @NonNull EditText etEditNewPwd, @NonNull EditText etEditNewPwd2,
      @NonNull EditText etEditPwd, @NonNull ImageView ivBack, @NonNull TextView tvCommit,
      @NonNull TextView tvForgetPasswd) {
    this.root = root;
    this.etEditNewPwd = etEditNewPwd;
    this.etEditNewPwd2 = etEditNewPwd2;
    this.etEditPwd = etEditPwd;
    this.ivBack = ivBack;
    this.tvCommit = tvCommit;
    this.tvForgetPasswd = tvForgetPasswd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMineModifyPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent: the root gets no container layout parameters and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineModifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout root itself, which bind needs.
    // The optional attach is done by addView afterwards.
    View root = inflater.inflate(R.layout.fragment_mine_modify_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineModifyPwdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The checks run in this order, so if both et_edit_new_pwd and et_edit_pwd are missing, the
      // message names et_edit_new_pwd.
      id = R.id.et_edit_new_pwd;
      EditText etEditNewPwd = rootView.findViewById(id);
      if (etEditNewPwd == null) {
        break missingId;
      }

      id = R.id.et_edit_new_pwd2;
      EditText etEditNewPwd2 = rootView.findViewById(id);
      if (etEditNewPwd2 == null) {
        break missingId;
      }

      id = R.id.et_edit_pwd;
      EditText etEditPwd = rootView.findViewById(id);
      if (etEditPwd == null) {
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

      id = R.id.tv_forget_passwd;
      TextView tvForgetPasswd = rootView.findViewById(id);
      if (tvForgetPasswd == null) {
        break missingId;
      }

      return new FragmentMineModifyPwdBinding((LinearLayout) rootView, etEditNewPwd, etEditNewPwd2,
          etEditPwd, ivBack, tvCommit, tvForgetPasswd);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
