/*
 * Binds the layout_photo_selection layout, a LinearLayout root holding three PFTextView widgets,
 * to typed fields. inflate creates the tree and passes its root to bind. bind finds each text view
 * by id and throws NullPointerException naming the first one absent; the constructor only stores
 * what bind found.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;
import com.s.xxsquare.widgets.text.PFTextView;

public final class LayoutPhotoSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PFTextView tvPaizhao;

  @NonNull
  public final PFTextView tvQuxiao;

  @NonNull
  public final PFTextView tvXiangce;

  private LayoutPhotoSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull PFTextView tvPaizhao, @NonNull PFTextView tvQuxiao, @NonNull PFTextView tvXiangce) {
    this.rootView = rootView;
    this.tvPaizhao = tvPaizhao;
    this.tvQuxiao = tvQuxiao;
    this.tvXiangce = tvXiangce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhotoSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhotoSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; attaching happens below only when
    // asked.
    View root = inflater.inflate(R.layout.layout_photo_selection, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhotoSelectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.tv_paizhao;
      // findViewById is generic, so a non-PFTextView view at this id throws ClassCastException on
      // this assignment instead of counting as missing.
      PFTextView tvPaizhao = rootView.findViewById(id);
      if (tvPaizhao == null) {
        break missingId;
      }

      id = R.id.tv_quxiao;
      PFTextView tvQuxiao = rootView.findViewById(id);
      if (tvQuxiao == null) {
        break missingId;
      }

      id = R.id.tv_xiangce;
      PFTextView tvXiangce = rootView.findViewById(id);
      if (tvXiangce == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new LayoutPhotoSelectionBinding((LinearLayout) rootView, tvPaizhao, tvQuxiao,
          tvXiangce);
    }
    // id holds whichever of tv_paizhao, tv_quxiao or tv_xiangce was looked up last, which is the
    // one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
