/*
 * Binds the item_recharge_layout resource, whose ConstraintLayout root carries two text views,
 * into a holder of typed references. inflate leads into bind, which checks the two text views by
 * id and builds the holder. The root is exposed twice, through getRoot and through the layout
 * field.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;
import com.s.xxsquare.widgets.text.PFTextView;

public final class ItemRechargeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, since bind passes the cast root for both arguments.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final PFTextView tvJinbi;

  @NonNull
  public final TextView tvYuan;

  private ItemRechargeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull PFTextView tvJinbi, @NonNull TextView tvYuan) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvJinbi = tvJinbi;
    this.tvYuan = tvYuan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recharge_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error below.
    ConstraintLayout layout = (ConstraintLayout) rootView;

    // The cast of rootView to ConstraintLayout above runs before any lookup, so a root of another
    // type fails with ClassCastException even when both text views are present.
    int id;
    missingId: {
      id = R.id.tv_jinbi;
      PFTextView tvJinbi = (PFTextView) rootView.findViewById(id);
      if (tvJinbi == null) {
        break missingId;
      }

      id = R.id.tv_yuan;
      TextView tvYuan = (TextView) rootView.findViewById(id);
      if (tvYuan == null) {
        break missingId;
      }

      return new ItemRechargeLayoutBinding((ConstraintLayout) rootView, layout, tvJinbi, tvYuan);
    }
    // If tv_jinbi is missing, the message names it even when tv_yuan is missing too, because the
    // lookups stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
