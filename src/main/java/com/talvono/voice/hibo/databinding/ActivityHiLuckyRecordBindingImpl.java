/*
 * Builds the lucky-record binding from an inflated layout whose root LinearLayout doubles as the
 * rootLayout field. Four further views are found by id and stored by the parent. The layout has no
 * variables or observed fields, so dirtyFlags only records whether a requested rebind is still
 * pending, and executeBindings just clears it.
 */
package com.talvono.voice.hibo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityHiLuckyRecordBindingImpl extends ActivityHiLuckyRecordBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No layouts are included, so mapBindings only resolves views by tag or id.
        sIncludes = null;
        // Assigns slots 1 to 4 by id; slot 0 is the root, which is why the array size is 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.statusBar, 1);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivBackIcon, 2);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivRule, 3);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.recyclerView, 4);
    }

    /**
     * The initial -1 is replaced by 0x1 in the constructor's invalidateAll before it is ever read.
     */
    public long dirtyFlags = -1;
    public ActivityHiLuckyRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Count 5 covers slots 0 to 4; a smaller value would drop the last mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityHiLuckyRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means onFieldChange never receives a case, and the root at bindings[0]
        // becomes rootLayout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (com.talvono.library.widget.StatusBarView) bindings[1]
            );
        // The root is reached through the parent's rootLayout field, since no separate mboundView0
        // field exists here.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single 0x1 bit is the only state: set means a rebind is pending.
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
        // An empty switch: with no observed fields, every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole rebind, because no view takes a bound value.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
