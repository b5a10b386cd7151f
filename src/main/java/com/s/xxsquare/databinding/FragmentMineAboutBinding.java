/*
 * Binds fragment_mine_about: a back ImageView, three LinearLayouts with ids ll_gov_url,
 * ll_platform_url and ll_user_url, and a page head RelativeLayout with its title TextView, all
 * inside a ScrollView root. Both inflate overloads create the tree and pass it to bind. bind looks
 * up the six ids in order, builds the binding only when every view exists, and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

/**
 * A view binding class for the layout {@code fragment_mine_about}.
 */
public final class FragmentMineAboutBinding implements ViewBinding {
  /**
   * Root of the layout, typed as ScrollView because bind casts the inflated root to that type.
   */
  @NonNull
  private final ScrollView root;

  @NonNull
  public final ImageView backButton;

  /**
   * The three LinearLayout fields are filled from the ll_ ids in the order gov, platform, user,
   * which is also the order in which a missing one would be reported.
   */
  @NonNull
  public final LinearLayout govUrlLayout;

  @NonNull
  public final LinearLayout platformUrlLayout;

  @NonNull
  public final LinearLayout userUrlLayout;

  /**
   * The page head and its title are separate lookups, so the title is bound even if it is not a
   * child of the page head in the layout.
   */
  @NonNull
  public final RelativeLayout pageHead;

  @NonNull
  public final TextView pageHeadTitle;

  /**
   * Private; bind is the only caller, after all six views have been found.
   */
  private FragmentMineAboutBinding(@NonNull ScrollView root, @NonNull ImageView backButton,
      @NonNull LinearLayout govUrlLayout, @NonNull LinearLayout platformUrlLayout,
      @NonNull LinearLayout userUrlLayout, @NonNull RelativeLayout pageHead,
      @NonNull TextView pageHeadTitle) {
    this.root = root;
    this.backButton = backButton;
    this.govUrlLayout = govUrlLayout;
    this.platformUrlLayout = platformUrlLayout;
    this.userUrlLayout = userUrlLayout;
    this.pageHead = pageHead;
    this.pageHeadTitle = pageHeadTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMineAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attachment, so the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the ScrollView root instead of the parent.
    // Attachment is done by addView only when attachToParent is true, and that requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_mine_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineAboutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break anywhere in this block skips the return and reaches the throw, with id still set to
    // the view that was not found.
    missingId: {
      id = R.id.iv_back;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ll_gov_url;
      LinearLayout govUrlLayout = rootView.findViewById(id);
      if (govUrlLayout == null) {
        break missingId;
      }

      id = R.id.ll_platform_url;
      LinearLayout platformUrlLayout = rootView.findViewById(id);
      if (platformUrlLayout == null) {
        break missingId;
      }

      id = R.id.ll_user_url;
      LinearLayout userUrlLayout = rootView.findViewById(id);
      if (userUrlLayout == null) {
        break missingId;
      }

      // page_head is looked up before page_head_title, so if both are missing only page_head is
      // named.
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

      // The root must be a ScrollView for this cast; any other root type throws
      // ClassCastException.
      return new FragmentMineAboutBinding((ScrollView) rootView, backButton, govUrlLayout,
          platformUrlLayout, userUrlLayout, pageHead, pageHeadTitle);
    }
    // The message carries the full resource name, for example ending in id/ll_user_url when that
    // row is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
