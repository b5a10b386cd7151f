/*
 * Gives typed access to the seven required views of the fragment_tab_main layout through final
 * fields. Both inflate overloads end in bind, and callers may also call bind directly on a root
 * they already have. bind checks every required ID before the private constructor runs, so an
 * instance exists only when all views were found. Otherwise it fails and names the first missing
 * ID.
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
import androidx.viewpager2.widget.ViewPager2;

import com.s.xxsquare.R;
import com.s.xxsquare.widgets.text.PFTextView;
import com.s.xxsquare.widgets.view.MainTopTabChoice;

public final class FragmentTabMainBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it receives to this
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PFTextView btnPubDynamic;

  @NonNull
  public final ImageView ivInvite;

  @NonNull
  public final RelativeLayout nearFlierLl;

  @NonNull
  public final MainTopTabChoice topTabChoice;

  @NonNull
  public final PFTextView tvMyCircle;

  @NonNull
  public final View vStatusBarBg;

  @NonNull
  public final ViewPager2 viewPagerMainFrag;

  private FragmentTabMainBinding(@NonNull RelativeLayout rootView,
      @NonNull PFTextView btnPubDynamic, @NonNull ImageView ivInvite,
      @NonNull RelativeLayout nearFlierLl, @NonNull MainTopTabChoice topTabChoice,
      @NonNull PFTextView tvMyCircle, @NonNull View vStatusBarBg,
      @NonNull ViewPager2 viewPagerMainFrag) {
    this.rootView = rootView;
    this.btnPubDynamic = btnPubDynamic;
    this.ivInvite = ivInvite;
    this.nearFlierLl = nearFlierLl;
    this.topTabChoice = topTabChoice;
    this.tvMyCircle = tvMyCircle;
    this.vStatusBarBg = vStatusBarBg;
    this.viewPagerMainFrag = viewPagerMainFrag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller must add it
    // to the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that container. Inflating with
    // attach set to true would return the parent instead of this root, so the code attaches by
    // hand below, and only when the parent is non-null.
    View root = inflater.inflate(R.layout.fragment_tab_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // After a break, id still holds the last ID tried, which is the first missing view. For
    // example, if both iv_invite and topTabChoice are absent, the error names iv_invite because it
    // is checked earlier.
    missingId: {
      id = R.id.btnPubDynamic;
      PFTextView btnPubDynamic = rootView.findViewById(id);
      if (btnPubDynamic == null) {
        break missingId;
      }

      id = R.id.iv_invite;
      ImageView ivInvite = rootView.findViewById(id);
      if (ivInvite == null) {
        break missingId;
      }

      id = R.id.nearFlierLl;
      RelativeLayout nearFlierLl = rootView.findViewById(id);
      if (nearFlierLl == null) {
        break missingId;
      }

      id = R.id.topTabChoice;
      MainTopTabChoice topTabChoice = rootView.findViewById(id);
      if (topTabChoice == null) {
        break missingId;
      }

      id = R.id.tv_my_circle;
      PFTextView tvMyCircle = rootView.findViewById(id);
      if (tvMyCircle == null) {
        break missingId;
      }

      id = R.id.v_status_bar_bg;
      View vStatusBarBg = rootView.findViewById(id);
      if (vStatusBarBg == null) {
        break missingId;
      }

      id = R.id.viewPagerMainFrag;
      ViewPager2 viewPagerMainFrag = rootView.findViewById(id);
      if (viewPagerMainFrag == null) {
        break missingId;
      }

      // All lookups succeeded. The cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new FragmentTabMainBinding((RelativeLayout) rootView, btnPubDynamic, ivInvite,
          nearFlierLl, topTabChoice, tvMyCircle, vStatusBarBg, viewPagerMainFrag);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
