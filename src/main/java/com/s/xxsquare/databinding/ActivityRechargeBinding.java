/*
 * Declares the data-binding class for activity_recharge. It holds final references to a text view,
 * two image views, two linear layouts and a RecyclerView, plus a bindable RechargeActivity
 * variable. The static inflate and bind overloads route through ViewDataBinding with the layout
 * id. Because this class is abstract and leaves setActivity to a subclass, the instance they
 * return is that concrete subclass. Overloads without a component argument use DataBindingUtil's
 * default one.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.s.xxsquare.R;
import com.s.xxsquare.tabMine.module.currency.ui.RechargeActivity;

public abstract class ActivityRechargeBinding extends ViewDataBinding {
  /**
   * May be null until setActivity runs; getActivity returns it as is.
   */
  @Bindable
  public RechargeActivity mActivity;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Views must be passed in this order; _localFieldCount goes to ViewDataBinding unchanged.
   */
  public ActivityRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView, ImageView leftImage, ImageView rightImage,
      LinearLayout leftLayout, LinearLayout rightLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setActivity(@Nullable RechargeActivity activity);

  @Nullable
  public RechargeActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component, no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The cast relies on inflateInternal returning the subclass bound to activity_recharge.
    return (ActivityRechargeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_recharge, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With a non-null root and attachToRoot true, the inflated view is added to root.
    return (ActivityRechargeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_recharge, root, attachToRoot, bindingComponent);
  }

  public static ActivityRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRechargeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds an existing view against the activity_recharge layout id instead of inflating.
    return (ActivityRechargeBinding)bind(bindingComponent, view, R.layout.activity_recharge);
  }
}
