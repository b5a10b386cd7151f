/*
 * Wraps the view tree inflated from the mine_bank_cards layout, keeping its RelativeLayout root
 * and one TextView found by id. Both inflate overloads end in bind, which looks the TextView up
 * and either builds the holder or throws naming the missing id, so every instance has both fields
 * set.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

public final class MineBankCardsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mineCardBank;

  /**
   * Private, so bind is the only way in, and bind passes only views it has already null-checked.
   */
  private MineBankCardsBinding(@NonNull RelativeLayout rootView, @NonNull TextView mineCardBank) {
    this.rootView = rootView;
    this.mineCardBank = mineCardBank;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineBankCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineBankCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it. The false flag keeps the
    // returned view the layout's own root rather than the parent, which is what bind needs, so
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.mine_bank_cards, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineBankCardsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mine_card_bank;
      TextView mineCardBank = rootView.findViewById(id);
      if (mineCardBank == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; a root of any other type throws
      // ClassCastException here.
      return new MineBankCardsBinding((RelativeLayout) rootView, mineCardBank);
    }
    // id still holds the value set just before the failed lookup, so a layout without
    // mine_card_bank yields a message naming that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
