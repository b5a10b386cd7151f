/*
 * Binds the fragment_apps layout: a FrameLayout root holding two LinearLayouts and a splash view.
 * The inflate overloads produce the root and bind resolves the three children, throwing if any is
 * absent. The binding keeps only references and no state of its own, so it is valid as long as the
 * inflated tree it points at.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

public final class FragmentAppsBinding implements ViewBinding {

  @NonNull

  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout flContainer;

  @NonNull
  public final LinearLayout llBackground2;

  @NonNull
  public final View splash;

  private FragmentAppsBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout flContainer,
      @NonNull LinearLayout llBackground2, @NonNull View splash) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.llBackground2 = llBackground2;
    this.splash = splash;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent without attaching. A caller passing attachToParent
    // true must also pass a non-null parent, since the addView call below uses it unchecked.
    View root = inflater.inflate(R.layout.fragment_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppsBinding bind(@NonNull View rootView) {
    // Throws with the resource name of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so it always holds the id of the view being checked
    // when a break happens.
    missingId: {
      id = R.id.fl_container;
      LinearLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ll_background2;
      LinearLayout llBackground2 = rootView.findViewById(id);
      if (llBackground2 == null) {
        break missingId;
      }

      // The splash is typed as plain View, so any widget class under v_splash passes this check.
      // Only the View API is exposed through the field.
      id = R.id.v_splash;
      View splash = rootView.findViewById(id);
      if (splash == null) {
        break missingId;
      }

      // rootView must actually be a FrameLayout; otherwise this cast throws ClassCastException
      // even when all three children are present.
      return new FragmentAppsBinding((FrameLayout) rootView, flContainer, llBackground2, splash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
