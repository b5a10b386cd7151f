/*
 * Binds the file_transfer_layout layout, which has a download group and an upload group. Each
 * group has a button, a LinearLayout container and a status label. inflate produces the root and
 * bind resolves all six children in one pass, returning them with the root or throwing. The two
 * groups are independent fields, so callers can show, hide or update each container, button and
 * label separately.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

public final class FileTransferLayoutBinding implements ViewBinding {

  @NonNull

  private final RelativeLayout rootView;

  @NonNull
  public final Button downloadButton;

  @NonNull
  public final LinearLayout downloadLayout;

  @NonNull
  public final TextView downloadStatus;

  @NonNull
  public final Button uploadButton;

  @NonNull
  public final LinearLayout uploadLayout;

  @NonNull
  public final TextView uploadStatus;

  private FileTransferLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button downloadButton, @NonNull LinearLayout downloadLayout,
      @NonNull TextView downloadStatus, @NonNull Button uploadButton,
      @NonNull LinearLayout uploadLayout, @NonNull TextView uploadStatus) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.downloadLayout = downloadLayout;
    this.downloadStatus = downloadStatus;
    this.uploadButton = uploadButton;
    this.uploadLayout = uploadLayout;
    this.uploadStatus = uploadStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileTransferLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileTransferLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; it never receives the root inside LayoutInflater.
    // When attachToParent is true, the explicit addView below does the attaching, and a null
    // parent then throws.
    View root = inflater.inflate(R.layout.file_transfer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileTransferLayoutBinding bind(@NonNull View rootView) {
    // Throws with the resource name of the first required view that is missing.
    int id;
    // Six lookups run in a fixed order: download_btn, download_layout, download_status,
    // upload_btn, upload_layout, upload_status. The first null stops the rest. For example, if
    // download_status and upload_btn are both absent, the exception names download_status only.
    missingId: {
      id = R.id.download_btn;
      Button downloadButton = rootView.findViewById(id);
      if (downloadButton == null) {
        break missingId;
      }

      // findViewById searches the whole tree under rootView, so these views may be nested inside
      // one another rather than direct children of the root.
      id = R.id.download_layout;
      LinearLayout downloadLayout = rootView.findViewById(id);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.download_status;
      TextView downloadStatus = rootView.findViewById(id);
      if (downloadStatus == null) {
        break missingId;
      }

      id = R.id.upload_btn;
      Button uploadButton = rootView.findViewById(id);
      if (uploadButton == null) {
        break missingId;
      }

      id = R.id.upload_layout;
      LinearLayout uploadLayout = rootView.findViewById(id);
      if (uploadLayout == null) {
        break missingId;
      }

      id = R.id.upload_status;
      TextView uploadStatus = rootView.findViewById(id);
      if (uploadStatus == null) {
        break missingId;
      }

      // The RelativeLayout cast is the one place the root's type is checked; a different root
      // class throws ClassCastException.
      return new FileTransferLayoutBinding((RelativeLayout) rootView, downloadButton,
          downloadLayout, downloadStatus, uploadButton, uploadLayout, uploadStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
