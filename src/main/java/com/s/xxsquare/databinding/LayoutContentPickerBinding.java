/*
 * Binds the layout_content_picker layout, a LinearLayout containing a WheelView and a LinearLayout
 * container, to two final fields. inflate creates the layout and defers to bind. bind looks up
 * contentWheel and then linear_wheel, and throws a NullPointerException naming the first one not
 * found.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;
import com.wx.wheelview.widget.WheelView;

public final class LayoutContentPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final WheelView wheelView;

  @NonNull
  public final LinearLayout wheelContainer;

  private LayoutContentPickerBinding(@NonNull LinearLayout root, @NonNull WheelView wheelView,
      @NonNull LinearLayout wheelContainer) {
    this.root = root;
    this.wheelView = wheelView;
    this.wheelContainer = wheelContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutContentPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContentPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Nothing is attached during inflation, because parent only provides layout params. When
    // asked, addView below does the attaching, so parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_content_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContentPickerBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, for the error message.
    int id;
    // Breaking out of this block skips construction, and id still holds the ID whose lookup
    // returned null. So if only linear_wheel is missing, the message names linear_wheel.
    missingId: {
      id = R.id.contentWheel;
      WheelView wheelView = rootView.findViewById(id);
      if (wheelView == null) {
        break missingId;
      }

      id = R.id.linear_wheel;
      LinearLayout wheelContainer = rootView.findViewById(id);
      if (wheelContainer == null) {
        break missingId;
      }

      return new LayoutContentPickerBinding((LinearLayout) rootView, wheelView, wheelContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
