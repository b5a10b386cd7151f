/*
 * Binds the include_bank_card_item layout, exposing four text views for a card's name, type,
 * number and an unbind label under a LinearLayout root. bind looks up the four ids in field order
 * and throws a NullPointerException naming the first one absent.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

public final class IncludeBankCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvNum;

  /**
   * This class sets no listener on it; it only holds the reference.
   */
  @NonNull
  public final TextView tvUnBind;

  private IncludeBankCardItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCardName,
      @NonNull TextView tvCardType, @NonNull TextView tvNum, @NonNull TextView tvUnBind) {
    this.rootView = rootView;
    this.tvCardName = tvCardName;
    this.tvCardType = tvCardType;
    this.tvNum = tvNum;
    this.tvUnBind = tvUnBind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBankCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBankCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_bank_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBankCardItemBinding bind(@NonNull View rootView) {
    // Set before every lookup so the failure path reports the id being searched. For example, it
    // reports tv_num when the name and type views exist but the number view does not.
    int id;
    missingId: {
      id = R.id.tv_card_name;
      TextView tvCardName = rootView.findViewById(id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tv_card_type;
      TextView tvCardType = rootView.findViewById(id);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_un_bind;
      TextView tvUnBind = rootView.findViewById(id);
      if (tvUnBind == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it must itself be a LinearLayout.
      return new IncludeBankCardItemBinding((LinearLayout) rootView, tvCardName, tvCardType, tvNum,
          tvUnBind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
