/*
 * Wraps the activity_other_user_album layout, giving typed access to the album RecyclerView and
 * the included title bar. bind checks rv_album first and title_layout second, so when both are
 * missing only rv_album is reported.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

public final class ActivityOtherUserAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAlbum;

  @NonNull
  public final IncludeBaseTitleBarBinding titleLayout;

  private ActivityOtherUserAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvAlbum, @NonNull IncludeBaseTitleBarBinding titleLayout) {
    this.rootView = rootView;
    this.rvAlbum = rvAlbum;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherUserAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherUserAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_other_user_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, not parent, so the root cast in bind applies to this
    // layout's own top view.
    return bind(root);
  }

  @NonNull
  public static ActivityOtherUserAlbumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_album;
      RecyclerView rvAlbum = (RecyclerView) rootView.findViewById(id);
      if (rvAlbum == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Looked up as a plain View because only the include's binding is stored; the field holds
      // the IncludeBaseTitleBarBinding made from it, not the view.
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      IncludeBaseTitleBarBinding binding_titleLayout = IncludeBaseTitleBarBinding.bind(titleLayout);

      // Reached only when both lookups succeeded, so neither constructor argument is null.
      return new ActivityOtherUserAlbumBinding((LinearLayout) rootView, rvAlbum,
          binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
