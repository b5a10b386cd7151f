/*
 * Binds the fragment_dynamic_close_man layout, a LinearLayout root with a single publish text
 * view. inflate produces the root and bind finds the one required child, returning it with the
 * root or throwing if it is absent.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

public final class FragmentDynamicCloseManBinding implements ViewBinding {

  @NonNull

  private final LinearLayout rootView;

  @NonNull
  public final TextView publishText;

  private FragmentDynamicCloseManBinding(@NonNull LinearLayout rootView,
      @NonNull TextView publishText) {
    this.rootView = rootView;
    this.publishText = publishText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicCloseManBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicCloseManBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. When attachToParent is true, the caller's parent must be
    // non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_dynamic_close_man, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicCloseManBinding bind(@NonNull View rootView) {
    // Throws with the resource name of the required view if it is missing.
    int id;
    // With only one lookup, id is always R.id.tv_publish when the block is left by break, so that
    // is the only name the error can report.
    missingId: {
      id = R.id.tv_publish;
      TextView publishText = rootView.findViewById(id);
      if (publishText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException after the
      // child lookup succeeds.
      return new FragmentDynamicCloseManBinding((LinearLayout) rootView, publishText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
