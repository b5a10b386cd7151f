/*
 * Wraps the inflated dialog_picker_toolbar layout. Its LinearLayout root is also exposed as
 * contentLayout, alongside three text views found by id. Each inflate overload inflates and calls
 * bind. bind takes contentLayout from the root itself, looks up the three ids, and throws naming
 * the first absent one.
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
import com.s.xxsquare.widgets.text.PFTextView;

public final class DialogPickerToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, not a separate child, because bind fills both from the
   * one root view.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final PFTextView tvCancel;

  @NonNull
  public final PFTextView tvSure;

  /**
   * A plain TextView, unlike tvCancel and tvSure, so the layout may use any TextView class under
   * tv_title.
   */
  @NonNull
  public final TextView tvTitle;

  private DialogPickerToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull PFTextView tvCancel, @NonNull PFTextView tvSure,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickerToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToRoot false makes the inflater return the layout's own LinearLayout root. bind
   * requires that root, and addView needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static DialogPickerToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_picker_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickerToolbarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      // No id lookup happens here, so id is left unset. That is allowed because every break comes
      // after an assignment. A root that is not a LinearLayout throws ClassCastException here,
      // before any id is checked.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.tv_cancel;
      PFTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      PFTextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogPickerToolbarBinding((LinearLayout) rootView, contentLayout, tvCancel,
          tvSure, tvTitle);
    }
    // Names the first missing id in lookup order. If tv_cancel and tv_title were both absent,
    // tv_cancel would be reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
