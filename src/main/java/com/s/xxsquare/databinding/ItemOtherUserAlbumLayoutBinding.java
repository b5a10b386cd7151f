/*
 * Wraps the item_other_user_album_layout resource in a holder of typed references: its
 * ConstraintLayout root plus two image views and two text views found inside it. Both inflate
 * overloads end in bind, which looks up each view by id once and builds the holder through the
 * private constructor, so instances come only from these static methods. After binding, callers
 * read the public final fields directly and no further lookups happen.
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

public final class ItemOtherUserAlbumLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final ImageView ivAlbumtype;

  @NonNull
  public final TextView tvBurnstate;

  @NonNull
  public final TextView tvIsSelf;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so none of these fields
   * is ever null.
   */
  private ItemOtherUserAlbumLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAlbum, @NonNull ImageView ivAlbumtype, @NonNull TextView tvBurnstate,
      @NonNull TextView tvIsSelf) {
    this.rootView = rootView;
    this.ivAlbum = ivAlbum;
    this.ivAlbumtype = ivAlbumtype;
    this.tvBurnstate = tvBurnstate;
    this.tvIsSelf = tvIsSelf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtherUserAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtherUserAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards means root is always the layout's
    // own top view, which bind needs, while parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_other_user_album_layout, parent, false);
    // A true attachToParent with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtherUserAlbumLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_album;
      ImageView ivAlbum = (ImageView) rootView.findViewById(id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.iv_albumtype;
      ImageView ivAlbumtype = (ImageView) rootView.findViewById(id);
      if (ivAlbumtype == null) {
        break missingId;
      }

      id = R.id.tv_burnstate;
      TextView tvBurnstate = (TextView) rootView.findViewById(id);
      if (tvBurnstate == null) {
        break missingId;
      }

      id = R.id.tv_isSelf;
      TextView tvIsSelf = (TextView) rootView.findViewById(id);
      if (tvIsSelf == null) {
        break missingId;
      }

      return new ItemOtherUserAlbumLayoutBinding((ConstraintLayout) rootView, ivAlbum, ivAlbumtype,
          tvBurnstate, tvIsSelf);
    }
    // Only the first missing id is reported, in the order iv_album, iv_albumtype, tv_burnstate,
    // tv_isSelf; if both text views are absent, for example, the message names tv_burnstate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
