/*
 * Wraps the views of the multiport status bar layout so callers reach them through typed fields
 * instead of repeated lookups. Both inflate overloads build the view tree from the layout resource
 * and pass its root to bind. bind checks the one required child and creates the instance, and it
 * can also be called on a view inflated elsewhere.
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

public final class MultiportStatusBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView multiportDescLabel;

  private MultiportStatusBarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView multiportDescLabel) {
    this.rootView = rootView;
    this.container = container;
    this.multiportDescLabel = multiportDescLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiportStatusBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiportStatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards lets the parent supply
    // layout parameters while the layout root is still returned. A true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.multiport_status_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiportStatusBarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // The root doubles as container, so both fields hold the same object. A root that is not a
      // LinearLayout fails here with a ClassCastException before any lookup.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.multiport_desc_label;
      TextView multiportDescLabel = rootView.findViewById(id);
      if (multiportDescLabel == null) {
        break missingId;
      }

      return new MultiportStatusBarBinding((LinearLayout) rootView, container, multiportDescLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
