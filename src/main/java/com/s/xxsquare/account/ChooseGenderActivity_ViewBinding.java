/*
 * Connects ChooseGenderActivity's annotated fields and click methods to views in the layout, and
 * disconnects them again in unbind. The constructor finds each required view, stores it in the
 * target's field and installs a debouncing click listener that calls the matching method. Views
 * that get click listeners are also kept here, so unbind can remove those listeners.
 */
package com.s.xxsquare.account;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.s.xxsquare.R;

public class ChooseGenderActivity_ViewBinding implements Unbinder {
  private ChooseGenderActivity target;

  private View nextButtonView;
  private View manGenderView;
  private View womenGenderView;

  @UiThread
  public ChooseGenderActivity_ViewBinding(ChooseGenderActivity target) {
    // With no explicit source, the lookup searches the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseGenderActivity_ViewBinding(final ChooseGenderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is absent, so the layout must
    // contain each of these ids.
    view = Utils.findRequiredView(source, R.id.btn_choose_gender_next, "field 'btn_choose_gender_next' and method 'ChooseGenderNext'");
    target.btn_choose_gender_next = view;
    nextButtonView = view;
    // The debouncing listener ignores a repeat click that arrives before it re-enables itself,
    // which limits duplicate starts of the next screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.ChooseGenderNext();
      }
    });
    target.imWomenGender = Utils.findRequiredViewAsType(source, R.id.imWomenGender, "field 'imWomenGender'", ImageView.class);
    target.imManGender = Utils.findRequiredViewAsType(source, R.id.imManGender, "field 'imManGender'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.manGenderLl, "method 'manGenderLlClick'");
    manGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.manGenderLlClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.womenGenderLl, "method 'womenGenderLlClick'");
    womenGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.womenGenderLlClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseGenderActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_choose_gender_next = null;
    target.imWomenGender = null;
    target.imManGender = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // the released activity.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    manGenderView.setOnClickListener(null);
    manGenderView = null;
    womenGenderView.setOnClickListener(null);
    womenGenderView = null;
  }
}
