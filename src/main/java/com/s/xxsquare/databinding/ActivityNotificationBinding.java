/*
 * Wraps the activity_notification layout and exposes its seven Switch controls as typed fields.
 * bind checks the switches in a fixed order and throws on the first missing id; both inflate
 * overloads route through it, so callers get either a complete binding or an exception.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch shAlbumViewingPermission;

  @NonNull
  public final Switch shCommentNotification;

  @NonNull
  public final Switch shLikeNotification;

  @NonNull
  public final Switch shPrivateChatNotification;

  @NonNull
  public final Switch shSoundReminder;

  @NonNull
  public final Switch shSystemInformation;

  @NonNull
  public final Switch shVibrationReminder;

  private ActivityNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull Switch shAlbumViewingPermission, @NonNull Switch shCommentNotification,
      @NonNull Switch shLikeNotification, @NonNull Switch shPrivateChatNotification,
      @NonNull Switch shSoundReminder, @NonNull Switch shSystemInformation,
      @NonNull Switch shVibrationReminder) {
    this.rootView = rootView;
    this.shAlbumViewingPermission = shAlbumViewingPermission;
    this.shCommentNotification = shCommentNotification;
    this.shLikeNotification = shLikeNotification;
    this.shPrivateChatNotification = shPrivateChatNotification;
    this.shSoundReminder = shSoundReminder;
    this.shSystemInformation = shSystemInformation;
    this.shVibrationReminder = shVibrationReminder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as the LinearLayout it was cast to in bind, so callers can use it without a
    // further cast.
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null here; a null parent combined with attachToParent true
      // throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below with id still
    // set to the id it was looking for, skipping every later lookup and the constructor.
    missingId: {
      id = R.id.sh_album_viewing_permission;
      Switch shAlbumViewingPermission = (Switch) rootView.findViewById(id);
      if (shAlbumViewingPermission == null) {
        break missingId;
      }

      id = R.id.sh_Comment_notification;
      Switch shCommentNotification = (Switch) rootView.findViewById(id);
      if (shCommentNotification == null) {
        break missingId;
      }

      id = R.id.sh_like_notification;
      Switch shLikeNotification = (Switch) rootView.findViewById(id);
      if (shLikeNotification == null) {
        break missingId;
      }

      id = R.id.sh_private_chat_notification;
      Switch shPrivateChatNotification = (Switch) rootView.findViewById(id);
      if (shPrivateChatNotification == null) {
        break missingId;
      }

      id = R.id.sh_sound_reminder;
      Switch shSoundReminder = (Switch) rootView.findViewById(id);
      if (shSoundReminder == null) {
        break missingId;
      }

      id = R.id.sh_system_information;
      Switch shSystemInformation = (Switch) rootView.findViewById(id);
      if (shSystemInformation == null) {
        break missingId;
      }

      id = R.id.sh_vibration_reminder;
      Switch shVibrationReminder = (Switch) rootView.findViewById(id);
      if (shVibrationReminder == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of any other class throws ClassCastException even
      // after all seven switches were found.
      return new ActivityNotificationBinding((LinearLayout) rootView, shAlbumViewingPermission,
          shCommentNotification, shLikeNotification, shPrivateChatNotification, shSoundReminder,
          shSystemInformation, shVibrationReminder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the missing view; for example, if sh_sound_reminder is
    // absent, the four earlier switches were found and the message names sh_sound_reminder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
