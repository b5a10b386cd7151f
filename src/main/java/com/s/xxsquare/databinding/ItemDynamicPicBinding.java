/*
 * Binds the item_dynamic_pic layout, giving typed access to its iv_pic and iv_remove images and to
 * its root. inflate builds the layout and defers to bind, which throws on the first of the two ids
 * it cannot find.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

public final class ItemDynamicPicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final ImageView remove;

  @NonNull
  public final RelativeLayout container;

  private ItemDynamicPicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView pic,
      @NonNull ImageView remove, @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.pic = pic;
    this.remove = remove;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching with attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_dynamic_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicPicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_pic;
      ImageView pic = rootView.findViewById(id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      ImageView remove = rootView.findViewById(id);
      if (remove == null) {
        break missingId;
      }

      // container is not looked up by id: it is the root itself cast, so container and getRoot()
      // return the same RelativeLayout object.
      RelativeLayout container = (RelativeLayout) rootView;

      return new ItemDynamicPicBinding((RelativeLayout) rootView, pic, remove, container);
    }
    // If iv_pic is missing, iv_remove is never searched and the exception names iv_pic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
