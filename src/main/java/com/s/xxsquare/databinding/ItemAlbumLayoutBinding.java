/*
 * Binds the item_album_layout layout, whose root is a ConstraintLayout, and exposes five child
 * views. inflate creates the view tree and hands the root to bind. bind finds each view by id and
 * either builds the binding or throws, naming the first id that was not found. The field names
 * differ from the ids they come from, so the mapping is fixed in bind.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

public final class ItemAlbumLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is filled from id img_album. In the same way, albumTypeImage comes from
   * iv_albumtype, moreNumText from tv_more_num, stateText from tv_state and maskView from v_mask.
   */
  @NonNull
  public final ImageView albumImage;

  @NonNull
  public final ImageView albumTypeImage;

  @NonNull
  public final TextView moreNumText;

  @NonNull
  public final TextView stateText;

  /**
   * This field is typed as plain View, so any view class carrying id v_mask satisfies the check.
   */
  @NonNull
  public final View maskView;

  private ItemAlbumLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView albumImage,
      @NonNull ImageView albumTypeImage, @NonNull TextView moreNumText, @NonNull TextView stateText,
      @NonNull View maskView) {
    this.rootView = rootView;
    this.albumImage = albumImage;
    this.albumTypeImage = albumTypeImage;
    this.moreNumText = moreNumText;
    this.stateText = stateText;
    this.maskView = maskView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the check below. That
    // check needs a non-null parent.
    View root = inflater.inflate(R.layout.item_album_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Stores the id first so that the break leaves the failing id in place for the message after
      // the block.
      id = R.id.img_album;
      ImageView imgAlbum = rootView.findViewById(id);
      if (imgAlbum == null) {
        break missingId;
      }

      id = R.id.iv_albumtype;
      ImageView ivAlbumtype = rootView.findViewById(id);
      if (ivAlbumtype == null) {
        break missingId;
      }

      id = R.id.tv_more_num;
      TextView tvMoreNum = rootView.findViewById(id);
      if (tvMoreNum == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View vMask = rootView.findViewById(id);
      if (vMask == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view exception.
      return new ItemAlbumLayoutBinding((ConstraintLayout) rootView, imgAlbum, ivAlbumtype,
          tvMoreNum, tvState, vMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
