/*
 * Holds fixed references to the root RelativeLayout of the pop_opera_zone_times layout and to four
 * of its child views. Both inflate overloads inflate that layout and hand the result to bind. bind
 * looks up each child by id in a fixed order, then either builds the holder or throws, naming the
 * first id it could not find.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

public final class PopOperaZoneTimesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  public final TextView okText;

  @NonNull
  public final TextView otherText;

  @NonNull
  public final TextView tipText;

  private PopOperaZoneTimesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cancelIcon, @NonNull TextView okText, @NonNull TextView otherText,
      @NonNull TextView tipText) {
    this.rootView = rootView;
    this.cancelIcon = cancelIcon;
    this.okText = okText;
    this.otherText = otherText;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopOperaZoneTimesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopOperaZoneTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false means parent only supplies layout parameters. The view is added by hand
    // below, so attachToParent true with a null parent fails with a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.pop_opera_zone_times, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopOperaZoneTimesBinding bind(@NonNull View rootView) {
    // Track the id being looked up so the exception can name the missing view.
    int id;
    // Each lookup that returns null breaks out of this block at once, leaving id set to the
    // missing view, so later lookups never run.
    missingId: {
      id = R.id.tv_cancel;
      ImageView cancelIcon = rootView.findViewById(id);
      if (cancelIcon == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView okText = rootView.findViewById(id);
      if (okText == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView otherText = rootView.findViewById(id);
      if (otherText == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a RelativeLayout.
      return new PopOperaZoneTimesBinding((RelativeLayout) rootView, cancelIcon, okText, otherText,
          tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
