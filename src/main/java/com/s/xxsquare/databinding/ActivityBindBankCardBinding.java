/*
 * Gives typed access to every view in the bank-card layout and to the activity that layout binds,
 * and inflates or binds that layout through the data-binding library. The constructor only stores
 * views that a subclass has already found and cast, so the subclass decides which view fills which
 * field. Storing the activity and scheduling a rebind are left to the subclass's setActivity.
 * Callers get an instance from inflate or bind and then call setActivity, so that clicks in the
 * layout can reach the activity.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.s.xxsquare.R;
import com.s.xxsquare.tabMine.module.integral.BindBankCardActivity;

public abstract class ActivityBindBankCardBinding extends ViewDataBinding {

    @NonNull
    public final EditText etAccount;

    @NonNull
    public final EditText etAddress;

    @NonNull
    public final EditText etCardNumber;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final EditText etEndTime;

    @NonNull
    public final EditText etIdcardNumber;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final EditText etStartTime;

    @NonNull
    public final EditText etType;

    @NonNull
    public final AutoCompleteTextView etZhihang;

    @NonNull
    public final Guideline guideline10;

    @NonNull
    public final Guideline guideline11;

    @NonNull
    public final Guideline guideline12;

    @NonNull
    public final Guideline guideline14;

    @NonNull
    public final Guideline guideline3;

    @NonNull
    public final Guideline guideline6;

    @NonNull
    public final Guideline guideline7;

    @NonNull
    public final Guideline guideline8;

    @NonNull
    public final Guideline guideline9;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final TextView tvExpireTimeTip;

    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final View vDivider;

    /**
     * The click callbacks read this field when a click happens. It stays null until setActivity is
     * called, and while it is null those clicks are ignored.
     */
    @Bindable
    public BindBankCardActivity mActivity;

    /**
     * Views arrive already cast and in this fixed order, and the subclass maps its binding-array
     * slots onto these parameters positionally. Reordering a parameter here means reordering that
     * call too, or a view of the same type lands in the wrong field. _localFieldCount is how many
     * observable fields the library tracks, and the subclass passes zero.
     */
    public ActivityBindBankCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etAccount, EditText etAddress, EditText etCardNumber, EditText etCode,
        EditText etEndTime, EditText etIdcardNumber, EditText etPhone, EditText etStartTime,
        EditText etType, AutoCompleteTextView etZhihang, Guideline guideline10,
        Guideline guideline11, Guideline guideline12, Guideline guideline14, Guideline guideline3,
        Guideline guideline6, Guideline guideline7, Guideline guideline8, Guideline guideline9,
        ImageView firstImage, ImageView secondImage, ImageView thirdImage,
        TextView tvExpireTimeTip, TextView tvSubmit, View vDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etAccount = etAccount;
        this.etAddress = etAddress;
        this.etCardNumber = etCardNumber;
        this.etCode = etCode;
        this.etEndTime = etEndTime;
        this.etIdcardNumber = etIdcardNumber;
        this.etPhone = etPhone;
        this.etStartTime = etStartTime;
        this.etType = etType;
        this.etZhihang = etZhihang;
        this.guideline10 = guideline10;
        this.guideline11 = guideline11;
        this.guideline12 = guideline12;
        this.guideline14 = guideline14;
        this.guideline3 = guideline3;
        this.guideline6 = guideline6;
        this.guideline7 = guideline7;
        this.guideline8 = guideline8;
        this.guideline9 = guideline9;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.tvExpireTimeTip = tvExpireTimeTip;
        this.tvSubmit = tvSubmit;
        this.vDivider = vDivider;
    }

    /**
     * The subclass implements this by storing the activity, setting a dirty bit and scheduling a
     * rebind. getActivity below simply returns the stored field and never triggers binding work.
     */
    public abstract void setActivity(@Nullable BindBankCardActivity activity);

    @Nullable
    public BindBankCardActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static ActivityBindBankCardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever component was set as the default on DataBindingUtil, which is null if none
        // was set. Only attachToRoot decides whether the inflated tree is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBindBankCardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_bind_bank_card under root and returns the binding
        // instance the library builds for that layout id.
        return ViewDataBinding.<ActivityBindBankCardBinding>inflateInternal(inflater, R.layout.activity_bind_bank_card, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBindBankCardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent this gives a detached tree, so the caller has to place getRoot() into the
        // hierarchy itself, for example through setContentView.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBindBankCardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityBindBankCardBinding>inflateInternal(inflater, R.layout.activity_bind_bank_card, null, false, component);
    }

    public static ActivityBindBankCardBinding bind(@NonNull View view) {
        // Binds a tree that is already inflated instead of inflating a new one, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBindBankCardBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the layout id passed here being the one this binding class was built
        // for.
        return (ActivityBindBankCardBinding)bind(component, view, R.layout.activity_bind_bank_card);
    }
}
