/*
 * Binds the list_item_city layout, a FrameLayout root with a CheckBox and a TextView, to typed
 * fields. inflate builds the tree, and bind finds cb_box and then tv_name by id. If either is
 * absent, bind throws NullPointerException with the first missing name.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

public final class ListItemCityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbBox;

  @NonNull
  public final TextView tvName;

  private ListItemCityBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbBox,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cbBox = cbBox;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the inflater builds the root's layout params from it even though
   * attachToRoot is false below.
   */
  @NonNull
  public static ListItemCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.cb_box;
      // A view at cb_box that is not a CheckBox throws ClassCastException on this generic
      // assignment.
      CheckBox cbBox = rootView.findViewById(id);
      if (cbBox == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ListItemCityBinding((FrameLayout) rootView, cbBox, tvName);
    }
    // If cb_box is missing, tv_name is never looked up, so the message always names cb_box in that
    // case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
