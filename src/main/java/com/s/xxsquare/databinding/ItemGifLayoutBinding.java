/*
 * Binds the item_gif_layout layout, holding its icon image, its tv_jinbi and tv_name text views
 * and its root. inflate builds the layout and passes it to bind, which checks img_icon, tv_jinbi
 * and tv_name in that order and throws on the first missing one.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

public final class ItemGifLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView coinText;

  @NonNull
  public final TextView nameText;

  private ItemGifLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout container, @NonNull TextView coinText, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.icon = icon;
    this.container = container;
    this.coinText = coinText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGifLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGifLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; the addView below attaches when asked and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_gif_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGifLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // container needs no lookup and cannot be missing: it is the root cast to LinearLayout, so
      // it and getRoot() are the same view.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_jinbi;
      TextView coinText = rootView.findViewById(id);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      return new ItemGifLayoutBinding((LinearLayout) rootView, icon, container, coinText, nameText);
    }
    // Example: with tv_jinbi absent, id still equals R.id.tv_jinbi at the break, so that is the
    // name reported and tv_name is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
