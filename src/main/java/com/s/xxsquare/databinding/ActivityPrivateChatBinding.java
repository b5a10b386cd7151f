/*
 * Holds typed references to the views of the activity_private_chat layout: five PFEditTextView
 * fields, three ImageViews, three LinearLayouts, a switch, a tip text and a save button. Callers
 * reach them without doing their own lookups. Both inflate overloads end in bind, which looks each
 * view up by id under the root and builds an instance only when every lookup succeeds. The root
 * must be a LinearLayout, because bind casts it to that type, and getRoot returns that same view.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;
import com.s.xxsquare.widgets.text.PFEditTextView;
import com.s.xxsquare.widgets.text.PFTextView;

public final class ActivityPrivateChatBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. It stays private and is exposed only through getRoot, which
   * narrows the ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PFEditTextView etFive;

  @NonNull
  public final PFEditTextView etFour;

  @NonNull
  public final PFEditTextView etOne;

  @NonNull
  public final PFEditTextView etThree;

  @NonNull
  public final PFEditTextView etTwo;

  @NonNull
  public final ImageView ivAll;

  @NonNull
  public final ImageView ivNewUser;

  @NonNull
  public final ImageView ivOldUser;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llNewUser;

  @NonNull
  public final LinearLayout llOldUser;

  @NonNull
  public final Switch shPrivateChat;

  @NonNull
  public final TextView tvPrivateChatTip;

  @NonNull
  public final PFTextView tvSave;

  /**
   * Private, so instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private ActivityPrivateChatBinding(@NonNull LinearLayout rootView, @NonNull PFEditTextView etFive,
      @NonNull PFEditTextView etFour, @NonNull PFEditTextView etOne, @NonNull PFEditTextView etThree,
      @NonNull PFEditTextView etTwo, @NonNull ImageView ivAll, @NonNull ImageView ivNewUser,
      @NonNull ImageView ivOldUser, @NonNull LinearLayout llAll, @NonNull LinearLayout llNewUser,
      @NonNull LinearLayout llOldUser, @NonNull Switch shPrivateChat,
      @NonNull TextView tvPrivateChatTip, @NonNull PFTextView tvSave) {
    this.rootView = rootView;
    this.etFive = etFive;
    this.etFour = etFour;
    this.etOne = etOne;
    this.etThree = etThree;
    this.etTwo = etTwo;
    this.ivAll = ivAll;
    this.ivNewUser = ivNewUser;
    this.ivOldUser = ivOldUser;
    this.llAll = llAll;
    this.llNewUser = llNewUser;
    this.llOldUser = llOldUser;
    this.shPrivateChat = shPrivateChat;
    this.tvPrivateChatTip = tvPrivateChatTip;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add it wherever it belongs.
   */
  @NonNull
  public static ActivityPrivateChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it. Attaching is
    // left false here and done by hand below, so bind always receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_private_chat, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivateChatBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was missing.
    int id;
    // Lookups run in a fixed order, and the first null one breaks out of this block, skipping the
    // constructor. For example, if et_four is absent: et_five is found, id becomes R.id.et_four,
    // the break lands below, and the exception names et_four. Views after the missing one are
    // never checked.
    missingId: {
      id = R.id.et_five;
      PFEditTextView etFive = rootView.findViewById(id);
      if (etFive == null) {
        break missingId;
      }

      id = R.id.et_four;
      PFEditTextView etFour = rootView.findViewById(id);
      if (etFour == null) {
        break missingId;
      }

      id = R.id.et_one;
      PFEditTextView etOne = rootView.findViewById(id);
      if (etOne == null) {
        break missingId;
      }

      id = R.id.et_three;
      PFEditTextView etThree = rootView.findViewById(id);
      if (etThree == null) {
        break missingId;
      }

      id = R.id.et_two;
      PFEditTextView etTwo = rootView.findViewById(id);
      if (etTwo == null) {
        break missingId;
      }

      id = R.id.iv_all;
      ImageView ivAll = rootView.findViewById(id);
      if (ivAll == null) {
        break missingId;
      }

      id = R.id.iv_new_user;
      ImageView ivNewUser = rootView.findViewById(id);
      if (ivNewUser == null) {
        break missingId;
      }

      id = R.id.iv_old_user;
      ImageView ivOldUser = rootView.findViewById(id);
      if (ivOldUser == null) {
        break missingId;
      }

      id = R.id.ll_all;
      LinearLayout llAll = rootView.findViewById(id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.ll_new_user;
      LinearLayout llNewUser = rootView.findViewById(id);
      if (llNewUser == null) {
        break missingId;
      }

      id = R.id.ll_old_user;
      LinearLayout llOldUser = rootView.findViewById(id);
      if (llOldUser == null) {
        break missingId;
      }

      id = R.id.sh_private_chat;
      Switch shPrivateChat = rootView.findViewById(id);
      if (shPrivateChat == null) {
        break missingId;
      }

      id = R.id.tv_private_chat_tip;
      TextView tvPrivateChatTip = rootView.findViewById(id);
      if (tvPrivateChatTip == null) {
        break missingId;
      }

      id = R.id.tv_save;
      PFTextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // the given root is not a LinearLayout.
      return new ActivityPrivateChatBinding((LinearLayout) rootView, etFive, etFour, etOne,
          etThree, etTwo, ivAll, ivNewUser, ivOldUser, llAll, llNewUser, llOldUser, shPrivateChat,
          tvPrivateChatTip, tvSave);
    }
    // getResourceName turns the integer id into its package-qualified name, so the message names
    // the missing view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind and inflate never receive a
    // partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
