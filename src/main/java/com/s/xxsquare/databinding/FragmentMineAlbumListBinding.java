/*
 * Binds the fragment_mine_album_list layout, a LinearLayout root holding a GridLayout and a back
 * ImageView. inflate builds the view tree and passes its root to bind. bind finds both children by
 * id and hands them to the private constructor. A missing child stops binding with a
 * NullPointerException naming its id.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

public final class FragmentMineAlbumListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridLayout glAlbums;

  @NonNull
  public final ImageView ivBack;

  private FragmentMineAlbumListBinding(@NonNull LinearLayout rootView,
      @NonNull GridLayout glAlbums, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.glAlbums = glAlbums;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineAlbumListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller is responsible for adding getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root rather than the parent;
    // attaching, if asked for, is done by addView next.
    View root = inflater.inflate(R.layout.fragment_mine_album_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineAlbumListBinding bind(@NonNull View rootView) {
    // Looks up each required view; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      // gl_albums is checked before iv_back, so when both are absent the error names gl_albums.
      id = R.id.gl_albums;
      GridLayout glAlbums = rootView.findViewById(id);
      if (glAlbums == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // Reached only after both lookups return non-null; the cast requires a LinearLayout root.
      return new FragmentMineAlbumListBinding((LinearLayout) rootView, glAlbums, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
