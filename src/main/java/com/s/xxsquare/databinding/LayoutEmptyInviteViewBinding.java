/*
 * Binds the layout_empty_invite_view layout, a ConstraintLayout with an image and three text
 * views; one of the texts is a plain TextView and the other two are PFTextView. inflate creates
 * the layout and passes its root to bind. bind resolves errorImg, tv_liji, tv_yaoqing and
 * tv_yaoqingstring in that order and builds the binding only if all four exist. Otherwise it
 * throws a NullPointerException naming the first ID not found.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;
import com.s.xxsquare.widgets.text.PFTextView;

public final class LayoutEmptyInviteViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final PFTextView laterText;

  /**
   * Typed as TextView, unlike the other texts, so only TextView methods are available through this
   * field.
   */
  @NonNull
  public final TextView inviteText;

  @NonNull
  public final PFTextView inviteDescText;

  private LayoutEmptyInviteViewBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView errorImage, @NonNull PFTextView laterText, @NonNull TextView inviteText,
      @NonNull PFTextView inviteDescText) {
    this.root = root;
    this.errorImage = errorImage;
    this.laterText = laterText;
    this.inviteText = inviteText;
    this.inviteDescText = inviteDescText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutEmptyInviteViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyInviteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only gives layout params. When attachToParent is true,
    // addView is called on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.layout_empty_invite_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyInviteViewBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, for the error message.
    int id;
    // A break leaves id naming the lookup that returned null. For example, if tv_yaoqing is
    // missing, errorImg and tv_liji were found and tv_yaoqingstring is never looked up.
    missingId: {
      id = R.id.errorImg;
      ImageView errorImage = rootView.findViewById(id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.tv_liji;
      PFTextView laterText = rootView.findViewById(id);
      if (laterText == null) {
        break missingId;
      }

      id = R.id.tv_yaoqing;
      TextView inviteText = rootView.findViewById(id);
      if (inviteText == null) {
        break missingId;
      }

      id = R.id.tv_yaoqingstring;
      PFTextView inviteDescText = rootView.findViewById(id);
      if (inviteDescText == null) {
        break missingId;
      }

      return new LayoutEmptyInviteViewBinding((ConstraintLayout) rootView, errorImage, laterText,
          inviteText, inviteDescText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
