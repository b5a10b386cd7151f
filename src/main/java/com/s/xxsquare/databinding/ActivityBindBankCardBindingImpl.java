/*
 * Concrete binding for the bank-card layout: it finds every view, attaches five click listeners
 * and sends each click to a method on the bound activity. The constructor walks the view tree with
 * mapBindings into a 28-slot array and passes those slots to the parent constructor. It finishes
 * with invalidateAll, so that the first executeBindings pass attaches the listeners. Two pieces of
 * state are shared across methods: the dirty-flag word, guarded by synchronizing on this, and
 * mActivity, which is read only when a click arrives. setActivity can therefore come before or
 * after the first rebind.
 */
package com.s.xxsquare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.s.xxsquare.R;

public class ActivityBindBankCardBindingImpl extends ActivityBindBankCardBinding implements com.s.xxsquare.generated.callback.OnClickListener.Listener {

    /**
     * Null because no layout is included by index. The title bar is bound separately from slot 6
     * in the constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding-array slots for views that carry no binding expression; slots 7 to
     * 27 come from here. Slots 0 to 6 are not listed and are filled by mapBindings from the views'
     * own tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline3, 7);
        sViewsWithIds.put(R.id.et_account, 8);
        sViewsWithIds.put(R.id.guideline6, 9);
        sViewsWithIds.put(R.id.et_card_number, 10);
        sViewsWithIds.put(R.id.guideline7, 11);
        sViewsWithIds.put(R.id.et_type, 12);
        sViewsWithIds.put(R.id.guideline8, 13);
        sViewsWithIds.put(R.id.et_zhihang, 14);
        sViewsWithIds.put(R.id.guideline14, 15);
        sViewsWithIds.put(R.id.et_idcard_number, 16);
        sViewsWithIds.put(R.id.guideline9, 17);
        sViewsWithIds.put(R.id.tv_expire_time_tip, 18);
        sViewsWithIds.put(R.id.et_start_time, 19);
        sViewsWithIds.put(R.id.v_divider, 20);
        sViewsWithIds.put(R.id.et_end_time, 21);
        sViewsWithIds.put(R.id.guideline10, 22);
        sViewsWithIds.put(R.id.et_adress, 23);
        sViewsWithIds.put(R.id.guideline11, 24);
        sViewsWithIds.put(R.id.et_phone, 25);
        sViewsWithIds.put(R.id.guideline12, 26);
        sViewsWithIds.put(R.id.et_code, 27);
    }
    /**
     * Bit 0x1 marks a changed activity and bit 0x2 a full rebind. The initial -1 has every bit
     * set, but invalidateAll in the constructor overwrites it with 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView tvSendCode;
    /**
     * Null when slot 6 is empty, that is, when the layout holds no included title bar view.
     */
    @Nullable
    private final com.s.xxsquare.databinding.IncludeBaseTitleBarBinding titleBar;
    @Nullable
    private final android.view.View.OnClickListener sendCodeClickListener;
    @Nullable
    private final android.view.View.OnClickListener idCardBackClickListener;
    @Nullable
    private final android.view.View.OnClickListener submitClickListener;
    @Nullable
    private final android.view.View.OnClickListener bankCardClickListener;
    @Nullable
    private final android.view.View.OnClickListener idCardFrontClickListener;

    public ActivityBindBankCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the slot count. Indices 0 to 27 cover the root, the five clickable views, the
        // title bar and the 21 views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityBindBankCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[23]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[27]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[25]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[12]
            , (android.widget.AutoCompleteTextView) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[20]
            );
        // mapBindings has already read these tags, so they are cleared and the tag slot is free
        // for other use.
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.thirdImage.setTag(null);
        this.titleBar = bindings[6] != null ? com.s.xxsquare.databinding.IncludeBaseTitleBarBinding.bind((android.view.View) bindings[6]) : null;
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvSendCode = (android.widget.TextView) bindings[5];
        this.tvSendCode.setTag(null);
        this.tvSubmit.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // The number given to each listener is the source id that _internalCallbackOnClick
        // switches on: 1 is the first image, 2 the third image, 3 the second image, 4 submit and 5
        // send code.
        sendCodeClickListener = new com.s.xxsquare.generated.callback.OnClickListener(this, 5);
        idCardBackClickListener = new com.s.xxsquare.generated.callback.OnClickListener(this, 2);
        submitClickListener = new com.s.xxsquare.generated.callback.OnClickListener(this, 4);
        bankCardClickListener = new com.s.xxsquare.generated.callback.OnClickListener(this, 3);
        idCardFrontClickListener = new com.s.xxsquare.generated.callback.OnClickListener(this, 1);
        // Must come last: it sets bit 0x2 and schedules executeBindings, which is the step that
        // attaches the listeners created just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any pending 0x1 bit. This loses nothing,
                // because executeBindings acts only on bit 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings copies and zeroes the flags. For example, right after
            // setActivity the word holds at least 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id returns false, which tells the library the variable does not belong to this
        // layout. A value that is not a BindBankCardActivity fails the cast.
        boolean variableSet = true;
        // 1 is the variable id of the bound activity
        if (1 == variableId) {
            setActivity((com.s.xxsquare.tabMine.module.integral.BindBankCardActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.s.xxsquare.tabMine.module.integral.BindBankCardActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // With 0x2 still pending from the constructor this gives 0x3. executeBindings still
            // attaches the listeners then, because 0x3 & 0x2 is non-zero.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 1, then schedules a rebind so the new dirty bit gets
        // processed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the parent was told there are zero local observable fields, so no
        // field change is ever routed here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setActivity that races with this pass leaves
        // its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are set only on a full rebind. A later setActivity alone (flags 0x1) changes
        // nothing here, because clicks fetch mActivity at the moment they happen.
        if ((dirtyFlags & 0x2L) != 0) {

            this.firstImage.setOnClickListener(idCardFrontClickListener);
            this.secondImage.setOnClickListener(bankCardClickListener);
            this.thirdImage.setOnClickListener(idCardBackClickListener);
            this.tvSendCode.setOnClickListener(sendCodeClickListener);
            this.tvSubmit.setOnClickListener(submitClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackView) {
        // Reading the field once into a local makes the null check and the call use the same
        // reference, even if setActivity runs in between.
        com.s.xxsquare.tabMine.module.integral.BindBankCardActivity activity = mActivity;
        // True when an activity is bound. With none bound, every case below skips its call and the
        // click is dropped.
        boolean activityJavaLangObjectNull = (activity) != (null);
        // The cases match the ids given to the listeners in the constructor. An id outside 1 to 5
        // matches no case and does nothing.
        switch (sourceId) {
            case 1:
                if (activityJavaLangObjectNull) {
                    activity.requestIdCardFrontPermission();
                }
                break;
            case 2:
                if (activityJavaLangObjectNull) {
                    activity.requestIdCardBackPermission();
                }
                break;
            case 3:
                if (activityJavaLangObjectNull) {
                    activity.requestBankCardPermission();
                }
                break;
            case 4:
                if (activityJavaLangObjectNull) {
                    activity.submitBindBankCard();
                }
                break;
            case 5:
                if (activityJavaLangObjectNull) {
                    activity.sendSmsCode();
                }
                break;
        }
    }
}
