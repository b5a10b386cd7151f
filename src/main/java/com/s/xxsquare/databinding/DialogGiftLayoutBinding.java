/*
 * Binds the dialog_gift_layout views to fields. A LinearLayout root holds a RecyclerView and two
 * TextViews. inflate creates the tree and calls bind, which requires all three IDs and throws on
 * the first one missing.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

public final class DialogGiftLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGift;

  @NonNull
  public final TextView tvGoChongzhi;

  @NonNull
  public final TextView tvShengyujinbi;

  /**
   * Private; bind is the only caller, and it supplies views that have already passed their null
   * checks.
   */
  private DialogGiftLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvGift,
      @NonNull TextView tvGoChongzhi, @NonNull TextView tvShengyujinbi) {
    this.rootView = rootView;
    this.rvGift = rvGift;
    this.tvGoChongzhi = tvGoChongzhi;
    this.tvShengyujinbi = tvShengyujinbi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false; a non-null parent only
    // supplies its layout params.
    View root = inflater.inflate(R.layout.dialog_gift_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID goes into the exception.
    int id;
    missingId: {
      // rv_gift is checked first, so it is the one reported when several IDs are absent.
      id = R.id.rv_gift;
      RecyclerView rvGift = rootView.findViewById(id);
      if (rvGift == null) {
        break missingId;
      }

      id = R.id.tv_go_chongzhi;
      TextView tvGoChongzhi = rootView.findViewById(id);
      if (tvGoChongzhi == null) {
        break missingId;
      }

      id = R.id.tv_shengyujinbi;
      TextView tvShengyujinbi = rootView.findViewById(id);
      if (tvShengyujinbi == null) {
        break missingId;
      }

      // The cast requires a LinearLayout at the layout root; any other root throws
      // ClassCastException.
      return new DialogGiftLayoutBinding((LinearLayout) rootView, rvGift, tvGoChongzhi,
          tvShengyujinbi);
    }
    // Runs only after a break; id names the lookup that returned null, shown in package:id/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
