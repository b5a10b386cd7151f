/*
 * Locates the withdraw screen's views, holds the bound activity and routes clicks on one layout to
 * it. The constructor maps the inflated tree into an eight-slot array, hands slots 3 to 7 to the
 * base class, keeps slots 0 to 2 itself, and marks everything dirty. A dirty mask, guarded by
 * locking on this, records what changed. executeBindings takes and clears that mask, and only the
 * full-invalidation bit reattaches the click listener.
 */
package com.s.xxsquare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.s.xxsquare.R;

public class ActivityWithdrawBindingImpl extends ActivityWithdrawBinding implements com.s.xxsquare.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 3 to 7. Slots 0 to 2 are not listed here, and the constructor
        // reads them as the root, a clickable layout and an optional included title bar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_bank_name_number, 3);
        sViewsWithIds.put(R.id.et_amount, 4);
        sViewsWithIds.put(R.id.tv_jifen_yuer_txt, 5);
        sViewsWithIds.put(R.id.tv_withdraw, 6);
        sViewsWithIds.put(R.id.tv_zhuyi, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.s.xxsquare.databinding.IncludeBaseTitleBarBinding mboundView01;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityWithdrawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityWithdrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.s.xxsquare.widgets.text.PFEditTextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The included title bar gets its own binding only when its view was found, otherwise the
        // field stays null.
        this.mboundView01 = bindings[2] != null ? com.s.xxsquare.databinding.IncludeBaseTitleBarBinding.bind((View) bindings[2]) : null;
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.s.xxsquare.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits rather than ORing them in, and nothing is lost because
                // executeBindings never reads 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the one variable id handled here, the same id given to notifyPropertyChanged. Any
        // other id returns false and changes nothing.
        if (8 == variableId) {
            setWithdrawActivity((com.s.xxsquare.tabMine.module.integral.WithdrawActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWithdrawActivity(@Nullable com.s.xxsquare.tabMine.module.integral.WithdrawActivity WithdrawActivity) {
        this.mWithdrawActivity = WithdrawActivity;
        synchronized(this) {
            // Only 0x1 is set, so with dirty 0x1 the test 0x1 & 0x2 gives 0 and no view is
            // touched. The new activity is simply read on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field can trigger a rebind.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps any bits set during the view updates for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean withdrawActivityJavaLangObjectNull = false;
        // The field is read once into a local, so a concurrent setWithdrawActivity cannot null it
        // between the check and the call. sourceId is not examined, so every click routed here
        // calls openBankCard when an activity is set.
        com.s.xxsquare.tabMine.module.integral.WithdrawActivity withdrawActivity = mWithdrawActivity;



        withdrawActivityJavaLangObjectNull = (withdrawActivity) != (null);
        if (withdrawActivityJavaLangObjectNull) {




            withdrawActivity.openBankCard();
        }
    }
    // Dirty flags: 0x1L withdrawActivity changed, 0x2L everything invalidated.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
