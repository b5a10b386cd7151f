/*
 * Declares the data-binding base type for fragment_sys: two views exposed by ID and one bindable
 * variable holding a NewMsgSysListFragment. Every inflate and bind factory routes through
 * ViewDataBinding with a binding component, defaulting to DataBindingUtil.getDefaultComponent()
 * when none is given. A concrete subclass such as FragmentSysBindingImpl supplies setFragment.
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
import com.s.xxsquare.tabMsg.module.NewMsgSysListFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentSysBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Public and not final; getFragment returns whatever was last stored here, or null before any
   * store.
   */
  @Bindable
  public NewMsgSysListFragment mFragment;

  public FragmentSysBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
    // _localFieldCount is handed to ViewDataBinding, which sizes its tracking of observed fields
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setFragment(@Nullable NewMsgSysListFragment fragment);

  @Nullable
  public NewMsgSysListFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentSysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding object, which is cast to this
    // abstract type; this overload never attaches to a parent.
    return (FragmentSysBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sys, null, false, component);
  }

  @NonNull
  public static FragmentSysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component, so both non-deprecated paths
    // share one inflation call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentSysBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sys, root, attachToRoot, component);
  }

  public static FragmentSysBinding bind(@NonNull View view) {
    // Same as the overload below, using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSysBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks ViewDataBinding for the binding of the fragment_sys layout on the given view and casts
    // the result to this type.
    return (FragmentSysBinding)bind(component, view, R.layout.fragment_sys);
  }
}
