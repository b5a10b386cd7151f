/*
 * Binds fragment_mine_bank_cards, the only layout in this set whose root is a RelativeLayout, so
 * getRoot and the cast in bind use that type. It exposes a back ImageView, two LinearLayouts
 * (ll_bottom and ll_cards), a RelativeLayout rl_head, a ScrollView sv_cards, and two
 * DrawableCenterTextView views from com.s.libkit.ui with ids tv_add and tv_add_zfb. inflate builds
 * the tree and calls bind, which resolves all seven views in field order before the private
 * constructor stores them.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.libkit.ui.DrawableCenterTextView;
import com.s.xxsquare.R;

public final class FragmentMineBankCardsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCards;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final ScrollView svCards;

  @NonNull
  public final DrawableCenterTextView tvAdd;

  @NonNull
  public final DrawableCenterTextView tvAddZfb;

  /**
   * Private; bind passes in the seven views only after checking that each one is non-null.
   */
  private FragmentMineBankCardsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llCards,
      @NonNull RelativeLayout rlHead, @NonNull ScrollView svCards,
      @NonNull DrawableCenterTextView tvAdd, @NonNull DrawableCenterTextView tvAddZfb) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llBottom = llBottom;
    this.llCards = llCards;
    this.rlHead = rlHead;
    this.svCards = svCards;
    this.tvAdd = tvAdd;
    this.tvAddZfb = tvAddZfb;
  }

  /**
   * Narrows ViewBinding.getRoot to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBankCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, leaving attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBankCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added with addView below, so bind receives the
    // RelativeLayout root itself.
    View root = inflater.inflate(R.layout.fragment_mine_bank_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBankCardsBinding bind(@NonNull View rootView) {
    // Looks up each required view; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      // The lookup order, starting with iv_back and ending with tv_add_zfb, decides which id is
      // reported when several are missing.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_cards;
      LinearLayout llCards = rootView.findViewById(id);
      if (llCards == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = rootView.findViewById(id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.sv_cards;
      ScrollView svCards = rootView.findViewById(id);
      if (svCards == null) {
        break missingId;
      }

      id = R.id.tv_add;
      // findViewById's result is cast to DrawableCenterTextView on assignment, so a view of
      // another type under tv_add fails here with ClassCastException.
      DrawableCenterTextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_add_zfb;
      DrawableCenterTextView tvAddZfb = rootView.findViewById(id);
      if (tvAddZfb == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; a LinearLayout root would throw
      // ClassCastException.
      return new FragmentMineBankCardsBinding((RelativeLayout) rootView, ivBack, llBottom, llCards,
          rlHead, svCards, tvAdd, tvAddZfb);
    }
    // Example: if every view but sv_cards is present, id holds R.id.sv_cards, and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
