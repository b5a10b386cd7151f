/*
 * Concrete binding for the bank-card layout. It maps nine slots into the parent's fields and makes
 * tvEmptyText clickable, forwarding each click to the MyBankCardActivity stored in mActivity. The
 * constructor's invalidateAll sets bit 0x2, and the next executeBindings attaches mCallback1.
 * After that, setActivity only changes which activity receives the click, because the callback
 * reads mActivity when the click happens.
 */
package com.s.xxsquare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.s.xxsquare.R;

public class ActivityMyBankCardBindingImpl extends ActivityMyBankCardBinding implements com.s.xxsquare.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 8 are found by ID; slot 0 becomes mboundView0 and slot 1 is tvEmptyText.
        sViewsWithIds.put(R.id.ll_title, 2);
        sViewsWithIds.put(R.id.cl_ban_card, 3);
        sViewsWithIds.put(R.id.gl_line, 4);
        sViewsWithIds.put(R.id.tv_bank_name, 5);
        sViewsWithIds.put(R.id.tv_bank_number, 6);
        sViewsWithIds.put(R.id.cl_empty_layout, 7);
        sViewsWithIds.put(R.id.errorImg, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityMyBankCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 sizes the array so it holds slots 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMyBankCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent constructor's parameter order. The title bar include is
        // wrapped in its own binding, or passed as null when slot 2 is empty.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (bindings[2] != null) ? com.s.xxsquare.databinding.IncludeBaseTitleBarBinding.bind((View) bindings[2]) : null
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags that located the root and tvEmptyText, the two views outside
        // sViewsWithIds.
        this.tvEmptyText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.s.xxsquare.generated.callback.OnClickListener(this, 1);
        // mCallback1 carries number 1 as its sourceId. This call sets bit 0x2 so the next pass
        // attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns just the 0x2 bit, replacing both the initial all-ones value and any
                // pending 0x1 bit.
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
        // Only variable id 5 is accepted; other ids return false.
        if (5 == variableId) {
            setActivity((com.s.xxsquare.tabMine.module.integral.MyBankCardActivity) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.s.xxsquare.tabMine.module.integral.MyBankCardActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Sets bit 0x1 and requests a rebind, but executeBindings reads only 0x2, so no view
            // changes when the activity changes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listener wiring happens only on passes that follow invalidateAll, not after setActivity
        // alone.
        if ((dirtyFlags & 0x2L) != 0) {

            this.tvEmptyText.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        com.s.xxsquare.tabMine.module.integral.MyBankCardActivity activity = mActivity;


        // mActivity is read once, so the null check and the call act on the same object. With no
        // activity set, the click does nothing, and sourceId is never consulted because there is
        // only one callback.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {




            activity.onBankCardClick();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
