/*
 * Binds the RelativeLayout root of fragment_onekey_login and four of its children into final
 * fields. Both inflate overloads end in bind. bind checks the children in the order back button,
 * title layout, one-key text, other-login text, and throws a NullPointerException naming the first
 * ID that is missing.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

public final class FragmentOnekeyLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView onekeyLoginText;

  @NonNull
  public final TextView otherLoginText;

  /**
   * Private, so an instance exists only after bind has found all four child views.
   */
  private FragmentOnekeyLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButton, @NonNull LinearLayout titleLayout,
      @NonNull TextView onekeyLoginText, @NonNull TextView otherLoginText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleLayout = titleLayout;
    this.onekeyLoginText = onekeyLoginText;
    this.otherLoginText = otherLoginText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnekeyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnekeyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout root; the parent is
    // used only to build its layout params.
    View root = inflater.inflate(R.layout.fragment_onekey_login, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnekeyLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out to the shared error path with id set to the view that was not
    // found.
    missingId: {
      id = R.id.iv_back;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_onekey_login;
      TextView onekeyLoginText = rootView.findViewById(id);
      if (onekeyLoginText == null) {
        break missingId;
      }

      id = R.id.tv_other_login;
      TextView otherLoginText = rootView.findViewById(id);
      if (otherLoginText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root of the given view tree is not a
      // RelativeLayout.
      return new FragmentOnekeyLoginBinding((RelativeLayout) rootView, backButton, titleLayout,
          onekeyLoginText, otherLoginText);
    }
    // Builds the message from the resource name of the last ID tried, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
