/*
 * Wraps the views of the network status bar layout behind typed fields. Either inflate overload
 * builds the tree from the layout resource and hands the root to bind. bind verifies the single
 * required label and returns a binding whose fields are all non-null.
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

public final class NetworkStatusBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView statusDescLabel;

  private NetworkStatusBarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView statusDescLabel) {
    this.rootView = rootView;
    this.container = container;
    this.statusDescLabel = statusDescLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkStatusBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkStatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to work out layout parameters during inflation, and the view is
    // added separately when asked. Passing attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.network_status_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkStatusBarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // container is the root itself, cast once, so it and rootView refer to one LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.status_desc_label;
      TextView statusDescLabel = rootView.findViewById(id);
      if (statusDescLabel == null) {
        break missingId;
      }

      return new NetworkStatusBarBinding((LinearLayout) rootView, container, statusDescLabel);
    }
    // getResourceName turns the numeric id into its package:type/name form so the exception names
    // the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
