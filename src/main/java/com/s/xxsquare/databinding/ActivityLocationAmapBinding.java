/*
 * Collects the nine required views of the activity_location_amap layout: a MapView, a
 * RecyclerView, two ImageViews, three PFTextViews and two plain Views. The inflate overloads
 * inflate the layout detached and give its root to bind. bind looks up each id in a fixed order
 * and either builds the holder or throws with the first missing resource name. Several fields have
 * names unlike their ids, so the constructor is where each lookup is matched to its field.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps2d.MapView;
import com.s.xxsquare.R;
import com.s.xxsquare.widgets.text.PFTextView;

/**
 * Binding for R.layout.activity_location_amap. viewScrim (v_mask) and statusBar (v_status_bar_bg)
 * are plain View fields, so only their presence is checked, not their subtype.
 */
public final class ActivityLocationAmapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMyLocation;

  @NonNull
  public final ImageView ivPin;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PFTextView tvCancel;

  @NonNull
  public final PFTextView tvSure;

  @NonNull
  public final PFTextView tvTitle;

  @NonNull
  public final View viewScrim;

  @NonNull
  public final View statusBar;

  /**
   * Parameters follow the id names while fields do not: map becomes mapView and rvPois becomes
   * recyclerView, so renaming a field does not change which id fills it.
   */
  private ActivityLocationAmapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMyLocation, @NonNull ImageView ivPin, @NonNull MapView map,
      @NonNull RecyclerView rvPois, @NonNull PFTextView tvCancel, @NonNull PFTextView tvSure,
      @NonNull PFTextView tvTitle, @NonNull View vMask, @NonNull View vStatusBarBg) {
    this.rootView = rootView;
    this.ivMyLocation = ivMyLocation;
    this.ivPin = ivPin;
    this.mapView = map;
    this.recyclerView = rvPois;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.viewScrim = vMask;
    this.statusBar = vStatusBarBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationAmapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationAmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root, which bind requires. With
    // attachToParent true the view is added to parent afterwards, so parent must be non-null then.
    View root = inflater.inflate(R.layout.activity_location_amap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationAmapBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_my_location;
      ImageView ivMyLocation = rootView.findViewById(id);
      if (ivMyLocation == null) {
        break missingId;
      }

      id = R.id.iv_pin;
      ImageView ivPin = rootView.findViewById(id);
      if (ivPin == null) {
        break missingId;
      }

      // Lookups stop at the first null, so a layout lacking both map and rv_pois reports map.
      id = R.id.map;
      MapView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.rv_pois;
      RecyclerView rvPois = rootView.findViewById(id);
      if (rvPois == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      PFTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      PFTextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      PFTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View vMask = rootView.findViewById(id);
      if (vMask == null) {
        break missingId;
      }

      id = R.id.v_status_bar_bg;
      View vStatusBarBg = rootView.findViewById(id);
      if (vStatusBarBg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityLocationAmapBinding((ConstraintLayout) rootView, ivMyLocation, ivPin, map,
          rvPois, tvCancel, tvSure, tvTitle, vMask, vStatusBarBg);
    }
    // getResourceName turns the failing int id into its package-qualified name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
