/*
 * Binds fragment_mine_authentication, a LinearLayout root with a tip TextView, a back ImageView
 * and two TextViews with ids tv_man and tv_woman. Binding starts at inflate or bind and ends in
 * the private constructor, which stores each view in a final field. Lookups run in the order
 * authTip, iv_back, tv_man, tv_woman. The first one not found decides the id named in the thrown
 * exception.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

public final class FragmentMineAuthenticationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authTip;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvMan;

  @NonNull
  public final TextView tvWoman;

  /**
   * Stores the views without checking them, because bind performs the null checks before calling
   * it.
   */
  private FragmentMineAuthenticationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView authTip, @NonNull ImageView ivBack, @NonNull TextView tvMan,
      @NonNull TextView tvWoman) {
    this.rootView = rootView;
    this.authTip = authTip;
    this.ivBack = ivBack;
    this.tvMan = tvMan;
    this.tvWoman = tvWoman;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, with no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached and then added with addView, so the returned binding wraps
    // the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_mine_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineAuthenticationBinding bind(@NonNull View rootView) {
    // Looks up each required view; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      // authTip is a camelCase id, unlike the snake_case ids below, and must match that spelling
      // in the layout.
      id = R.id.authTip;
      TextView authTip = rootView.findViewById(id);
      if (authTip == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_man;
      TextView tvMan = rootView.findViewById(id);
      if (tvMan == null) {
        break missingId;
      }

      id = R.id.tv_woman;
      TextView tvWoman = rootView.findViewById(id);
      if (tvWoman == null) {
        break missingId;
      }

      return new FragmentMineAuthenticationBinding((LinearLayout) rootView, authTip, ivBack, tvMan,
          tvWoman);
    }
    // getResourceName maps the numeric id back to its resource name, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
