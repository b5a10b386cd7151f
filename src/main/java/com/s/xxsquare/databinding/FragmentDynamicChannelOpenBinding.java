/*
 * Binds the fragment_dynamic_channel_open layout: a ScrollView root holding a grid, a radio group,
 * a back icon and four text views. The text views include a money amount, its unit and an OK
 * control. inflate produces the root and bind resolves seven children in a fixed order, returning
 * them all or throwing for the first absent one. Callers get each view as a typed final field and
 * never run their own lookups.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

public final class FragmentDynamicChannelOpenBinding implements ViewBinding {

  @NonNull

  private final ScrollView rootView;

  @NonNull
  public final GridLayout contentGrid;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView paymentUnitText;

  @NonNull
  public final RadioGroup contentRadioGroup;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final TextView titleText;

  private FragmentDynamicChannelOpenBinding(@NonNull ScrollView rootView,
      @NonNull GridLayout contentGrid, @NonNull ImageView backIcon,
      @NonNull TextView paymentUnitText, @NonNull RadioGroup contentRadioGroup,
      @NonNull TextView moneyText, @NonNull TextView okButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentGrid = contentGrid;
    this.backIcon = backIcon;
    this.paymentUnitText = paymentUnitText;
    this.contentRadioGroup = contentRadioGroup;
    this.moneyText = moneyText;
    this.okButton = okButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicChannelOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicChannelOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching waits until after inflation.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_dynamic_channel_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicChannelOpenBinding bind(@NonNull View rootView) {
    // Throws with the resource name of the first required view that is missing.
    int id;
    // Seven lookups run in field order. If both tv_money and tv_title are missing, the error names
    // tv_money, because the check stops at the first null.
    missingId: {
      id = R.id.gl_content;
      GridLayout contentGrid = rootView.findViewById(id);
      if (contentGrid == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      // The field paymentUnitText is filled from the mine_member_pay_money_unit id, whose name
      // does not match the field. Changing that id in the layout must be mirrored here.
      id = R.id.mine_member_pay_money_unit;
      TextView paymentUnitText = rootView.findViewById(id);
      if (paymentUnitText == null) {
        break missingId;
      }

      id = R.id.rg_content;
      RadioGroup contentRadioGroup = rootView.findViewById(id);
      if (contentRadioGroup == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView moneyText = rootView.findViewById(id);
      if (moneyText == null) {
        break missingId;
      }

      // okButton is typed as TextView, so it exposes only TextView methods; a Button under tv_ok
      // still fits because Button extends TextView.
      id = R.id.tv_ok;
      TextView okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ScrollView; another root type throws ClassCastException at this cast.
      return new FragmentDynamicChannelOpenBinding((ScrollView) rootView, contentGrid, backIcon,
          paymentUnitText, contentRadioGroup, moneyText, okButton, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
