/*
 * Binds the views of the include_park_discuss layout to typed fields: a LinearLayout root holding
 * a reply container, an avatar image and four text views. Either inflate overload creates the
 * layout and hands its root to bind, or bind can be called on a view tree that already exists.
 * bind looks each child up by id and either returns a fully populated binding or throws, so no
 * field is ever null.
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

public final class IncludeParkDiscussBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llReply;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final TextView userDiscussText;

  @NonNull
  public final TextView userDiscussTime;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userZan;

  private IncludeParkDiscussBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llReply,
      @NonNull ImageView userAvatar, @NonNull TextView userDiscussText,
      @NonNull TextView userDiscussTime, @NonNull TextView userName, @NonNull TextView userZan) {
    this.rootView = rootView;
    this.llReply = llReply;
    this.userAvatar = userAvatar;
    this.userDiscussText = userDiscussText;
    this.userDiscussTime = userDiscussTime;
    this.userName = userName;
    this.userZan = userZan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeParkDiscussBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeParkDiscussBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done below, so when attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.include_park_discuss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeParkDiscussBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // A break out of this labeled block skips the return and lands on the throw, with id still
    // holding the lookup that failed.
    missingId: {
      id = R.id.ll_reply;
      LinearLayout llReply = rootView.findViewById(id);
      if (llReply == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      ImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_discuss_text;
      TextView userDiscussText = rootView.findViewById(id);
      if (userDiscussText == null) {
        break missingId;
      }

      id = R.id.user_discuss_time;
      TextView userDiscussTime = rootView.findViewById(id);
      if (userDiscussTime == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_zan;
      TextView userZan = rootView.findViewById(id);
      if (userZan == null) {
        break missingId;
      }

      // The layout's root element must itself be a LinearLayout, or this cast throws
      // ClassCastException.
      return new IncludeParkDiscussBinding((LinearLayout) rootView, llReply, userAvatar,
          userDiscussText, userDiscussTime, userName, userZan);
    }
    // getResourceName turns the numeric id into its package:type/entry name, for example ending in
    // id/user_zan when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
