/*
 * Gives typed access to the fragment_picture layout: a Banner found by ID and the root
 * LinearLayout. The root is exposed twice, through getRoot() and as containerLayout. Inflation and
 * binding follow the same inflate-then-bind path as the other bindings, and bind throws a
 * NullPointerException if the banner ID is absent.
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
import com.youth.banner.Banner;

public final class FragmentPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout containerLayout;

  private FragmentPictureBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull LinearLayout containerLayout) {
    this.rootView = rootView;
    this.banner = banner;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the result is the LinearLayout root whatever attachToParent
    // says.
    View root = inflater.inflate(R.layout.fragment_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPictureBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      // No lookup is needed because the container is the root itself; this cast can fail only with
      // ClassCastException, never with the missing-ID error.
      LinearLayout containerLayout = (LinearLayout) rootView;

      return new FragmentPictureBinding((LinearLayout) rootView, banner, containerLayout);
    }
    // Reached only when the banner lookup fails, since banner is the only ID this bind checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
