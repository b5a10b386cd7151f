/*
 * Binds the fragment_mine_wallet layout, whose root is a RelativeLayout holding a refresh
 * container, a RecyclerView, three text views and a back icon. Instances come from inflate, which
 * inflates and delegates to bind, or from bind on an existing tree. bind returns only when every
 * one of the six ids resolves, and otherwise throws naming the first absent one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMineWalletBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed with the library's SmartRefreshLayout, so the layout must use that class under
   * refreshLayout; a different class fails the implicit cast in bind.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final TextView tvAddCoin;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvTackCoin;

  private FragmentMineWalletBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvRecord,
      @NonNull TextView tvAddCoin, @NonNull TextView tvBalance, @NonNull TextView tvTackCoin) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.refreshLayout = refreshLayout;
    this.rvRecord = rvRecord;
    this.tvAddCoin = tvAddCoin;
    this.tvBalance = tvBalance;
    this.tvTackCoin = tvTackCoin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type is narrowed to RelativeLayout because bind casts the root to it.
    return rootView;
  }

  @NonNull
  public static FragmentMineWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the method gets the layout root back; attaching happens
    // afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mine_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineWalletBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_record;
      RecyclerView rvRecord = rootView.findViewById(id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.tv_add_coin;
      TextView tvAddCoin = rootView.findViewById(id);
      if (tvAddCoin == null) {
        break missingId;
      }

      // The layout id is spelled tv_balace while the field is tvBalance; renaming either side
      // means keeping this lookup in step.
      id = R.id.tv_balace;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_tack_coin;
      TextView tvTackCoin = rootView.findViewById(id);
      if (tvTackCoin == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new FragmentMineWalletBinding((RelativeLayout) rootView, ivBack, refreshLayout,
          rvRecord, tvAddCoin, tvBalance, tvTackCoin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
