/*
 * Binds the dialog_agreement layout to typed fields. Both inflate overloads build the view tree
 * and pass its root to bind. bind looks up each required view by ID and stops with an exception at
 * the first one that is absent. A binding that is returned holds five non-null views plus the
 * RelativeLayout root, which getRoot returns.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;
import com.s.xxsquare.widgets.text.PFTextView;

public final class DialogAgreementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final View devBg;

  @NonNull
  public final PFTextView tvAgree;

  @NonNull
  public final PFTextView tvAgreeContent;

  @NonNull
  public final PFTextView tvUnAgree;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private DialogAgreementBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout contentLl,
      @NonNull View devBg, @NonNull PFTextView tvAgree, @NonNull PFTextView tvAgreeContent,
      @NonNull PFTextView tvUnAgree) {
    this.rootView = rootView;
    this.contentLl = contentLl;
    this.devBg = devBg;
    this.tvAgree = tvAgree;
    this.tvAgreeContent = tvAgreeContent;
    this.tvUnAgree = tvUnAgree;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater take layout params from parent
    // but still return the layout's own root; attaching happens next, and only when asked.
    View root = inflater.inflate(R.layout.dialog_agreement, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID goes into the exception.
    int id;
    missingId: {
      id = R.id.contentLl;
      LinearLayout contentLl = rootView.findViewById(id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.devBg;
      View devBg = rootView.findViewById(id);
      if (devBg == null) {
        break missingId;
      }

      id = R.id.tvAgree;
      PFTextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tvAgreeContent;
      PFTextView tvAgreeContent = rootView.findViewById(id);
      if (tvAgreeContent == null) {
        break missingId;
      }

      id = R.id.tvUnAgree;
      PFTextView tvUnAgree = rootView.findViewById(id);
      if (tvUnAgree == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here instead of returning a binding.
      return new DialogAgreementBinding((RelativeLayout) rootView, contentLl, devBg, tvAgree,
          tvAgreeContent, tvUnAgree);
    }
    // Reached only by a break, so id holds the ID whose lookup returned null. For example, with
    // contentLl and devBg found but tvAgree absent, the message names tvAgree in package:id/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
