/*
 * Declares the data-binding class for the activity_process layout. It keeps final references to
 * thirteen of the layout's views, plus a bindable ProcessActivity variable that the layout's click
 * handlers call into. The static inflate and bind methods go through ViewDataBinding with the
 * layout id. Because this class is abstract, the instance they return is a concrete subclass that
 * implements setActivity and the binding logic. Overloads without a component argument pass
 * DataBindingUtil's default component; the ones taking a component explicitly are marked
 * deprecated.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.s.xxsquare.R;
import com.s.xxsquare.tabMine.module.certification.ProcessActivity;

public abstract class ActivityProcessBinding extends ViewDataBinding {
  /**
   * Bindable so that changing it through setActivity can notify observers. getActivity reads it
   * directly, and it may be null until set.
   */
  @Bindable
  public ProcessActivity mActivity;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView actionImage;

  @NonNull
  public final LinearLayout llZhuyi;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvShuoming;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvThreeTxt;

  @NonNull
  public final View threeView;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final TextView tvTwoTxt;

  @NonNull
  public final TextView tvUpimgTipTxt;

  @NonNull
  public final TextView tvUpimgTxt;

  @NonNull
  public final TextView actionText;

  /**
   * Parameter order differs from field order: actionText comes fourth, right after llZhuyi.
   * Subclasses must pass views in exactly this sequence, or fields receive the wrong views.
   * _localFieldCount is handed to ViewDataBinding unchanged.
   */
  public ActivityProcessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, ImageView actionImage, LinearLayout llZhuyi, TextView actionText,
      TextView tvOne, TextView tvShuoming, TextView tvThree, TextView tvThreeTxt, View threeView,
      TextView tvTwo, TextView tvTwoTxt, TextView tvUpimgTipTxt, TextView tvUpimgTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.actionImage = actionImage;
    this.llZhuyi = llZhuyi;
    this.actionText = actionText;
    this.tvOne = tvOne;
    this.tvShuoming = tvShuoming;
    this.tvThree = tvThree;
    this.tvThreeTxt = tvThreeTxt;
    this.threeView = threeView;
    this.tvTwo = tvTwo;
    this.tvTwoTxt = tvTwoTxt;
    this.tvUpimgTipTxt = tvUpimgTipTxt;
    this.tvUpimgTxt = tvUpimgTxt;
  }

  /**
   * The subclass implements this; it stores the value in mActivity, raises the activity property
   * change and schedules a rebind.
   */
  public abstract void setActivity(@Nullable ProcessActivity activity);

  @Nullable
  public ProcessActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, then inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and returns its binding; the cast relies on that binding
    // being an ActivityProcessBinding subtype.
    return (ActivityProcessBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_process, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root, if given, supplies layout params, and attachToRoot decides whether the inflated view
    // is added to it.
    return (ActivityProcessBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_process, root, attachToRoot, bindingComponent);
  }

  public static ActivityProcessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProcessBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds an already inflated view, checking it against the activity_process layout id rather
    // than inflating anything.
    return (ActivityProcessBinding)bind(bindingComponent, view, R.layout.activity_process);
  }
}
