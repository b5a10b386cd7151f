/*
 * Holds the four required children of the pop_opera_normal_ask layout: an ImageView under
 * tv_cancel and TextViews under tv_ok, tv_tips and tv_title. inflate builds the tree, attaches it
 * when asked and passes the root to bind. bind looks the children up in that order and constructs
 * the holder only after all four are found.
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

public final class PopOperaNormalAskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  public final TextView okText;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView titleText;

  private PopOperaNormalAskBinding(@NonNull RelativeLayout rootView, @NonNull ImageView tvCancel,
      @NonNull TextView tvOk, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cancelIcon = tvCancel;
    this.okText = tvOk;
    this.tipsText = tvTips;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopOperaNormalAskBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopOperaNormalAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_opera_normal_ask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopOperaNormalAskBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every failed lookup a single exit. For example, if tv_tips is
    // absent, id is R.id.tv_tips when the break lands below, and later ids are never searched.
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

      id = R.id.tv_tips;
      TextView tvTips = (TextView) rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PopOperaNormalAskBinding((RelativeLayout) rootView, tvCancel, tvOk, tvTips,
          tvTitle);
    }
    // The name is resolved through the root's own Resources, so the text gives the
    // package-qualified id of the absent view rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
