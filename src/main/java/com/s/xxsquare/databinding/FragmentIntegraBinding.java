/*
 * Declares the data-binding contract for the fragment_integra layout. It exposes the refresh
 * layout and the recycler view found in that layout, plus a bindable fragment variable. Every
 * static inflate and bind overload passes R.layout.fragment_integra to ViewDataBinding, which
 * creates the concrete binding. setFragment is left abstract for that concrete class to implement.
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
import com.s.xxsquare.tabMine.module.integral.IntegralFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentIntegraBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bindable variable holding the fragment. It stays null until a subclass's setFragment stores a
   * value, and getFragment simply returns it.
   */
  @Bindable
  public IntegralFragment mFragment;

  /**
   * Called by the concrete binding once it has located the views. _localFieldCount tells the base
   * class how many observable fields it must track, and the two views are kept as public finals so
   * callers never look them up again.
   */
  public FragmentIntegraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setFragment(@Nullable IntegralFragment fragment);

  @Nullable
  public IntegralFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentIntegraBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil and then goes through the overload that
    // takes a component, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentIntegraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params from the parent, and attachToRoot decides whether the
    // inflated view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIntegraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_integra and returns the binding created for that
    // layout. Every inflate path ends either here or in the no-parent variant below.
    return ViewDataBinding.<FragmentIntegraBinding>inflateInternal(inflater, R.layout.fragment_integra, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentIntegraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the returned root has no parent layout params until it
    // is added somewhere.
    return ViewDataBinding.<FragmentIntegraBinding>inflateInternal(inflater, R.layout.fragment_integra, null, false, component);
  }

  public static FragmentIntegraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIntegraBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already-inflated view. The result is cast to this type, so the view must come from
    // fragment_integra.
    return (FragmentIntegraBinding)bind(component, view, R.layout.fragment_integra);
  }
}
