/*
 * Binds the item_member_layout layout: a ConstraintLayout root, the cl_bg container and the
 * tv_origin_price, tv_price, tv_subscript, tv_subtitle and tv_title text views. inflate inflates
 * the layout and hands the root to bind, which looks the six ids up in that order and throws
 * naming the first absent one. background is fetched by id rather than taken from the root, so it
 * is a separate field from getRoot.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;
import com.s.xxsquare.widgets.text.PFTextView;

public final class ItemMemberLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final TextView originPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final PFTextView subscript;

  @NonNull
  public final PFTextView subtitle;

  @NonNull
  public final PFTextView title;

  private ItemMemberLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout background, @NonNull TextView originPrice, @NonNull TextView price,
      @NonNull PFTextView subscript, @NonNull PFTextView subtitle, @NonNull PFTextView title) {
    this.rootView = rootView;
    this.background = background;
    this.originPrice = originPrice;
    this.price = price;
    this.subscript = subscript;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; addView attaches afterwards when attachToParent
    // is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_member_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberLayoutBinding bind(@NonNull View rootView) {
    // Holds the current lookup's id so a break can report it.
    int id;
    missingId: {
      id = R.id.cl_bg;
      // findViewById also tests the view it is called on, so this lookup succeeds whether cl_bg is
      // set on the root or on a descendant.
      ConstraintLayout background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.tv_origin_price;
      TextView originPrice = rootView.findViewById(id);
      if (originPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tv_subscript;
      PFTextView subscript = rootView.findViewById(id);
      if (subscript == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      PFTextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      PFTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ItemMemberLayoutBinding((ConstraintLayout) rootView, background, originPrice,
          price, subscript, subtitle, title);
    }
    // Example: a layout lacking tv_subscript stops after tv_price was found and reports
    // tv_subscript; tv_subtitle and tv_title go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
