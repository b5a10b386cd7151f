/*
 * Wraps the pop_chat_member layout around its RelativeLayout root with no child fields, so views
 * inside it have to be found starting from getRoot.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

public final class PopChatMemberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private PopChatMemberBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopChatMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopChatMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params without attaching it; attachToParent true then
    // adds it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_chat_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopChatMemberBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass the cast unchecked and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PopChatMemberBinding((RelativeLayout) rootView);
  }
}
