/*
 * Binds the pop_opera_nearby_more layout: TextViews under black and like, plus a plain View under
 * v_background that is exposed as notInterestedBgndView. bind resolves the three children in that
 * order and builds the holder only when all three exist; otherwise it throws NullPointerException
 * naming the first id not found.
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

public final class PopOperaNearbyMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView blackText;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final View notInterestedBgndView;

  /**
   * The parameters Black and Like fill blackText and likeText, and backgroundView fills
   * notInterestedBgndView.
   */
  private PopOperaNearbyMoreBinding(@NonNull RelativeLayout rootView, @NonNull TextView Black,
      @NonNull TextView Like, @NonNull View backgroundView) {
    this.rootView = rootView;
    this.blackText = Black;
    this.likeText = Like;
    this.notInterestedBgndView = backgroundView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopOperaNearbyMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopOperaNearbyMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout parameters. Attaching happens through addView
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_opera_nearby_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopOperaNearbyMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.black;
      TextView Black = (TextView) rootView.findViewById(id);
      if (Black == null) {
        break missingId;
      }

      id = R.id.like;
      TextView Like = (TextView) rootView.findViewById(id);
      if (Like == null) {
        break missingId;
      }

      id = R.id.v_background;
      // There is no cast here, so any View type under v_background is accepted; only the view's
      // absence ends the block.
      View vBackground = rootView.findViewById(id);
      if (vBackground == null) {
        break missingId;
      }

      return new PopOperaNearbyMoreBinding((RelativeLayout) rootView, Black, Like, vBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
