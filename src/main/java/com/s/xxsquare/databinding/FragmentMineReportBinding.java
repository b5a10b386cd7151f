/*
 * Gives typed access to six views of the fragment_mine_report layout, whose root must be a
 * ScrollView: two ImageViews, two LinearLayouts and two TextViews. The inflate overloads build the
 * tree and pass it to bind, the only route to the private constructor, which finds every view by
 * id in a fixed order. The first id that finds no view ends binding with a NullPointerException
 * naming that id. A layout missing any of these views therefore never yields an instance.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

public final class FragmentMineReportBinding implements ViewBinding {
  @NonNull
  private final ScrollView root;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPics;

  @NonNull
  public final LinearLayout llImgs;

  @NonNull
  public final LinearLayout llTypes;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvCommit1;

  /**
   * Called only after bind has found all six views, so no field is ever null.
   */
  private FragmentMineReportBinding(@NonNull ScrollView root, @NonNull ImageView ivBack,
      @NonNull ImageView ivPics, @NonNull LinearLayout llImgs, @NonNull LinearLayout llTypes,
      @NonNull TextView tvCommit, @NonNull TextView tvCommit1) {
    this.root = root;
    this.ivBack = ivBack;
    this.ivPics = ivPics;
    this.llImgs = llImgs;
    this.llTypes = llTypes;
    this.tvCommit = tvCommit;
    this.tvCommit1 = tvCommit1;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMineReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The root is added to it below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mine_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_pics;
      ImageView ivPics = rootView.findViewById(id);
      if (ivPics == null) {
        break missingId;
      }

      id = R.id.ll_imgs;
      LinearLayout llImgs = rootView.findViewById(id);
      if (llImgs == null) {
        break missingId;
      }

      id = R.id.ll_types;
      LinearLayout llTypes = rootView.findViewById(id);
      if (llTypes == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_commit1;
      TextView tvCommit1 = rootView.findViewById(id);
      if (tvCommit1 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView and throws ClassCastException
      // otherwise.
      return new FragmentMineReportBinding((ScrollView) rootView, ivBack, ivPics, llImgs, llTypes,
          tvCommit, tvCommit1);
    }
    // Example: with ll_types absent, the first three lookups pass, the fourth breaks out, and the
    // message names ll_types.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
