/*
 * Gives typed access to the pop_opera_pay layout: a CheckBox, a close ImageView, a head title, a
 * RadioGroup, and agreement, money and commit TextViews. bind checks seven ids in a fixed order,
 * then reuses the root as container, so container and getRoot return the same RelativeLayout.
 * Callers obtain the holder from either inflate overload or by binding an existing root. Once
 * built, all its fields are final and non-null.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

public final class PopOperaPayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView headTitleText;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView payCommitText;

  @NonNull
  public final RadioGroup payWayGroup;

  /**
   * The constructor's parameters are ordered differently from the fields they fill; for example,
   * rgContent is fourth and sets payWayGroup, and close sets closeIcon. Reordering the arguments
   * in bind would still compile wherever the types match, and it would bind the wrong views.
   */
  private PopOperaPayBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull CheckBox agreeProtocol,
      @NonNull ImageView close, @NonNull TextView popPayWayHeadTitle, @NonNull RadioGroup rgContent,
      @NonNull TextView tvAgreeProtocol, @NonNull TextView tvMoney, @NonNull TextView tvPayCommit) {
    this.rootView = rootView;
    this.container = container;
    this.agreeCheckBox = agreeProtocol;
    this.closeIcon = close;
    this.headTitleText = popPayWayHeadTitle;
    this.payWayGroup = rgContent;
    this.agreeText = tvAgreeProtocol;
    this.moneyText = tvMoney;
    this.payCommitText = tvPayCommit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopOperaPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopOperaPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach the root. With attachToParent true, the root is added via addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_opera_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopOperaPayBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cb_agree_protocol, iv_close, pop_pay_way_head_title, rg_content,
    // tv_agree_protocol, tv_money, tv_pay_commit, and the first null jumps out. For example, a
    // layout lacking both rg_content and tv_money reports rg_content.
    missingId: {
      id = R.id.cb_agree_protocol;
      CheckBox cbAgreeProtocol = (CheckBox) rootView.findViewById(id);
      if (cbAgreeProtocol == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.pop_pay_way_head_title;
      TextView popPayWayHeadTitle = (TextView) rootView.findViewById(id);
      if (popPayWayHeadTitle == null) {
        break missingId;
      }

      id = R.id.rg_content;
      RadioGroup rgContent = (RadioGroup) rootView.findViewById(id);
      if (rgContent == null) {
        break missingId;
      }

      id = R.id.tv_agree_protocol;
      TextView tvAgreeProtocol = (TextView) rootView.findViewById(id);
      if (tvAgreeProtocol == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = (TextView) rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_pay_commit;
      TextView tvPayCommit = (TextView) rootView.findViewById(id);
      if (tvPayCommit == null) {
        break missingId;
      }

      // container is the root cast a second time, not a separate child, so a root that is not a
      // RelativeLayout fails here with ClassCastException.
      RelativeLayout container = (RelativeLayout) rootView;

      return new PopOperaPayBinding((RelativeLayout) rootView, container, cbAgreeProtocol,
          ivClose, popPayWayHeadTitle, rgContent, tvAgreeProtocol, tvMoney, tvPayCommit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
