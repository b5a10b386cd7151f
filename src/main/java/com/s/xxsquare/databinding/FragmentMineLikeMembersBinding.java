/*
 * Binds the fragment_mine_like_members layout, rooted at a LinearLayout, to eight typed child
 * views: two LinearLayouts, two RelativeLayouts, three TextViews and an ImageView. Callers get an
 * instance from inflate, which inflates the layout and delegates to bind, or from bind on an
 * existing tree. bind resolves the ids in the order the fields are declared and creates the object
 * only when every one resolves; otherwise it throws, naming the first absent id.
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

public final class FragmentMineLikeMembersBinding implements ViewBinding {
  /**
   * Same object as the view bind received, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout pageSecHead;

  @NonNull
  public final RelativeLayout rlLikeMe;

  @NonNull
  public final RelativeLayout rlMeLike;

  @NonNull
  public final TextView tvLikeMe;

  @NonNull
  public final TextView tvMeLike;

  @NonNull
  public final TextView tvTitle;

  /**
   * Plain field assignment; all validation happens in bind before this runs.
   */
  private FragmentMineLikeMembersBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llContent, @NonNull LinearLayout pageSecHead,
      @NonNull RelativeLayout rlLikeMe, @NonNull RelativeLayout rlMeLike,
      @NonNull TextView tvLikeMe, @NonNull TextView tvMeLike, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llContent = llContent;
    this.pageSecHead = pageSecHead;
    this.rlLikeMe = rlLikeMe;
    this.rlMeLike = rlMeLike;
    this.tvLikeMe = tvLikeMe;
    this.tvMeLike = tvMeLike;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineLikeMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Same contract as the one-argument form when attachToParent is false; with true, parent must be
   * non-null or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentMineLikeMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine_like_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineLikeMembersBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // Each step assigns id before its lookup, so when the break fires id is exactly the one that
    // failed, e.g. R.id.tv_title if only the last view is missing.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.page_sec_head;
      LinearLayout pageSecHead = rootView.findViewById(id);
      if (pageSecHead == null) {
        break missingId;
      }

      id = R.id.rl_like_me;
      RelativeLayout rlLikeMe = rootView.findViewById(id);
      if (rlLikeMe == null) {
        break missingId;
      }

      id = R.id.rl_me_like;
      RelativeLayout rlMeLike = rootView.findViewById(id);
      if (rlMeLike == null) {
        break missingId;
      }

      id = R.id.tv_like_me;
      TextView tvLikeMe = rootView.findViewById(id);
      if (tvLikeMe == null) {
        break missingId;
      }

      id = R.id.tv_me_like;
      TextView tvMeLike = rootView.findViewById(id);
      if (tvMeLike == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after eight successful lookups; the root cast can still throw
      // ClassCastException if bind was given a view that is not a LinearLayout.
      return new FragmentMineLikeMembersBinding((LinearLayout) rootView, ivBack, llContent,
          pageSecHead, rlLikeMe, rlMeLike, tvLikeMe, tvMeLike, tvTitle);
    }
    // The message carries the id name, not the field name, e.g. id/page_sec_head rather than
    // pageSecHead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
