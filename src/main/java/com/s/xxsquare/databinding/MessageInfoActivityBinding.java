/*
 * Binds the message_info_activity layout, exposing its app bar, toolbar and three sub-layouts held
 * as plain View references. inflate builds the view tree and delegates to bind, which looks up
 * five children by ID in a fixed order. The holder is constructed only when all five are present.
 * The three layouts are typed as View, so their lookups need no cast and accept whatever widget
 * class the layout uses for them.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.s.xxsquare.R;

public final class MessageInfoActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View createTeamLayout;

  @NonNull
  public final View toggleLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View userLayout;

  private MessageInfoActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull View createTeamLayout,
      @NonNull View toggleLayout, @NonNull Toolbar toolbar, @NonNull View userLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.createTeamLayout = createTeamLayout;
    this.toggleLayout = toggleLayout;
    this.toolbar = toolbar;
    this.userLayout = userLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation, so the binding always wraps the layout's own
    // root and never the parent. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.message_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageInfoActivityBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out here with id still holding that view's ID. For example, a
    // missing toggle_layout is reported even when user_layout is also absent.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.create_team_layout;
      View createTeamLayout = rootView.findViewById(id);
      if (createTeamLayout == null) {
        break missingId;
      }

      id = R.id.toggle_layout;
      View toggleLayout = rootView.findViewById(id);
      if (toggleLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_layout;
      View userLayout = rootView.findViewById(id);
      if (userLayout == null) {
        break missingId;
      }

      // Unlike the child lookups above, the root is cast without a check, so a root that is not a
      // LinearLayout fails with ClassCastException.
      return new MessageInfoActivityBinding((LinearLayout) rootView, appBarLayout,
          createTeamLayout, toggleLayout, toolbar, userLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
