/*
 * Binds the second notification detail item layout: a LinearLayout root with labels for content,
 * count, time and title. inflate builds the tree from the layout resource and passes the root to
 * bind. bind resolves the four label ids in order and returns a binding only if each is found. A
 * missing label ends the lookups and raises a NullPointerException carrying that label's resource
 * name.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

public final class NotifyDetailMsgItemTypeTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentLabel;

  @NonNull
  public final TextView countLabel;

  @NonNull
  public final TextView timeLabel;

  @NonNull
  public final TextView titleLabel;

  private NotifyDetailMsgItemTypeTwoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentLabel, @NonNull TextView countLabel, @NonNull TextView timeLabel,
      @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.contentLabel = contentLabel;
    this.countLabel = countLabel;
    this.timeLabel = timeLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyDetailMsgItemTypeTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyDetailMsgItemTypeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching is a separate addView that requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.notify_detail_msg_item_type_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyDetailMsgItemTypeTwoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // tv_concent is the id whose view becomes contentLabel, so a layout with a differently named
      // content label fails at this first lookup.
      id = R.id.tv_concent;
      TextView tvConcent = rootView.findViewById(id);
      if (tvConcent == null) {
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

      // All four arguments are TextViews, so the compiler cannot catch a swap. The order must stay
      // content, count, time, title to match the constructor.
      return new NotifyDetailMsgItemTypeTwoBinding((LinearLayout) rootView, tvConcent, tvCount,
          tvTime, tvTitle);
    }
    // Runs only after a failed lookup, with id left at the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
