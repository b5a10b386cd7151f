/*
 * Binds the include_base_title_bar layout: a back area with its icon, a title label, a right-side
 * slot with a more icon and a text action, and a status-bar background view. bind resolves six
 * children by id, while titleBar is simply the LinearLayout root under another name. Lookups stop
 * at the first absent id and throw with its resource name.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;
import com.s.xxsquare.widgets.text.PFTextView;

public final class IncludeBaseTitleBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imMore;

  @NonNull
  public final ImageView imgBack;

  /**
   * Same object as the root, so titleBar and getRoot() are interchangeable.
   */
  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final FrameLayout rightLl;

  @NonNull
  public final RelativeLayout titBack;

  @NonNull
  public final PFTextView titName;

  @NonNull
  public final PFTextView tvRightTopBar;

  /**
   * Typed as a plain View, so an element of any class with id v_status_bar_bg satisfies the
   * lookup.
   */
  @NonNull
  public final View vStatusBarBg;

  private IncludeBaseTitleBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView imMore,
      @NonNull ImageView imgBack, @NonNull LinearLayout titleBar, @NonNull FrameLayout rightLl,
      @NonNull RelativeLayout titBack, @NonNull PFTextView titName,
      @NonNull PFTextView tvRightTopBar, @NonNull View vStatusBarBg) {
    this.rootView = rootView;
    this.imMore = imMore;
    this.imgBack = imgBack;
    this.titleBar = titleBar;
    this.rightLl = rightLl;
    this.titBack = titBack;
    this.titName = titName;
    this.tvRightTopBar = tvRightTopBar;
    this.vStatusBarBg = vStatusBarBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBaseTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBaseTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when attachToParent is true, then added with addView. A null
    // parent is only allowed when attachToParent is false.
    View root = inflater.inflate(R.layout.include_base_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBaseTitleBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids here mix camelCase (imMore, rightLl, titBack) and snake_case (img_back,
      // v_status_bar_bg). Each must match the layout exactly as written.
      id = R.id.imMore;
      ImageView imMore = rootView.findViewById(id);
      if (imMore == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      // Assigned between lookups without touching id. A root that is not a LinearLayout throws
      // ClassCastException here, before rightLl is looked up.
      LinearLayout titleBar = (LinearLayout) rootView;

      id = R.id.rightLl;
      FrameLayout rightLl = rootView.findViewById(id);
      if (rightLl == null) {
        break missingId;
      }

      id = R.id.titBack;
      RelativeLayout titBack = rootView.findViewById(id);
      if (titBack == null) {
        break missingId;
      }

      id = R.id.titName;
      PFTextView titName = rootView.findViewById(id);
      if (titName == null) {
        break missingId;
      }

      id = R.id.tvRightTopBar;
      PFTextView tvRightTopBar = rootView.findViewById(id);
      if (tvRightTopBar == null) {
        break missingId;
      }

      id = R.id.v_status_bar_bg;
      View vStatusBarBg = rootView.findViewById(id);
      if (vStatusBarBg == null) {
        break missingId;
      }

      return new IncludeBaseTitleBarBinding((LinearLayout) rootView, imMore, imgBack, titleBar,
          rightLl, titBack, titName, tvRightTopBar, vStatusBarBg);
    }
    // For example, with imMore and img_back present but rightLl absent, id still holds
    // R.id.rightLl and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
