/*
 * Wires EditUserInfoActivity's view fields and click handlers to its layout, and undoes that
 * wiring in unbind. Fields are filled by id lookups over the source view. Eleven rows and buttons
 * get a debouncing listener that calls the named handler, and each of those views is also held in
 * a private field here. unbind clears the activity's fields and then detaches every listener it
 * set, so no view keeps calling into a finished activity.
 */
package com.s.xxsquare.account;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.s.xxsquare.R;

public class EditUserInfoActivity_ViewBinding implements Unbinder {
  private EditUserInfoActivity target;

  /**
   * Each private View below exists so unbind can remove the listener it set. Several, such as the
   * avatar and city rows, have no matching field on the activity.
   */
  private View birthdayView;
  private View occupationView;
  private View hobbyView;
  private View okButtonView;
  private View bgImgView;
  private View avatarView;
  private View cityView;
  private View hopeObjectView;
  private View hopeRelationShipView;
  private View heightView;
  private View weightView;

  /**
   * Both constructors are marked for the UI thread because they look up views and set listeners.
   */
  @UiThread
  public EditUserInfoActivity_ViewBinding(EditUserInfoActivity target) {
    // Uses the activity's decor view as the search root, which covers its whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditUserInfoActivity_ViewBinding(final EditUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // The four lookups return ConstraintLayout Groups, which show or hide sets of views together.
    // The lookup is by type, so it fails if the view with that id is not a Group.
    target.groupEdit = Utils.findRequiredViewAsType(source, R.id.group_edit, "field 'groupEdit'", Group.class);
    target.groupNotEdit = Utils.findRequiredViewAsType(source, R.id.group_not_edit, "field 'groupNotEdit'", Group.class);
    target.groupFemaleForNotEdit = Utils.findRequiredViewAsType(source, R.id.group_female_for_not_edit, "field 'groupFemaleForNotEdit'", Group.class);
    target.groupFemaleOnly = Utils.findRequiredViewAsType(source, R.id.group_female_only, "field 'groupFemaleOnly'", Group.class);
    target.imManGender = Utils.findRequiredViewAsType(source, R.id.imManGender, "field 'imManGender'", ImageView.class);
    target.imWomenGender = Utils.findRequiredViewAsType(source, R.id.imWomenGender, "field 'imWomenGender'", ImageView.class);
    // For rows that are both a field and a click target, the view is found once and cast to
    // LinearLayout for the field, and the uncast reference is kept for the listener.
    view = Utils.findRequiredView(source, R.id.birthdayLl, "field 'birthdayLl' and method 'birthdayClick'");
    target.birthdayLl = Utils.castView(view, R.id.birthdayLl, "field 'birthdayLl'", LinearLayout.class);
    birthdayView = view;
    // Repeat clicks that arrive before the debouncing listener re-enables itself are ignored, so a
    // quick double tap runs birthdayClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.birthdayClick();
      }
    });
    // The occupation and hobby rows repeat the birthday pattern: one lookup supplies both the
    // field and the click method.
    view = Utils.findRequiredView(source, R.id.occupationLl, "field 'occupationLl' and method 'occupationLlClick'");
    target.occupationLl = Utils.castView(view, R.id.occupationLl, "field 'occupationLl'", LinearLayout.class);
    occupationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.occupationLlClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.hobbyLl, "field 'hobbyLl' and method 'hobbyClick'");
    target.hobbyLl = Utils.castView(view, R.id.hobbyLl, "field 'hobbyLl'", LinearLayout.class);
    hobbyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.hobbyClick();
      }
    });
    // Display-only fields: these image and text views get no listeners here, so unbind only nulls
    // them.
    target.imBgImg = Utils.findRequiredViewAsType(source, R.id.imBgImg, "field 'imBgImg'", ImageView.class);
    target.imAvatar = Utils.findRequiredViewAsType(source, R.id.imAvatar, "field 'imAvatar'", ImageView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tvBirthday, "field 'tvBirthday'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.tvHobby = Utils.findRequiredViewAsType(source, R.id.tvHobby, "field 'tvHobby'", TextView.class);
    target.tvOccupation = Utils.findRequiredViewAsType(source, R.id.tvOccupation, "field 'tvOccupation'", TextView.class);
    target.tvHopeObject = Utils.findRequiredViewAsType(source, R.id.tvHopeObject, "field 'tvHopeObject'", TextView.class);
    target.tvHopeRelationShip = Utils.findRequiredViewAsType(source, R.id.tvHopeRelationShip, "field 'tvHopeRelationShip'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tvHeight, "field 'tvHeight'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tvWeight, "field 'tvWeight'", TextView.class);
    // btnOk is typed as View, so no cast is applied, and any view type under this id is accepted.
    view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onBtnOkClick'");
    target.btnOk = view;
    okButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBtnOkClick();
      }
    });
    // Input fields are bound without listeners; any text handling is left to the activity.
    target.edNickName = Utils.findRequiredViewAsType(source, R.id.edNickName, "field 'edNickName'", EditText.class);
    target.edIntroduce = Utils.findRequiredViewAsType(source, R.id.edIntroduce, "field 'edIntroduce'", EditText.class);
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.etInviteCode, "field 'etInviteCode'", EditText.class);
    target.edWechat = Utils.findRequiredViewAsType(source, R.id.edWechat, "field 'edWechat'", EditText.class);
    // From here on each view is looked up only for its click method, so the description names just
    // the method, and the view is stored only in this class.
    view = Utils.findRequiredView(source, R.id.ll_bgImg, "method 'bgImgLLClick'");
    bgImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.bgImgLLClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.avatarLl, "method 'avatarLlClick'");
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.avatarLlClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cityLl, "method 'cityLlClick'");
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.cityLlClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.hopeObjectLl, "method 'hopeObjectLlClick'");
    hopeObjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.hopeObjectLlClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.hopeRelationShipLl, "method 'hopeRelationShipLlClick'");
    hopeRelationShipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.hopeRelationShipLlClick();
      }
    });
    // The height and weight rows follow the same pattern: no activity field, only a listener that
    // is kept for unbind.
    view = Utils.findRequiredView(source, R.id.heightLl, "method 'heightClick'");
    heightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.heightClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.weightLl, "method 'weightLlClick'");
    weightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.weightLlClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditUserInfoActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared first, so the activity holds no view references once it is
    // unbound.
    target.groupEdit = null;
    target.groupNotEdit = null;
    target.groupFemaleForNotEdit = null;
    target.groupFemaleOnly = null;
    target.imManGender = null;
    target.imWomenGender = null;
    target.birthdayLl = null;
    target.occupationLl = null;
    target.hobbyLl = null;
    target.imBgImg = null;
    target.imAvatar = null;
    target.tvBirthday = null;
    target.tvCity = null;
    target.tvHobby = null;
    target.tvOccupation = null;
    target.tvHopeObject = null;
    target.tvHopeRelationShip = null;
    target.tvHeight = null;
    target.tvWeight = null;
    target.btnOk = null;
    target.edNickName = null;
    target.edIntroduce = null;
    target.etInviteCode = null;
    target.edWechat = null;

    // Setting each listener to null removes the object that captured target, so these views can no
    // longer reach the activity after unbind.
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    occupationView.setOnClickListener(null);
    occupationView = null;
    hobbyView.setOnClickListener(null);
    hobbyView = null;
    okButtonView.setOnClickListener(null);
    okButtonView = null;
    bgImgView.setOnClickListener(null);
    bgImgView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
    cityView.setOnClickListener(null);
    cityView = null;
    hopeObjectView.setOnClickListener(null);
    hopeObjectView = null;
    hopeRelationShipView.setOnClickListener(null);
    hopeRelationShipView = null;
    heightView.setOnClickListener(null);
    heightView = null;
    weightView.setOnClickListener(null);
    weightView = null;
  }
}
