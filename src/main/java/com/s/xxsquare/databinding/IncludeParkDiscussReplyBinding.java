/*
 * Binds the include_park_discuss_reply layout to final fields: a LinearLayout root with an avatar
 * image and four text views (text, time, name, zan). It has the same shape as
 * IncludeParkDiscussBinding but no reply container, and each of its ids carries a reply_ prefix.
 * Callers get an instance from inflate, which forwards the new root to bind, or from bind on an
 * existing tree, which returns only when all five children are found.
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

public final class IncludeParkDiscussReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView replyAvatar;

  @NonNull
  public final TextView replyDiscussText;

  @NonNull
  public final TextView replyDiscussTime;

  @NonNull
  public final TextView replyName;

  @NonNull
  public final TextView replyZan;

  private IncludeParkDiscussReplyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView replyAvatar, @NonNull TextView replyDiscussText,
      @NonNull TextView replyDiscussTime, @NonNull TextView replyName, @NonNull TextView replyZan) {
    this.rootView = rootView;
    this.replyAvatar = replyAvatar;
    this.replyDiscussText = replyDiscussText;
    this.replyDiscussTime = replyDiscussTime;
    this.replyName = replyName;
    this.replyZan = replyZan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeParkDiscussReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from one and nothing is attached, so the
    // caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeParkDiscussReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params, so attachToParent true with a null parent would
    // fail at addView.
    View root = inflater.inflate(R.layout.include_park_discuss_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeParkDiscussReplyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.reply_avatar;
      // findViewById searches the root and all its descendants, so the child may sit at any depth,
      // and the first null ends the search.
      ImageView replyAvatar = rootView.findViewById(id);
      if (replyAvatar == null) {
        break missingId;
      }

      id = R.id.reply_discuss_text;
      TextView replyDiscussText = rootView.findViewById(id);
      if (replyDiscussText == null) {
        break missingId;
      }

      id = R.id.reply_discuss_time;
      TextView replyDiscussTime = rootView.findViewById(id);
      if (replyDiscussTime == null) {
        break missingId;
      }

      id = R.id.reply_name;
      TextView replyName = rootView.findViewById(id);
      if (replyName == null) {
        break missingId;
      }

      id = R.id.reply_zan;
      TextView replyZan = rootView.findViewById(id);
      if (replyZan == null) {
        break missingId;
      }

      return new IncludeParkDiscussReplyBinding((LinearLayout) rootView, replyAvatar,
          replyDiscussText, replyDiscussTime, replyName, replyZan);
    }
    // The name reported is that of the first id not found, because the lookups stop at the first
    // miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
