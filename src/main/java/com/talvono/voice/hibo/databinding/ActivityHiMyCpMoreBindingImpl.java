/*
 * Builds the cp-more binding from an inflated layout whose root LinearLayout is kept as
 * mboundView0. Five views are found by id and handed to the parent. The layout has no variables or
 * observed fields, so dirtyFlags only marks a pending rebind that executeBindings clears.
 */
package com.talvono.voice.hibo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityHiMyCpMoreBindingImpl extends ActivityHiMyCpMoreBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings only resolves views by id or tag.
        sIncludes = null;
        // Ids fill slots 1 to 5, and the root takes slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivBack, 1);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvTitle, 2);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivQuestion, 3);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.cpSrl, 4);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.rvCpMore, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public long dirtyFlags = -1;
    public ActivityHiMyCpMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Count 6 covers slots 0 to 5; a smaller count would drop rvCpMore from slot 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityHiMyCpMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // cpSrl is passed first but comes from slot 4, following the parent's parameter order.
        super(bindingComponent, root, 0
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // The root LinearLayout is stored locally because the parent keeps no reference to it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, and it means a rebind is pending.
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
        // This binding observes no fields, so every change notice returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no bound values, so the rebind only clears the flag.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
