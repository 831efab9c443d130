/*
 * Builds the main binding from an inflated layout whose root RelativeLayout is kept as
 * mboundView0. Eight views are found by id and handed to the parent. The layout has no variables
 * or observed fields, so dirtyFlags only marks a pending rebind that executeBindings clears.
 */
package com.talvono.voice.hibo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityHiMainBindingImpl extends ActivityHiMainBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes, so every slot comes from either the root or the id table.
        sIncludes = null;
        // Ids map to slots 1 to 8, leaving slot 0 for the root RelativeLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.mainViewPager, 1);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.llHomeRoom, 2);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivHomeRoom, 3);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvHomeRoom, 4);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.llHomeMe, 5);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivHomeMe, 6);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvHomeMe, 7);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivCreateRoom, 8);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public long dirtyFlags = -1;
    public ActivityHiMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Count 9 covers slots 0 to 8 as filled by the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityHiMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, so slot numbers appear out of sequence; for
        // example ivCreateRoom is first but comes from slot 8.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // The root is kept here because the parent has no field for it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after all assignments, so the first rebind sees every field set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, marking that a rebind is pending.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change notice returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no bound expressions, so clearing the flag completes the rebind.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
