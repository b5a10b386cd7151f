/*
 * Wraps the park_nearby layout, holding its RelativeLayout root and the park_filter LinearLayout.
 * inflate and bind share one path: any root passed to bind, inflated here or not, must contain
 * park_filter, or a NullPointerException naming that ID is thrown.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

public final class ParkNearbyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout parkFilter;

  private ParkNearbyBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout parkFilter) {
    this.rootView = rootView;
    this.parkFilter = parkFilter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParkNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParkNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's layout params;
    // attachToParent true then calls addView, which needs parent non-null.
    View root = inflater.inflate(R.layout.park_nearby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParkNearbyBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      LinearLayout parkFilter = rootView.findViewById(R.id.park_filter);
      if (parkFilter == null) {
        id = R.id.park_filter;
        break missingId;
      }
      // Only reached when park_filter was found; the cast requires a RelativeLayout root.
      return new ParkNearbyBinding((RelativeLayout) rootView, parkFilter);
    }
    // For example, the message reads Missing required view with ID: package:id/park_filter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
