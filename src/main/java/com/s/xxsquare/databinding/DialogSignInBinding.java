/*
 * Inflates the sign-in dialog layout and gives typed, final handles to its root and eleven child
 * views. Both inflate overloads end in bind, which looks the ids up one by one in a fixed order.
 * It stops at the first id it cannot find and throws, naming that id. Only after all eleven
 * lookups succeed does it cast the root and call the private constructor, so a half-filled binding
 * is never returned.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

/**
 * Holds the views of the sign-in dialog layout. Every field is non-null once bind returns.
 * llSignDays holds the seven day cells tvDayReward1..7 as its direct children.
 */
public final class DialogSignInBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnSignIn;

  @NonNull
  public final LinearLayout llSignDays;

  /**
   * The seven reward cells map one to one onto the ids tv_day_reward_1 to tv_day_reward_7, in day
   * order.
   */
  @NonNull
  public final TextView tvDayReward1;

  @NonNull
  public final TextView tvDayReward2;

  @NonNull
  public final TextView tvDayReward3;

  @NonNull
  public final TextView tvDayReward4;

  @NonNull
  public final TextView tvDayReward5;

  @NonNull
  public final TextView tvDayReward6;

  @NonNull
  public final TextView tvDayReward7;

  @NonNull
  public final TextView tvSignTip;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only once all lookups
   * have returned non-null views.
   */
  private DialogSignInBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView btnSignIn, @NonNull LinearLayout llSignDays, @NonNull TextView tvDayReward1,
      @NonNull TextView tvDayReward2, @NonNull TextView tvDayReward3,
      @NonNull TextView tvDayReward4, @NonNull TextView tvDayReward5,
      @NonNull TextView tvDayReward6, @NonNull TextView tvDayReward7, @NonNull TextView tvSignTip) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSignIn = btnSignIn;
    this.llSignDays = llSignDays;
    this.tvDayReward1 = tvDayReward1;
    this.tvDayReward2 = tvDayReward2;
    this.tvDayReward3 = tvDayReward3;
    this.tvDayReward4 = tvDayReward4;
    this.tvDayReward5 = tvDayReward5;
    this.tvDayReward6 = tvDayReward6;
    this.tvDayReward7 = tvDayReward7;
    this.tvSignTip = tvSignTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false gives a root with no layout parameters from any
    // parent; the caller attaches it wherever the dialog needs it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here, so the parent only supplies layout parameters
    // during inflation, and attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_sign_in, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    // Inflation does not check that the layout has the expected ids; bind does, so a layout
    // missing a view fails here rather than later.
    return bind(root);
  }

  /**
   * Precondition: rootView or its descendants must hold all eleven ids (btn_close, btn_sign_in,
   * ll_sign_days, the seven reward cells, tv_sign_tip), each with a view of the declared class.
   */
  @NonNull
  public static DialogSignInBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID goes into the exception.
    int id;
    // The labeled block lets each failed lookup jump straight to the exception below while id
    // still holds the id that failed.
    missingId: {
      id = R.id.btn_close;
      // findViewById is generic, so a view of another class under this id makes this assignment
      // throw ClassCastException rather than breaking out of the block.
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_sign_in;
      TextView btnSignIn = rootView.findViewById(id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.ll_sign_days;
      LinearLayout llSignDays = rootView.findViewById(id);
      if (llSignDays == null) {
        break missingId;
      }

      // Example: if tv_day_reward_4 is absent, the three lookups above and rewards 1 to 3 succeed,
      // then id is left at R.id.tv_day_reward_4 when the break runs.
      id = R.id.tv_day_reward_1;
      TextView tvDayReward1 = rootView.findViewById(id);
      if (tvDayReward1 == null) {
        break missingId;
      }

      id = R.id.tv_day_reward_2;
      TextView tvDayReward2 = rootView.findViewById(id);
      if (tvDayReward2 == null) {
        break missingId;
      }

      id = R.id.tv_day_reward_3;
      TextView tvDayReward3 = rootView.findViewById(id);
      if (tvDayReward3 == null) {
        break missingId;
      }

      id = R.id.tv_day_reward_4;
      TextView tvDayReward4 = rootView.findViewById(id);
      if (tvDayReward4 == null) {
        break missingId;
      }

      id = R.id.tv_day_reward_5;
      TextView tvDayReward5 = rootView.findViewById(id);
      if (tvDayReward5 == null) {
        break missingId;
      }

      id = R.id.tv_day_reward_6;
      TextView tvDayReward6 = rootView.findViewById(id);
      if (tvDayReward6 == null) {
        break missingId;
      }

      id = R.id.tv_day_reward_7;
      TextView tvDayReward7 = rootView.findViewById(id);
      if (tvDayReward7 == null) {
        break missingId;
      }

      id = R.id.tv_sign_tip;
      TextView tvSignTip = rootView.findViewById(id);
      if (tvSignTip == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the given root is not a LinearLayout.
      return new DialogSignInBinding((LinearLayout) rootView, btnClose, btnSignIn, llSignDays,
          tvDayReward1, tvDayReward2, tvDayReward3, tvDayReward4, tvDayReward5, tvDayReward6,
          tvDayReward7, tvSignTip);
    }
    // getResourceName gives the full package:id/entry name, so the message names the missing view,
    // for example one ending in id/tv_day_reward_4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
