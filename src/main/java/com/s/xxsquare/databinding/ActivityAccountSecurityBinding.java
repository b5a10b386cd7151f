/*
 * Binds the activity_account_security screen: a LinearLayout holding four LinearLayout rows whose
 * ids are for binding a phone, changing the password, logging off and modifying a gesture. Both
 * inflate overloads end in bind. bind finds each row by id and builds the binding, or throws
 * naming the first id it could not find.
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

public final class ActivityAccountSecurityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBindPhone;

  @NonNull
  public final LinearLayout llChangePassword;

  @NonNull
  public final LinearLayout llLogoff;

  @NonNull
  public final LinearLayout llModifyGesture;

  private ActivityAccountSecurityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBindPhone, @NonNull LinearLayout llChangePassword,
      @NonNull LinearLayout llLogoff, @NonNull LinearLayout llModifyGesture) {
    this.rootView = rootView;
    this.llBindPhone = llBindPhone;
    this.llChangePassword = llChangePassword;
    this.llLogoff = llLogoff;
    this.llModifyGesture = llModifyGesture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the inflater use the parent's
    // layout parameters without adding the view. For example, inflate(inflater, list, true) gives
    // a root sized for list, which addView then appends.
    View root = inflater.inflate(R.layout.activity_account_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSecurityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_bind_phone;
      LinearLayout llBindPhone = rootView.findViewById(id);
      if (llBindPhone == null) {
        break missingId;
      }

      id = R.id.ll_change_password;
      LinearLayout llChangePassword = rootView.findViewById(id);
      if (llChangePassword == null) {
        break missingId;
      }

      id = R.id.ll_logoff;
      LinearLayout llLogoff = rootView.findViewById(id);
      if (llLogoff == null) {
        break missingId;
      }

      id = R.id.ll_modify_gesture;
      LinearLayout llModifyGesture = rootView.findViewById(id);
      if (llModifyGesture == null) {
        break missingId;
      }

      // Each argument is non-null here, because every null result broke out of the block before
      // this point.
      return new ActivityAccountSecurityBinding((LinearLayout) rootView, llBindPhone,
          llChangePassword, llLogoff, llModifyGesture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
