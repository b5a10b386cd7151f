/*
 * Wraps the park_letter layout: a RelativeLayout root holding the park_filter LinearLayout, the
 * park_letter_null_explain TextView and the park_letter_null_iv ImageView. inflate builds the tree
 * and passes its root to bind. bind resolves the three children in a fixed order and builds the
 * immutable holder only when all three are present.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

public final class ParkLetterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout parkFilter;

  @NonNull
  public final TextView parkLetterNullExplain;

  @NonNull
  public final ImageView parkLetterNullIv;

  private ParkLetterBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout parkFilter,
      @NonNull TextView parkLetterNullExplain, @NonNull ImageView parkLetterNullIv) {
    this.rootView = rootView;
    this.parkFilter = parkFilter;
    this.parkLetterNullExplain = parkLetterNullExplain;
    this.parkLetterNullIv = parkLetterNullIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParkLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParkLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater without attaching, so the root's layout params come
    // from it; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.park_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParkLetterBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Lookups run in declaration order: if park_filter and park_letter_null_iv are both missing,
      // only park_filter is reported.
      LinearLayout parkFilter = rootView.findViewById(R.id.park_filter);
      if (parkFilter == null) {
        id = R.id.park_filter;
        break missingId;
      }
      TextView parkLetterNullExplain = rootView.findViewById(R.id.park_letter_null_explain);
      if (parkLetterNullExplain == null) {
        id = R.id.park_letter_null_explain;
        break missingId;
      }
      ImageView parkLetterNullIv = rootView.findViewById(R.id.park_letter_null_iv);
      if (parkLetterNullIv == null) {
        id = R.id.park_letter_null_iv;
        break missingId;
      }
      // The root cast assumes a RelativeLayout at the top of park_letter; any other root type
      // throws ClassCastException.
      return new ParkLetterBinding((RelativeLayout) rootView, parkFilter, parkLetterNullExplain,
          parkLetterNullIv);
    }
    // id holds whichever ID triggered the break; the label and this local can both be named
    // missingId because Java keeps labels apart from variables.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
