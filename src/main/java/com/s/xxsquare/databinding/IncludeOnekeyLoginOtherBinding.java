/*
 * Binds the include_onekey_login_other layout, a RelativeLayout root, to its single required
 * TextView found by the tv_other_login ID. inflate creates the tree and passes its root to bind.
 * bind returns the holder, or throws a NullPointerException naming tv_other_login when that view
 * is absent.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

public final class IncludeOnekeyLoginOtherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvOtherLogin;

  private IncludeOnekeyLoginOtherBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvOtherLogin) {
    this.rootView = rootView;
    this.tvOtherLogin = tvOtherLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOnekeyLoginOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOnekeyLoginOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself; parent only supplies layout
    // params, and attaching happens below when attachToParent is true, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.include_onekey_login_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOnekeyLoginOtherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_other_login;
      TextView tvOtherLogin = rootView.findViewById(id);
      if (tvOtherLogin == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws a ClassCastException.
      return new IncludeOnekeyLoginOtherBinding((RelativeLayout) rootView, tvOtherLogin);
    }
    // Because only one ID is looked up, this message can only ever name tv_other_login.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
