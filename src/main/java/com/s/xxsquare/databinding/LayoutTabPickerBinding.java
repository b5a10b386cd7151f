/*
 * Binds the layout_tab_picker layout to a FlexboxLayout and two PFTextView widgets under a
 * LinearLayout root. inflate builds the tree and passes the root to bind. bind checks fl_text,
 * tv_sure and tvTitle in that order and throws NullPointerException with the resource name of the
 * first one findViewById cannot find.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.s.xxsquare.R;
import com.s.xxsquare.widgets.text.PFTextView;

public final class LayoutTabPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FlexboxLayout from the flexbox library; the layout must declare this exact class at fl_text
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FlexboxLayout flText;

  @NonNull
  public final PFTextView tvSure;

  @NonNull
  public final PFTextView tvTitle;

  private LayoutTabPickerBinding(@NonNull LinearLayout rootView, @NonNull FlexboxLayout flText,
      @NonNull PFTextView tvSure, @NonNull PFTextView tvTitle) {
    this.rootView = rootView;
    this.flText = flText;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means the inflater returns this layout's root, not the parent, so bind sees the
    // LinearLayout it casts to.
    View root = inflater.inflate(R.layout.layout_tab_picker, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabPickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.fl_text;
      FlexboxLayout flText = rootView.findViewById(id);
      if (flText == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      PFTextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // Unlike the snake-case ids above, this id constant is tvTitle in camel case, so it must
      // match the layout's id exactly as written.
      id = R.id.tvTitle;
      PFTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new LayoutTabPickerBinding((LinearLayout) rootView, flText, tvSure, tvTitle);
    }
    // id still holds the last id tried, so the message names the first view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
