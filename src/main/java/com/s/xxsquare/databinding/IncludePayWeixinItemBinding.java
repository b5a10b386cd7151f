/*
 * Binds the include_pay_weixin_item layout to typed fields: a RelativeLayout holding the rb_pay
 * radio button and the tv_pay label. Its fields and lookups match IncludePayAlipayItemBinding one
 * for one, and only the layout resource differs. inflate produces the tree and forwards it to
 * bind, which throws NullPointerException naming the first missing id.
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

public final class IncludePayWeixinItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton payButton;

  /**
   * This is the same object as rootView, so the root is exposed under two names.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView payText;

  private IncludePayWeixinItemBinding(@NonNull RelativeLayout rootView,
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
  public static IncludePayWeixinItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root has no layout params and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePayWeixinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_pay_weixin_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePayWeixinItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.rb_pay;
      // The lookup order decides which id is named on failure: rb_pay is checked before tv_pay.
      RadioButton payButton = rootView.findViewById(id);
      if (payButton == null) {
        break missingId;
      }

      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_pay;
      TextView payText = rootView.findViewById(id);
      if (payText == null) {
        break missingId;
      }

      return new IncludePayWeixinItemBinding((RelativeLayout) rootView, payButton, container,
          payText);
    }
    // Resolves the failing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
