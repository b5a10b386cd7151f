/*
 * Binds the item_data_type layout to typed final fields: eighteen looked-up child views plus the
 * RelativeLayout root returned by getRoot. inflate creates the layout, optionally adds it to a
 * parent, and delegates to bind. bind resolves the child IDs in a fixed order and fails fast with
 * a NullPointerException naming the first missing ID. The private constructor sets every field
 * once, so a binding always refers to a single fully resolved view tree.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;
import com.s.xxsquare.widgets.text.PFTextView;

public final class ItemDataTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout clName;

  @NonNull
  public final ImageView imGoddess;

  @NonNull
  public final ImageView imReal;

  @NonNull
  public final ImageView imVip;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivFrameBg;

  @NonNull
  public final LinearLayout llJiesao;

  @NonNull
  public final PFTextView tvDistance;

  @NonNull
  public final PFTextView tvExtension;

  @NonNull
  public final PFTextView tvIntroduce;

  @NonNull
  public final PFTextView tvName;

  @NonNull
  public final PFTextView tvOnlineState;

  @NonNull
  public final PFTextView tvPhotoNum;

  /**
   * Filled from the view whose ID is tvbtn; bind holds it in a local named button before passing
   * it to the constructor in this position.
   */
  @NonNull
  public final PFTextView tvBtn;

  @NonNull
  public final View onlineStateMark;

  @NonNull
  public final View viewHasFrameBgDev;

  @NonNull
  public final View viewNoFrameBgDev;

  /**
   * Parameter order must match the argument list in bind exactly. There are five ImageViews, seven
   * PFTextViews and three plain Views among the parameters, so swapping two of the same type would
   * compile and silently point a field at the wrong view.
   */
  private ItemDataTypeBinding(@NonNull RelativeLayout root, @NonNull Barrier barrier,
      @NonNull ConstraintLayout clName, @NonNull ImageView imGoddess, @NonNull ImageView imReal,
      @NonNull ImageView imVip, @NonNull ImageView ivAvatar, @NonNull ImageView ivFrameBg,
      @NonNull LinearLayout llJiesao, @NonNull PFTextView tvDistance,
      @NonNull PFTextView tvExtension, @NonNull PFTextView tvIntroduce, @NonNull PFTextView tvName,
      @NonNull PFTextView tvOnlineState, @NonNull PFTextView tvPhotoNum,
      @NonNull PFTextView tvBtn, @NonNull View onlineStateMark, @NonNull View viewHasFrameBgDev,
      @NonNull View viewNoFrameBgDev) {
    this.root = root;
    this.barrier = barrier;
    this.clName = clName;
    this.imGoddess = imGoddess;
    this.imReal = imReal;
    this.imVip = imVip;
    this.ivAvatar = ivAvatar;
    this.ivFrameBg = ivFrameBg;
    this.llJiesao = llJiesao;
    this.tvDistance = tvDistance;
    this.tvExtension = tvExtension;
    this.tvIntroduce = tvIntroduce;
    this.tvName = tvName;
    this.tvOnlineState = tvOnlineState;
    this.tvPhotoNum = tvPhotoNum;
    this.tvBtn = tvBtn;
    this.onlineStateMark = onlineStateMark;
    this.viewHasFrameBgDev = viewHasFrameBgDev;
    this.viewNoFrameBgDev = viewNoFrameBgDev;
  }

  /**
   * Returns the same root that bind received and cast, so it is the view that was inflated or
   * passed in.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDataTypeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below. When several views are missing, the exception reports the
    // earliest in this sequence, for instance barrier before cl_name.
    missingId: {
      id = R.id.barrier;
      // findViewById searches rootView and its descendants. The result is cast to the local's
      // declared type, so a view with this ID but of another class fails with ClassCastException
      // rather than taking the missing-ID path.
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cl_name;
      ConstraintLayout clName = rootView.findViewById(id);
      if (clName == null) {
        break missingId;
      }

      id = R.id.imGoddess;
      ImageView imGoddess = rootView.findViewById(id);
      if (imGoddess == null) {
        break missingId;
      }

      id = R.id.imReal;
      ImageView imReal = rootView.findViewById(id);
      if (imReal == null) {
        break missingId;
      }

      id = R.id.imVip;
      ImageView imVip = rootView.findViewById(id);
      if (imVip == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivFrameBg;
      ImageView ivFrameBg = rootView.findViewById(id);
      if (ivFrameBg == null) {
        break missingId;
      }

      id = R.id.ll_jiesao;
      LinearLayout llJiesao = rootView.findViewById(id);
      if (llJiesao == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      PFTextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvExtension;
      PFTextView tvExtension = rootView.findViewById(id);
      if (tvExtension == null) {
        break missingId;
      }

      id = R.id.tvIntroduce;
      PFTextView tvIntroduce = rootView.findViewById(id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tvName;
      PFTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_online_state;
      PFTextView tvOnlineState = rootView.findViewById(id);
      if (tvOnlineState == null) {
        break missingId;
      }

      id = R.id.tvPhotoNum;
      PFTextView tvPhotoNum = rootView.findViewById(id);
      if (tvPhotoNum == null) {
        break missingId;
      }

      // The tvbtn ID is all lower case while the field is tvBtn, so a search for the field name
      // will not find this layout ID.
      id = R.id.tvbtn;
      PFTextView button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.v_onlinestate_mark;
      View onlineStateMark = rootView.findViewById(id);
      if (onlineStateMark == null) {
        break missingId;
      }

      id = R.id.viewHasFrameBgDev;
      View viewHasFrameBgDev = rootView.findViewById(id);
      if (viewHasFrameBgDev == null) {
        break missingId;
      }

      id = R.id.viewNoFrameBgDev;
      View viewNoFrameBgDev = rootView.findViewById(id);
      if (viewNoFrameBgDev == null) {
        break missingId;
      }

      // The cast requires the bound tree's top view to be a RelativeLayout.
      return new ItemDataTypeBinding((RelativeLayout) rootView, barrier, clName, imGoddess, imReal,
          imVip, ivAvatar, ivFrameBg, llJiesao, tvDistance, tvExtension, tvIntroduce, tvName,
          tvOnlineState, tvPhotoNum, button, onlineStateMark, viewHasFrameBgDev, viewNoFrameBgDev);
    }
    // Reached only through a break, with id set to the lookup that returned null. getResourceName
    // turns that number into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemDataTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDataTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that inflate returns the item root instead of parent. Adding it
    // manually afterward means bind always searches the item's own tree.
    View root = inflater.inflate(R.layout.item_data_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
