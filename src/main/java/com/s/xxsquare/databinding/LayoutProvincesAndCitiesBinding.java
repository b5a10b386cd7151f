/*
 * Binds the layout_provinces_and_cities layout to two WheelView widgets and a LinearLayout. The
 * ids match the districts variant, minus districts. inflate creates and optionally attaches the
 * root, then bind finds each view in the order cities, linear_wheel, provinces and hands them to
 * the constructor. The first missing id ends binding with a NullPointerException naming it.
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
import com.wx.wheelview.widget.WheelView;

public final class LayoutProvincesAndCitiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView cities;

  @NonNull
  public final LinearLayout linearWheel;

  @NonNull
  public final WheelView provinces;

  private LayoutProvincesAndCitiesBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView cities, @NonNull LinearLayout linearWheel,
      @NonNull WheelView provinces) {
    this.rootView = rootView;
    this.cities = cities;
    this.linearWheel = linearWheel;
    this.provinces = provinces;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProvincesAndCitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root comes back unattached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProvincesAndCitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root; attaching, when
    // requested, is done by addView below.
    View root = inflater.inflate(R.layout.layout_provinces_and_cities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProvincesAndCitiesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.cities;
      // The generic findViewById casts on assignment, so a non-WheelView at cities throws
      // ClassCastException rather than being reported as missing.
      WheelView cities = rootView.findViewById(id);
      if (cities == null) {
        break missingId;
      }

      id = R.id.linear_wheel;
      LinearLayout linearWheel = rootView.findViewById(id);
      if (linearWheel == null) {
        break missingId;
      }

      id = R.id.provinces;
      WheelView provinces = rootView.findViewById(id);
      if (provinces == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new LayoutProvincesAndCitiesBinding((LinearLayout) rootView, cities, linearWheel,
          provinces);
    }
    // For example, if cities and linear_wheel exist but provinces does not, id still holds
    // provinces here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
