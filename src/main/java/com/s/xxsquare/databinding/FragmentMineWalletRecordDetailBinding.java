/*
 * Binds fragment_mine_wallet_record_detail, whose root is a ScrollView, to a back icon and six
 * text views. inflate produces the tree and hands it to bind, which resolves seven ids in field
 * order. bind returns a binding with no null field, or throws naming the first id that is absent.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

public final class FragmentMineWalletRecordDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvEditCoin;

  @NonNull
  public final TextView tvEditNo;

  @NonNull
  public final TextView tvEditStatus;

  @NonNull
  public final TextView tvEditTime;

  @NonNull
  public final TextView tvEditType;

  private FragmentMineWalletRecordDetailBinding(@NonNull ScrollView rootView,
      @NonNull ImageView ivBack, @NonNull TextView tvBalance, @NonNull TextView tvEditCoin,
      @NonNull TextView tvEditNo, @NonNull TextView tvEditStatus, @NonNull TextView tvEditTime,
      @NonNull TextView tvEditType) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvBalance = tvBalance;
    this.tvEditCoin = tvEditCoin;
    this.tvEditNo = tvEditNo;
    this.tvEditStatus = tvEditStatus;
    this.tvEditTime = tvEditTime;
    this.tvEditType = tvEditType;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Narrowed to ScrollView, matching the cast in bind.
    return rootView;
  }

  @NonNull
  public static FragmentMineWalletRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineWalletRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view returned is the layout root because attachToRoot is false; with attachToParent true
    // the caller must pass a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.fragment_mine_wallet_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineWalletRecordDetailBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // Looked up under tv_balace, so the field name and the layout id differ; keep both in mind
      // when renaming.
      id = R.id.tv_balace;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_edit_coin;
      TextView tvEditCoin = rootView.findViewById(id);
      if (tvEditCoin == null) {
        break missingId;
      }

      id = R.id.tv_edit_no;
      TextView tvEditNo = rootView.findViewById(id);
      if (tvEditNo == null) {
        break missingId;
      }

      // The id is tv_edit_statue though the field is tvEditStatus.
      id = R.id.tv_edit_statue;
      TextView tvEditStatus = rootView.findViewById(id);
      if (tvEditStatus == null) {
        break missingId;
      }

      id = R.id.tv_edit_time;
      TextView tvEditTime = rootView.findViewById(id);
      if (tvEditTime == null) {
        break missingId;
      }

      id = R.id.tv_edit_type;
      TextView tvEditType = rootView.findViewById(id);
      if (tvEditType == null) {
        break missingId;
      }

      // Casting to ScrollView throws ClassCastException if the layout's root is another type.
      return new FragmentMineWalletRecordDetailBinding((ScrollView) rootView, ivBack, tvBalance,
          tvEditCoin, tvEditNo, tvEditStatus, tvEditTime, tvEditType);
    }
    // id here holds the first missing id in lookup order, for example tv_edit_no when it and
    // tv_edit_time are both absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
