/*
 * Holds typed references to the activity_question layout's views, including a RecyclerView, a
 * FlexboxLayout and a nested IncludeBaseTitleBarBinding for the included title bar. bind looks up
 * views in a fixed order and stops at the first missing one, throwing a NullPointerException that
 * names it. The include is bound as soon as it is found, before later views are checked. The root
 * must be a RelativeLayout, since bind casts it and getRoot returns it as that type.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.s.xxsquare.R;
import com.s.xxsquare.widgets.text.PFEditTextView;
import com.s.xxsquare.widgets.text.PFTextView;

public final class ActivityQuestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PFTextView btnCommit;

  @NonNull
  public final PFEditTextView etContent;

  @NonNull
  public final FlexboxLayout fbPic;

  /**
   * A binding for the included title bar rather than a view; call getRoot on it to reach the
   * include's root view.
   */
  @NonNull
  public final IncludeBaseTitleBarBinding includeTitleBar;

  @NonNull
  public final LinearLayout llCustomerService;

  @NonNull
  public final RecyclerView rvConfig;

  @NonNull
  public final PFTextView tvCustomerService;

  private ActivityQuestionBinding(@NonNull RelativeLayout rootView, @NonNull PFTextView btnCommit,
      @NonNull PFEditTextView etContent, @NonNull FlexboxLayout fbPic,
      @NonNull IncludeBaseTitleBarBinding includeTitleBar,
      @NonNull LinearLayout llCustomerService, @NonNull RecyclerView rvConfig,
      @NonNull PFTextView tvCustomerService) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etContent = etContent;
    this.fbPic = fbPic;
    this.includeTitleBar = includeTitleBar;
    this.llCustomerService = llCustomerService;
    this.rvConfig = rvConfig;
    this.tvCustomerService = tvCustomerService;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below, so bind always gets the
    // inflated root.
    View root = inflater.inflate(R.layout.activity_question, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.btnCommit;
      PFTextView btnCommit = rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.etContent;
      PFEditTextView etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.fb_pic;
      FlexboxLayout fbPic = rootView.findViewById(id);
      if (fbPic == null) {
        break missingId;
      }

      id = R.id.include_title_bar;
      // Looked up as a plain View because the include's own binding, not this class, resolves its
      // inner views.
      View includeTitleBar = rootView.findViewById(id);
      if (includeTitleBar == null) {
        break missingId;
      }
      // Binding the include here means any failure inside it surfaces before ll_customer_service,
      // rv_config and tv_customer_service are checked.
      IncludeBaseTitleBarBinding binding_includeTitleBar = IncludeBaseTitleBarBinding.bind(includeTitleBar);

      id = R.id.ll_customer_service;
      LinearLayout llCustomerService = rootView.findViewById(id);
      if (llCustomerService == null) {
        break missingId;
      }

      id = R.id.rv_config;
      RecyclerView rvConfig = rootView.findViewById(id);
      if (rvConfig == null) {
        break missingId;
      }

      id = R.id.tv_customer_service;
      PFTextView tvCustomerService = rootView.findViewById(id);
      if (tvCustomerService == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws if the root is not a
      // RelativeLayout.
      return new ActivityQuestionBinding((RelativeLayout) rootView, btnCommit, etContent, fbPic,
          binding_includeTitleBar, llCustomerService, rvConfig, tvCustomerService);
    }
    // For example, if rv_config is missing, id is R.id.rv_config here and the message ends with
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
