/*
 * Holds typed references to the views of the fragment_mine_album_detail layout, whose root is a
 * LinearLayout. Callers get an instance from inflate, which builds the layout from XML and hands
 * its root to bind, or they call bind directly on a root that already exists. bind looks up eight
 * child views by id and throws on the first one it cannot find. Otherwise it passes all eight to
 * the private constructor, so each public field is set once and is not null afterwards. getRoot
 * returns the same root that bind received.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;
import com.youth.banner.Banner;

public final class FragmentMineAlbumDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CheckBox cbSnapchat;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout llBanner;

  @NonNull
  public final LinearLayout llChoose;

  @NonNull
  public final LinearLayout llSnapchat;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance, and all eight lookups have already
   * succeeded before any field is set.
   */
  private FragmentMineAlbumDetailBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull CheckBox cbSnapchat, @NonNull ImageView ivBack, @NonNull RelativeLayout llBanner,
      @NonNull LinearLayout llChoose, @NonNull LinearLayout llSnapchat, @NonNull TextView tvDel,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.cbSnapchat = cbSnapchat;
    this.ivBack = ivBack;
    this.llBanner = llBanner;
    this.llChoose = llChoose;
    this.llSnapchat = llSnapchat;
    this.tvDel = tvDel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineAlbumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent and gets
    // no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked for attaching. The parent is
    // still passed so its layout params apply to the root, and the root is added by hand below.
    View root = inflater.inflate(R.layout.fragment_mine_album_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineAlbumDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cb_snapchat;
      CheckBox cbSnapchat = rootView.findViewById(id);
      if (cbSnapchat == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_banner;
      RelativeLayout llBanner = rootView.findViewById(id);
      if (llBanner == null) {
        break missingId;
      }

      id = R.id.ll_choose;
      LinearLayout llChoose = rootView.findViewById(id);
      if (llChoose == null) {
        break missingId;
      }

      id = R.id.ll_snapchat;
      LinearLayout llSnapchat = rootView.findViewById(id);
      if (llSnapchat == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = rootView.findViewById(id);
      if (tvDel == null) {
        break missingId;
      }

      // This id is spelled tvTitle, unlike snake_case ids such as tv_del. A layout that renames it
      // to tv_title would no longer match R.id.tvTitle here.
      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new FragmentMineAlbumDetailBinding((LinearLayout) rootView, banner, cbSnapchat, ivBack,
          llBanner, llChoose, llSnapchat, tvDel, tvTitle);
    }
    // Example: if banner is found but cb_snapchat is not, id still holds R.id.cb_snapchat, and
    // getResourceName turns it into a name of the form package:id/cb_snapchat for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
