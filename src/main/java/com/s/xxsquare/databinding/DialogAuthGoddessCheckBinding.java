/*
 * Binds thirteen views looked up in dialog_auth_goddess_check to typed public fields, and keeps
 * the RelativeLayout root private behind getRoot. Both inflate overloads end in bind, which runs
 * one findViewById per field in a fixed order and throws on the first ID that yields null, so a
 * returned binding never holds a null view. All fields are final and set once in the private
 * constructor, so a binding keeps referring to the same views for as long as it lives.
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

import com.s.xxsquare.R;
import com.s.xxsquare.widgets.text.PFTextView;

public final class DialogAuthGoddessCheckBinding implements ViewBinding {
  /**
   * Kept private so callers reach the root only through getRoot, which narrows the ViewBinding
   * return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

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

  private DialogAuthGoddessCheckBinding(@NonNull RelativeLayout rootView, @NonNull View devBg,
      @NonNull ImageView ivAlbumPercent, @NonNull ImageView ivClose,
      @NonNull ImageView ivInfoPercent, @NonNull LinearLayout llContent,
      @NonNull PFTextView tvAlbumPercent, @NonNull PFTextView tvAlbumPercentState,
      @NonNull PFTextView tvAlbumPercentTitle, @NonNull PFTextView tvContent,
      @NonNull PFTextView tvInfoPercent, @NonNull PFTextView tvInfoPercentState,
      @NonNull PFTextView tvInfoPercentTitle, @NonNull PFTextView tvTitle) {
    this.rootView = rootView;
    this.devBg = devBg;
    this.ivAlbumPercent = ivAlbumPercent;
    this.ivClose = ivClose;
    this.ivInfoPercent = ivInfoPercent;
    this.llContent = llContent;
    this.tvAlbumPercent = tvAlbumPercent;
    this.tvAlbumPercentState = tvAlbumPercentState;
    this.tvAlbumPercentTitle = tvAlbumPercentTitle;
    this.tvContent = tvContent;
    this.tvInfoPercent = tvInfoPercent;
    this.tvInfoPercentState = tvInfoPercentState;
    this.tvInfoPercentTitle = tvInfoPercentTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthGoddessCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root with no parent and no parent-based layout params; the caller has to place
    // getRoot() in a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthGoddessCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root rather than parent;
    // when parent is given, it only supplies layout params for that root.
    View root = inflater.inflate(R.layout.dialog_auth_goddess_check, parent, false);
    if (attachToParent) {
      // Adding the root by hand keeps the return value the same whether or not it is attached; a
      // null parent with attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthGoddessCheckBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID goes into the exception.
    int id;
    missingId: {
      // Lookups run in field order, so if devBg and tv_title were both absent, the message would
      // name devBg because it is checked first.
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

      // Every local here has passed its null check. The cast needs the layout root to be a
      // RelativeLayout; otherwise a ClassCastException is thrown instead of the
      // NullPointerException below.
      return new DialogAuthGoddessCheckBinding((RelativeLayout) rootView, devBg, ivAlbumPercent,
          ivClose, ivInfoPercent, llContent, tvAlbumPercent, tvAlbumPercentState,
          tvAlbumPercentTitle, tvContent, tvInfoPercent, tvInfoPercentState, tvInfoPercentTitle,
          tvTitle);
    }
    // getResourceName turns the numeric id back into its package:id/name form, so the message
    // shows the XML ID that is missing rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
