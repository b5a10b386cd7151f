/*
 * Binds the member screen's layout. It maps 33 views into slots, passes them to
 * ActivityMemberBinding's fields, and sets up three click callbacks that forward to the
 * MemberActivity held in mMember. The constructor ends with invalidateAll, which sets the 0x2 bit
 * and schedules executeBindings. That pass attaches mCallback1 to linearLayout1, mCallback2 to
 * linearLayout2 and mCallback3 to textView. Each click reaches _internalCallbackOnClick with its
 * callback number and reads mMember at that moment, so a member set later through setMember is
 * used on the next click without new listeners. mDirtyFlags is shared between threads and always
 * read or written under synchronized(this).
 */
package com.s.xxsquare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.s.xxsquare.R;

public class ActivityMemberBindingImpl extends ActivityMemberBinding implements com.s.xxsquare.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array. Slots 5 to 32 come from this map;
        // slots 0 to 4 are not listed here and are not looked up by ID.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_vip_bg, 5);
        sViewsWithIds.put(R.id.im_is_vip_img, 6);
        sViewsWithIds.put(R.id.user_heard, 7);
        sViewsWithIds.put(R.id.tv_vip_name, 8);
        sViewsWithIds.put(R.id.img_vip_tag, 9);
        sViewsWithIds.put(R.id.tv_vip_quanyi, 10);
        sViewsWithIds.put(R.id.tv_vip_time, 11);
        sViewsWithIds.put(R.id.rv_shanping, 12);
        sViewsWithIds.put(R.id.iv_ali_choice, 13);
        sViewsWithIds.put(R.id.iv_wc_choice, 14);
        sViewsWithIds.put(R.id.iv_zs, 15);
        sViewsWithIds.put(R.id.tv_zs_title, 16);
        sViewsWithIds.put(R.id.tv_zs_tip, 17);
        sViewsWithIds.put(R.id.iv_xc, 18);
        sViewsWithIds.put(R.id.tv_xc_title, 19);
        sViewsWithIds.put(R.id.tv_xc_tip, 20);
        sViewsWithIds.put(R.id.iv_cl, 21);
        sViewsWithIds.put(R.id.tv_cl_title, 22);
        sViewsWithIds.put(R.id.tv_cl_tip, 23);
        sViewsWithIds.put(R.id.iv_ts, 24);
        sViewsWithIds.put(R.id.tv_ts_title, 25);
        sViewsWithIds.put(R.id.tv_ts_tip, 26);
        sViewsWithIds.put(R.id.iv_dt, 27);
        sViewsWithIds.put(R.id.tv_dt_title, 28);
        sViewsWithIds.put(R.id.tv_dt_tip, 29);
        sViewsWithIds.put(R.id.iv_pl, 30);
        sViewsWithIds.put(R.id.tv_pl_title, 31);
        sViewsWithIds.put(R.id.tv_pl_tip, 32);
    }
    @Nullable
    private final com.s.xxsquare.databinding.IncludeBaseTitleBarBinding mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 sizes the array so it holds slots 0 through 32, the highest index used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parameter order of ActivityMemberBinding's constructor. The 0
        // means no observable fields are tracked, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.s.xxsquare.widgets.text.PFTextView) bindings[23]
            , (com.s.xxsquare.widgets.text.PFTextView) bindings[22]
            , (com.s.xxsquare.widgets.text.PFTextView) bindings[29]
            , (com.s.xxsquare.widgets.text.PFTextView) bindings[28]
            , (com.s.xxsquare.widgets.text.PFTextView) bindings[32]
            , (com.s.xxsquare.widgets.text.PFTextView) bindings[31]
            , (com.s.xxsquare.widgets.text.PFTextView) bindings[26]
            , (com.s.xxsquare.widgets.text.PFTextView) bindings[25]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.s.xxsquare.widgets.text.PFTextView) bindings[20]
            , (com.s.xxsquare.widgets.text.PFTextView) bindings[19]
            , (com.s.xxsquare.widgets.text.PFTextView) bindings[17]
            , (com.s.xxsquare.widgets.text.PFTextView) bindings[16]
            , (android.widget.ImageView) bindings[7]
            );
        // Clears the tags that mapBindings read to place these four views, the ones outside
        // sViewsWithIds.
        this.textView.setTag(null);
        this.linearLayout1.setTag(null);
        this.linearLayout2.setTag(null);
        this.linearLayout3.setTag(null);
        // The included title bar gets its own binding only when slot 4 holds a view; otherwise the
        // field stays null, so code that uses mboundView4 must allow for null.
        this.mboundView4 = (bindings[4] != null) ? com.s.xxsquare.databinding.IncludeBaseTitleBarBinding.bind((View) bindings[4]) : null;
        // Stores this binding on the root view so it can be fetched from that view later.
        setRootTag(root);
        // listeners
        mCallback2 = new com.s.xxsquare.generated.callback.OnClickListener(this, 2);
        // The number given to each listener becomes the sourceId seen by _internalCallbackOnClick,
        // so it must match a case there.
        mCallback3 = new com.s.xxsquare.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.s.xxsquare.generated.callback.OnClickListener(this, 1);
        // Marks the one-time listener setup as pending; the next rebind runs it in
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the initial all-ones value is replaced by just the
                // 0x2 bit. Any pending 0x1 bit is dropped, which has no effect because
                // executeBindings never reads 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction onward until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted. Any other id returns false, which tells the caller this
        // layout has no such variable.
        if (3 == variableId) {
            setMember((com.s.xxsquare.tabMine.module.member.MemberActivity) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setMember(@Nullable com.s.xxsquare.tabMine.module.member.MemberActivity Member) {
        this.mMember = Member;
        synchronized(this) {
            // Sets bit 0x1 and requests a rebind, but executeBindings acts only on 0x2. The new
            // member therefore reaches the views only through the click callbacks, which read
            // mMember.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change report is ignored and false is
        // returned.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under one lock means any bit set during the pass survives
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only when bit 0x2 is set, which only invalidateAll does; a
        // setMember call alone does not reattach them.
        if ((dirtyFlags & 0x2L) != 0) {

            this.textView.setOnClickListener(mCallback3);
            this.linearLayout1.setOnClickListener(mCallback1);
            this.linearLayout2.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source 1 comes from linearLayout1, as wired in executeBindings.
            case 1: {
                // localize variables for thread safety
                // member != null
                boolean memberJavaLangObjectNull = false;
                // member
                com.s.xxsquare.tabMine.module.member.MemberActivity member = mMember;

                // mMember is copied to a local once, so the null check and the call act on the
                // same object even if setMember runs in between. A null member turns the click
                // into a no-op.
                memberJavaLangObjectNull = (member) != (null);
                if (memberJavaLangObjectNull) {
                    member.selectAliPay();
                }
                break;
            }
            // Source 2 comes from linearLayout2.
            case 2: {
                // localize variables for thread safety
                // member != null
                boolean memberJavaLangObjectNull = false;
                // member
                com.s.xxsquare.tabMine.module.member.MemberActivity member = mMember;

                // Uses the same one-read pattern; with no member set, the click on linearLayout2
                // does nothing.
                memberJavaLangObjectNull = (member) != (null);
                if (memberJavaLangObjectNull) {
                    member.selectWxPay();
                }
                break;
            }
            // Source 3 comes from textView.
            case 3: {
                // localize variables for thread safety
                // member != null
                boolean memberJavaLangObjectNull = false;
                // member
                com.s.xxsquare.tabMine.module.member.MemberActivity member = mMember;

                memberJavaLangObjectNull = (member) != (null);
                if (memberJavaLangObjectNull) {
                    member.pay();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): member
        flag 1 (0x2L): null
    flag mapping end*/
}
