/*
 * Gives typed access to the views of the activity_edit_user_info layout. The inflate methods build
 * the view tree from that layout and pass it to bind. bind looks up each required child by id,
 * casts it to its widget type, and hands all of them with the root to the private constructor,
 * which stores them in public final fields. Callers then read those fields instead of searching
 * the tree themselves. Construction is all or nothing: if any id is absent, bind throws before an
 * instance exists, so every field of a returned binding is non-null.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;
import com.s.xxsquare.widgets.text.PFEditTextView;
import com.s.xxsquare.widgets.text.PFTextView;

/**
 * Holds one reference per required view plus the root, fixed at construction and with no other
 * state; the views themselves live in whatever hierarchy the root is attached to.
 */
public final class ActivityEditUserInfoBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which satisfies the ViewBinding contract; bind fills
   * it by casting the view it was given to LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout avatarLayout;

  @NonNull
  public final LinearLayout birthdayLayout;

  @NonNull
  public final PFTextView okButton;

  @NonNull
  public final LinearLayout cityLayout;

  @NonNull
  public final PFEditTextView introduceEdit;

  @NonNull
  public final PFEditTextView nickNameEdit;

  @NonNull
  public final PFEditTextView wechatEdit;

  @NonNull
  public final PFEditTextView inviteCodeEdit;

  /**
   * Like the three Groups after it, a ConstraintLayout Group, which changes the visibility of the
   * widgets it references together; this class only stores it and sets no visibility itself.
   */
  @NonNull
  public final Group editGroup;

  @NonNull
  public final Group femaleNotEditGroup;

  @NonNull
  public final Group femaleOnlyGroup;

  @NonNull
  public final Group notEditGroup;

  @NonNull
  public final LinearLayout heightLayout;

  @NonNull
  public final LinearLayout hobbyLayout;

  @NonNull
  public final LinearLayout hopeObjectLayout;

  @NonNull
  public final LinearLayout hopeRelationShipLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView manGenderImage;

  @NonNull
  public final ImageView womenGenderImage;

  @NonNull
  public final LinearLayout bgLayout;

  @NonNull
  public final LinearLayout introduceLayout;

  @NonNull
  public final LinearLayout inviteCodeLayout;

  @NonNull
  public final LinearLayout nickNameLayout;

  @NonNull
  public final LinearLayout sexLayout;

  @NonNull
  public final LinearLayout wechatLayout;

  @NonNull
  public final LinearLayout occupationLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final PFTextView birthdayText;

  @NonNull
  public final PFTextView cityText;

  @NonNull
  public final PFTextView heightText;

  @NonNull
  public final PFTextView hobbyText;

  @NonNull
  public final PFTextView hopeObjectText;

  @NonNull
  public final PFTextView hopeRelationShipText;

  @NonNull
  public final PFTextView infoTipText;

  @NonNull
  public final PFTextView occupationText;

  @NonNull
  public final PFTextView otherInfoTipText;

  @NonNull
  public final PFTextView weightText;

  /**
   * The dividers are looked up as plain View with no cast, so any widget type carrying these ids
   * is accepted.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final View divider7;

  @NonNull
  public final View divider8;

  @NonNull
  public final LinearLayout weightLayout;

  /**
   * Reachable only from bind, which has already checked each argument against null. The parameter
   * order must match the argument order at the end of bind exactly, because many parameters share
   * a type and a swap would still compile.
   */
  private ActivityEditUserInfoBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout avatarLayout, @NonNull LinearLayout birthdayLayout,
      @NonNull PFTextView okButton, @NonNull LinearLayout cityLayout,
      @NonNull PFEditTextView introduceEdit, @NonNull PFEditTextView nickNameEdit,
      @NonNull PFEditTextView wechatEdit, @NonNull PFEditTextView inviteCodeEdit,
      @NonNull Group editGroup, @NonNull Group femaleNotEditGroup, @NonNull Group femaleOnlyGroup,
      @NonNull Group notEditGroup, @NonNull LinearLayout heightLayout,
      @NonNull LinearLayout hobbyLayout, @NonNull LinearLayout hopeObjectLayout,
      @NonNull LinearLayout hopeRelationShipLayout, @NonNull ImageView avatarImage,
      @NonNull ImageView bgImage, @NonNull ImageView manGenderImage,
      @NonNull ImageView womenGenderImage, @NonNull LinearLayout bgLayout,
      @NonNull LinearLayout introduceLayout, @NonNull LinearLayout inviteCodeLayout,
      @NonNull LinearLayout nickNameLayout, @NonNull LinearLayout sexLayout,
      @NonNull LinearLayout wechatLayout, @NonNull LinearLayout occupationLayout,
      @NonNull ScrollView scrollView, @NonNull PFTextView birthdayText,
      @NonNull PFTextView cityText, @NonNull PFTextView heightText, @NonNull PFTextView hobbyText,
      @NonNull PFTextView hopeObjectText, @NonNull PFTextView hopeRelationShipText,
      @NonNull PFTextView infoTipText, @NonNull PFTextView occupationText,
      @NonNull PFTextView otherInfoTipText, @NonNull PFTextView weightText,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull View divider4, @NonNull View divider5, @NonNull View divider6,
      @NonNull View divider7, @NonNull View divider8, @NonNull LinearLayout weightLayout) {
    this.root = root;
    this.avatarLayout = avatarLayout;
    this.birthdayLayout = birthdayLayout;
    this.okButton = okButton;
    this.cityLayout = cityLayout;
    this.introduceEdit = introduceEdit;
    this.nickNameEdit = nickNameEdit;
    this.wechatEdit = wechatEdit;
    this.inviteCodeEdit = inviteCodeEdit;
    this.editGroup = editGroup;
    this.femaleNotEditGroup = femaleNotEditGroup;
    this.femaleOnlyGroup = femaleOnlyGroup;
    this.notEditGroup = notEditGroup;
    this.heightLayout = heightLayout;
    this.hobbyLayout = hobbyLayout;
    this.hopeObjectLayout = hopeObjectLayout;
    this.hopeRelationShipLayout = hopeRelationShipLayout;
    this.avatarImage = avatarImage;
    this.bgImage = bgImage;
    this.manGenderImage = manGenderImage;
    this.womenGenderImage = womenGenderImage;
    this.bgLayout = bgLayout;
    this.introduceLayout = introduceLayout;
    this.inviteCodeLayout = inviteCodeLayout;
    this.nickNameLayout = nickNameLayout;
    this.sexLayout = sexLayout;
    this.wechatLayout = wechatLayout;
    this.occupationLayout = occupationLayout;
    this.scrollView = scrollView;
    this.birthdayText = birthdayText;
    this.cityText = cityText;
    this.heightText = heightText;
    this.hobbyText = hobbyText;
    this.hopeObjectText = hopeObjectText;
    this.hopeRelationShipText = hopeRelationShipText;
    this.infoTipText = infoTipText;
    this.occupationText = occupationText;
    this.otherInfoTipText = otherInfoTipText;
    this.weightText = weightText;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.divider8 = divider8;
    this.weightLayout = weightLayout;
  }

  /**
   * Returns the same LinearLayout that bind received, which for inflate is the top view of the
   * layout file.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching, so the returned root is
   * detached and the caller must add it, for example through setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a non-null parent the inflater can give the root layout parameters from that parent even
   * when attachToParent is false; attachToParent true also requires a non-null parent, because the
   * parent is then used directly to add the view.
   */
  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so the call returns the layout's own root rather than the
    // parent; attaching by hand afterwards keeps the value handed to bind as the LinearLayout at
    // the top of the layout, which bind relies on when it casts.
    View root = inflater.inflate(R.layout.activity_edit_user_info, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child; when a parent was given to the inflater, the
      // root already carries layout parameters generated for it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, including one inflated elsewhere. It searches
   * below rootView for each required id in a fixed order and stops at the first one that is
   * absent. On success it returns a new binding; on failure it throws NullPointerException naming
   * that id, so it never returns null or a partly filled binding.
   */
  @NonNull
  public static ActivityEditUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block gives an early exit: each failed lookup breaks out to the error code after
    // it, while a complete run leaves only through the return at its end, so the lines after the
    // block run only on failure.
    missingId: {
      id = R.id.avatarLl;
      // findViewById searches rootView and its descendants; the cast throws ClassCastException if
      // the layout gives this id to a different widget type, and that failure is not turned into
      // the missing-view message.
      LinearLayout avatarLayout = (LinearLayout) rootView.findViewById(id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.birthdayLl;
      LinearLayout birthdayLayout = (LinearLayout) rootView.findViewById(id);
      if (birthdayLayout == null) {
        break missingId;
      }

      id = R.id.btnOk;
      PFTextView okButton = (PFTextView) rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.cityLl;
      LinearLayout cityLayout = (LinearLayout) rootView.findViewById(id);
      if (cityLayout == null) {
        break missingId;
      }

      id = R.id.edIntroduce;
      PFEditTextView introduceEdit = (PFEditTextView) rootView.findViewById(id);
      if (introduceEdit == null) {
        break missingId;
      }

      id = R.id.edNickName;
      PFEditTextView nickNameEdit = (PFEditTextView) rootView.findViewById(id);
      if (nickNameEdit == null) {
        break missingId;
      }

      id = R.id.edWechat;
      PFEditTextView wechatEdit = (PFEditTextView) rootView.findViewById(id);
      if (wechatEdit == null) {
        break missingId;
      }

      id = R.id.etInviteCode;
      PFEditTextView inviteCodeEdit = (PFEditTextView) rootView.findViewById(id);
      if (inviteCodeEdit == null) {
        break missingId;
      }

      id = R.id.group_edit;
      Group editGroup = (Group) rootView.findViewById(id);
      if (editGroup == null) {
        break missingId;
      }

      id = R.id.group_female_for_not_edit;
      Group femaleNotEditGroup = (Group) rootView.findViewById(id);
      if (femaleNotEditGroup == null) {
        break missingId;
      }

      id = R.id.group_female_only;
      Group femaleOnlyGroup = (Group) rootView.findViewById(id);
      if (femaleOnlyGroup == null) {
        break missingId;
      }

      id = R.id.group_not_edit;
      Group notEditGroup = (Group) rootView.findViewById(id);
      if (notEditGroup == null) {
        break missingId;
      }

      id = R.id.heightLl;
      LinearLayout heightLayout = (LinearLayout) rootView.findViewById(id);
      if (heightLayout == null) {
        break missingId;
      }

      id = R.id.hobbyLl;
      LinearLayout hobbyLayout = (LinearLayout) rootView.findViewById(id);
      if (hobbyLayout == null) {
        break missingId;
      }

      id = R.id.hopeObjectLl;
      LinearLayout hopeObjectLayout = (LinearLayout) rootView.findViewById(id);
      if (hopeObjectLayout == null) {
        break missingId;
      }

      id = R.id.hopeRelationShipLl;
      LinearLayout hopeRelationShipLayout = (LinearLayout) rootView.findViewById(id);
      if (hopeRelationShipLayout == null) {
        break missingId;
      }

      id = R.id.imAvatar;
      ImageView avatarImage = (ImageView) rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.imBgImg;
      ImageView bgImage = (ImageView) rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.imManGender;
      ImageView manGenderImage = (ImageView) rootView.findViewById(id);
      if (manGenderImage == null) {
        break missingId;
      }

      id = R.id.imWomenGender;
      ImageView womenGenderImage = (ImageView) rootView.findViewById(id);
      if (womenGenderImage == null) {
        break missingId;
      }

      id = R.id.ll_bgImg;
      LinearLayout bgLayout = (LinearLayout) rootView.findViewById(id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.ll_introduce;
      LinearLayout introduceLayout = (LinearLayout) rootView.findViewById(id);
      if (introduceLayout == null) {
        break missingId;
      }

      id = R.id.ll_invitecode;
      LinearLayout inviteCodeLayout = (LinearLayout) rootView.findViewById(id);
      if (inviteCodeLayout == null) {
        break missingId;
      }

      id = R.id.ll_nickname;
      LinearLayout nickNameLayout = (LinearLayout) rootView.findViewById(id);
      if (nickNameLayout == null) {
        break missingId;
      }

      id = R.id.ll_sex;
      LinearLayout sexLayout = (LinearLayout) rootView.findViewById(id);
      if (sexLayout == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayout wechatLayout = (LinearLayout) rootView.findViewById(id);
      if (wechatLayout == null) {
        break missingId;
      }

      id = R.id.occupationLl;
      LinearLayout occupationLayout = (LinearLayout) rootView.findViewById(id);
      if (occupationLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // bind only checks that this ScrollView exists, not that the other views sit inside it.
      ScrollView scrollView = (ScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvBirthday;
      PFTextView birthdayText = (PFTextView) rootView.findViewById(id);
      if (birthdayText == null) {
        break missingId;
      }

      id = R.id.tvCity;
      PFTextView cityText = (PFTextView) rootView.findViewById(id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.tvHeight;
      PFTextView heightText = (PFTextView) rootView.findViewById(id);
      if (heightText == null) {
        break missingId;
      }

      id = R.id.tvHobby;
      PFTextView hobbyText = (PFTextView) rootView.findViewById(id);
      if (hobbyText == null) {
        break missingId;
      }

      id = R.id.tvHopeObject;
      PFTextView hopeObjectText = (PFTextView) rootView.findViewById(id);
      if (hopeObjectText == null) {
        break missingId;
      }

      id = R.id.tvHopeRelationShip;
      PFTextView hopeRelationShipText = (PFTextView) rootView.findViewById(id);
      if (hopeRelationShipText == null) {
        break missingId;
      }

      id = R.id.tv_info_tip;
      PFTextView infoTipText = (PFTextView) rootView.findViewById(id);
      if (infoTipText == null) {
        break missingId;
      }

      id = R.id.tvOccupation;
      PFTextView occupationText = (PFTextView) rootView.findViewById(id);
      if (occupationText == null) {
        break missingId;
      }

      id = R.id.tv_other_info_tip;
      PFTextView otherInfoTipText = (PFTextView) rootView.findViewById(id);
      if (otherInfoTipText == null) {
        break missingId;
      }

      id = R.id.tvWeight;
      PFTextView weightText = (PFTextView) rootView.findViewById(id);
      if (weightText == null) {
        break missingId;
      }

      id = R.id.v_divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.v_divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.v_divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.v_divider4;
      View divider4 = rootView.findViewById(id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.v_divider5;
      View divider5 = rootView.findViewById(id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.v_divider6;
      View divider6 = rootView.findViewById(id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.v_divider7;
      View divider7 = rootView.findViewById(id);
      if (divider7 == null) {
        break missingId;
      }

      id = R.id.v_divider8;
      View divider8 = rootView.findViewById(id);
      if (divider8 == null) {
        break missingId;
      }

      // Last lookup. If it fails, id still holds weightLl when control reaches the error code.
      // More generally, id names the first missing view in this order, even when several are
      // absent.
      id = R.id.weightLl;
      LinearLayout weightLayout = (LinearLayout) rootView.findViewById(id);
      if (weightLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView itself is cast to LinearLayout, so a
      // tree whose top view is another type throws ClassCastException here, after all children
      // were found.
      return new ActivityEditUserInfoBinding((LinearLayout) rootView, avatarLayout,
          birthdayLayout, okButton, cityLayout, introduceEdit, nickNameEdit, wechatEdit,
          inviteCodeEdit, editGroup, femaleNotEditGroup, femaleOnlyGroup, notEditGroup, heightLayout,
          hobbyLayout, hopeObjectLayout, hopeRelationShipLayout, avatarImage, bgImage,
          manGenderImage, womenGenderImage, bgLayout, introduceLayout, inviteCodeLayout,
          nickNameLayout, sexLayout, wechatLayout, occupationLayout, scrollView, birthdayText,
          cityText, heightText, hobbyText, hopeObjectText, hopeRelationShipText, infoTipText,
          occupationText, otherInfoTipText, weightText, divider1, divider2, divider3, divider4,
          divider5, divider6, divider7, divider8, weightLayout);
    }
    // getResourceName turns the numeric id into its full resource name. For example, a tree that
    // has avatarLl but lacks birthdayLl fails on the second lookup and reports the birthdayLl
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null makes a mismatched layout fail at binding time
    // rather than through a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
