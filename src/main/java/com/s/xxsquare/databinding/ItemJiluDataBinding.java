/*
 * Binds the item_jilu_data layout to typed fields: the im_head image, the ll_content container,
 * the tv_biti, tv_time and tv_xiaofei text views and the v_divider view. Either inflate overload
 * inflates the layout and passes its root to bind, which resolves the six ids in a fixed order and
 * throws on the first absent one. timeText is a plain TextView while bitiText and spendText are
 * PFTextView, so a view of another type under one of these ids fails the assignment cast in bind.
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
import com.s.xxsquare.widgets.text.PFTextView;

public final class ItemJiluDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView head;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final PFTextView bitiText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final PFTextView spendText;

  @NonNull
  public final View divider;

  private ItemJiluDataBinding(@NonNull RelativeLayout rootView, @NonNull ImageView head,
      @NonNull LinearLayout contentLayout, @NonNull PFTextView bitiText,
      @NonNull TextView timeText, @NonNull PFTextView spendText, @NonNull View divider) {
    this.rootView = rootView;
    this.head = head;
    this.contentLayout = contentLayout;
    this.bitiText = bitiText;
    this.timeText = timeText;
    this.spendText = spendText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJiluDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJiluDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so attaching happens only through the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_jilu_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJiluDataBinding bind(@NonNull View rootView) {
    // Declared before the labelled block so the throw after it can report which lookup set it
    // last.
    int id;
    missingId: {
      id = R.id.im_head;
      ImageView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_biti;
      PFTextView bitiText = rootView.findViewById(id);
      if (bitiText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_xiaofei;
      PFTextView spendText = rootView.findViewById(id);
      if (spendText == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ItemJiluDataBinding((RelativeLayout) rootView, head, contentLayout, bitiText,
          timeText, spendText, divider);
    }
    // Example: if tv_time is missing, bitiText was already found, but the break leaves id at
    // R.id.tv_time, and tv_xiaofei and v_divider are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
