/*
 * Binds dialog_more_action to fields: three LinearLayouts and a PFTextView inside a LinearLayout
 * root. Both inflate overloads pass the inflated root to bind. bind looks up the four IDs in order
 * and returns a binding only when every lookup is non-null; otherwise it throws with the name of
 * the first missing ID.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;
import com.s.xxsquare.widgets.text.PFTextView;

public final class DialogMoreActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBlock;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final PFTextView tvCancel;

  private DialogMoreActionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBlock,
      @NonNull LinearLayout llRemark, @NonNull LinearLayout llReport,
      @NonNull PFTextView tvCancel) {
    this.rootView = rootView;
    this.llBlock = llBlock;
    this.llRemark = llRemark;
    this.llReport = llReport;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoreActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching; the caller places
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoreActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back instead of parent, and bind always
    // receives the LinearLayout.
    View root = inflater.inflate(R.layout.dialog_more_action, parent, false);
    if (attachToParent) {
      // Attaching manually needs a non-null parent; with a null parent this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoreActionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID goes into the exception.
    int id;
    missingId: {
      // ll_block is checked first, then ll_remark, ll_report and tv_cancel; that order decides
      // which ID is reported when several are absent.
      id = R.id.ll_block;
      LinearLayout llBlock = rootView.findViewById(id);
      if (llBlock == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = rootView.findViewById(id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.ll_report;
      LinearLayout llReport = rootView.findViewById(id);
      if (llReport == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      PFTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // All four lookups succeeded; the cast requires a LinearLayout at the layout root.
      return new DialogMoreActionBinding((LinearLayout) rootView, llBlock, llRemark, llReport,
          tvCancel);
    }
    // Only a break reaches here, so id holds the failed lookup's ID, turned into package:id/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
