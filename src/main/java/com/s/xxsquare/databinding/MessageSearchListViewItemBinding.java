/*
 * Holds the views of one message_search_list_view_item row under a RelativeLayout root: avatar,
 * status icon, nickname, message text, timestamp and divider. inflate creates a row, and bind
 * resolves seven children by ID, checking each for null before moving to the next. The holder is
 * built only after all seven are found. Every field is final and set once, so the references stay
 * tied to the same row view for the life of the binding.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.s.xxsquare.R;

public final class MessageSearchListViewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final HeadImageView headImage;

  @NonNull
  public final ImageView msgStatusImage;

  @NonNull
  public final FrameLayout portraitPanel;

  @NonNull
  public final TextView dateTimeText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView nickNameText;

  private MessageSearchListViewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomLine, @NonNull HeadImageView headImage,
      @NonNull ImageView msgStatusImage, @NonNull FrameLayout portraitPanel,
      @NonNull TextView dateTimeText, @NonNull TextView messageText,
      @NonNull TextView nickNameText) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.headImage = headImage;
    this.msgStatusImage = msgStatusImage;
    this.portraitPanel = portraitPanel;
    this.dateTimeText = dateTimeText;
    this.messageText = messageText;
    this.nickNameText = nickNameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageSearchListViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached row with no parent. Inside a list, the three-argument overload with the
    // list as parent lets the inflater give the row layout params from that list.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageSearchListViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned root is always the row and not parent. When
    // attachToParent is true the row is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.message_search_list_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageSearchListViewItemBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in a fixed order, and the first that finds nothing breaks out with id set
    // to its ID. For example, a row lacking both img_msg_status and tv_message reports only
    // img_msg_status.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.img_head;
      // Casts to HeadImageView; a view of another class under this ID throws ClassCastException
      // instead of reaching the null check.
      HeadImageView headImage = (HeadImageView) rootView.findViewById(id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.img_msg_status;
      ImageView msgStatusImage = (ImageView) rootView.findViewById(id);
      if (msgStatusImage == null) {
        break missingId;
      }

      id = R.id.portrait_panel;
      FrameLayout portraitPanel = (FrameLayout) rootView.findViewById(id);
      if (portraitPanel == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView dateTimeText = (TextView) rootView.findViewById(id);
      if (dateTimeText == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView messageText = (TextView) rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView nickNameText = (TextView) rootView.findViewById(id);
      if (nickNameText == null) {
        break missingId;
      }

      // All seven children are non-null at this point; the root cast fails if the row's root is
      // not a RelativeLayout.
      return new MessageSearchListViewItemBinding((RelativeLayout) rootView, bottomLine, headImage,
          msgStatusImage, portraitPanel, dateTimeText, messageText, nickNameText);
    }
    // Converts the ID back to its package:id/name form so the message shows which view was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
