/*
 * Binds the include_park_head_nav layout, whose root is a HorizontalScrollView wrapping a
 * LinearLayout with two text views, tv_dynamic and tv_nearby. inflate creates the tree and passes
 * it to bind. bind resolves the three children in order and throws NullPointerException naming the
 * first id it cannot find.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

public final class IncludeParkHeadNavBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final LinearLayout parkHeadNav;

  @NonNull
  public final TextView tvDynamic;

  @NonNull
  public final TextView tvNearby;

  private IncludeParkHeadNavBinding(@NonNull HorizontalScrollView rootView,
      @NonNull LinearLayout parkHeadNav, @NonNull TextView tvDynamic, @NonNull TextView tvNearby) {
    this.rootView = rootView;
    this.parkHeadNav = parkHeadNav;
    this.tvDynamic = tvDynamic;
    this.tvNearby = tvNearby;
  }

  /**
   * Returns the HorizontalScrollView, not the inner parkHeadNav row, so this is the view to add to
   * a parent.
   */
  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeParkHeadNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeParkHeadNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_park_head_nav, parent, false);
    // Attaching after inflation keeps bind working on the inflated root itself, rather than on the
    // parent that inflating with attachToRoot true would return.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeParkHeadNavBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.park_head_nav;
      LinearLayout parkHeadNav = rootView.findViewById(id);
      if (parkHeadNav == null) {
        break missingId;
      }

      id = R.id.tv_dynamic;
      TextView tvDynamic = rootView.findViewById(id);
      if (tvDynamic == null) {
        break missingId;
      }

      id = R.id.tv_nearby;
      TextView tvNearby = rootView.findViewById(id);
      if (tvNearby == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a HorizontalScrollView, and any other
      // root throws ClassCastException here.
      return new IncludeParkHeadNavBinding((HorizontalScrollView) rootView, parkHeadNav, tvDynamic,
          tvNearby);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
