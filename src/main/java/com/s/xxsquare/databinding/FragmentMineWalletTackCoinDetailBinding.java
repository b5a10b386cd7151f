/*
 * Holds typed references to the views of the fragment_mine_wallet_tack_coin_detail layout, whose
 * root is a LinearLayout. Callers either inflate the layout through one of the inflate overloads,
 * both of which end in bind, or pass an existing view tree straight to bind. bind resolves eight
 * view IDs and hands the results to the private constructor, so every public field is non-null
 * once an instance exists. A missing ID stops construction with an exception instead.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

public final class FragmentMineWalletTackCoinDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCoin;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBank;

  @NonNull
  public final RelativeLayout pageHead;

  @NonNull
  public final TextView pageHeadTitle;

  @NonNull
  public final TextView tvBalace;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvCommit;

  private FragmentMineWalletTackCoinDetailBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCoin, @NonNull ImageView ivBack, @NonNull LinearLayout llBank,
      @NonNull RelativeLayout pageHead, @NonNull TextView pageHeadTitle, @NonNull TextView tvBalace,
      @NonNull TextView tvBank, @NonNull TextView tvCommit) {
    this.rootView = rootView;
    this.etCoin = etCoin;
    this.ivBack = ivBack;
    this.llBank = llBank;
    this.pageHead = pageHead;
    this.pageHeadTitle = pageHeadTitle;
    this.tvBalace = tvBalace;
    this.tvBank = tvBank;
    this.tvCommit = tvCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineWalletTackCoinDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineWalletTackCoinDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but it still receives the parent so it can build
    // the root's layout params from it. Attaching is done separately below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mine_wallet_tack_coin_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineWalletTackCoinDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside this labeled block because the found views are scoped inside it.
    // After a break only id survives, holding the ID whose lookup returned null.
    missingId: {
      id = R.id.et_coin;
      // findViewById searches rootView and its descendants. The first null result breaks out, so
      // only the earliest missing ID in this order is reported.
      EditText etCoin = rootView.findViewById(id);
      if (etCoin == null) {
        break missingId;
      }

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

      id = R.id.tv_balace;
      TextView tvBalace = rootView.findViewById(id);
      if (tvBalace == null) {
        break missingId;
      }

      id = R.id.tv_bank;
      TextView tvBank = rootView.findViewById(id);
      if (tvBank == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentMineWalletTackCoinDetailBinding((LinearLayout) rootView, etCoin, ivBack,
          llBank, pageHead, pageHeadTitle, tvBalace, tvBank, tvCommit);
    }
    // Example: if et_coin is found but iv_back is not, id still holds R.id.iv_back, and the
    // message ends with its name in package:id/iv_back form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
