/*
 * Gives typed access to the four required views of the fragment_tab_msg_new layout. The inflate
 * overloads inflate the layout and pass its root to bind. bind checks each ID in turn and either
 * builds the object or throws, naming the first missing ID.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.s.xxsquare.R;

public final class FragmentTabMsgNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivInvite;

  @NonNull
  public final SlidingTabLayout tablayout;

  @NonNull
  public final View vStatusBarBg;

  @NonNull
  public final ViewPager viewPagerMainFrag;

  private FragmentTabMsgNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivInvite,
      @NonNull SlidingTabLayout tablayout, @NonNull View vStatusBarBg,
      @NonNull ViewPager viewPagerMainFrag) {
    this.rootView = rootView;
    this.ivInvite = ivInvite;
    this.tablayout = tablayout;
    this.vStatusBarBg = vStatusBarBg;
    this.viewPagerMainFrag = viewPagerMainFrag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabMsgNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabMsgNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the layout root rather than the parent. A true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tab_msg_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabMsgNewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id keeps the ID being checked at each break. If both iv_invite and tablayout are missing,
    // iv_invite is reported because it comes first.
    missingId: {
      id = R.id.iv_invite;
      ImageView ivInvite = rootView.findViewById(id);
      if (ivInvite == null) {
        break missingId;
      }

      id = R.id.tablayout;
      SlidingTabLayout tablayout = rootView.findViewById(id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.v_status_bar_bg;
      View vStatusBarBg = rootView.findViewById(id);
      if (vStatusBarBg == null) {
        break missingId;
      }

      id = R.id.viewPagerMainFrag;
      ViewPager viewPagerMainFrag = rootView.findViewById(id);
      if (viewPagerMainFrag == null) {
        break missingId;
      }

      // All four views were found. The cast throws if the root is not a RelativeLayout.
      return new FragmentTabMsgNewBinding((RelativeLayout) rootView, ivInvite, tablayout,
          vStatusBarBg, viewPagerMainFrag);
    }
    // getResourceName gives the readable ID name used in the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
