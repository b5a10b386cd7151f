/*
 * Binds fragment_mine_authentication_step1, a LinearLayout root with three ImageViews (iv_add_img,
 * iv_del, iv_img), a RelativeLayout rl_img and two TextViews. inflate creates the tree from XML,
 * optionally adds it to a parent, and calls bind. bind resolves the six views in field order and
 * passes them to the private constructor. The fields are final and public, so callers read them
 * directly after binding, and getRoot gives back the LinearLayout the views were found under.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

public final class FragmentMineAuthenticationStep1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddImg;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RelativeLayout rlImg;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvNext;

  /**
   * Only bind calls this, after confirming each argument is non-null.
   */
  private FragmentMineAuthenticationStep1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAddImg, @NonNull ImageView ivDel, @NonNull ImageView ivImg,
      @NonNull RelativeLayout rlImg, @NonNull TextView tvIntro, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.ivAddImg = ivAddImg;
    this.ivDel = ivDel;
    this.ivImg = ivImg;
    this.rlImg = rlImg;
    this.tvIntro = tvIntro;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineAuthenticationStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineAuthenticationStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below, so the value returned by inflate is this layout's
    // root in both cases.
    View root = inflater.inflate(R.layout.fragment_mine_authentication_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineAuthenticationStep1Binding bind(@NonNull View rootView) {
    // Looks up each required view; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth below the root, not just as direct children.
      id = R.id.iv_add_img;
      ImageView ivAddImg = rootView.findViewById(id);
      if (ivAddImg == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.rl_img;
      RelativeLayout rlImg = rootView.findViewById(id);
      if (rlImg == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      // All six lookups have succeeded at this point; the cast requires the layout root to be a
      // LinearLayout.
      return new FragmentMineAuthenticationStep1Binding((LinearLayout) rootView, ivAddImg, ivDel,
          ivImg, rlImg, tvIntro, tvNext);
    }
    // Throwing here means no partly built binding is ever returned; the message carries the name
    // of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
