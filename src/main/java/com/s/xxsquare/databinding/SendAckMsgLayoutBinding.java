/*
 * Holds the root RelativeLayout of the send_ack_msg_layout layout together with an EditText, an
 * AppBarLayout, a Button and a Toolbar found inside it. The inflate overloads inflate the layout
 * and call bind, which looks those views up in that order. The holder is built only when all four
 * are found; otherwise bind throws, naming the first one missing.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.s.xxsquare.R;

public final class SendAckMsgLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText messageInput;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final Toolbar toolbar;

  private SendAckMsgLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText messageInput, @NonNull AppBarLayout appBarLayout,
      @NonNull Button sendButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.messageInput = messageInput;
    this.appBarLayout = appBarLayout;
    this.sendButton = sendButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendAckMsgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendAckMsgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout parameters during inflation. The manual addView below does
    // the attaching and requires parent to be non-null.
    View root = inflater.inflate(R.layout.send_ack_msg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendAckMsgLayoutBinding bind(@NonNull View rootView) {
    // Track the id being looked up so the exception can name the missing view.
    int id;
    // A null result at any step skips the remaining lookups, so with both send_btn and toolbar
    // missing the message names only send_btn.
    missingId: {
      id = R.id.ack_msg_edit_text;
      EditText messageInput = rootView.findViewById(id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.send_btn;
      Button sendButton = rootView.findViewById(id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // findViewById assigns to the declared type, so a view with this id that is not an androidx
      // Toolbar raises ClassCastException here rather than reaching the null check.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new SendAckMsgLayoutBinding((RelativeLayout) rootView, messageInput, appBarLayout,
          sendButton, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
