/*
 * Binds fragment_mine_authentication_step4, a LinearLayout root with two TextViews, tv_next and
 * tv_result. inflate turns the XML into views and calls bind on the root. bind checks tv_next
 * first and then tv_result, and hands both to the private constructor. The first id found missing
 * is reported in a NullPointerException.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

public final class FragmentMineAuthenticationStep4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvResult;

  private FragmentMineAuthenticationStep4Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNext, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.tvNext = tvNext;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineAuthenticationStep4Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineAuthenticationStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; addView attaches it when
    // requested.
    View root = inflater.inflate(R.layout.fragment_mine_authentication_step4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineAuthenticationStep4Binding bind(@NonNull View rootView) {
    // Looks up each required view; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      // tv_next is also looked up by the step1 and step2 bindings. Each lookup searches only under
      // its own root, so the shared id does not mix views across layouts.
      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new FragmentMineAuthenticationStep4Binding((LinearLayout) rootView, tvNext, tvResult);
    }
    // The numeric id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
