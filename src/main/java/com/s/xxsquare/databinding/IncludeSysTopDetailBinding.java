/*
 * Binds the include_sys_top_detail layout to typed fields: a LinearLayout root with two image
 * views and three text views (content, count, title). It shares iv_headimg and tv_count with
 * IncludeSysDetailBinding and adds iv_img, tv_content and tv_title. inflate creates the tree and
 * forwards it to bind. bind returns a binding only after all five lookups succeed, and otherwise
 * throws NullPointerException naming the first missing id.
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

public final class IncludeSysTopDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headImg;

  /**
   * Bound from the id iv_img, which is distinct from the iv_headimg view held in headImg.
   */
  @NonNull
  public final ImageView imgView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView titleText;

  private IncludeSysTopDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView headImg,
      @NonNull ImageView imgView, @NonNull TextView contentText, @NonNull TextView countText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.headImg = headImg;
    this.imgView = imgView;
    this.contentText = contentText;
    this.countText = countText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSysTopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The detached root returned here must be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSysTopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_sys_top_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSysTopDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // The lookups run headImg, imgView, contentText, countText, titleText, and the first null
    // breaks out to the throw below with id unchanged.
    missingId: {
      id = R.id.iv_headimg;
      ImageView headImg = rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView imgView = rootView.findViewById(id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root element must be a LinearLayout, or this cast throws ClassCastException.
      return new IncludeSysTopDetailBinding((LinearLayout) rootView, headImg, imgView, contentText,
          countText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
