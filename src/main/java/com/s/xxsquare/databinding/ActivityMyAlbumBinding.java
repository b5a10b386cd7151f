/*
 * Holds direct references to the views of the my-album layout, each found once by ID. inflate
 * builds the view tree and passes it to bind. bind looks up each required view in turn and either
 * builds the binding or throws, naming the first ID it could not find. The included title bar is
 * wrapped in its own IncludeBaseTitleBarBinding. No data variables or listeners are involved, so
 * callers attach behaviour through the exposed fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;
import com.s.xxsquare.widgets.text.PFTextView;

public final class ActivityMyAlbumBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so a root of any other type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imCheckXiaofei;

  @NonNull
  public final LinearLayout llBottomLayout;

  @NonNull
  public final LinearLayout llCheckBurnAfterReading;

  @NonNull
  public final RelativeLayout rlBottomLayout;

  @NonNull
  public final RecyclerView rvMyAlbum;

  /**
   * Holds a binding for the included title bar rather than a plain view.
   */
  @NonNull
  public final IncludeBaseTitleBarBinding titleLayout;

  @NonNull
  public final TextView tvCheckAll;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final PFTextView tvUpAlbum;

  @NonNull
  public final TextView tvYuehou;

  @NonNull
  public final View vLayout;

  private ActivityMyAlbumBinding(@NonNull LinearLayout rootView, @NonNull ImageView imCheckXiaofei,
      @NonNull LinearLayout llBottomLayout, @NonNull LinearLayout llCheckBurnAfterReading,
      @NonNull RelativeLayout rlBottomLayout, @NonNull RecyclerView rvMyAlbum,
      @NonNull IncludeBaseTitleBarBinding titleLayout, @NonNull TextView tvCheckAll,
      @NonNull TextView tvDelete, @NonNull PFTextView tvUpAlbum, @NonNull TextView tvYuehou,
      @NonNull View vLayout) {
    this.rootView = rootView;
    this.imCheckXiaofei = imCheckXiaofei;
    this.llBottomLayout = llBottomLayout;
    this.llCheckBurnAfterReading = llCheckBurnAfterReading;
    this.rlBottomLayout = rlBottomLayout;
    this.rvMyAlbum = rvMyAlbum;
    this.titleLayout = titleLayout;
    this.tvCheckAll = tvCheckAll;
    this.tvDelete = tvDelete;
    this.tvUpAlbum = tvUpAlbum;
    this.tvYuehou = tvYuehou;
    this.vLayout = vLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root is neither attached nor given layout params by a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params. Attaching by hand
    // afterwards keeps the returned view the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_my_album, parent, false);
    // parent must be non-null whenever attachToParent is true; otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAlbumBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block. Reaching the return means all eleven
    // views were found; any break falls through to the throw below.
    missingId: {
      id = R.id.im_check_xiaofei;
      ImageView imCheckXiaofei = rootView.findViewById(id);
      if (imCheckXiaofei == null) {
        break missingId;
      }

      id = R.id.ll_bottom_layout;
      LinearLayout llBottomLayout = rootView.findViewById(id);
      if (llBottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_check_burn_after_reading;
      LinearLayout llCheckBurnAfterReading = rootView.findViewById(id);
      if (llCheckBurnAfterReading == null) {
        break missingId;
      }

      id = R.id.rl_bottom_layout;
      RelativeLayout rlBottomLayout = rootView.findViewById(id);
      if (rlBottomLayout == null) {
        break missingId;
      }

      id = R.id.rv_my_album;
      RecyclerView rvMyAlbum = rootView.findViewById(id);
      if (rvMyAlbum == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // The include view is wrapped in its own binding as soon as it is found, before the
      // remaining lookups run.
      IncludeBaseTitleBarBinding binding_titleLayout = IncludeBaseTitleBarBinding.bind(titleLayout);

      id = R.id.tv_check_all;
      TextView tvCheckAll = rootView.findViewById(id);
      if (tvCheckAll == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_up_album;
      PFTextView tvUpAlbum = rootView.findViewById(id);
      if (tvUpAlbum == null) {
        break missingId;
      }

      id = R.id.tv_yuehou;
      TextView tvYuehou = rootView.findViewById(id);
      if (tvYuehou == null) {
        break missingId;
      }

      id = R.id.v_layout;
      View vLayout = rootView.findViewById(id);
      if (vLayout == null) {
        break missingId;
      }

      return new ActivityMyAlbumBinding((LinearLayout) rootView, imCheckXiaofei, llBottomLayout,
          llCheckBurnAfterReading, rlBottomLayout, rvMyAlbum, binding_titleLayout, tvCheckAll,
          tvDelete, tvUpAlbum, tvYuehou, vLayout);
    }
    // Turns the numeric ID into its resource name, in the form package:id/name, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
