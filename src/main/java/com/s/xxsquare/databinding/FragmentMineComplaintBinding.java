/*
 * Binds the views of the fragment_mine_complaint layout, whose root is a ScrollView, to typed
 * fields. These are five RadioButtons, five numbered TextViews, an editable description field, two
 * image views, two LinearLayout containers, and the commit and time texts. Both inflate methods
 * build the layout and pass its root to bind. bind checks all eighteen required IDs in a fixed
 * order, then builds the binding through the private constructor. A missing ID stops the lookups
 * and throws a NullPointerException naming that ID, and a root that is not a ScrollView fails the
 * final cast.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

public final class FragmentMineComplaintBinding implements ViewBinding {
  /**
   * The root is a ScrollView, not a LinearLayout, so both getRoot's return type and the cast in
   * bind depend on it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPics;

  @NonNull
  public final LinearLayout llImgs;

  @NonNull
  public final LinearLayout normalQus;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioButton rb4;

  @NonNull
  public final RadioButton rb5;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvCommit1;

  /**
   * Typed as EditText, unlike the other tv fields, so the view at tv_desc accepts input. bind also
   * looks it up as an EditText.
   */
  @NonNull
  public final EditText tvDesc;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameters follow the field order. The five RadioButtons and the five TextViews each form a
   * run of one type, so swapping two of them would still compile and bind the wrong views.
   */
  private FragmentMineComplaintBinding(@NonNull ScrollView rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivPics, @NonNull LinearLayout llImgs, @NonNull LinearLayout normalQus,
      @NonNull RadioButton rb1, @NonNull RadioButton rb2, @NonNull RadioButton rb3,
      @NonNull RadioButton rb4, @NonNull RadioButton rb5, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5,
      @NonNull TextView tvCommit, @NonNull TextView tvCommit1, @NonNull EditText tvDesc,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivPics = ivPics;
    this.llImgs = llImgs;
    this.normalQus = normalQus;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rb4 = rb4;
    this.rb5 = rb5;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tvCommit = tvCommit;
    this.tvCommit1 = tvCommit1;
    this.tvDesc = tvDesc;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. It receives the view only when attachToParent is true,
    // and must then be non-null.
    View root = inflater.inflate(R.layout.fragment_mine_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineComplaintBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported.
    int id;
    // A break skips the return and lands on the throw, with id holding the ID tried last.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_pics;
      ImageView ivPics = rootView.findViewById(R.id.iv_pics);
      if (ivPics == null) {
        break missingId;
      }

      id = R.id.ll_imgs;
      LinearLayout llImgs = rootView.findViewById(R.id.ll_imgs);
      if (llImgs == null) {
        break missingId;
      }

      id = R.id.normal_qus;
      LinearLayout normalQus = rootView.findViewById(R.id.normal_qus);
      if (normalQus == null) {
        break missingId;
      }

      // rb_1 through rb_5 are checked in numeric order, then tv_1 through tv_5. When several are
      // missing, the lowest-numbered RadioButton is reported before any TextView.
      id = R.id.rb_1;
      RadioButton rb1 = rootView.findViewById(R.id.rb_1);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb_2;
      RadioButton rb2 = rootView.findViewById(R.id.rb_2);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb_3;
      RadioButton rb3 = rootView.findViewById(R.id.rb_3);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.rb_4;
      RadioButton rb4 = rootView.findViewById(R.id.rb_4);
      if (rb4 == null) {
        break missingId;
      }

      id = R.id.rb_5;
      RadioButton rb5 = rootView.findViewById(R.id.rb_5);
      if (rb5 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(R.id.tv_1);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = rootView.findViewById(R.id.tv_2);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = rootView.findViewById(R.id.tv_3);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = rootView.findViewById(R.id.tv_4);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      TextView tv5 = rootView.findViewById(R.id.tv_5);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(R.id.tv_commit);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_commit1;
      TextView tvCommit1 = rootView.findViewById(R.id.tv_commit1);
      if (tvCommit1 == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      EditText tvDesc = rootView.findViewById(R.id.tv_desc);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      // The cast to ScrollView runs only after all eighteen lookups pass. A different root type
      // throws ClassCastException instead of the NullPointerException below.
      return new FragmentMineComplaintBinding((ScrollView) rootView, ivBack, ivPics, llImgs,
          normalQus, rb1, rb2, rb3, rb4, rb5, tv1, tv2, tv3, tv4, tv5, tvCommit, tvCommit1, tvDesc,
          tvTime);
    }
    // For example, if tv_commit1 is missing but tv_commit exists, id was last set to
    // R.id.tv_commit1, so the message ends with a resource name ending in id/tv_commit1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
