/*
 * Binds the ack_msg_info_layout screen under a RelativeLayout root: an app bar with a toolbar and
 * a sliding tab strip over a ViewPager, plus an unread DropCover. inflate builds the view tree and
 * hands it to bind. bind looks up each of the five required children, then either returns a
 * binding holding them or throws naming the missing id. The fields are final, so a binding stays
 * tied to the view tree it was built from.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.netease.nim.uikit.common.ui.drop.DropCover;
import com.s.xxsquare.R;
import com.s.xxsquare.tabMsg.nim.common.ui.viewpager.PagerSlidingTabStrip;

public final class AckMsgInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ViewPager mainTabPager;

  @NonNull
  public final PagerSlidingTabStrip tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final DropCover unreadCover;

  private AckMsgInfoLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ViewPager mainTabPager,
      @NonNull PagerSlidingTabStrip tabs, @NonNull Toolbar toolbar,
      @NonNull DropCover unreadCover) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.mainTabPager = mainTabPager;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.unreadCover = unreadCover;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AckMsgInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach false, the root gets no parent layout parameters and stays
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AckMsgInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ack_msg_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AckMsgInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.main_tab_pager;
      ViewPager mainTabPager = rootView.findViewById(id);
      if (mainTabPager == null) {
        break missingId;
      }

      id = R.id.tabs;
      PagerSlidingTabStrip tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.unread_cover;
      DropCover unreadCover = rootView.findViewById(id);
      if (unreadCover == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException, even after all five lookups succeed.
      return new AckMsgInfoLayoutBinding((RelativeLayout) rootView, appBarLayout, mainTabPager,
          tabs, toolbar, unreadCover);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
