/*
 * Declares the views and the MyBankCardActivity variable for the bank-card layout, plus static
 * factories. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_my_bank_card, and the library picks the concrete binding for that layout. The
 * constructor only stores the views it is given, and subclasses must implement setActivity.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.s.xxsquare.R;
import com.s.xxsquare.tabMine.module.integral.MyBankCardActivity;

public abstract class ActivityMyBankCardBinding extends ViewDataBinding {
    /**
     * The implementation fills this field from the view whose ID is cl_ban_card, not from the
     * layout's top view.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final ConstraintLayout clEmptyLayout;

    @NonNull
    public final ImageView errorImg;

    @NonNull
    public final Guideline glLine;

    /**
     * Binding for the included title bar; the implementation passes null when that include is
     * absent.
     */
    @NonNull
    public final IncludeBaseTitleBarBinding titleBar;

    @NonNull
    public final TextView tvBankName;

    @NonNull
    public final TextView tvBankNumber;

    @NonNull
    public final TextView tvEmptyText;

    /**
     * Null until setActivity assigns it. The implementation's click handler reads it at click
     * time.
     */
    @Bindable
    public MyBankCardActivity mActivity;

    public ActivityMyBankCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clRoot, ConstraintLayout clEmptyLayout, ImageView errorImg,
        Guideline glLine, IncludeBaseTitleBarBinding titleBar, TextView tvBankName,
        TextView tvBankNumber, TextView tvEmptyText) {
        // _localFieldCount is the number of observable fields the subclass tracks; the
        // implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.clEmptyLayout = clEmptyLayout;
        this.errorImg = errorImg;
        this.glLine = glLine;
        this.titleBar = titleBar;
        this.tvBankName = tvBankName;
        this.tvBankNumber = tvBankNumber;
        this.tvEmptyText = tvEmptyText;
    }

    public abstract void setActivity(@Nullable MyBankCardActivity activity);

    @Nullable
    public MyBankCardActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static ActivityMyBankCardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyBankCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyBankCardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMyBankCardBinding>inflateInternal(inflater, R.layout.activity_my_bank_card, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityMyBankCardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityMyBankCardBinding>inflateInternal(inflater, R.layout.activity_my_bank_card, null, false, component);
    }

    public static ActivityMyBankCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyBankCardBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from activity_my_bank_card, because the result is cast to this type.
        return (ActivityMyBankCardBinding)bind(component, view, R.layout.activity_my_bank_card);
    }
}
