/*
 * Wraps the view tree inflated from the mine_member layout, keeping its ScrollView root and one
 * TextView found by id. Both inflate overloads end in bind, which looks the TextView up and either
 * builds the holder or throws with the resource name of the missing id, so a returned instance
 * always has both fields set.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

public final class MineMemberBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView mineMemberPayMoneyUnit;

  /**
   * Private, so instances come only from bind, which has already checked the TextView is present.
   */
  private MineMemberBinding(@NonNull ScrollView rootView,
      @NonNull TextView mineMemberPayMoneyUnit) {
    this.rootView = rootView;
    this.mineMemberPayMoneyUnit = mineMemberPayMoneyUnit;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MineMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, and false keeps the returned view the ScrollView root rather
    // than the parent. Attaching is done by hand and requires a non-null parent when the flag is
    // true.
    View root = inflater.inflate(R.layout.mine_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineMemberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mine_member_pay_money_unit;
      // findViewById searches rootView and its descendants. A view with this id of a type other
      // than TextView throws ClassCastException at this assignment rather than reaching the null
      // check.
      TextView mineMemberPayMoneyUnit = rootView.findViewById(id);
      if (mineMemberPayMoneyUnit == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's root is not a ScrollView.
      return new MineMemberBinding((ScrollView) rootView, mineMemberPayMoneyUnit);
    }
    // id is still mine_member_pay_money_unit here, the only lookup, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
