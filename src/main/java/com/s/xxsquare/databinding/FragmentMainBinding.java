/*
 * Binds fragment_main, giving access to a BottomBar and the LinearLayout with id fl_tab_container
 * under a FrameLayout root. inflate feeds the new root to bind. bind throws, naming the first of
 * the two ids it cannot find, before any binding is built.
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

import com.s.libkit.ui.BottomBar;
import com.s.xxsquare.R;

/**
 * A view binding class for the layout {@code fragment_main}.
 */
public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final BottomBar bottomBar;

  @NonNull
  public final LinearLayout tabContainer;

  private FragmentMainBinding(@NonNull FrameLayout root, @NonNull BottomBar bottomBar,
      @NonNull LinearLayout tabContainer) {
    this.root = root;
    this.bottomBar = bottomBar;
    this.tabContainer = tabContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the new root because attachToRoot is false. Attaching is done by
    // addView only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If bottomBar is missing, fl_tab_container is never searched and bottomBar is the id
    // reported.
    missingId: {
      id = R.id.bottomBar;
      BottomBar bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.fl_tab_container;
      // The view with id fl_tab_container must be a LinearLayout; any other type fails this
      // assignment with ClassCastException.
      LinearLayout tabContainer = rootView.findViewById(id);
      if (tabContainer == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FragmentMainBinding((FrameLayout) rootView, bottomBar, tabContainer);
    }
    // Builds the exception message from the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
