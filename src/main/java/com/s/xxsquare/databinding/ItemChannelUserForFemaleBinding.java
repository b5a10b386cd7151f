/*
 * Binds the item_channel_user_for_female layout, which has a CardView root, four image views, four
 * PFTextView labels and one plain marker view. Inflating goes through bind, which resolves the
 * nine ids one after another and returns a binding only when all are present. Each failed lookup
 * breaks out of the block, and its id is turned into a resource name for the exception. The ids
 * mix camel case and underscores, so they must match the layout exactly as written in bind.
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

public final class ItemChannelUserForFemaleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imGoddess;

  @NonNull
  public final ImageView imReal;

  @NonNull
  public final ImageView imVip;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * This is declared as the project's PFTextView, not TextView. A view under tv_distance that is
   * not that type fails with ClassCastException in bind.
   */
  @NonNull
  public final PFTextView tvDistance;

  @NonNull
  public final PFTextView tvExtension;

  @NonNull
  public final PFTextView tvName;

  @NonNull
  public final PFTextView tvOnlineState;

  /**
   * This is typed as plain View, so only its presence under v_onlinestate_mark is checked, not its
   * class.
   */
  @NonNull
  public final View vOnlinestateMark;

  private ItemChannelUserForFemaleBinding(@NonNull CardView rootView, @NonNull ImageView imGoddess,
      @NonNull ImageView imReal, @NonNull ImageView imVip, @NonNull ImageView ivAvatar,
      @NonNull PFTextView tvDistance, @NonNull PFTextView tvExtension, @NonNull PFTextView tvName,
      @NonNull PFTextView tvOnlineState, @NonNull View vOnlinestateMark) {
    this.rootView = rootView;
    this.imGoddess = imGoddess;
    this.imReal = imReal;
    this.imVip = imVip;
    this.ivAvatar = ivAvatar;
    this.tvDistance = tvDistance;
    this.tvExtension = tvExtension;
    this.tvName = tvName;
    this.tvOnlineState = tvOnlineState;
    this.vOnlinestateMark = vOnlinestateMark;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelUserForFemaleBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates detached and without parent layout params; the caller attaches the
    // root later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelUserForFemaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here and attachment is done afterwards, so bind always receives the inflated
    // CardView. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_channel_user_for_female, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelUserForFemaleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Storing the id before each lookup lets the code after the block report the view that was
      // missing. With the ids in this order, if imVip and tvName are both absent, the message
      // names imVip.
      id = R.id.imGoddess;
      ImageView imGoddess = rootView.findViewById(id);
      if (imGoddess == null) {
        break missingId;
      }

      id = R.id.imReal;
      ImageView imReal = rootView.findViewById(id);
      if (imReal == null) {
        break missingId;
      }

      id = R.id.imVip;
      ImageView imVip = rootView.findViewById(id);
      if (imVip == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      // findViewById infers PFTextView from the assignment, so a view of another class under this
      // id throws ClassCastException rather than giving null.
      PFTextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvExtension;
      PFTextView tvExtension = rootView.findViewById(id);
      if (tvExtension == null) {
        break missingId;
      }

      id = R.id.tvName;
      PFTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_online_state;
      PFTextView tvOnlineState = rootView.findViewById(id);
      if (tvOnlineState == null) {
        break missingId;
      }

      id = R.id.v_onlinestate_mark;
      View vOnlinestateMark = rootView.findViewById(id);
      if (vOnlinestateMark == null) {
        break missingId;
      }

      // This cast runs last. A root that is not a CardView throws ClassCastException only after
      // all nine children are found.
      return new ItemChannelUserForFemaleBinding((CardView) rootView, imGoddess, imReal, imVip,
          ivAvatar, tvDistance, tvExtension, tvName, tvOnlineState, vOnlinestateMark);
    }
    // For the first missing id, this gives its full name of the form package:id/entry, which is
    // placed at the end of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
