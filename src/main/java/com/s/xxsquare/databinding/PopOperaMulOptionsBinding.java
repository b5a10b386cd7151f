/*
 * Gives typed access to the pop_opera_mul_options layout: two LinearLayouts under ll_content and
 * v_background and a TextView under tv_ok, all looked up beneath a RelativeLayout root. Both
 * inflate variants end in bind, which fails with NullPointerException naming the first id it
 * cannot find.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

public final class PopOperaMulOptionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout backgroundLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView okText;

  /**
   * Parameters come in the order background, content, ok, which differs from the lookup order in
   * bind. Swapping the two LinearLayout arguments would still compile but would bind the wrong
   * views.
   */
  private PopOperaMulOptionsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout backgroundView, @NonNull LinearLayout contentView,
      @NonNull TextView okView) {
    this.rootView = rootView;
    this.backgroundLayout = backgroundView;
    this.contentLayout = contentView;
    this.okText = okView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopOperaMulOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopOperaMulOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_opera_mul_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopOperaMulOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = (TextView) rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.v_background;
      // Here v_background must be a LinearLayout, whereas PopOperaDelDynamicBinding and
      // PopOperaNearbyMoreBinding accept a plain View under an id of the same name.
      LinearLayout vBackground = (LinearLayout) rootView.findViewById(id);
      if (vBackground == null) {
        break missingId;
      }

      return new PopOperaMulOptionsBinding((RelativeLayout) rootView, vBackground, llContent,
          tvOk);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the error names
    // the view rather than giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
