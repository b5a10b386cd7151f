/*
 * Binds the dynamic detail layout: a RelativeLayout root and six child views, including a
 * RecyclerView, a SmartRefreshLayout and a PFEditTextView. Both inflate paths end in bind, which
 * resolves every view by id in a fixed order. The instance is constructed only when none of the
 * views is missing; otherwise an exception names the first absent id.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;
import com.s.xxsquare.widgets.text.PFEditTextView;
import com.s.xxsquare.widgets.text.PFTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityDynamicDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout beCommentLl;

  @NonNull
  public final View bgComment;

  @NonNull
  public final PFTextView btnSendComment;

  @NonNull
  public final RecyclerView detailRv;

  @NonNull
  public final PFEditTextView etCommend;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityDynamicDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout beCommentLl, @NonNull View bgComment,
      @NonNull PFTextView btnSendComment, @NonNull RecyclerView detailRv,
      @NonNull PFEditTextView etCommend, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.beCommentLl = beCommentLl;
    this.bgComment = bgComment;
    this.btnSendComment = btnSendComment;
    this.detailRv = detailRv;
    this.etCommend = etCommend;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params to the root, but attachToRoot is false. Attaching happens
    // only through the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dynamic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup records its id before it searches, and a null result breaks out of this labeled
    // block. The only normal exit is the return at its end, so the lines after the block handle
    // exactly the missing-view case.
    missingId: {
      id = R.id.beCommentLl;
      LinearLayout beCommentLl = (LinearLayout) rootView.findViewById(id);
      if (beCommentLl == null) {
        break missingId;
      }

      id = R.id.bgComment;
      // bgComment is taken as a plain View, so whatever widget sits at this id is accepted without
      // a cast.
      View bgComment = rootView.findViewById(id);
      if (bgComment == null) {
        break missingId;
      }

      id = R.id.btnSendComment;
      PFTextView btnSendComment = (PFTextView) rootView.findViewById(id);
      if (btnSendComment == null) {
        break missingId;
      }

      id = R.id.detailRv;
      RecyclerView detailRv = (RecyclerView) rootView.findViewById(id);
      if (detailRv == null) {
        break missingId;
      }

      id = R.id.etCommend;
      // The view at etCommend must be a PFEditTextView or a subclass of it, or this cast throws
      // ClassCastException.
      PFEditTextView etCommend = (PFEditTextView) rootView.findViewById(id);
      if (etCommend == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed after all six children were
      // found.
      return new ActivityDynamicDetailBinding((RelativeLayout) rootView, beCommentLl, bgComment,
          btnSendComment, detailRv, etCommend, refreshLayout);
    }
    // Example: if beCommentLl, bgComment and btnSendComment are found but detailRv is not, id is
    // R.id.detailRv and the message ends in package:id/detailRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
