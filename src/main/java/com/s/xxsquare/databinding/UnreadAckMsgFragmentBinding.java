/*
 * Holds the root LinearLayout of the unread_ack_msg_fragment layout and the TeamInfoGridView found
 * under team_member_grid. Both inflate overloads inflate the layout and pass it to bind, which
 * builds the holder only when that grid is present and otherwise throws, naming its id.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.nim.uikit.business.team.ui.TeamInfoGridView;
import com.s.xxsquare.R;

public final class UnreadAckMsgFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TeamInfoGridView memberGrid;

  private UnreadAckMsgFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TeamInfoGridView memberGrid) {
    this.rootView = rootView;
    this.memberGrid = memberGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnreadAckMsgFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnreadAckMsgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent affects only layout parameters; attaching is done by hand and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.unread_ack_msg_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnreadAckMsgFragmentBinding bind(@NonNull View rootView) {
    // Track the id being looked up so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.team_member_grid;
      // If a view with this id exists but is not a TeamInfoGridView, the assignment throws
      // ClassCastException before the null check runs.
      TeamInfoGridView memberGrid = rootView.findViewById(id);
      if (memberGrid == null) {
        break missingId;
      }

      return new UnreadAckMsgFragmentBinding((LinearLayout) rootView, memberGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
