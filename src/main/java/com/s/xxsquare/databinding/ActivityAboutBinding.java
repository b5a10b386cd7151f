/*
 * Collects the views of the activity_about screen under a ConstraintLayout root: five LinearLayout
 * rows, a version text, a bottom text and an included title bar. bind walks the ids in a fixed
 * order, stops at the first one absent and throws with its resource name. The included title bar
 * is wrapped in an IncludeBaseTitleBarBinding, so its children are reached through titleBar rather
 * than directly. inflate creates the tree from the layout resource and always goes through bind.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llPolicy;

  @NonNull
  public final LinearLayout llProtocol;

  @NonNull
  public final LinearLayout llSpecification;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llUpdate;

  @NonNull
  public final IncludeBaseTitleBarBinding titleBar;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvVersion;

  private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llPolicy,
      @NonNull LinearLayout llProtocol, @NonNull LinearLayout llSpecification,
      @NonNull LinearLayout llTop, @NonNull LinearLayout llUpdate,
      @NonNull IncludeBaseTitleBarBinding titleBar, @NonNull TextView tvBottom,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.llPolicy = llPolicy;
    this.llProtocol = llProtocol;
    this.llSpecification = llSpecification;
    this.llTop = llTop;
    this.llUpdate = llUpdate;
    this.titleBar = titleBar;
    this.tvBottom = tvBottom;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_policy;
      LinearLayout llPolicy = rootView.findViewById(id);
      if (llPolicy == null) {
        break missingId;
      }

      id = R.id.ll_protocol;
      LinearLayout llProtocol = rootView.findViewById(id);
      if (llProtocol == null) {
        break missingId;
      }

      id = R.id.ll_specification;
      LinearLayout llSpecification = rootView.findViewById(id);
      if (llSpecification == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ll_update;
      LinearLayout llUpdate = rootView.findViewById(id);
      if (llUpdate == null) {
        break missingId;
      }

      // The included title bar is looked up by the id R.id.title, which differs from the field
      // name titleBar. If a layout renames that include, binding fails at this step.
      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // The include is bound as soon as it is found, before tv_bottom and tv_version are checked,
      // so whatever IncludeBaseTitleBarBinding.bind does with its own children happens first.
      IncludeBaseTitleBarBinding titleBinding = IncludeBaseTitleBarBinding.bind(title);

      id = R.id.tv_bottom;
      TextView tvBottom = rootView.findViewById(id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // All eight lookups succeeded at this point; the cast still requires the root to be a
      // ConstraintLayout.
      return new ActivityAboutBinding((ConstraintLayout) rootView, llPolicy, llProtocol,
          llSpecification, llTop, llUpdate, titleBinding, tvBottom, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
