/*
 * Binds dialog_loading to fields: a MaterialishProgressBar, a RelativeLayout and a TextView
 * beneath a RelativeLayout root. inflate delegates to bind, which looks up each ID in order and
 * builds the binding only when all three are present; otherwise it throws a NullPointerException
 * with the missing ID.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;
import com.s.xxsquare.widgets.view.MaterialishProgressBar;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the custom MaterialishProgressBar, so the view under pb_base_loading must be that
   * class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialishProgressBar pbBaseLoading;

  @NonNull
  public final RelativeLayout rlBaseLoading;

  @NonNull
  public final TextView tvBaseLoading;

  private DialogLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialishProgressBar pbBaseLoading, @NonNull RelativeLayout rlBaseLoading,
      @NonNull TextView tvBaseLoading) {
    this.rootView = rootView;
    this.pbBaseLoading = pbBaseLoading;
    this.rlBaseLoading = rlBaseLoading;
    this.tvBaseLoading = tvBaseLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; any attaching is done just below.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID goes into the exception.
    int id;
    missingId: {
      id = R.id.pb_base_loading;
      MaterialishProgressBar pbBaseLoading = rootView.findViewById(id);
      if (pbBaseLoading == null) {
        break missingId;
      }

      // Looked up separately from rootView, so this field and getRoot are distinct references that
      // bind sets on their own.
      id = R.id.rl_base_loading;
      RelativeLayout rlBaseLoading = rootView.findViewById(id);
      if (rlBaseLoading == null) {
        break missingId;
      }

      id = R.id.tv_base_loading;
      TextView tvBaseLoading = rootView.findViewById(id);
      if (tvBaseLoading == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new DialogLoadingBinding((RelativeLayout) rootView, pbBaseLoading, rlBaseLoading,
          tvBaseLoading);
    }
    // id is the value last assigned before the break, i.e. the first ID found missing, shown as
    // package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
