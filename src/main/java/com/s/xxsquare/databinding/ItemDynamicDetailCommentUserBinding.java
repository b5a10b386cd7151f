/*
 * Binds the item_dynamic_detail_comment_user layout: a RelativeLayout root with one required
 * ImageView, imAvatar. bind looks up that view and throws a NullPointerException naming its
 * resource if it is absent. The inflate overloads create the layout and pass the new root to bind.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

public final class ItemDynamicDetailCommentUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView imAvatar;

  private ItemDynamicDetailCommentUserBinding(@NonNull RelativeLayout root,
      @NonNull ImageView imAvatar) {
    this.root = root;
    this.imAvatar = imAvatar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDynamicDetailCommentUserBinding bind(@NonNull View rootView) {
    int id;
    // The label exists so the single failed lookup can jump to the error path with id already set.
    missingId: {
      id = R.id.imAvatar;
      ImageView imAvatar = rootView.findViewById(id);
      if (imAvatar == null) {
        break missingId;
      }

      // The cast requires the bound tree's top view to be a RelativeLayout.
      return new ItemDynamicDetailCommentUserBinding((RelativeLayout) rootView, imAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemDynamicDetailCommentUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicDetailCommentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns this item's root instead of parent; attaching happens on
    // the next line only when requested.
    View root = inflater.inflate(R.layout.item_dynamic_detail_comment_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
