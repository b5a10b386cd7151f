/*
 * Supplies the concrete binding for activity_process. It maps the inflated views into a
 * fifteen-slot array, hands them to the parent constructor, and wires two click listeners that
 * forward to the bound ProcessActivity. State is a dirty-flag long guarded by synchronized(this):
 * setting the activity marks bit 0x1, full invalidation marks 0x2, and executeBindings consumes
 * the flags. Only bit 0x2 attaches the listeners, so they are set after construction. Each click
 * reads mActivity at that moment, so a later setActivity takes effect without any rebinding work.
 */
package com.s.xxsquare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.s.xxsquare.R;

public class ActivityProcessBindingImpl extends ActivityProcessBinding implements com.s.xxsquare.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. For example, R.id.tv_three_view goes to
        // slot 8, which the constructor passes on as threeView. Slots 0 to 3 are not keyed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gl_line1, 4);
        sViewsWithIds.put(R.id.tv_one, 5);
        sViewsWithIds.put(R.id.tv_two, 6);
        sViewsWithIds.put(R.id.tv_two_txt, 7);
        sViewsWithIds.put(R.id.tv_three_view, 8);
        sViewsWithIds.put(R.id.tv_three, 9);
        sViewsWithIds.put(R.id.tv_three_txt, 10);
        sViewsWithIds.put(R.id.tv_shuoming, 11);
        sViewsWithIds.put(R.id.tv_upimg_txt, 12);
        sViewsWithIds.put(R.id.tv_upimg_tip_txt, 13);
        sViewsWithIds.put(R.id.ll_zhuyi, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Binding for the title-bar include taken from slot 3, or null when that slot was empty.
     */
    @Nullable
    private final com.s.xxsquare.databinding.IncludeBaseTitleBarBinding mboundView3;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public ActivityProcessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count; mapBindings fills the array from the root before the private
        // constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityProcessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable fields are tracked, which is why onFieldChange has
        // nothing to handle. The casts pick slots by index: slot 1 becomes actionImage, slot 2
        // actionText, slot 14 llZhuyi.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            );
        this.actionImage.setTag(null);
        // Slot 3 may be empty, in which case no title-bar binding is created and the field stays
        // null.
        this.mboundView3 = bindings[3] != null ? com.s.xxsquare.databinding.IncludeBaseTitleBarBinding.bind((View) bindings[3]) : null;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.s.xxsquare.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.s.xxsquare.generated.callback.OnClickListener(this, 1);
        // Must run last, after both callbacks exist, because the pending pass sets them on the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so any pending 0x1 bit is dropped; executeBindings
                // acts only on 0x2, so nothing is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, e.g. the 0x1 left by setActivity before the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id this class accepts for the activity variable; any other id leaves state
        // unchanged and returns false.
        if (6 == variableId) {
            setActivity((com.s.xxsquare.tabMine.module.certification.ProcessActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.s.xxsquare.tabMine.module.certification.ProcessActivity Activity) {
        // Stored before the flag is set, so a rebind triggered by the flag sees the new value.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the activity property, id 6, before scheduling the rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, since this binding registers no observable fields.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so flags that another thread sets during this
            // pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Set only by invalidateAll; a pass triggered solely by setActivity (0x1) does nothing
        // here.
        if ((dirtyFlags & 0x2L) != 0) {

            this.actionImage.setOnClickListener(mCallback1);
            this.actionText.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mActivity once into a local and skips the call when it is null, so
        // clicks before setActivity are ignored.
        switch(sourceId) {
            case 1: {
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.s.xxsquare.tabMine.module.certification.ProcessActivity activity = mActivity;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    // Reached through mCallback1, the actionImage listener.
                    activity.checkPermissionAndPick();
                }
                break;
            }
            case 2: {
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.s.xxsquare.tabMine.module.certification.ProcessActivity activity = mActivity;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    // Reached through mCallback2, the actionText listener.
                    activity.onNextClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
