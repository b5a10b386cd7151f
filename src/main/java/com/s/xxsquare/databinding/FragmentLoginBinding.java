/*
 * Holds typed references to the views of the fragment_login layout: a phone-login TextView, two
 * ImageViews, a LinearLayout and a version TextView, all under a RelativeLayout root. inflate
 * creates the view tree and hands it to bind. bind looks up each child by id in a fixed order and
 * either builds the binding from all five views or throws, naming the first id that was not found.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

/**
 * A view binding class for the layout {@code fragment_login}.
 */
public final class FragmentLoginBinding implements ViewBinding {
  /**
   * The inflated root, exposed only through getRoot so that its RelativeLayout type is kept.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView loginByPhone;

  @NonNull
  public final ImageView loginByQq;

  @NonNull
  public final ImageView loginByWeixin;

  @NonNull
  public final LinearLayout loginWay;

  @NonNull
  public final TextView versionText;

  private FragmentLoginBinding(@NonNull RelativeLayout root, @NonNull TextView loginByPhone,
      @NonNull ImageView loginByQq, @NonNull ImageView loginByWeixin,
      @NonNull LinearLayout loginWay, @NonNull TextView versionText) {
    this.root = root;
    this.loginByPhone = loginByPhone;
    this.loginByQq = loginByQq;
    this.loginByWeixin = loginByWeixin;
    this.loginWay = loginWay;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the new root rather than
    // the parent; the parent only supplies layout params. When attachToParent is true the root is
    // added by hand, and a null parent then fails with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break leaves this labelled block and skips the return, falling through to the throw with
    // id still holding the lookup that failed. For example, if bt_login_by_qq is absent, the three
    // ids after it are never searched.
    missingId: {
      id = R.id.bt_login_by_phone;
      TextView loginByPhone = rootView.findViewById(id);
      if (loginByPhone == null) {
        break missingId;
      }

      id = R.id.bt_login_by_qq;
      ImageView loginByQq = rootView.findViewById(id);
      if (loginByQq == null) {
        break missingId;
      }

      id = R.id.bt_login_by_weixin;
      ImageView loginByWeixin = rootView.findViewById(id);
      if (loginByWeixin == null) {
        break missingId;
      }

      id = R.id.ll_login_way;
      LinearLayout loginWay = rootView.findViewById(id);
      if (loginWay == null) {
        break missingId;
      }

      id = R.id.tv_mine_version;
      TextView versionText = rootView.findViewById(id);
      if (versionText == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; any other root type throws ClassCastException here.
      return new FragmentLoginBinding((RelativeLayout) rootView, loginByPhone, loginByQq,
          loginByWeixin, loginWay, versionText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so for a missing
    // bt_login_by_qq the message ends in id/bt_login_by_qq.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
