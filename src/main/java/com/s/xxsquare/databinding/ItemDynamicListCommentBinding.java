/*
 * Wraps the views of the item_dynamic_list_comment layout in typed fields, so callers can reach
 * the avatar, like controls, name, time, content and divider without repeated lookups. Either
 * inflate overload inflates the layout and hands its root to bind, and bind can also be called
 * directly on a view inflated elsewhere. bind looks each child up by id in a fixed order and
 * throws on the first one that is absent, so an instance exists only when every field is non-null.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;
import com.s.xxsquare.widgets.text.PFTextView;

/**
 * Holds references only; it neither sets text nor attaches listeners, so the views keep whatever
 * state the layout or caller gives them.
 */
public final class ItemDynamicListCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView like;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final PFTextView content;

  @NonNull
  public final PFTextView likeText;

  @NonNull
  public final PFTextView name;

  @NonNull
  public final PFTextView time;

  @NonNull
  public final View divider;

  private ItemDynamicListCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView avatar, @NonNull ImageView like, @NonNull LinearLayout likeLayout,
      @NonNull LinearLayout contentLayout, @NonNull PFTextView content,
      @NonNull PFTextView likeText, @NonNull PFTextView name, @NonNull PFTextView time,
      @NonNull View divider) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.like = like;
    this.likeLayout = likeLayout;
    this.contentLayout = contentLayout;
    this.content = content;
    this.likeText = likeText;
    this.name = name;
    this.time = time;
    this.divider = divider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicListCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicListCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; attaching,
    // when asked, is done by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dynamic_list_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicListCommentBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that after a break it still holds the id whose
    // lookup failed.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView like = rootView.findViewById(id);
      if (like == null) {
        break missingId;
      }

      id = R.id.likeLl;
      LinearLayout likeLayout = rootView.findViewById(id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tvContent;
      PFTextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tvLike;
      PFTextView likeText = rootView.findViewById(id);
      if (likeText == null) {
        break missingId;
      }

      id = R.id.tvName;
      PFTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tvTime;
      PFTextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ItemDynamicListCommentBinding((RelativeLayout) rootView, avatar, like, likeLayout,
          contentLayout, content, likeText, name, time, divider);
    }
    // Example: if tvTime is missing, the break leaves id at R.id.tvTime, the message names that
    // entry in getResourceName's package:type/entry form, and v_divider is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
