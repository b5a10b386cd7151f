/*
 * Binds the include_pay_wallet_item layout to typed fields: a RelativeLayout with a radio button,
 * a label and a tips text view. It uses the same rb_pay and tv_pay ids as the other pay item
 * bindings and adds tv_tips, so code handling payButton and payText can treat all three alike.
 * inflate builds the tree and calls bind, which returns only after all three lookups succeed.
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

public final class IncludePayWalletItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton payButton;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView payText;

  /**
   * Only this pay item layout has this view, and it is looked up last, so a missing tv_tips is
   * reported only after rb_pay and tv_pay were found.
   */
  @NonNull
  public final TextView tipsText;

  private IncludePayWalletItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton payButton, @NonNull RelativeLayout container,
      @NonNull TextView payText, @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.payButton = payButton;
    this.container = container;
    this.payText = payText;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePayWalletItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePayWalletItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_pay_wallet_item, parent, false);
    // parent must be non-null here; the inflater did not attach the root because false was passed
    // to it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePayWalletItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.rb_pay;
      RadioButton payButton = rootView.findViewById(id);
      if (payButton == null) {
        break missingId;
      }

      // container is the root view itself, so getRoot() and container return the same
      // RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_pay;
      TextView payText = rootView.findViewById(id);
      if (payText == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tipsText = rootView.findViewById(id);
      if (tipsText == null) {
        break missingId;
      }

      return new IncludePayWalletItemBinding((RelativeLayout) rootView, payButton, container,
          payText, tipsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
