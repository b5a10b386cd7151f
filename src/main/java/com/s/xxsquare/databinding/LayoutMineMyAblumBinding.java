/*
 * Binds the layout_mine_my_ablum layout to typed fields. inflate builds the view tree and hands
 * its root to bind. bind looks up a ConstraintLayout, three included album items and a
 * LinearLayout by id, then builds the binding through the private constructor. Each include is
 * wrapped by ItemAlbumLayoutBinding.bind, so those three fields are nested bindings rather than
 * raw views. The root must be a LinearLayout, and every field is final and set only once.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

public final class LayoutMineMyAblumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clXiangce;

  /**
   * All three include fields share the ItemAlbumLayoutBinding type, and each wraps a separate
   * include found under its own id.
   */
  @NonNull
  public final ItemAlbumLayoutBinding includeItemAlbumFirst;

  @NonNull
  public final ItemAlbumLayoutBinding includeItemAlbumSecond;

  @NonNull
  public final ItemAlbumLayoutBinding includeItemAlbumThird;

  @NonNull
  public final LinearLayout llUploadPic;

  private LayoutMineMyAblumBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clXiangce, @NonNull ItemAlbumLayoutBinding includeItemAlbumFirst,
      @NonNull ItemAlbumLayoutBinding includeItemAlbumSecond,
      @NonNull ItemAlbumLayoutBinding includeItemAlbumThird, @NonNull LinearLayout llUploadPic) {
    this.rootView = rootView;
    this.clXiangce = clXiangce;
    this.includeItemAlbumFirst = includeItemAlbumFirst;
    this.includeItemAlbumSecond = includeItemAlbumSecond;
    this.includeItemAlbumThird = includeItemAlbumThird;
    this.llUploadPic = llUploadPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMineMyAblumBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned unattached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineMyAblumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. Attaching is
    // done by hand below, so bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.layout_mine_my_ablum, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineMyAblumBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.cl_xiangce;
      ConstraintLayout clXiangce = rootView.findViewById(id);
      if (clXiangce == null) {
        break missingId;
      }

      id = R.id.include_item_album_first;
      // The include is fetched as a plain View and passed to the nested binding's bind; any
      // exception from that call ends this method before the later ids are checked.
      View includeItemAlbumFirst = rootView.findViewById(id);
      if (includeItemAlbumFirst == null) {
        break missingId;
      }
      ItemAlbumLayoutBinding binding_includeItemAlbumFirst = ItemAlbumLayoutBinding.bind(includeItemAlbumFirst);

      id = R.id.include_item_album_second;
      View includeItemAlbumSecond = rootView.findViewById(id);
      if (includeItemAlbumSecond == null) {
        break missingId;
      }
      ItemAlbumLayoutBinding binding_includeItemAlbumSecond = ItemAlbumLayoutBinding.bind(includeItemAlbumSecond);

      id = R.id.include_item_album_third;
      View includeItemAlbumThird = rootView.findViewById(id);
      if (includeItemAlbumThird == null) {
        break missingId;
      }
      ItemAlbumLayoutBinding binding_includeItemAlbumThird = ItemAlbumLayoutBinding.bind(includeItemAlbumThird);

      id = R.id.ll_upload_pic;
      LinearLayout llUploadPic = rootView.findViewById(id);
      if (llUploadPic == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new LayoutMineMyAblumBinding((LinearLayout) rootView, clXiangce,
          binding_includeItemAlbumFirst, binding_includeItemAlbumSecond,
          binding_includeItemAlbumThird, llUploadPic);
    }
    // Only the first missing id in lookup order is reported. For example, if both cl_xiangce and
    // ll_upload_pic are absent, the message names cl_xiangce, because id still holds it when the
    // block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
