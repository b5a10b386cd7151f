/*
 * Binds the include_wallet_tack_coin_record layout, which needs the same set of ids and root type
 * as the wallet record binding. Inflating always passes through bind. bind resolves each child by
 * id, in a fixed order, and fails with the name of the first id it cannot find. The llContent
 * field reuses the root view instead of a looked-up child, so the two references cannot diverge.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

public final class IncludeWalletTackCoinRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeadimg;

  /**
   * This is the root LinearLayout itself. Changing its layout params or children changes the whole
   * inflated item.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvCoinStatus;

  @NonNull
  public final TextView tvLog;

  @NonNull
  public final TextView tvTime;

  private IncludeWalletTackCoinRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHeadimg, @NonNull LinearLayout llContent, @NonNull TextView tvCoin,
      @NonNull TextView tvCoinStatus, @NonNull TextView tvLog, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivHeadimg = ivHeadimg;
    this.llContent = llContent;
    this.tvCoin = tvCoin;
    this.tvCoinStatus = tvCoinStatus;
    this.tvLog = tvLog;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWalletTackCoinRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves the root unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWalletTackCoinRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately so that bind receives the inflated root rather than the
    // parent. If attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.include_wallet_tack_coin_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWalletTackCoinRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of these steps decides which id is reported. If both tv_coin and tv_time are
      // absent, the message names tv_coin, since it is checked first.
      id = R.id.iv_headimg;
      ImageView ivHeadimg = rootView.findViewById(id);
      if (ivHeadimg == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's root is not a LinearLayout; it runs
      // only after iv_headimg is found.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.tv_coin;
      TextView tvCoin = rootView.findViewById(id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_coin_status;
      TextView tvCoinStatus = rootView.findViewById(id);
      if (tvCoinStatus == null) {
        break missingId;
      }

      id = R.id.tv_log;
      TextView tvLog = rootView.findViewById(id);
      if (tvLog == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new IncludeWalletTackCoinRecordBinding((LinearLayout) rootView, ivHeadimg, llContent,
          tvCoin, tvCoinStatus, tvLog, tvTime);
    }
    // This path is reached only through a break, so id holds the last id tried, which is the one
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
