/*
 * Binds the first notification detail item layout: a RelativeLayout root holding a head image and
 * labels for count, time and title. inflate builds the tree from the layout resource and passes
 * the root to bind. bind resolves the four ids in a fixed order and throws on the first one
 * missing. On success every public field is non-null and points into the given root.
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

public final class NotifyDetailMsgItemTypeOneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView countLabel;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final TextView timeLabel;

  @NonNull
  public final TextView titleLabel;

  private NotifyDetailMsgItemTypeOneBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView countLabel, @NonNull ImageView headImage, @NonNull TextView timeLabel,
      @NonNull TextView titleLabel) {
    this.rootView = rootView;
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
  public static NotifyDetailMsgItemTypeOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyDetailMsgItemTypeOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters during inflation. The separate addView runs only
    // when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.notify_detail_msg_item_type_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyDetailMsgItemTypeOneBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing: if both tv_count
      // and tv_title are absent, tv_count is named because it is checked first.
      id = R.id.iv_headimg;
      ImageView headImage = rootView.findViewById(id);
      if (headImage == null) {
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

      // The constructor takes countLabel before headImage, so the arguments differ from the lookup
      // order. Keep this mapping when adding or reordering views.
      return new NotifyDetailMsgItemTypeOneBinding((RelativeLayout) rootView, tvCount, headImage,
          tvTime, tvTitle);
    }
    // Reached only through a break, with id set to the failed lookup, whose resource name is put
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
