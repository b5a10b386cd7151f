/*
 * Binds the notification message list item layout: a RelativeLayout root with a head image and
 * labels for content, count, time and title. inflate builds the tree from the layout resource and
 * delegates to bind. bind resolves five ids in a fixed order and creates the binding only when all
 * are found. Otherwise it throws with the resource name of the first missing id.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

public final class NotifyMsgItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentLabel;

  @NonNull
  public final TextView countLabel;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final TextView timeLabel;

  @NonNull
  public final TextView titleLabel;

  private NotifyMsgItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView contentLabel,
      @NonNull TextView countLabel, @NonNull ImageView headImage, @NonNull TextView timeLabel,
      @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.contentLabel = contentLabel;
    this.countLabel = countLabel;
    this.headImage = headImage;
    this.timeLabel = timeLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyMsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout parameters, then attaches explicitly only on request.
    // That step throws if the parent is null.
    View root = inflater.inflate(R.layout.notify_msg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyMsgItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // Lookups run head image first, then the labels. For example, a layout missing only tv_time
      // passes the first three checks and reports tv_time.
      id = R.id.iv_headimg;
      ImageView headImage = rootView.findViewById(id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The constructor expects content and count before the head image, so the arguments are
      // reordered from the lookup sequence. Swapping two TextViews here would compile but bind the
      // wrong labels.
      return new NotifyMsgItemBinding((RelativeLayout) rootView, tvContent, tvCount, headImage,
          tvTime, tvTitle);
    }
    // id is left at the failed lookup, and getResourceName gives its readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
