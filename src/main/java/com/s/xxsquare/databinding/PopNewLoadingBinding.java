/*
 * Wraps the pop_new_loading layout: a LinearLayout root with a MaterialishProgressBar, a
 * RelativeLayout and a TextView found by ID. bind resolves these three in order and stops at the
 * first missing one. When all three are present it hands the root in twice, once as the private
 * root and once as loadingLayout.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;
import com.s.xxsquare.widgets.view.MaterialishProgressBar;

public final class PopNewLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialishProgressBar pbBaseLoading;

  @NonNull
  public final RelativeLayout rlBaseLoading;

  @NonNull
  public final TextView tvBaseLoading;

  @NonNull
  public final LinearLayout loadingLayout;

  private PopNewLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialishProgressBar pbBaseLoading, @NonNull RelativeLayout rlBaseLoading,
      @NonNull TextView tvBaseLoading, @NonNull LinearLayout loadingLayout) {
    this.rootView = rootView;
    this.pbBaseLoading = pbBaseLoading;
    this.rlBaseLoading = rlBaseLoading;
    this.tvBaseLoading = tvBaseLoading;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopNewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopNewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; the root is attached by addView below when
    // attachToParent is true, which needs parent non-null.
    View root = inflater.inflate(R.layout.pop_new_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopNewLoadingBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Order matters for reporting: with pb_base_loading and tv_base_loading both absent, the
      // message names pb_base_loading.
      MaterialishProgressBar pbBaseLoading = rootView.findViewById(R.id.pb_base_loading);
      if (pbBaseLoading == null) {
        id = R.id.pb_base_loading;
        break missingId;
      }
      RelativeLayout rlBaseLoading = rootView.findViewById(R.id.rl_base_loading);
      if (rlBaseLoading == null) {
        id = R.id.rl_base_loading;
        break missingId;
      }
      TextView tvBaseLoading = rootView.findViewById(R.id.tv_base_loading);
      if (tvBaseLoading == null) {
        id = R.id.tv_base_loading;
        break missingId;
      }
      // loadingLayout is the root view rather than a lookup, so it and getRoot always return one
      // object, and it can never trigger the missing-view path.
      LinearLayout loadingLayout = (LinearLayout) rootView;
      return new PopNewLoadingBinding((LinearLayout) rootView, pbBaseLoading, rlBaseLoading,
          tvBaseLoading, loadingLayout);
    }
    // Reached only through a break with id set; getResourceName turns it into a package:id/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
