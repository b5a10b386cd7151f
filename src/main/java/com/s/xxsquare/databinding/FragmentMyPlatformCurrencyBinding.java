/*
 * Declares the data-binding view for the platform-currency screen: a SmartRefreshLayout, a
 * RecyclerView and a bindable MyPlatformCurrencyFragment variable. The concrete subclass supplies
 * setFragment. Every inflate overload resolves to ViewDataBinding.inflateInternal with
 * R.layout.fragment_my_platform_currency, and each bind overload resolves to ViewDataBinding.bind
 * with the same layout. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.s.xxsquare.R;
import com.s.xxsquare.tabMine.module.currency.ui.MyPlatformCurrencyFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMyPlatformCurrencyBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recordList;

  /**
   * Holds the fragment variable for the layout; the subclass's setFragment stores it, and
   * getFragment returns it, which is null until set.
   */
  @Bindable
  public MyPlatformCurrencyFragment mFragment;

  /**
   * _localFieldCount goes to ViewDataBinding; the two view references come from the subclass,
   * which finds them in the inflated layout.
   */
  public FragmentMyPlatformCurrencyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView recordList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recordList = recordList;
  }

  public abstract void setFragment(@Nullable MyPlatformCurrencyFragment fragment);

  @Nullable
  public MyPlatformCurrencyFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentMyPlatformCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component-taking overload with a null parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyPlatformCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyPlatformCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding object, cast to this type.
    return ViewDataBinding.<FragmentMyPlatformCurrencyBinding>inflateInternal(inflater, R.layout.fragment_my_platform_currency, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMyPlatformCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyPlatformCurrencyBinding>inflateInternal(inflater, R.layout.fragment_my_platform_currency, null, false, component);
  }

  public static FragmentMyPlatformCurrencyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyPlatformCurrencyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_my_platform_currency; a view from
    // another layout does not yield this type.
    return (FragmentMyPlatformCurrencyBinding)bind(component, view, R.layout.fragment_my_platform_currency);
  }
}
