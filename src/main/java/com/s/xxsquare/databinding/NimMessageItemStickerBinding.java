/*
 * Binds the sticker message item layout, whose root is kept as a plain View and whose only
 * required child is the sticker image. Unlike most bindings here, inflate requires a parent and
 * lets the inflater attach to it directly. bind can still wrap any view that contains the image
 * id.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

public final class NimMessageItemStickerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView stickerImage;

  private NimMessageItemStickerBinding(@NonNull View rootView, @NonNull ImageView stickerImage) {
    this.rootView = rootView;
    this.stickerImage = stickerImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NimMessageItemStickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front because the layout is always inflated into a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument LayoutInflater.inflate attaches the content and
    // returns the parent itself. As a result, bind searches the parent and getRoot returns the
    // parent that was passed in.
    View root = inflater.inflate(R.layout.nim_message_item_sticker, parent);
    return bind(root);
  }

  @NonNull
  public static NimMessageItemStickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.message_item_sticker_image;
      ImageView stickerImage = rootView.findViewById(id);
      if (stickerImage == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View type is accepted as the root.
      return new NimMessageItemStickerBinding(rootView, stickerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
