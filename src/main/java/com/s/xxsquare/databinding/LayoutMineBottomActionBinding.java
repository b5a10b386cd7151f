/*
 * Binds the layout_mine_bottom_action layout, whose root is a FlexboxLayout holding nine
 * RelativeLayout entries and four PFTextView texts, giving each a final field. inflate creates the
 * layout and passes its root to bind. bind looks up all thirteen IDs in a fixed order and checks
 * each for null right after its lookup. It builds the binding only when all thirteen are found;
 * otherwise the first missing ID ends the search and is reported by resource name in a
 * NullPointerException. Because checks stop at the first failure, a layout missing several IDs
 * reports only the earliest one in this order.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.s.xxsquare.R;
import com.s.xxsquare.widgets.text.PFTextView;

public final class LayoutMineBottomActionBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as FlexboxLayout, so callers get flexbox methods without
   * a cast.
   */
  @NonNull
  private final FlexboxLayout root;

  @NonNull
  public final RelativeLayout albumPermissionsLayout;

  @NonNull
  public final RelativeLayout certificationLayout;

  @NonNull
  public final RelativeLayout myPointsLayout;

  @NonNull
  public final RelativeLayout questionLayout;

  @NonNull
  public final RelativeLayout blacklistLayout;

  @NonNull
  public final RelativeLayout browsingHistoryLayout;

  @NonNull
  public final RelativeLayout myPlatformLayout;

  @NonNull
  public final RelativeLayout settingsLayout;

  @NonNull
  public final RelativeLayout welfareCenterLayout;

  @NonNull
  public final PFTextView pointsText;

  @NonNull
  public final PFTextView coinText;

  @NonNull
  public final PFTextView certificationStateText;

  @NonNull
  public final PFTextView welfareCenterTipText;

  /**
   * Private constructor; bind is its only caller and passes only views it has already checked for
   * null.
   */
  private LayoutMineBottomActionBinding(@NonNull FlexboxLayout root,
      @NonNull RelativeLayout albumPermissionsLayout, @NonNull RelativeLayout certificationLayout,
      @NonNull RelativeLayout myPointsLayout, @NonNull RelativeLayout questionLayout,
      @NonNull RelativeLayout blacklistLayout, @NonNull RelativeLayout browsingHistoryLayout,
      @NonNull RelativeLayout myPlatformLayout, @NonNull RelativeLayout settingsLayout,
      @NonNull RelativeLayout welfareCenterLayout, @NonNull PFTextView pointsText,
      @NonNull PFTextView coinText, @NonNull PFTextView certificationStateText,
      @NonNull PFTextView welfareCenterTipText) {
    this.root = root;
    this.albumPermissionsLayout = albumPermissionsLayout;
    this.certificationLayout = certificationLayout;
    this.myPointsLayout = myPointsLayout;
    this.questionLayout = questionLayout;
    this.blacklistLayout = blacklistLayout;
    this.browsingHistoryLayout = browsingHistoryLayout;
    this.myPlatformLayout = myPlatformLayout;
    this.settingsLayout = settingsLayout;
    this.welfareCenterLayout = welfareCenterLayout;
    this.pointsText = pointsText;
    this.coinText = coinText;
    this.certificationStateText = certificationStateText;
    this.welfareCenterTipText = welfareCenterTipText;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutMineBottomActionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineBottomActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, because parent only supplies layout params. The explicit
    // addView below does the attaching, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_mine_bottom_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineBottomActionBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, for the error message.
    int id;
    // id is updated before each lookup, so a break leaves it holding the failing ID. For example,
    // if rl_set is missing, the first seven lookups succeed and the eighth returns null. The
    // message then names rl_set, and rl_welfare_center and the four text IDs are never searched.
    missingId: {
      id = R.id.albumPermissionsLl;
      RelativeLayout albumPermissionsLayout = rootView.findViewById(id);
      if (albumPermissionsLayout == null) {
        break missingId;
      }

      id = R.id.certificationLl;
      RelativeLayout certificationLayout = rootView.findViewById(id);
      if (certificationLayout == null) {
        break missingId;
      }

      id = R.id.my_jifen;
      RelativeLayout myPointsLayout = rootView.findViewById(id);
      if (myPointsLayout == null) {
        break missingId;
      }

      id = R.id.questionLl;
      RelativeLayout questionLayout = rootView.findViewById(id);
      if (questionLayout == null) {
        break missingId;
      }

      id = R.id.rl_blacklist;
      RelativeLayout blacklistLayout = rootView.findViewById(id);
      if (blacklistLayout == null) {
        break missingId;
      }

      id = R.id.rl_browsing_history;
      RelativeLayout browsingHistoryLayout = rootView.findViewById(id);
      if (browsingHistoryLayout == null) {
        break missingId;
      }

      id = R.id.rl_mypingtai;
      RelativeLayout myPlatformLayout = rootView.findViewById(id);
      if (myPlatformLayout == null) {
        break missingId;
      }

      id = R.id.rl_set;
      RelativeLayout settingsLayout = rootView.findViewById(id);
      if (settingsLayout == null) {
        break missingId;
      }

      id = R.id.rl_welfare_center;
      RelativeLayout welfareCenterLayout = rootView.findViewById(id);
      if (welfareCenterLayout == null) {
        break missingId;
      }

      id = R.id.tv_jifeng;
      PFTextView pointsText = rootView.findViewById(id);
      if (pointsText == null) {
        break missingId;
      }

      id = R.id.tv_jinbi;
      PFTextView coinText = rootView.findViewById(id);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.tv_rz_state;
      PFTextView certificationStateText = rootView.findViewById(id);
      if (certificationStateText == null) {
        break missingId;
      }

      id = R.id.tv_welfare_center_tip;
      PFTextView welfareCenterTipText = rootView.findViewById(id);
      if (welfareCenterTipText == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. The cast requires the root to be
      // a FlexboxLayout, matching getRoot's type.
      return new LayoutMineBottomActionBinding((FlexboxLayout) rootView, albumPermissionsLayout,
          certificationLayout, myPointsLayout, questionLayout, blacklistLayout,
          browsingHistoryLayout, myPlatformLayout, settingsLayout, welfareCenterLayout, pointsText,
          coinText, certificationStateText, welfareCenterTipText);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
