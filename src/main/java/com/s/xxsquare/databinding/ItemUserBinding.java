/*
 * Holds typed references to the views of the item_user layout, a CardView containing images, texts
 * and two plain views, so callers can reach each child without their own lookups. A binding comes
 * from one of the inflate methods, which inflate the layout and pass its root to bind, or from
 * bind called on an already inflated root. bind looks up twelve child views by ID in a fixed order
 * and builds the binding only when every one is found. The first missing ID ends the search and is
 * reported by resource name in a NullPointerException. All fields are final and set once in the
 * private constructor.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;
import com.s.xxsquare.widgets.text.PFTextView;

public final class ItemUserBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final ImageView goddessImage;

  @NonNull
  public final ImageView realImage;

  @NonNull
  public final ImageView vipImage;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView photoNumImage;

  @NonNull
  public final PFTextView distanceText;

  @NonNull
  public final PFTextView extensionText;

  @NonNull
  public final PFTextView nameText;

  @NonNull
  public final PFTextView onlineStateText;

  @NonNull
  public final PFTextView photoNumText;

  @NonNull
  public final View holderView;

  @NonNull
  public final View onlineStateMarkView;

  /**
   * Private, so instances come only from bind, which passes only views it has already checked for
   * null.
   */
  private ItemUserBinding(@NonNull CardView root, @NonNull ImageView goddessImage,
      @NonNull ImageView realImage, @NonNull ImageView vipImage, @NonNull ImageView avatarImage,
      @NonNull ImageView photoNumImage, @NonNull PFTextView distanceText,
      @NonNull PFTextView extensionText, @NonNull PFTextView nameText,
      @NonNull PFTextView onlineStateText, @NonNull PFTextView photoNumText,
      @NonNull View holderView, @NonNull View onlineStateMarkView) {
    this.root = root;
    this.goddessImage = goddessImage;
    this.realImage = realImage;
    this.vipImage = vipImage;
    this.avatarImage = avatarImage;
    this.photoNumImage = photoNumImage;
    this.distanceText = distanceText;
    this.extensionText = extensionText;
    this.nameText = nameText;
    this.onlineStateText = onlineStateText;
    this.photoNumText = photoNumText;
    this.holderView = holderView;
    this.onlineStateMarkView = onlineStateMarkView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only lets the inflater give the root layout
    // params; attaching is done separately below. When attachToParent is true, parent must be
    // non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, for the error message.
    int id;
    // Each lookup sets id before calling findViewById, so a null result breaks out of this block
    // with id naming that view. For example, if imGoddess and imReal exist but imVip is missing,
    // the break comes right after the third lookup and the message names imVip; later IDs are
    // never searched.
    missingId: {
      id = R.id.imGoddess;
      ImageView goddessImage = rootView.findViewById(id);
      if (goddessImage == null) {
        break missingId;
      }

      id = R.id.imReal;
      ImageView realImage = rootView.findViewById(id);
      if (realImage == null) {
        break missingId;
      }

      id = R.id.imVip;
      ImageView vipImage = rootView.findViewById(id);
      if (vipImage == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.ivPhotoNum;
      ImageView photoNumImage = rootView.findViewById(id);
      if (photoNumImage == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      PFTextView distanceText = rootView.findViewById(id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.tvExtension;
      PFTextView extensionText = rootView.findViewById(id);
      if (extensionText == null) {
        break missingId;
      }

      id = R.id.tvName;
      PFTextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_online_state;
      PFTextView onlineStateText = rootView.findViewById(id);
      if (onlineStateText == null) {
        break missingId;
      }

      id = R.id.tvPhotoNum;
      PFTextView photoNumText = rootView.findViewById(id);
      if (photoNumText == null) {
        break missingId;
      }

      id = R.id.v_holder;
      // Passes the R.id constant itself rather than id, but id was just set to the same value, so
      // an error message still names v_holder.
      View holderView = rootView.findViewById(R.id.v_holder);
      if (holderView == null) {
        break missingId;
      }

      id = R.id.v_onlinestate_mark;
      View onlineStateMarkView = rootView.findViewById(R.id.v_onlinestate_mark);
      if (onlineStateMarkView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; any other root type throws
      // ClassCastException here, even after all children were found.
      return new ItemUserBinding((CardView) rootView, goddessImage, realImage, vipImage,
          avatarImage, photoNumImage, distanceText, extensionText, nameText, onlineStateText,
          photoNumText, holderView, onlineStateMarkView);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
