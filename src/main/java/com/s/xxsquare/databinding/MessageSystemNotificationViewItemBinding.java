/*
 * Binds one row of the message_system_notification_view_item layout. The row holds a sender avatar
 * and name, content and time text, and agree and reject buttons inside an operator layout. It also
 * holds a result text, a title/content layout and top and bottom divider lines. inflate creates
 * the row and hands it to bind, which looks up eleven children by ID in a fixed order and builds
 * the holder only when every one is found. Any missing child ends binding with a
 * NullPointerException naming its ID.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.s.xxsquare.R;

public final class MessageSystemNotificationViewItemBinding implements ViewBinding {
  /**
   * Root of the row, reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button agreeButton;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final HeadImageView fromAccountHeadImage;

  @NonNull
  public final TextView fromAccountText;

  @NonNull
  public final TextView notificationTimeText;

  @NonNull
  public final LinearLayout operatorLayout;

  @NonNull
  public final TextView operatorResultText;

  @NonNull
  public final Button rejectButton;

  @NonNull
  public final RelativeLayout titleContentLayout;

  @NonNull
  public final View topLine;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private MessageSystemNotificationViewItemBinding(@NonNull LinearLayout rootView,
      @NonNull Button agreeButton, @NonNull View bottomLine, @NonNull TextView contentText,
      @NonNull HeadImageView fromAccountHeadImage, @NonNull TextView fromAccountText,
      @NonNull TextView notificationTimeText, @NonNull LinearLayout operatorLayout,
      @NonNull TextView operatorResultText, @NonNull Button rejectButton,
      @NonNull RelativeLayout titleContentLayout, @NonNull View topLine) {
    this.rootView = rootView;
    this.agreeButton = agreeButton;
    this.bottomLine = bottomLine;
    this.contentText = contentText;
    this.fromAccountHeadImage = fromAccountHeadImage;
    this.fromAccountText = fromAccountText;
    this.notificationTimeText = notificationTimeText;
    this.operatorLayout = operatorLayout;
    this.operatorResultText = operatorResultText;
    this.rejectButton = rejectButton;
    this.titleContentLayout = titleContentLayout;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageSystemNotificationViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false; the row is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageSystemNotificationViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned root is always the row's own LinearLayout because attachToRoot is false.
    // attachToParent true adds the row to parent afterwards and needs parent to be non-null.
    View root = inflater.inflate(R.layout.message_system_notification_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageSystemNotificationViewItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a lookup returns null the break leaves id
    // naming that view. Checks run from agree first to top_line last, matching the field order.
    missingId: {
      id = R.id.agree;
      Button agreeButton = (Button) rootView.findViewById(id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = (TextView) rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.from_account_head_image;
      // Casts to HeadImageView; a view of another class under this ID throws ClassCastException
      // rather than the missing-view error.
      HeadImageView fromAccountHeadImage = (HeadImageView) rootView.findViewById(id);
      if (fromAccountHeadImage == null) {
        break missingId;
      }

      id = R.id.from_account_text;
      TextView fromAccountText = (TextView) rootView.findViewById(id);
      if (fromAccountText == null) {
        break missingId;
      }

      id = R.id.notification_time;
      TextView notificationTimeText = (TextView) rootView.findViewById(id);
      if (notificationTimeText == null) {
        break missingId;
      }

      id = R.id.operator_layout;
      // operator_layout must be a LinearLayout, and title_content_layout below must be a
      // RelativeLayout, or these casts fail.
      LinearLayout operatorLayout = (LinearLayout) rootView.findViewById(id);
      if (operatorLayout == null) {
        break missingId;
      }

      id = R.id.operator_result;
      TextView operatorResultText = (TextView) rootView.findViewById(id);
      if (operatorResultText == null) {
        break missingId;
      }

      id = R.id.reject;
      Button rejectButton = (Button) rootView.findViewById(id);
      if (rejectButton == null) {
        break missingId;
      }

      id = R.id.title_content_layout;
      RelativeLayout titleContentLayout = (RelativeLayout) rootView.findViewById(id);
      if (titleContentLayout == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = rootView.findViewById(id);
      if (topLine == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root itself is cast, not looked up.
      return new MessageSystemNotificationViewItemBinding((LinearLayout) rootView, agreeButton,
          bottomLine, contentText, fromAccountHeadImage, fromAccountText, notificationTimeText,
          operatorLayout, operatorResultText, rejectButton, titleContentLayout, topLine);
    }
    // For a missing reject button the message ends with id/reject, in the package:type/entry form
    // that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
