/*
 * Binds the activity_apps layout: a LinearLayout root holding a LinearLayout container and a
 * splash view. bind finds both by id and throws naming the first one missing.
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

public final class ActivityAppsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flContainer;

  /**
   * Typed as plain View, so any widget class under the id v_splash binds without a cast failure;
   * the field name splashView differs from that id.
   */
  @NonNull
  public final View splashView;

  private ActivityAppsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout flContainer,
      @NonNull View splashView) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.splashView = splashView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is fl_container, yet the view must be a LinearLayout; any other class there makes
      // the assignment throw ClassCastException.
      id = R.id.fl_container;
      LinearLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.v_splash;
      View splashView = rootView.findViewById(id);
      if (splashView == null) {
        break missingId;
      }

      return new ActivityAppsBinding((LinearLayout) rootView, flContainer, splashView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
