/*
 * Binds fragment_mine_wallet_tack_coin, a LinearLayout root holding an ImageView, a
 * RelativeLayout, three LinearLayouts and five text views. Callers go through inflate, which
 * inflates without attaching and optionally adds the root to a parent, and then through bind,
 * which resolves ten ids in field order. A binding is returned only when all ten are found, so
 * every field can be used without null checks; otherwise bind throws with the readable name of the
 * first id missing.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

public final class FragmentMineWalletTackCoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBank;

  @NonNull
  public final LinearLayout llCoin;

  @NonNull
  public final LinearLayout llTips;

  /**
   * pageHead and pageHeadTitle use the same ids as the private-chat binding; each binding searches
   * only the tree it is given, so shared ids across layouts do not collide.
   */
  @NonNull
  public final RelativeLayout pageHead;

  @NonNull
  public final TextView pageHeadTitle;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBindStatus;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvTips;

  private FragmentMineWalletTackCoinBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout llBank, @NonNull LinearLayout llCoin,
      @NonNull LinearLayout llTips, @NonNull RelativeLayout pageHead,
      @NonNull TextView pageHeadTitle, @NonNull TextView tvBalance, @NonNull TextView tvBindStatus,
      @NonNull TextView tvRecord, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llBank = llBank;
    this.llCoin = llCoin;
    this.llTips = llTips;
    this.pageHead = pageHead;
    this.pageHeadTitle = pageHeadTitle;
    this.tvBalance = tvBalance;
    this.tvBindStatus = tvBindStatus;
    this.tvRecord = tvRecord;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineWalletTackCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached, with no LayoutParams derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineWalletTackCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_mine_wallet_tack_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineWalletTackCoinBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_bank;
      LinearLayout llBank = rootView.findViewById(id);
      if (llBank == null) {
        break missingId;
      }

      id = R.id.ll_coin;
      LinearLayout llCoin = rootView.findViewById(id);
      if (llCoin == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      LinearLayout llTips = rootView.findViewById(id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.page_head;
      RelativeLayout pageHead = rootView.findViewById(id);
      if (pageHead == null) {
        break missingId;
      }

      id = R.id.page_head_title;
      TextView pageHeadTitle = rootView.findViewById(id);
      if (pageHeadTitle == null) {
        break missingId;
      }

      // The ids tv_balace and tv_bind_statue differ in spelling from the fields tvBalance and
      // tvBindStatus, so renames must be matched here.
      id = R.id.tv_balace;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_bind_statue;
      TextView tvBindStatus = rootView.findViewById(id);
      if (tvBindStatus == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = rootView.findViewById(id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new FragmentMineWalletTackCoinBinding((LinearLayout) rootView, ivBack, llBank, llCoin,
          llTips, pageHead, pageHeadTitle, tvBalance, tvBindStatus, tvRecord, tvTips);
    }
    // Resolves the failing integer id to its resource name for the message; with tv_record and
    // tv_tips both absent, it names tv_record.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
