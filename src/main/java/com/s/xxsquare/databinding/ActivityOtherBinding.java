/*
 * Wraps the activity_other layout, exposing an included title bar binding and the ll_logoff
 * LinearLayout. bind must find both ids, first the include and then ll_logoff, before building the
 * instance, and reports the first one missing.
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

public final class ActivityOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built from the view with id include_title_bar, even though the field is named titleBar.
   */
  @NonNull
  public final IncludeBaseTitleBarBinding titleBar;

  @NonNull
  public final LinearLayout llLogoff;

  private ActivityOtherBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeBaseTitleBarBinding titleBar, @NonNull LinearLayout llLogoff) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.llLogoff = llLogoff;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but without attaching lets the inflater take layout params from
    // parent while the caller decides whether to add it.
    View root = inflater.inflate(R.layout.activity_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_title_bar;
      View includeTitleBar = rootView.findViewById(id);
      if (includeTitleBar == null) {
        break missingId;
      }
      IncludeBaseTitleBarBinding binding_titleBar = IncludeBaseTitleBarBinding.bind(includeTitleBar);

      id = R.id.ll_logoff;
      LinearLayout llLogoff = (LinearLayout) rootView.findViewById(id);
      if (llLogoff == null) {
        break missingId;
      }

      return new ActivityOtherBinding((LinearLayout) rootView, binding_titleBar, llLogoff);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If ll_logoff is missing, id was last set to R.id.ll_logoff, so that name appears in the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
