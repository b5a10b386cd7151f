/*
 * Binds the file message item layout: a RelativeLayout root plus an icon, a name label, a status
 * label and a transfer progress bar. inflate builds the tree from the layout resource and
 * delegates to bind. bind looks up each child by id in a fixed order and stops at the first one
 * not found. An instance is created only when all four lookups succeed, so every public field is
 * non-null on a returned binding.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

public final class NimMessageItemFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final ProgressBar transferProgressBar;

  private NimMessageItemFileBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull ImageView iconImage,
      @NonNull TextView nameLabel, @NonNull TextView statusLabel,
      @NonNull ProgressBar transferProgressBar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.nameLabel = nameLabel;
    this.statusLabel = statusLabel;
    this.transferProgressBar = transferProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimMessageItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimMessageItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout parameters but never lets the inflater attach.
    // Attachment happens below only when requested, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.nim_message_item_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimMessageItemFileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // contentLayout is the root view itself, so it and getRoot return the same RelativeLayout.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      // id is reassigned before each lookup so that, after a break, it still holds the id that
      // failed. For example, if the name label is absent, id equals
      // R.id.message_item_file_name_label and that name goes into the exception message.
      id = R.id.message_item_file_icon_image;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.message_item_file_name_label;
      TextView nameLabel = rootView.findViewById(id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.message_item_file_status_label;
      TextView statusLabel = rootView.findViewById(id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.message_item_file_transfer_progress_bar;
      ProgressBar transferProgressBar = rootView.findViewById(id);
      if (transferProgressBar == null) {
        break missingId;
      }

      return new NimMessageItemFileBinding((RelativeLayout) rootView, contentLayout, iconImage,
          nameLabel, statusLabel, transferProgressBar);
    }
    // Runs only after a break, with id holding the failed lookup, and converts it to a readable
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
