/*
 * Binds fragment_mine_authentication_step3, a LinearLayout root holding a SurfaceView and a
 * TextView with id tv_tips. inflate creates the layout, adds it to the parent only when asked, and
 * calls bind. bind looks up the SurfaceView and then tv_tips, and builds the binding only when
 * both are present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

public final class FragmentMineAuthenticationStep3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView tvTips;

  private FragmentMineAuthenticationStep3Binding(@NonNull LinearLayout rootView,
      @NonNull SurfaceView surfaceView, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.surfaceView = surfaceView;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineAuthenticationStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate; the caller must place getRoot into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineAuthenticationStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches manually, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_mine_authentication_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineAuthenticationStep3Binding bind(@NonNull View rootView) {
    // Looks up each required view; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      // The field is named surfaceView, but the id looked up is surfaceView1; searches of the
      // layout must use surfaceView1.
      id = R.id.surfaceView1;
      SurfaceView surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new FragmentMineAuthenticationStep3Binding((LinearLayout) rootView, surfaceView,
          tvTips);
    }
    // Example: with the SurfaceView present but tv_tips absent, id holds R.id.tv_tips, and the
    // message ends in that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
