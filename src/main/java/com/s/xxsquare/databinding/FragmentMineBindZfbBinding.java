/*
 * Binds the eight required views of the fragment_mine_bind_zfb layout to typed fields under a
 * LinearLayout root. Both inflate methods build that layout and pass its root to bind. bind finds
 * each view by ID in a fixed order and hands them to the private constructor. It throws a
 * NullPointerException naming the first ID that is absent.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

public final class FragmentMineBindZfbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etEditHolder;

  @NonNull
  public final EditText etEditNum;

  @NonNull
  public final EditText etEditPhone;

  @NonNull
  public final EditText etEditPhonecode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvBandTitle;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvGetPhonecode;

  /**
   * The parameter order matches the field order. Several parameters share the EditText or TextView
   * type, so swapped arguments would still compile and bind the wrong views.
   */
  private FragmentMineBindZfbBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etEditHolder, @NonNull EditText etEditNum, @NonNull EditText etEditPhone,
      @NonNull EditText etEditPhonecode, @NonNull ImageView ivBack, @NonNull TextView tvBandTitle,
      @NonNull TextView tvBind, @NonNull TextView tvGetPhonecode) {
    this.rootView = rootView;
    this.etEditHolder = etEditHolder;
    this.etEditNum = etEditNum;
    this.etEditPhone = etEditPhone;
    this.etEditPhonecode = etEditPhonecode;
    this.ivBack = ivBack;
    this.tvBandTitle = tvBandTitle;
    this.tvBind = tvBind;
    this.tvGetPhonecode = tvGetPhonecode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBindZfbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBindZfbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params. The view joins parent only when attachToParent
    // is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_mine_bind_zfb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBindZfbBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported.
    int id;
    // Each break leaves the block with id set to the ID just tried, and the code after the block
    // turns that ID into the error message.
    missingId: {
      // findViewById searches only under this rootView, so views with the same ID names inside
      // another inflated layout are never picked up here.
      id = R.id.et_edit_holder;
      EditText etEditHolder = rootView.findViewById(R.id.et_edit_holder);
      if (etEditHolder == null) {
        break missingId;
      }

      id = R.id.et_edit_num;
      EditText etEditNum = rootView.findViewById(R.id.et_edit_num);
      if (etEditNum == null) {
        break missingId;
      }

      id = R.id.et_edit_phone;
      EditText etEditPhone = rootView.findViewById(R.id.et_edit_phone);
      if (etEditPhone == null) {
        break missingId;
      }

      id = R.id.et_edit_phonecode;
      EditText etEditPhonecode = rootView.findViewById(R.id.et_edit_phonecode);
      if (etEditPhonecode == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_band_title;
      TextView tvBandTitle = rootView.findViewById(R.id.tv_band_title);
      if (tvBandTitle == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      TextView tvBind = rootView.findViewById(R.id.tv_bind);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_get_phonecode;
      TextView tvGetPhonecode = rootView.findViewById(R.id.tv_get_phonecode);
      if (tvGetPhonecode == null) {
        break missingId;
      }

      // The cast requires a LinearLayout at the top of the layout. Any other root type throws
      // ClassCastException, even after every lookup has succeeded.
      return new FragmentMineBindZfbBinding((LinearLayout) rootView, etEditHolder, etEditNum,
          etEditPhone, etEditPhonecode, ivBack, tvBandTitle, tvBind, tvGetPhonecode);
    }
    // For example, if iv_back is missing, the lookups stop there with id equal to R.id.iv_back,
    // and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
