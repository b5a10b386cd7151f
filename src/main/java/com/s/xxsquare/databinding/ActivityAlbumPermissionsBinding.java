/*
 * Gives typed access to the activity_album_permissions screen under a LinearLayout root. It holds
 * three option rows (public, pay and auth), each with its own ImageView, plus an edit field inside
 * a RelativeLayout, a save button and a bottom container. bind resolves the ten children in order,
 * then either returns the complete binding or throws naming the first missing id, so no binding is
 * built with only some of them. The fields are public and final, and callers read them directly
 * after inflate or bind.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;
import com.s.xxsquare.widgets.text.PFEditTextView;
import com.s.xxsquare.widgets.text.PFTextView;

public final class ActivityAlbumPermissionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names do not match the ids: authToLockLayout is found under R.id.authToLockLl. The same
   * Ll-to-Layout renaming applies to bottomViewLayout, etLayout, payToLockLayout and
   * publicToLockLayout.
   */
  @NonNull
  public final LinearLayout authToLockLayout;

  @NonNull
  public final LinearLayout bottomViewLayout;

  @NonNull
  public final PFTextView btnSave;

  /**
   * The view with id etBeAppGold must be a PFEditTextView or a subclass of it; otherwise the
   * assignment from findViewById throws ClassCastException.
   */
  @NonNull
  public final PFEditTextView etBeAppGold;

  @NonNull
  public final RelativeLayout etLayout;

  @NonNull
  public final ImageView imAuthToLock;

  @NonNull
  public final ImageView imPayToLock;

  @NonNull
  public final ImageView imPublicToLock;

  @NonNull
  public final LinearLayout payToLockLayout;

  @NonNull
  public final LinearLayout publicToLockLayout;

  private ActivityAlbumPermissionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout authToLockLayout, @NonNull LinearLayout bottomViewLayout,
      @NonNull PFTextView btnSave, @NonNull PFEditTextView etBeAppGold,
      @NonNull RelativeLayout etLayout, @NonNull ImageView imAuthToLock,
      @NonNull ImageView imPayToLock, @NonNull ImageView imPublicToLock,
      @NonNull LinearLayout payToLockLayout, @NonNull LinearLayout publicToLockLayout) {
    this.rootView = rootView;
    this.authToLockLayout = authToLockLayout;
    this.bottomViewLayout = bottomViewLayout;
    this.btnSave = btnSave;
    this.etBeAppGold = etBeAppGold;
    this.etLayout = etLayout;
    this.imAuthToLock = imAuthToLock;
    this.imPayToLock = imPayToLock;
    this.imPublicToLock = imPublicToLock;
    this.payToLockLayout = payToLockLayout;
    this.publicToLockLayout = publicToLockLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false here. If attaching is asked for, addView does it afterwards,
    // and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_album_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumPermissionsBinding bind(@NonNull View rootView) {
    // Ten lookups run in the order below; the first null ends the block with id still holding that
    // lookup's resource id.
    int id;
    missingId: {
      id = R.id.authToLockLl;
      LinearLayout authToLockLayout = rootView.findViewById(id);
      if (authToLockLayout == null) {
        break missingId;
      }

      id = R.id.bottomViewLl;
      LinearLayout bottomViewLayout = rootView.findViewById(id);
      if (bottomViewLayout == null) {
        break missingId;
      }

      id = R.id.btnSave;
      PFTextView btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etBeAppGold;
      PFEditTextView etBeAppGold = rootView.findViewById(id);
      if (etBeAppGold == null) {
        break missingId;
      }

      id = R.id.etLl;
      RelativeLayout etLayout = rootView.findViewById(id);
      if (etLayout == null) {
        break missingId;
      }

      id = R.id.imAuthToLock;
      ImageView imAuthToLock = rootView.findViewById(id);
      if (imAuthToLock == null) {
        break missingId;
      }

      id = R.id.imPayToLock;
      ImageView imPayToLock = rootView.findViewById(id);
      if (imPayToLock == null) {
        break missingId;
      }

      id = R.id.imPublicToLock;
      ImageView imPublicToLock = rootView.findViewById(id);
      if (imPublicToLock == null) {
        break missingId;
      }

      id = R.id.payToLockLl;
      LinearLayout payToLockLayout = rootView.findViewById(id);
      if (payToLockLayout == null) {
        break missingId;
      }

      id = R.id.publicToLockLl;
      LinearLayout publicToLockLayout = rootView.findViewById(id);
      if (publicToLockLayout == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Several parameters share a
      // type, so two of them could be swapped and the code would still compile.
      return new ActivityAlbumPermissionsBinding((LinearLayout) rootView, authToLockLayout,
          bottomViewLayout, btnSave, etBeAppGold, etLayout, imAuthToLock, imPayToLock,
          imPublicToLock, payToLockLayout, publicToLockLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
