/*
 * Binds the snapchat message item layout: a LinearLayout root with a body frame, an image, a read
 * label and a tips area made of a layout and a label. inflate builds the tree from the layout
 * resource and delegates to bind. bind checks five ids in order and creates the binding only when
 * every one is found, otherwise it throws naming the first missing id.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

public final class NimMessageItemSnapchatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bodyLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView readedLabel;

  @NonNull
  public final RelativeLayout tipsLayout;

  @NonNull
  public final TextView tipsLabel;

  /**
   * The parameters put tipsLabel before tipsLayout, unlike the field order, so the constructor
   * call in bind has to pass them in that order.
   */
  private NimMessageItemSnapchatBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bodyLayout, @NonNull ImageView imageView, @NonNull TextView readedLabel,
      @NonNull TextView tipsLabel, @NonNull RelativeLayout tipsLayout) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.imageView = imageView;
    this.readedLabel = readedLabel;
    this.tipsLabel = tipsLabel;
    this.tipsLayout = tipsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimMessageItemSnapchatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimMessageItemSnapchatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters. Adding to it is a separate
    // step that needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.nim_message_item_snapchat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimMessageItemSnapchatBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // findViewById searches the whole subtree under the root, so these views can sit at any
      // depth, not only as direct children.
      id = R.id.message_item_snap_chat_body;
      FrameLayout bodyLayout = rootView.findViewById(id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.message_item_snap_chat_image;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.message_item_snap_chat_readed;
      TextView readedLabel = rootView.findViewById(id);
      if (readedLabel == null) {
        break missingId;
      }

      id = R.id.message_item_snap_chat_tips_label;
      TextView tipsLabel = rootView.findViewById(id);
      if (tipsLabel == null) {
        break missingId;
      }

      id = R.id.message_item_tips_layout;
      RelativeLayout tipsLayout = rootView.findViewById(id);
      if (tipsLayout == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a root that is not a LinearLayout shows
      // up as a ClassCastException only when every child exists.
      return new NimMessageItemSnapchatBinding((LinearLayout) rootView, bodyLayout, imageView,
          readedLabel, tipsLabel, tipsLayout);
    }
    // id still holds the lookup that failed, and its resource name becomes part of the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
