/*
 * Turns an inflated layout into a binding whose root LinearLayout (bindings[0]) holds a
 * RelativeLayout (bindings[1]) that hosts an included empty-view layout. Five further views are
 * looked up by id and passed to the abstract parent. The constructor maps the view tree into an
 * eight-slot array, registers the included binding as a child, then calls invalidateAll so a first
 * rebind is queued. The child binding is observed as local field 0: a change to it sets bit 0x1 of
 * dirtyFlags, while invalidateAll sets bit 0x2. executeBindings clears both bits and lets the
 * child apply its own pending work.
 */
package com.talvono.voice.hibo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityHiLeaveMessageBindingImpl extends ActivityHiLeaveMessageBinding  {

    /**
     * Declares that slot 1 contains an included layout: its root goes into slot 2 of the mapped
     * array, and the size 8 matches the array mapBindings builds.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots 3 to 7. Slots 0 to 2 are filled from the root, the
     * RelativeLayout and the include, so each slot is used once.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"layout_empty_view_circle"},
            new int[] {2},
            new int[] {com.talvono.voice.hibo.R.layout.layout_empty_view_circle});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.llStatuaAndIndicate, 3);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.statusBar, 4);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvBackIcon, 5);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.smartRefreshLayout, 6);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.recyclerView, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout mboundView1;

    /**
     * Starts at -1, but the constructor's invalidateAll overwrites it with 0x2 before any rebind,
     * so the all-bits value is never read.
     */
    public long dirtyFlags = -1;
    public ActivityHiLeaveMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 must be larger than the highest slot used, here 7; a smaller count would
        // leave views out of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityHiLeaveMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which is the included binding. Each
        // argument takes its view from the slot given in sIncludes or sViewsWithIds.
        super(bindingComponent, root, 1
            , (com.talvono.common.databinding.LayoutEmptyViewCircleBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (com.talvono.library.widget.StatusBarView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        // Registers the included binding as a child so that its changes reach onFieldChange and
        // its rebinds follow this binding's.
        setContainedBinding(this.emptyView);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs last, once every field is assigned, because it touches emptyView and queues a
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of OR-ing them, so any pending 0x1 bit is folded into
                // the full invalidation.
                dirtyFlags = 0x2L;
        }
        // The child is invalidated too; otherwise a full rebind here would leave the included
        // layout's bindings stale.
        emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for this binding, even when this binding's
        // own flags are zero.
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child is given the same lifecycle owner, so any LiveData it observes follows this
        // binding's lifecycle.
        emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the emptyView binding, is tracked; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyView((com.talvono.common.databinding.LayoutEmptyViewCircleBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeEmptyView(com.talvono.common.databinding.LayoutEmptyViewCircleBinding EmptyView, int fieldId) {
        // field id 0 marks a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is kept separate from the 0x2 bit that invalidateAll uses, so a
                    // child change adds to pending work without resetting it.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the work runs, so a change that arrives
            // during the child rebind sets a new bit rather than being lost.
            this.dirtyFlags = 0;
        }
        // This is the only binding work here: the child applies its own pending bindings.
        executeBindingsOn(emptyView);
    }
}
