/*
 * Connects the recharge screen's layout to a RechargeActivity. The constructor maps the inflated
 * view tree into an array, keeps the views it needs and builds three click callbacks, and the
 * first executeBindings pass attaches them. Clicks come back through _internalCallbackOnClick,
 * which reads the activity current at that moment, so the activity can be set before or after
 * binding. mDirtyFlags, guarded by synchronized(this), is the state shared by the setters,
 * hasPendingBindings and executeBindings.
 */
package com.s.xxsquare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.s.xxsquare.R;

public class ActivityRechargeBindingImpl extends ActivityRechargeBinding implements com.s.xxsquare.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions get fixed slots in the 8-entry array that
        // mapBindings fills; slots 5 to 7 are only passed on to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_shanping, 5);
        sViewsWithIds.put(R.id.iv_ali_choice, 6);
        sViewsWithIds.put(R.id.iv_wc_choice, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final IncludeBaseTitleBarBinding titleBarBinding;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns 8 slots: 0 becomes mboundView0, 1 to 3 are the
        // clickable views, 4 is the included title bar, and 5 to 7 are the views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are reset to null on the four views located by mapping; slots 5 to 7, found by id,
        // are left untouched.
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        this.leftLayout.setTag(null);
        this.rightLayout.setTag(null);
        // Slot 4 may be empty, in which case titleBarBinding stays null instead of failing.
        this.titleBarBinding = (bindings[4] != null) ? IncludeBaseTitleBarBinding.bind((View) bindings[4]) : null;
        setRootTag(root);
        // listeners
        mCallback3 = new com.s.xxsquare.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.s.xxsquare.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.s.xxsquare.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones initial value of mDirtyFlags with 0x2, so the first pass attaches
        // the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 from setActivity is dropped;
                // executeBindings acts only on 0x2.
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
        if (7 == variableId) {
            setActivity((com.s.xxsquare.tabMine.module.currency.ui.RechargeActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.s.xxsquare.tabMine.module.currency.ui.RechargeActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Only bit 0 is set, so no listener is re-attached; the existing callbacks pick up the
            // new activity on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are read and cleared in one locked step, so changes made while the bindings
            // run are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are set only on a full rebind; changing the activity alone never reaches this
        // block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.textView.setOnClickListener(mCallback3);
            this.leftLayout.setOnClickListener(mCallback1);
            this.rightLayout.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.s.xxsquare.tabMine.module.currency.ui.RechargeActivity activity = mActivity;
                // If no activity has been set, or it was set to null, the click does nothing.
                boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.selectAliPay();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.s.xxsquare.tabMine.module.currency.ui.RechargeActivity activity = mActivity;
                boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.selectWeChatPay();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.s.xxsquare.tabMine.module.currency.ui.RechargeActivity activity = mActivity;
                boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.submitOrder();
                }
                break;
            }
        }
    }

    // bit 0 (0x1L): activity changed; bit 1 (0x2L): full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
