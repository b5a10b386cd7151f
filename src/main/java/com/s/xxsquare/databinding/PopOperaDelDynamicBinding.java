/*
 * Inflates or wraps the pop_opera_del_dynamic layout and holds typed references to its two
 * required children: the TextView with id del and the View with id v_background. Both inflate
 * overloads end in bind, which looks up each child under the root and either builds the holder or
 * throws, naming the first id it cannot find.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

public final class PopOperaDelDynamicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final TextView delText;

  private PopOperaDelDynamicBinding(@NonNull RelativeLayout rootView, @NonNull TextView del,
      @NonNull View backgroundView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.delText = del;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopOperaDelDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopOperaDelDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent only supplies layout parameters. Attaching happens separately
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_opera_del_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopOperaDelDynamicBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id at the first child not
    // found, and the message below reports that id by its resource name.
    missingId: {
      id = R.id.del;
      TextView del = (TextView) rootView.findViewById(id);
      if (del == null) {
        break missingId;
      }

      id = R.id.v_background;
      View vBackground = rootView.findViewById(id);
      if (vBackground == null) {
        break missingId;
      }

      return new PopOperaDelDynamicBinding((RelativeLayout) rootView, del, vBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
