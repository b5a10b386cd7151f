/*
 * Binds the include_pay_alipay_item layout to typed fields: a RelativeLayout holding a radio
 * button (rb_pay) and a label (tv_pay). inflate builds the tree and passes its root to bind. bind
 * finds both children by id and throws NullPointerException naming the first one missing.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

public final class IncludePayAlipayItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton payButton;

  /**
   * Refers to the same RelativeLayout object as rootView, so container and getRoot() return the
   * same view.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView payText;

  private IncludePayAlipayItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton payButton, @NonNull RelativeLayout container,
      @NonNull TextView payText) {
    this.rootView = rootView;
    this.payButton = payButton;
    this.container = container;
    this.payText = payText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePayAlipayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePayAlipayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_pay_alipay_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePayAlipayItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.rb_pay;
      RadioButton payButton = rootView.findViewById(id);
      if (payButton == null) {
        break missingId;
      }

      // No lookup is needed for container, because it is the root itself cast once more, so it can
      // never be reported missing.
      RelativeLayout container = (RelativeLayout) rootView;

      // If rb_pay was found but this lookup fails, the exception names tv_pay, since id is
      // reassigned just before the search.
      id = R.id.tv_pay;
      TextView payText = rootView.findViewById(id);
      if (payText == null) {
        break missingId;
      }

      // By this point the root has already passed the RelativeLayout cast for container, so this
      // cast cannot fail.
      return new IncludePayAlipayItemBinding((RelativeLayout) rootView, payButton, container,
          payText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
