/*
 * Wraps the inflated dialog_old_auth_goddess_check layout, exposing its RelativeLayout root and 16
 * child views as final fields. The child views include two PieChart views and two entries, devBg
 * and vGoddessDivider, that are typed only as View. Each inflate overload builds the tree and
 * calls bind. bind resolves each id in turn and either builds the binding with all 16 views or
 * throws naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.s.xxsquare.R;
import com.s.xxsquare.widgets.text.PFTextView;

/**
 * The field references are fixed after construction. Only the views' own state can change.
 */
public final class DialogOldAuthGoddessCheckBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as View, so bind accepts any widget class under devBg and never throws
   * ClassCastException for this id. The same holds for vGoddessDivider.
   */
  @NonNull
  public final View devBg;

  @NonNull
  public final ImageView ivAlbumPercent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivInfoPercent;

  @NonNull
  public final LinearLayout llContent;

  /**
   * bind assigns the lookup results for pc_album_percent and pc_info_percent to PieChart. The
   * layout must therefore declare PieChart or a subclass there, or binding fails with
   * ClassCastException.
   */
  @NonNull
  public final PieChart pcAlbumPercent;

  @NonNull
  public final PieChart pcInfoPercent;

  @NonNull
  public final PFTextView tvAlbumPercent;

  @NonNull
  public final PFTextView tvAlbumPercentState;

  @NonNull
  public final PFTextView tvAlbumPercentTitle;

  @NonNull
  public final PFTextView tvContent;

  @NonNull
  public final PFTextView tvInfoPercent;

  @NonNull
  public final PFTextView tvInfoPercentState;

  @NonNull
  public final PFTextView tvInfoPercentTitle;

  @NonNull
  public final PFTextView tvTitle;

  @NonNull
  public final View vGoddessDivider;

  /**
   * bind supplies the arguments by position, and eight of them are consecutive PFTextViews.
   * Swapping two of them in a call or here would compile but cross-wire the title, state and value
   * texts.
   */
  private DialogOldAuthGoddessCheckBinding(@NonNull RelativeLayout rootView, @NonNull View devBg,
      @NonNull ImageView ivAlbumPercent, @NonNull ImageView ivClose,
      @NonNull ImageView ivInfoPercent, @NonNull LinearLayout llContent,
      @NonNull PieChart pcAlbumPercent, @NonNull PieChart pcInfoPercent,
      @NonNull PFTextView tvAlbumPercent, @NonNull PFTextView tvAlbumPercentState,
      @NonNull PFTextView tvAlbumPercentTitle, @NonNull PFTextView tvContent,
      @NonNull PFTextView tvInfoPercent, @NonNull PFTextView tvInfoPercentState,
      @NonNull PFTextView tvInfoPercentTitle, @NonNull PFTextView tvTitle,
      @NonNull View vGoddessDivider) {
    this.rootView = rootView;
    this.devBg = devBg;
    this.ivAlbumPercent = ivAlbumPercent;
    this.ivClose = ivClose;
    this.ivInfoPercent = ivInfoPercent;
    this.llContent = llContent;
    this.pcAlbumPercent = pcAlbumPercent;
    this.pcInfoPercent = pcInfoPercent;
    this.tvAlbumPercent = tvAlbumPercent;
    this.tvAlbumPercentState = tvAlbumPercentState;
    this.tvAlbumPercentTitle = tvAlbumPercentTitle;
    this.tvContent = tvContent;
    this.tvInfoPercent = tvInfoPercent;
    this.tvInfoPercentState = tvInfoPercentState;
    this.tvInfoPercentTitle = tvInfoPercentTitle;
    this.tvTitle = tvTitle;
    this.vGoddessDivider = vGoddessDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOldAuthGoddessCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflater call. Attaching is done afterward with addView,
   * so bind receives the layout's own root rather than the parent. parent must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static DialogOldAuthGoddessCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_old_auth_goddess_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an existing tree without inflating it. Ids are searched anywhere in the subtree, not
   * only among direct children.
   */
  @NonNull
  public static DialogOldAuthGoddessCheckBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      // Lookups go in alphabetical order of field name. If iv_close and tv_title were both
      // missing, only iv_close would appear in the exception.
      id = R.id.devBg;
      View devBg = rootView.findViewById(id);
      if (devBg == null) {
        break missingId;
      }

      id = R.id.iv_album_percent;
      ImageView ivAlbumPercent = rootView.findViewById(id);
      if (ivAlbumPercent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_info_percent;
      ImageView ivInfoPercent = rootView.findViewById(id);
      if (ivInfoPercent == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.pc_album_percent;
      PieChart pcAlbumPercent = rootView.findViewById(id);
      if (pcAlbumPercent == null) {
        break missingId;
      }

      id = R.id.pc_info_percent;
      PieChart pcInfoPercent = rootView.findViewById(id);
      if (pcInfoPercent == null) {
        break missingId;
      }

      id = R.id.tv_album_percent;
      PFTextView tvAlbumPercent = rootView.findViewById(id);
      if (tvAlbumPercent == null) {
        break missingId;
      }

      id = R.id.tv_album_percent_state;
      PFTextView tvAlbumPercentState = rootView.findViewById(id);
      if (tvAlbumPercentState == null) {
        break missingId;
      }

      id = R.id.tv_album_percent_title;
      PFTextView tvAlbumPercentTitle = rootView.findViewById(id);
      if (tvAlbumPercentTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      PFTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_info_percent;
      PFTextView tvInfoPercent = rootView.findViewById(id);
      if (tvInfoPercent == null) {
        break missingId;
      }

      id = R.id.tv_info_percent_state;
      PFTextView tvInfoPercentState = rootView.findViewById(id);
      if (tvInfoPercentState == null) {
        break missingId;
      }

      id = R.id.tv_info_percent_title;
      PFTextView tvInfoPercentTitle = rootView.findViewById(id);
      if (tvInfoPercentTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      PFTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_goddess_divider;
      View vGoddessDivider = rootView.findViewById(id);
      if (vGoddessDivider == null) {
        break missingId;
      }

      // The RelativeLayout cast runs last, so a wrong root class is reported as
      // ClassCastException, not as a missing id.
      return new DialogOldAuthGoddessCheckBinding((RelativeLayout) rootView, devBg,
          ivAlbumPercent, ivClose, ivInfoPercent, llContent, pcAlbumPercent, pcInfoPercent,
          tvAlbumPercent, tvAlbumPercentState, tvAlbumPercentTitle, tvContent, tvInfoPercent,
          tvInfoPercentState, tvInfoPercentTitle, tvTitle, vGoddessDivider);
    }
    // The message uses the full resource name, for example one ending in ":id/tv_title", so the
    // layout entry can be found directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
