/*
 * Binds the views of the fragment_mine_bind_bankcard layout to typed fields, so callers reach each
 * form view without doing their own lookups. Either inflate method builds the layout and hands its
 * root to bind. bind finds every required view by ID under that root and passes them all to the
 * private constructor, and it can also be called directly on a tree that is already inflated. The
 * root must be a LinearLayout, and all twenty-three looked-up IDs must be present, or bind throws.
 * Every field is final, so one binding stays tied to the view tree it was built from.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

public final class FragmentMineBindBankcardBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is the same object that was passed to bind, and getRoot returns it
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bi1Layout;

  @NonNull
  public final TextView btnBi1;

  @NonNull
  public final TextView btnCp1;

  @NonNull
  public final TextView btnCp2;

  @NonNull
  public final EditText etEditCardAddress;

  @NonNull
  public final EditText etEditCardEndDate;

  @NonNull
  public final EditText etEditCardNo;

  @NonNull
  public final EditText etEditCardStartDate;

  @NonNull
  public final EditText etEditHolder;

  @NonNull
  public final EditText etEditNo;

  @NonNull
  public final EditText etEditNum;

  @NonNull
  public final EditText etEditPhone;

  @NonNull
  public final EditText etEditPhonecode;

  @NonNull
  public final EditText etEditType;

  @NonNull
  public final ImageView imBi1;

  @NonNull
  public final ImageView imPc1;

  @NonNull
  public final ImageView imPc2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout pc1Layout;

  @NonNull
  public final RelativeLayout pc2Layout;

  @NonNull
  public final TextView tvBandTitle;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvGetPhonecode;

  /**
   * The parameter order differs from the field order: the three RelativeLayouts come after the
   * EditTexts here, and any call must place them there, as bind does. Many parameters share a
   * type, so a misordered call still compiles and binds the wrong views.
   */
  private FragmentMineBindBankcardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnBi1, @NonNull TextView btnCp1,
      @NonNull TextView btnCp2, @NonNull EditText etEditCardAddress,
      @NonNull EditText etEditCardEndDate, @NonNull EditText etEditCardNo,
      @NonNull EditText etEditCardStartDate, @NonNull EditText etEditHolder,
      @NonNull EditText etEditNo, @NonNull EditText etEditNum, @NonNull EditText etEditPhone,
      @NonNull EditText etEditPhonecode, @NonNull EditText etEditType,
      @NonNull RelativeLayout bi1Layout, @NonNull RelativeLayout pc1Layout,
      @NonNull RelativeLayout pc2Layout, @NonNull ImageView imBi1,
      @NonNull ImageView imPc1, @NonNull ImageView imPc2, @NonNull ImageView ivBack,
      @NonNull TextView tvBandTitle, @NonNull TextView tvBind, @NonNull TextView tvGetPhonecode) {
    this.rootView = rootView;
    this.bi1Layout = bi1Layout;
    this.btnBi1 = btnBi1;
    this.btnCp1 = btnCp1;
    this.btnCp2 = btnCp2;
    this.etEditCardAddress = etEditCardAddress;
    this.etEditCardEndDate = etEditCardEndDate;
    this.etEditCardNo = etEditCardNo;
    this.etEditCardStartDate = etEditCardStartDate;
    this.etEditHolder = etEditHolder;
    this.etEditNo = etEditNo;
    this.etEditNum = etEditNum;
    this.etEditPhone = etEditPhone;
    this.etEditPhonecode = etEditPhonecode;
    this.etEditType = etEditType;
    this.imBi1 = imBi1;
    this.imPc1 = imPc1;
    this.imPc2 = imPc2;
    this.ivBack = ivBack;
    this.pc1Layout = pc1Layout;
    this.pc2Layout = pc2Layout;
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
  public static FragmentMineBindBankcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBindBankcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent set to false lets the inflater build layout params suited
    // to parent without adding the view. The view is then added by hand, and only when asked. When
    // attachToParent is true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_mine_bind_bankcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMineBindBankcardBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported.
    int id;
    // The label wraps every lookup. A break jumps past the return to the throw below, and id still
    // holds the ID set just before the failed lookup, so the message names exactly that view.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, and each findViewById searches
      // rootView and its descendants. For example, if both et_edit_no and tv_bind are absent, only
      // et_edit_no is reported, because the check for tv_bind is never reached.
      id = R.id.btn_Bi1;
      TextView btnBi1 = rootView.findViewById(R.id.btn_Bi1);
      if (btnBi1 == null) {
        break missingId;
      }

      id = R.id.btn_cp1;
      TextView btnCp1 = rootView.findViewById(R.id.btn_cp1);
      if (btnCp1 == null) {
        break missingId;
      }

      id = R.id.btn_cp2;
      TextView btnCp2 = rootView.findViewById(R.id.btn_cp2);
      if (btnCp2 == null) {
        break missingId;
      }

      id = R.id.et_edit_card_address;
      EditText etEditCardAddress = rootView.findViewById(R.id.et_edit_card_address);
      if (etEditCardAddress == null) {
        break missingId;
      }

      id = R.id.et_edit_card_end_date;
      EditText etEditCardEndDate = rootView.findViewById(R.id.et_edit_card_end_date);
      if (etEditCardEndDate == null) {
        break missingId;
      }

      id = R.id.et_edit_card_no;
      EditText etEditCardNo = rootView.findViewById(R.id.et_edit_card_no);
      if (etEditCardNo == null) {
        break missingId;
      }

      id = R.id.et_edit_card_start_date;
      EditText etEditCardStartDate = rootView.findViewById(R.id.et_edit_card_start_date);
      if (etEditCardStartDate == null) {
        break missingId;
      }

      id = R.id.et_edit_holder;
      EditText etEditHolder = rootView.findViewById(R.id.et_edit_holder);
      if (etEditHolder == null) {
        break missingId;
      }

      id = R.id.et_edit_no;
      EditText etEditNo = rootView.findViewById(R.id.et_edit_no);
      if (etEditNo == null) {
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

      id = R.id.et_edit_type;
      EditText etEditType = rootView.findViewById(R.id.et_edit_type);
      if (etEditType == null) {
        break missingId;
      }

      id = R.id.getBi1Ll;
      RelativeLayout bi1Layout = rootView.findViewById(R.id.getBi1Ll);
      if (bi1Layout == null) {
        break missingId;
      }

      id = R.id.getPc1Ll;
      RelativeLayout pc1Layout = rootView.findViewById(R.id.getPc1Ll);
      if (pc1Layout == null) {
        break missingId;
      }

      id = R.id.getPc2Ll;
      RelativeLayout pc2Layout = rootView.findViewById(R.id.getPc2Ll);
      if (pc2Layout == null) {
        break missingId;
      }

      id = R.id.imBi1;
      ImageView imBi1 = rootView.findViewById(R.id.imBi1);
      if (imBi1 == null) {
        break missingId;
      }

      id = R.id.imPc1;
      ImageView imPc1 = rootView.findViewById(R.id.imPc1);
      if (imPc1 == null) {
        break missingId;
      }

      id = R.id.imPc2;
      ImageView imPc2 = rootView.findViewById(R.id.imPc2);
      if (imPc2 == null) {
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

      // Reached only when all twenty-three lookups succeeded. The cast assumes the layout root is
      // a LinearLayout and throws ClassCastException otherwise, even though every child lookup has
      // passed.
      return new FragmentMineBindBankcardBinding((LinearLayout) rootView, btnBi1, btnCp1,
          btnCp2, etEditCardAddress, etEditCardEndDate, etEditCardNo, etEditCardStartDate,
          etEditHolder, etEditNo, etEditNum, etEditPhone, etEditPhonecode, etEditType, bi1Layout,
          pc1Layout, pc2Layout, imBi1, imPc1, imPc2, ivBack, tvBandTitle, tvBind, tvGetPhonecode);
    }
    // getResourceName turns the numeric ID back into its full package:type/entry name. For
    // example, if the last lookup fails, the message ends in id/tv_get_phonecode. Throwing here,
    // rather than returning a binding with null fields, keeps the @NonNull fields true.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
