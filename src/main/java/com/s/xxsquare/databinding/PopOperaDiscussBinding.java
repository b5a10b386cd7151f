/*
 * Binds the pop_opera_discuss layout to a holder with three required children: an ImageView under
 * tv_cancel and TextViews under tv_ok and tv_tips. inflate creates the view tree, optionally adds
 * it to a parent, then hands it to bind. bind can also be called on a tree that is already
 * inflated, as long as its root is a RelativeLayout.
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

public final class PopOperaDiscussBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  public final TextView okText;

  @NonNull
  public final TextView tipsText;

  private PopOperaDiscussBinding(@NonNull RelativeLayout rootView, @NonNull ImageView tvCancel,
      @NonNull TextView tvOk, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.cancelIcon = tvCancel;
    this.okText = tvOk;
    this.tipsText = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopOperaDiscussBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the root gets no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopOperaDiscussBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_opera_discuss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopOperaDiscussBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_cancel;
      // Although the id starts with tv, the view is cast to ImageView. A view of another type
      // under that id fails with ClassCastException rather than the missing-view error.
      ImageView tvCancel = (ImageView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = (TextView) rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = (TextView) rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      return new PopOperaDiscussBinding((RelativeLayout) rootView, tvCancel, tvOk, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
