/*
 * Gives typed access to eleven views of the fragment_mine_set layout, whose root must be a
 * ScrollView: one ImageView, seven LinearLayouts, a RelativeLayout and two TextViews. Both inflate
 * overloads create the tree and pass it to bind, which is the only caller of the private
 * constructor. bind looks up the ids one at a time in a fixed order and stops at the first one
 * that finds nothing. It then throws a NullPointerException with that id's resource name, so an
 * instance exists only when every view is present. The public final fields let a holder of the
 * binding use these views without searching the tree again.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

public final class FragmentMineSetBinding implements ViewBinding {
  @NonNull
  private final ScrollView root;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llApplock;

  @NonNull
  public final LinearLayout llModifyPhone;

  @NonNull
  public final LinearLayout llModifyPwd;

  @NonNull
  public final LinearLayout llPersonalSet;

  @NonNull
  public final LinearLayout llPrivateSet;

  @NonNull
  public final LinearLayout llPushSet;

  @NonNull
  public final RelativeLayout pageHead;

  @NonNull
  public final TextView pageHeadTitle;

  @NonNull
  public final TextView tvMineSetQuit;

  /**
   * Private so an instance can be built only by bind, after all eleven lookups returned views.
   */
  private FragmentMineSetBinding(@NonNull ScrollView root, @NonNull ImageView ivBack,
      @NonNull LinearLayout llAbout, @NonNull LinearLayout llApplock,
      @NonNull LinearLayout llModifyPhone, @NonNull LinearLayout llModifyPwd,
      @NonNull LinearLayout llPersonalSet, @NonNull LinearLayout llPrivateSet,
      @NonNull LinearLayout llPushSet, @NonNull RelativeLayout pageHead,
      @NonNull TextView pageHeadTitle, @NonNull TextView tvMineSetQuit) {
    this.root = root;
    this.ivBack = ivBack;
    this.llAbout = llAbout;
    this.llApplock = llApplock;
    this.llModifyPhone = llModifyPhone;
    this.llModifyPwd = llModifyPwd;
    this.llPersonalSet = llPersonalSet;
    this.llPrivateSet = llPrivateSet;
    this.llPushSet = llPushSet;
    this.pageHead = pageHead;
    this.pageHeadTitle = pageHeadTitle;
    this.tvMineSetQuit = tvMineSetQuit;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMineSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without container layout parameters and unattached;
    // the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root that bind expects. When
    // attachToParent is true the root is added below, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.fragment_mine_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineSetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_about;
      LinearLayout llAbout = rootView.findViewById(id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.ll_applock;
      LinearLayout llApplock = rootView.findViewById(id);
      if (llApplock == null) {
        break missingId;
      }

      id = R.id.ll_modifyPhone;
      LinearLayout llModifyPhone = rootView.findViewById(id);
      if (llModifyPhone == null) {
        break missingId;
      }

      id = R.id.ll_modifyPwd;
      LinearLayout llModifyPwd = rootView.findViewById(id);
      if (llModifyPwd == null) {
        break missingId;
      }

      id = R.id.ll_personal_set;
      LinearLayout llPersonalSet = rootView.findViewById(id);
      if (llPersonalSet == null) {
        break missingId;
      }

      id = R.id.ll_private_set;
      LinearLayout llPrivateSet = rootView.findViewById(id);
      if (llPrivateSet == null) {
        break missingId;
      }

      id = R.id.ll_push_set;
      LinearLayout llPushSet = rootView.findViewById(id);
      if (llPushSet == null) {
        break missingId;
      }

      // Example: if page_head is missing, the eight lookups above succeed and this one breaks out.
      // page_head_title and tv_mine_set_quit are never looked up, and the message names page_head.
      id = R.id.page_head;
      RelativeLayout pageHead = rootView.findViewById(id);
      if (pageHead == null) {
        break missingId;
      }

      id = R.id.page_head_title;
      TextView pageHeadTitle = rootView.findViewById(id);
      if (pageHeadTitle == null) {
        break missingId;
      }

      id = R.id.tv_mine_set_quit;
      TextView tvMineSetQuit = rootView.findViewById(id);
      if (tvMineSetQuit == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView; any other root type throws
      // ClassCastException.
      return new FragmentMineSetBinding((ScrollView) rootView, ivBack, llAbout, llApplock,
          llModifyPhone, llModifyPwd, llPersonalSet, llPrivateSet, llPushSet, pageHead,
          pageHeadTitle, tvMineSetQuit);
    }
    // getResourceName maps the id held at the break to its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
