/*
 * Binds the include_nearby_album_item layout, a LinearLayout root, to two images, a RelativeLayout
 * and three text views. inflate creates the tree and passes its root to bind. bind resolves the
 * six IDs in field order and builds the holder only when all are found; otherwise it throws a
 * NullPointerException naming the first ID that is absent.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

public final class IncludeNearbyAlbumItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivImgCovert;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvIsSelf;

  @NonNull
  public final TextView tvNums;

  @NonNull
  public final TextView tvState;

  /**
   * The constructor is private and is reached only from bind after every lookup succeeded, so none
   * of the public fields is ever null.
   */
  private IncludeNearbyAlbumItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull ImageView ivImgCovert, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvIsSelf, @NonNull TextView tvNums, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivImgCovert = ivImgCovert;
    this.rlContent = rlContent;
    this.tvIsSelf = tvIsSelf;
    this.tvNums = tvNums;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNearbyAlbumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNearbyAlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view is attached below, and only when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.include_nearby_album_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNearbyAlbumItemBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block, leaving id set to that lookup's ID for the error
    // message.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_img_covert;
      ImageView ivImgCovert = rootView.findViewById(id);
      if (ivImgCovert == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      // The ID is looked up exactly as tv_isSelf, mixed case included, so the layout must use that
      // spelling.
      id = R.id.tv_isSelf;
      TextView tvIsSelf = rootView.findViewById(id);
      if (tvIsSelf == null) {
        break missingId;
      }

      id = R.id.tv_nums;
      TextView tvNums = rootView.findViewById(id);
      if (tvNums == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException.
      return new IncludeNearbyAlbumItemBinding((LinearLayout) rootView, ivImg, ivImgCovert,
          rlContent, tvIsSelf, tvNums, tvState);
    }
    // For example, if rl_content is missing, the iv_img and iv_img_covert lookups succeed, id is
    // left at R.id.rl_content, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
