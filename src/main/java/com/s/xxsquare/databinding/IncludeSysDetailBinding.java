/*
 * Binds the include_sys_detail layout to typed fields: a LinearLayout root with two image views
 * (iv_headimg, iv_tip) and four text views (tv_count, tv_msg, tv_time, tv_tip). inflate builds the
 * tree and hands the root to bind. bind looks up the six children in that order and returns only
 * when all are found, otherwise throwing NullPointerException with the name of the first missing
 * id.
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

public final class IncludeSysDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headImg;

  /**
   * iv_tip and tv_tip are separate views, one image and one text, bound to tipImg and tipText.
   */
  @NonNull
  public final ImageView tipImg;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView msgText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView tipText;

  private IncludeSysDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView headImg,
      @NonNull ImageView tipImg, @NonNull TextView countText, @NonNull TextView msgText,
      @NonNull TextView timeText, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.headImg = headImg;
    this.tipImg = tipImg;
    this.countText = countText;
    this.msgText = msgText;
    this.timeText = timeText;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSysDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSysDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_sys_detail, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since the parent was only used for layout
      // params during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSysDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      // The iv_headimg and tv_count ids are also used by IncludeSysTopDetailBinding; findViewById
      // only searches this tree, so each tree resolves its own child.
      id = R.id.iv_headimg;
      ImageView headImg = rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView tipImg = rootView.findViewById(id);
      if (tipImg == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView msgText = rootView.findViewById(id);
      if (msgText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      return new IncludeSysDetailBinding((LinearLayout) rootView, headImg, tipImg, countText,
          msgText, timeText, tipText);
    }
    // For example, if tv_time is absent, id holds R.id.tv_time at the break and the message names
    // that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
