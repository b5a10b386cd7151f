/*
 * Binds the include_wallet_record layout so callers can reach its views through final fields
 * instead of repeated lookups. Both inflate overloads end in bind, which looks up each required
 * child by id and throws if any of them is absent. Because of that, a binding that is returned has
 * every field set to a non-null view. The root view and llContent are the same object here.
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

public final class IncludeWalletRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeadimg;

  /**
   * Holds the root view itself, not a child found by id, so it is the same object that getRoot
   * returns.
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

  private IncludeWalletRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHeadimg,
      @NonNull LinearLayout llContent, @NonNull TextView tvCoin, @NonNull TextView tvCoinStatus,
      @NonNull TextView tvLog, @NonNull TextView tvTime) {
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
  public static IncludeWalletRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWalletRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand below, so the view that gets bound is always the inflated
    // root and not the parent. The parent is still used to build layout params, and it must be
    // non-null when attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.include_wallet_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWalletRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so when a check breaks out, id still names the
      // view that was missing.
      id = R.id.iv_headimg;
      ImageView ivHeadimg = rootView.findViewById(id);
      if (ivHeadimg == null) {
        break missingId;
      }

      // This step does no lookup; it casts the root, so a root that is not a LinearLayout throws
      // ClassCastException here, once iv_headimg has been found.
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

      return new IncludeWalletRecordBinding((LinearLayout) rootView, ivHeadimg, llContent, tvCoin,
          tvCoinStatus, tvLog, tvTime);
    }
    // getResourceName returns the full package:type/entry name. For a missing tv_coin, the message
    // therefore ends in a name of the form package:id/tv_coin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
