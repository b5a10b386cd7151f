/*
 * Binds the third notification detail item layout: a RelativeLayout root with photo and head
 * images and labels for chuli, count, time and title. inflate builds the tree from the layout
 * resource and hands the root to bind. bind checks six ids in a fixed order and creates the
 * binding only when all are present. Otherwise it throws a NullPointerException naming the first
 * id not found.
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

public final class NotifyDetailMsgItemTypeThreeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chuliLabel;

  @NonNull
  public final TextView countLabel;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final TextView timeLabel;

  @NonNull
  public final TextView titleLabel;

  private NotifyDetailMsgItemTypeThreeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chuliLabel, @NonNull TextView countLabel, @NonNull ImageView headImage,
      @NonNull ImageView photoImage, @NonNull TextView timeLabel, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.chuliLabel = chuliLabel;
    this.countLabel = countLabel;
    this.headImage = headImage;
    this.photoImage = photoImage;
    this.timeLabel = timeLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyDetailMsgItemTypeThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyDetailMsgItemTypeThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation takes layout parameters from the parent without attaching. Attaching is done
    // explicitly when requested and fails if the parent is null.
    View root = inflater.inflate(R.layout.notify_detail_msg_item_type_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyDetailMsgItemTypeThreeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // Lookups go photo, head image, then the four labels. With several views missing, the one
      // earliest in this order is the one reported.
      id = R.id.im_photo;
      ImageView photoImage = rootView.findViewById(id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.iv_headimg;
      ImageView headImage = rootView.findViewById(id);
      if (headImage == null) {
        break missingId;
      }

      // The tv_chuli view is stored in the chuliLabel field.
      id = R.id.tv_chuli;
      TextView tvChuli = rootView.findViewById(id);
      if (tvChuli == null) {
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

      // The argument order follows the constructor, with labels and images interleaved, not the
      // lookup order. Passing two views of the same type in swapped positions would still compile
      // but bind the wrong views.
      return new NotifyDetailMsgItemTypeThreeBinding((RelativeLayout) rootView, tvChuli, tvCount,
          headImage, photoImage, tvTime, tvTitle);
    }
    // id holds the failed lookup here, converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
