/*
 * Declares the binding contract for the withdraw screen layout: five typed view fields, one
 * bindable activity variable and static factories that inflate or bind that layout. The
 * constructor assigns the view fields once, from views the concrete subclass has already located.
 * The variable changes only through the abstract setter, which the subclass implements to schedule
 * a rebind. Each factory without a component argument supplies the default binding component and
 * delegates to a deprecated overload that does the work through the library's helpers.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.s.xxsquare.R;
import com.s.xxsquare.tabMine.module.integral.WithdrawActivity;
import com.s.xxsquare.widgets.text.PFEditTextView;

public abstract class ActivityWithdrawBinding extends ViewDataBinding {

    @NonNull
    public final PFEditTextView amountEdit;

    /**
     * Null until a subclass assigns it in setWithdrawActivity, and read back by
     * getWithdrawActivity.
     */
    @Bindable
    public WithdrawActivity mWithdrawActivity;

    @NonNull
    public final TextView bankNameText;

    @NonNull
    public final TextView balanceText;

    @NonNull
    public final TextView withdrawText;

    @NonNull
    public final TextView noticeText;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks, and each view
     * argument must already have been found in the inflated layout.
     */
    public ActivityWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
        PFEditTextView amountEdit, TextView bankNameText, TextView balanceText,
        TextView withdrawText, TextView noticeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountEdit = amountEdit;
        this.bankNameText = bankNameText;
        this.balanceText = balanceText;
        this.withdrawText = withdrawText;
        this.noticeText = noticeText;
    }

    public abstract void setWithdrawActivity(@Nullable WithdrawActivity withdrawActivity);

    @Nullable
    public WithdrawActivity getWithdrawActivity() {
        return mWithdrawActivity;
    }

    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root with attachToRoot false gives a detached hierarchy, so no parent supplies
        // layout params.
        return ViewDataBinding.<ActivityWithdrawBinding>inflateInternal(inflater, R.layout.activity_withdraw, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityWithdrawBinding>inflateInternal(inflater, R.layout.activity_withdraw, root, attachToRoot, component);
    }

    public static ActivityWithdrawBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view coming from R.layout.activity_withdraw, the layout id the
        // library uses to pick the binding class.
        return (ActivityWithdrawBinding)bind(component, view, R.layout.activity_withdraw);
    }
}
