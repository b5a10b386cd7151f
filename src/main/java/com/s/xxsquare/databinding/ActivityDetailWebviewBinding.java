/*
 * Holds typed references to the detail web view layout: its ConstraintLayout root, a nested title
 * bar binding, a ProgressBar and a WebView. Both inflate methods go through bind, which finds each
 * view by id and builds the nested binding. If any lookup fails, bind throws with the missing id.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

public final class ActivityDetailWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeBaseTitleBarBinding includeTitleBar;

  @NonNull
  public final ProgressBar pbWebviewProgress;

  @NonNull
  public final WebView wvContent;

  private ActivityDetailWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeBaseTitleBarBinding includeTitleBar, @NonNull ProgressBar pbWebviewProgress,
      @NonNull WebView wvContent) {
    this.rootView = rootView;
    this.includeTitleBar = includeTitleBar;
    this.pbWebviewProgress = pbWebviewProgress;
    this.wvContent = wvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so only the explicit addView below can attach the root. That happens
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_detail_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_title_bar;
      View includeTitleBar = rootView.findViewById(id);
      if (includeTitleBar == null) {
        break missingId;
      }
      // The nested binding is built before the ProgressBar and WebView are looked up, so a failure
      // inside it comes first.
      IncludeBaseTitleBarBinding binding_includeTitleBar = IncludeBaseTitleBarBinding.bind(includeTitleBar);

      id = R.id.pb_webview_progress;
      ProgressBar pbWebviewProgress = (ProgressBar) rootView.findViewById(id);
      if (pbWebviewProgress == null) {
        break missingId;
      }

      id = R.id.wv_content;
      // A view at wv_content that is not a WebView fails this cast with ClassCastException instead
      // of reaching the missing-view message.
      WebView wvContent = (WebView) rootView.findViewById(id);
      if (wvContent == null) {
        break missingId;
      }

      return new ActivityDetailWebviewBinding((ConstraintLayout) rootView, binding_includeTitleBar,
          pbWebviewProgress, wvContent);
    }
    // Example: if the title bar and progress bar are found but wv_content is not, id is
    // R.id.wv_content and the message ends in package:id/wv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
