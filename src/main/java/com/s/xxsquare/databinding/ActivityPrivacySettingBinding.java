/*
 * Wraps the activity_privacy_setting layout, exposing its four Switch controls as typed fields.
 * Both inflate overloads call bind, which finds each switch by id in declaration order and throws
 * when one is absent, so an instance either holds all four switches or is never created.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

public final class ActivityPrivacySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch shBlockPhoneContacts;

  @NonNull
  public final Switch shHiddenDistance;

  @NonNull
  public final Switch shHiddenNearby;

  @NonNull
  public final Switch shHideOnlineStatus;

  private ActivityPrivacySettingBinding(@NonNull LinearLayout rootView,
      @NonNull Switch shBlockPhoneContacts, @NonNull Switch shHiddenDistance,
      @NonNull Switch shHiddenNearby, @NonNull Switch shHideOnlineStatus) {
    this.rootView = rootView;
    this.shBlockPhoneContacts = shBlockPhoneContacts;
    this.shHiddenDistance = shHiddenDistance;
    this.shHiddenNearby = shHiddenNearby;
    this.shHideOnlineStatus = shHideOnlineStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent nothing is attached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the optional addView keeps the bound view equal to the layout root
    // whichever flag is passed.
    View root = inflater.inflate(R.layout.activity_privacy_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacySettingBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the remaining lookups; for example, with
    // sh_hidden_nearby missing, sh_hide_online_status is never looked up and id holds
    // R.id.sh_hidden_nearby.
    missingId: {
      id = R.id.sh_block_phone_contacts;
      Switch shBlockPhoneContacts = (Switch) rootView.findViewById(id);
      if (shBlockPhoneContacts == null) {
        break missingId;
      }

      id = R.id.sh_hidden_distance;
      Switch shHiddenDistance = (Switch) rootView.findViewById(id);
      if (shHiddenDistance == null) {
        break missingId;
      }

      id = R.id.sh_hidden_nearby;
      Switch shHiddenNearby = (Switch) rootView.findViewById(id);
      if (shHiddenNearby == null) {
        break missingId;
      }

      id = R.id.sh_hide_online_status;
      Switch shHideOnlineStatus = (Switch) rootView.findViewById(id);
      if (shHideOnlineStatus == null) {
        break missingId;
      }

      return new ActivityPrivacySettingBinding((LinearLayout) rootView, shBlockPhoneContacts,
          shHiddenDistance, shHiddenNearby, shHideOnlineStatus);
    }
    // Resolves the id to its resource name so the exception message is readable instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
