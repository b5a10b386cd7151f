/*
 * Binds the message-push settings layout: it holds a LinearLayout root, a back ImageView, a header
 * RelativeLayout with its title TextView, and eight Switch views. Both inflate overloads end in
 * the three-argument one, which inflates R.layout.fragment_msg_push_set, optionally adds the
 * result to the parent, and passes it to bind. bind looks up every child by ID and builds the
 * instance, so a binding exists only when all eleven views were found.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

/**
 * Fields are final and set once in the constructor; the root stays private and is reached through
 * getRoot.
 */
public final class FragmentMsgPushSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout pageHead;

  @NonNull
  public final TextView pageHeadTitle;

  @NonNull
  public final Switch commentStatus;

  @NonNull
  public final Switch inviteCodeStatus;

  @NonNull
  public final Switch privateStatus;

  @NonNull
  public final Switch requestStatus;

  @NonNull
  public final Switch shockStatus;

  @NonNull
  public final Switch thumbsStatus;

  @NonNull
  public final Switch voiceStatus;

  @NonNull
  public final Switch zoneStatus;

  /**
   * Private, so bind is the only way to create an instance, and each field is non-null by then.
   */
  private FragmentMsgPushSetBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull RelativeLayout pageHead, @NonNull TextView pageHeadTitle,
      @NonNull Switch commentStatus, @NonNull Switch inviteCodeStatus,
      @NonNull Switch privateStatus, @NonNull Switch requestStatus, @NonNull Switch shockStatus,
      @NonNull Switch thumbsStatus, @NonNull Switch voiceStatus, @NonNull Switch zoneStatus) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.pageHead = pageHead;
    this.pageHeadTitle = pageHeadTitle;
    this.commentStatus = commentStatus;
    this.inviteCodeStatus = inviteCodeStatus;
    this.privateStatus = privateStatus;
    this.requestStatus = requestStatus;
    this.shockStatus = shockStatus;
    this.thumbsStatus = thumbsStatus;
    this.voiceStatus = voiceStatus;
    this.zoneStatus = zoneStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMsgPushSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the addView branch is never reached from
    // here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsgPushSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters can be resolved against it;
    // attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_msg_push_set, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsgPushSetBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was absent.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; the return inside
    // runs only when all eleven views are found.
    missingId: {
      id = R.id.iv_back;
      ImageView backButton = (ImageView) rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.page_head;
      RelativeLayout pageHead = (RelativeLayout) rootView.findViewById(id);
      if (pageHead == null) {
        break missingId;
      }

      id = R.id.page_head_title;
      TextView pageHeadTitle = (TextView) rootView.findViewById(id);
      if (pageHeadTitle == null) {
        break missingId;
      }

      id = R.id.s_commentStatus;
      Switch commentStatus = (Switch) rootView.findViewById(id);
      if (commentStatus == null) {
        break missingId;
      }

      id = R.id.s_inviteCodeStatus;
      Switch inviteCodeStatus = (Switch) rootView.findViewById(id);
      if (inviteCodeStatus == null) {
        break missingId;
      }

      id = R.id.s_privateStatus;
      Switch privateStatus = (Switch) rootView.findViewById(id);
      if (privateStatus == null) {
        break missingId;
      }

      id = R.id.s_requestStatus;
      Switch requestStatus = (Switch) rootView.findViewById(id);
      if (requestStatus == null) {
        break missingId;
      }

      id = R.id.s_shockStatus;
      Switch shockStatus = (Switch) rootView.findViewById(id);
      if (shockStatus == null) {
        break missingId;
      }

      id = R.id.s_thumbsStatus;
      Switch thumbsStatus = (Switch) rootView.findViewById(id);
      if (thumbsStatus == null) {
        break missingId;
      }

      id = R.id.s_voiceStatus;
      Switch voiceStatus = (Switch) rootView.findViewById(id);
      if (voiceStatus == null) {
        break missingId;
      }

      id = R.id.s_zoneStatus;
      Switch zoneStatus = (Switch) rootView.findViewById(id);
      if (zoneStatus == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type fails
      // here with a ClassCastException.
      return new FragmentMsgPushSetBinding((LinearLayout) rootView, backButton, pageHead,
          pageHeadTitle, commentStatus, inviteCodeStatus, privateStatus, requestStatus, shockStatus,
          thumbsStatus, voiceStatus, zoneStatus);
    }
    // Example: if only s_voiceStatus is absent, the earlier lookups pass, id is
    // R.id.s_voiceStatus, and the message ends in its full resource name, such as
    // "<package>:id/s_voiceStatus".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
