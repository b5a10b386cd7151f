/*
 * Binds the item_album_layout_for_mine layout, which has a ConstraintLayout root and four required
 * children. Both inflate paths pass the inflated root to bind. bind resolves img_album, img_check,
 * iv_albumtype and tv_xiaofei in that order. A returned binding has all four fields set; otherwise
 * bind throws a NullPointerException naming the first id it could not find.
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

public final class ItemAlbumLayoutForMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAlbum;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final ImageView ivAlbumtype;

  @NonNull
  public final TextView tvXiaofei;

  private ItemAlbumLayoutForMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgAlbum, @NonNull ImageView imgCheck, @NonNull ImageView ivAlbumtype,
      @NonNull TextView tvXiaofei) {
    this.rootView = rootView;
    this.imgAlbum = imgAlbum;
    this.imgCheck = imgCheck;
    this.ivAlbumtype = ivAlbumtype;
    this.tvXiaofei = tvXiaofei;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumLayoutForMineBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and no attachment, leaving the caller to add the root
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumLayoutForMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attachToParent flag is not forwarded, so the inflated root, not the parent, is what bind
    // receives. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_album_layout_for_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumLayoutForMineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break carries out the id of the view that was
      // missing.
      id = R.id.img_album;
      ImageView imgAlbum = rootView.findViewById(id);
      if (imgAlbum == null) {
        break missingId;
      }

      id = R.id.img_check;
      ImageView imgCheck = rootView.findViewById(id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.iv_albumtype;
      ImageView ivAlbumtype = rootView.findViewById(id);
      if (ivAlbumtype == null) {
        break missingId;
      }

      // The lookup result is assigned to a TextView, so a view with this id that is not a TextView
      // throws ClassCastException instead of returning null.
      id = R.id.tv_xiaofei;
      TextView tvXiaofei = rootView.findViewById(id);
      if (tvXiaofei == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found. A root of any other
      // type throws ClassCastException at this point.
      return new ItemAlbumLayoutForMineBinding((ConstraintLayout) rootView, imgAlbum, imgCheck,
          ivAlbumtype, tvXiaofei);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
