/*
 * Connects the recharge-rank fragment layout's views to typed fields and runs a binding cycle that
 * has nothing to evaluate. The static table gives 25 view ids slots 1 to 25. mapBindings fills a
 * 26-slot array with slot 0 for the root, and the second constructor casts each slot and hands it
 * to the superclass. After that, invalidateAll, hasPendingBindings and executeBindings only set,
 * read and clear mDirtyFlags under a lock on this.
 */
package com.talvono.voice.hibo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentHiRoomRechargeRankFragBindingImpl extends FragmentHiRoomRechargeRankFragBinding {

    /**
     * Null because no included layouts are mapped, so mapBindings looks views up by id alone.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put pairs a view id with its slot in the bindings array. For example, ivTitleBg
        // lands in slot 1, which the constructor casts to ImageView. Slot numbers must stay unique
        // and below 26, the size passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivTitleBg, 1);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivBigBg, 2);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.llTimeSimpleTab, 3);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvTabDay, 4);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvTabWeek, 5);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvTabMonth, 6);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivTop1, 7);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivTop2, 8);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivTop3, 9);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivTop4, 10);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivTop5, 11);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivTopBg, 12);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvTop1UserName, 13);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvTop1UserId, 14);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvTop2UserName, 15);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvTop2UserId, 16);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvTop3UserName, 17);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvTop3UserId, 18);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvTop4UserName, 19);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvTop4UserId, 20);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvTop5UserName, 21);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvTop5UserId, 22);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvContent, 23);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivExplanation, 24);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivExplanation1, 25);
    }

    public FragmentHiRoomRechargeRankFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once and returns the slot array. The 26 is the 25 mapped ids plus
        // slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    public FragmentHiRoomRechargeRankFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the order of the superclass constructor's parameters, not in slot
        // order: slot 2 goes first and slot 1 fourth. The 0 means no local fields are observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            );
        // Clears the root's tag, then setRootTag stores this binding on the root view before
        // invalidateAll schedules the first pass.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x1 is the only bit this class sets and marks everything stale; requestRebind then
        // schedules executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every id as handled and keeps no value, since the class has no variable fields
        // to store it in.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a pass does, since there are no expressions to evaluate
            // against the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
