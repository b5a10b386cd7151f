/*
 * Binds the include_dynamic_circle_id3 layout, like the other two dynamic-circle bindings but with
 * tv_text typed as DrawableRightCenterTextView. bind finds it or throws with the id's resource
 * name.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.libkit.ui.DrawableRightCenterTextView;
import com.s.xxsquare.R;

public final class IncludeDynamicCircleId3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup casts to this type, so a plain TextView with id tv_text makes bind fail with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final DrawableRightCenterTextView tvText;

  private IncludeDynamicCircleId3Binding(@NonNull LinearLayout rootView,
      @NonNull DrawableRightCenterTextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDynamicCircleId3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDynamicCircleId3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_dynamic_circle_id3, parent, false);
    // Attachment is manual: the inflater never attaches, and addView runs only when attachToParent
    // is true, which then requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDynamicCircleId3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text;
      DrawableRightCenterTextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new IncludeDynamicCircleId3Binding((LinearLayout) rootView, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
