/*
 * Wraps the item_poi layout, a LinearLayout root holding one image and two PFTextView views, in a
 * holder whose public fields reach those views directly. Both inflate overloads end in bind, which
 * resolves the views by id and throws if any is absent, so a returned holder has all fields set.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;
import com.s.xxsquare.widgets.text.PFTextView;

public final class ItemPoiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final PFTextView tvAddress;

  @NonNull
  public final PFTextView tvName;

  private ItemPoiBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChoose,
      @NonNull PFTextView tvAddress, @NonNull PFTextView tvName) {
    this.rootView = rootView;
    this.ivChoose = ivChoose;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPoiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build fitting layout params for the root;
    // attaching happens separately below, so bind receives the root rather than the parent.
    View root = inflater.inflate(R.layout.item_poi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPoiBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_choose;
      ImageView ivChoose = (ImageView) rootView.findViewById(id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.tv_address;
      // The cast assumes the tv_address view is a PFTextView; a view of another class under that
      // id fails with ClassCastException rather than the missing-view error.
      PFTextView tvAddress = (PFTextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      PFTextView tvName = (PFTextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Casting rootView here also requires the layout's root to be a LinearLayout.
      return new ItemPoiBinding((LinearLayout) rootView, ivChoose, tvAddress, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
