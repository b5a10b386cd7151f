/*
 * Binds the activity_album_preview screen under a ConstraintLayout root: an included title bar, a
 * ViewPagerFixed pager and an indicator text. bind finds each in turn, wraps the include in its
 * own IncludeBaseTitleBarBinding, and throws with the resource name of the first id not found.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.netease.nim.uikit.common.media.imagepicker.view.ViewPagerFixed;
import com.s.xxsquare.R;
import com.s.xxsquare.widgets.text.PFTextView;

public final class ActivityAlbumPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeBaseTitleBarBinding titleBar;

  @NonNull
  public final ViewPagerFixed pager;

  @NonNull
  public final PFTextView tvIndicator;

  private ActivityAlbumPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeBaseTitleBarBinding titleBar, @NonNull ViewPagerFixed pager,
      @NonNull PFTextView tvIndicator) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.pager = pager;
    this.tvIndicator = tvIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_album_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The include is found by R.id.include_title_bar, not by the field name titleBar. It is
      // passed to IncludeBaseTitleBarBinding.bind only after it is found, so a missing include is
      // reported under this id.
      id = R.id.include_title_bar;
      View includeTitleBar = rootView.findViewById(id);
      if (includeTitleBar == null) {
        break missingId;
      }
      IncludeBaseTitleBarBinding titleBarBinding = IncludeBaseTitleBarBinding.bind(includeTitleBar);

      id = R.id.pager;
      ViewPagerFixed pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tv_indicator;
      PFTextView tvIndicator = rootView.findViewById(id);
      if (tvIndicator == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type throws ClassCastException.
      return new ActivityAlbumPreviewBinding((ConstraintLayout) rootView, titleBarBinding, pager,
          tvIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
