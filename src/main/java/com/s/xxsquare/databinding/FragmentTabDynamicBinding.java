/*
 * Gives typed access to fragment_tab_dynamic: a LinearLayout root containing a circle row, a
 * content area and a horizontal scroller. Both inflate overloads end in bind. bind checks
 * ll_circle, ll_content and sv_circle in that order and throws a NullPointerException naming the
 * first one that is missing. On success the three views and the root stay fixed for the binding's
 * lifetime.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

public final class FragmentTabDynamicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout circleLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final HorizontalScrollView circleScrollView;

  private FragmentTabDynamicBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout circleLayout, @NonNull LinearLayout contentLayout,
      @NonNull HorizontalScrollView circleScrollView) {
    this.rootView = rootView;
    this.circleLayout = circleLayout;
    this.contentLayout = contentLayout;
    this.circleScrollView = circleScrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned View is always the LinearLayout root,
    // whatever attachToParent says.
    View root = inflater.inflate(R.layout.fragment_tab_dynamic, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabDynamicBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the shared error path with id still naming the view that was not
    // found.
    missingId: {
      id = R.id.ll_circle;
      LinearLayout circleLayout = rootView.findViewById(id);
      if (circleLayout == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.sv_circle;
      // The lookup result is assigned to a HorizontalScrollView variable, so sv_circle must be a
      // HorizontalScrollView in the layout.
      HorizontalScrollView circleScrollView = rootView.findViewById(id);
      if (circleScrollView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even after all three
      // lookups succeeded.
      return new FragmentTabDynamicBinding((LinearLayout) rootView, circleLayout, contentLayout,
          circleScrollView);
    }
    // For example, if only ll_content is missing, the loop never reaches sv_circle and the message
    // carries the resource name of ll_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
