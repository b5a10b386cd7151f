/*
 * Holds the root LinearLayout of the tab_layout_main layout with an ImageView, a DropFake and a
 * TextView found inside it. The inflate overloads inflate the layout and call bind, which looks
 * those three up by id in order. It then either builds the holder or throws, naming the first id
 * not found.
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

import com.netease.nim.uikit.common.ui.drop.DropFake;
import com.s.xxsquare.R;

public final class TabLayoutMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView indicatorImage;

  @NonNull
  public final DropFake newMsgLabel;

  @NonNull
  public final TextView titleLabel;

  private TabLayoutMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView indicatorImage,
      @NonNull DropFake newMsgLabel, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.indicatorImage = indicatorImage;
    this.newMsgLabel = newMsgLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabLayoutMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabLayoutMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters during inflation. The explicit addView below attaches
    // it, and fails with a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.tab_layout_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLayoutMainBinding bind(@NonNull View rootView) {
    // Track the id being looked up so the exception can name the missing view.
    int id;
    // Breaking out of the block keeps id at the failed lookup, so if tab_new_msg_label is missing
    // the message names it and tab_title_label is never searched.
    missingId: {
      id = R.id.tab_new_indicator;
      ImageView indicatorImage = rootView.findViewById(id);
      if (indicatorImage == null) {
        break missingId;
      }

      id = R.id.tab_new_msg_label;
      DropFake newMsgLabel = rootView.findViewById(id);
      if (newMsgLabel == null) {
        break missingId;
      }

      id = R.id.tab_title_label;
      TextView titleLabel = rootView.findViewById(id);
      if (titleLabel == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null; the cast requires the root to be a
      // LinearLayout.
      return new TabLayoutMainBinding((LinearLayout) rootView, indicatorImage, newMsgLabel,
          titleLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
