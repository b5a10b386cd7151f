/*
 * Gives typed access to nine views of the fragment_mine_set_personal layout, whose root must be a
 * LinearLayout: an ImageView, a LinearLayout, a RelativeLayout, a TextView and five Switches. The
 * inflate overloads build the tree and hand it to bind, which finds each view by id in a fixed
 * order. It builds the instance only once all nine are found. The first id with no matching view
 * makes bind throw a NullPointerException naming that id, so a layout that lacks any of these
 * views cannot be bound.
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

public final class FragmentMineSetPersonalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAllowCall;

  @NonNull
  public final RelativeLayout pageHead;

  @NonNull
  public final TextView pageHeadTitle;

  @NonNull
  public final Switch sContactsStatus;

  @NonNull
  public final Switch sDistanceStatus;

  @NonNull
  public final Switch sNearbyStatus;

  @NonNull
  public final Switch sOnlineStatus;

  @NonNull
  public final Switch sVoiceCondition;

  /**
   * Private so that bind, after all nine lookups succeed, is the only way to get an instance.
   */
  private FragmentMineSetPersonalBinding(@NonNull LinearLayout root, @NonNull ImageView ivBack,
      @NonNull LinearLayout llAllowCall, @NonNull RelativeLayout pageHead,
      @NonNull TextView pageHeadTitle, @NonNull Switch sContactsStatus,
      @NonNull Switch sDistanceStatus, @NonNull Switch sNearbyStatus,
      @NonNull Switch sOnlineStatus, @NonNull Switch sVoiceCondition) {
    this.root = root;
    this.ivBack = ivBack;
    this.llAllowCall = llAllowCall;
    this.pageHead = pageHead;
    this.pageHeadTitle = pageHeadTitle;
    this.sContactsStatus = sContactsStatus;
    this.sDistanceStatus = sDistanceStatus;
    this.sNearbyStatus = sNearbyStatus;
    this.sOnlineStatus = sOnlineStatus;
    this.sVoiceCondition = sVoiceCondition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMineSetPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineSetPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate so the layout root, not the parent, comes back for bind.
    // The parent still supplies layout parameters, and must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_mine_set_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineSetPersonalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_allow_call;
      LinearLayout llAllowCall = rootView.findViewById(id);
      if (llAllowCall == null) {
        break missingId;
      }

      id = R.id.page_head;
      RelativeLayout pageHead = rootView.findViewById(id);
      if (pageHead == null) {
        break missingId;
      }

      id = R.id.page_head_title;
      TextView pageHeadTitle = rootView.findViewById(id);
      if (pageHeadTitle == null) {
        break missingId;
      }

      // The field sContactsStatus is filled from the id s_contactsStauts; the two names differ, so
      // a text search for one will not find the other.
      id = R.id.s_contactsStauts;
      Switch sContactsStatus = rootView.findViewById(id);
      if (sContactsStatus == null) {
        break missingId;
      }

      id = R.id.s_distanceStatus;
      Switch sDistanceStatus = rootView.findViewById(id);
      if (sDistanceStatus == null) {
        break missingId;
      }

      id = R.id.s_nearbyStatus;
      Switch sNearbyStatus = rootView.findViewById(id);
      if (sNearbyStatus == null) {
        break missingId;
      }

      id = R.id.s_onlineStatus;
      Switch sOnlineStatus = rootView.findViewById(id);
      if (sOnlineStatus == null) {
        break missingId;
      }

      id = R.id.s_voiceCondition;
      Switch sVoiceCondition = rootView.findViewById(id);
      if (sVoiceCondition == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and throws ClassCastException for any
      // other type.
      return new FragmentMineSetPersonalBinding((LinearLayout) rootView, ivBack, llAllowCall,
          pageHead, pageHeadTitle, sContactsStatus, sDistanceStatus, sNearbyStatus, sOnlineStatus,
          sVoiceCondition);
    }
    // If, say, only s_voiceCondition is missing, the eight lookups before it pass, id holds
    // R.id.s_voiceCondition, and its name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
