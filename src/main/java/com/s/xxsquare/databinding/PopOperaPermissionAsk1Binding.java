/*
 * Binds the pop_opera_permission_ask1 layout, which requires TextViews under tv_ok, tv_tips and
 * tv_title and binds no other child. bind resolves the three in that order, casts the root to
 * RelativeLayout and builds the holder, or throws naming the first id not found.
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

public final class PopOperaPermissionAsk1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView okText;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView titleText;

  private PopOperaPermissionAsk1Binding(@NonNull RelativeLayout rootView, @NonNull TextView tvOk,
      @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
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
  public static PopOperaPermissionAsk1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopOperaPermissionAsk1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps the parent's layout parameters without adding the view.
    // Attaching is left to the addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_opera_permission_ask1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopOperaPermissionAsk1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_ok;
      // Each result is cast to TextView, so a different view type under one of these ids throws
      // ClassCastException instead of the missing-view NullPointerException.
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

      return new PopOperaPermissionAsk1Binding((RelativeLayout) rootView, tvOk, tvTips, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
