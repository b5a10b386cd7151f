/*
 * Binds the layout_provinces_and_cities_and_districts layout to a typed holder with three
 * WheelView widgets plus the LinearLayout at linear_wheel. inflate produces the root and defers to
 * bind. bind checks the ids in the order cities, districts, linear_wheel, provinces and stops at
 * the first absent one with a NullPointerException naming it. The fields are final and set only by
 * the private constructor, so a binding is either complete or never made.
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

public final class LayoutProvincesAndCitiesAndDistrictsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * cities and provinces use the same ids as in LayoutProvincesAndCitiesBinding; this class adds
   * districts.
   */
  @NonNull
  public final WheelView cities;

  @NonNull
  public final WheelView districts;

  @NonNull
  public final LinearLayout linearWheel;

  @NonNull
  public final WheelView provinces;

  private LayoutProvincesAndCitiesAndDistrictsBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView cities, @NonNull WheelView districts,
      @NonNull LinearLayout linearWheel, @NonNull WheelView provinces) {
    this.rootView = rootView;
    this.cities = cities;
    this.districts = districts;
    this.linearWheel = linearWheel;
    this.provinces = provinces;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProvincesAndCitiesAndDistrictsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProvincesAndCitiesAndDistrictsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated layout as the returned root; the parent, if any, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.layout_provinces_and_cities_and_districts, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProvincesAndCitiesAndDistrictsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.cities;
      WheelView cities = rootView.findViewById(id);
      if (cities == null) {
        break missingId;
      }

      id = R.id.districts;
      // findViewById searches rootView and all of its descendants, so each wheel is found at any
      // depth in the tree.
      WheelView districts = rootView.findViewById(id);
      if (districts == null) {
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

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new LayoutProvincesAndCitiesAndDistrictsBinding((LinearLayout) rootView, cities,
          districts, linearWheel, provinces);
    }
    // getResourceName turns the int id into a readable name for the message; it throws
    // Resources.NotFoundException if those resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
