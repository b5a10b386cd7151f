/*
 * Wraps the pop_opera_jump_notify layout, whose required children are an ImageView under tv_cancel
 * and a TextView under tv_ok. bind resolves those two, then stores the root both as rootView and
 * as container, so the two fields point at one view.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

public final class PopOperaJumpNotifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView okText;

  private PopOperaJumpNotifyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView tvCancel,
      @NonNull RelativeLayout container, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.cancelIcon = tvCancel;
    this.container = container;
    this.okText = tvOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopOperaJumpNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopOperaJumpNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView rather than by the inflater, so passing true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.pop_opera_jump_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopOperaJumpNotifyBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor, and id still holds the id of the failed
    // lookup. For example, a missing tv_ok leaves id at R.id.tv_ok, and the message carries its
    // full resource name.
    missingId: {
      id = R.id.tv_cancel;
      ImageView tvCancel = (ImageView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = (TextView) rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      RelativeLayout container = (RelativeLayout) rootView;

      return new PopOperaJumpNotifyBinding((RelativeLayout) rootView, tvCancel, container, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
