/*
 * Binds a layout with a LinearLayout root and six mapped views. Views are found by id through
 * viewIdMap into a 7-slot array, then passed by type to the base constructor. A single dirty-flag
 * long, locked on this object, tracks whether a rebind is pending. invalidateAll sets it to 1 and
 * executeBindings clears it to 0, with no view changes.
 */
package com.talvono.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvono.mine.R;

public class ActivityHiGuildApprovalBindingImpl extends ActivityHiGuildApprovalBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Resource id to slot index. 1 to 6 are used because slot 0 holds the root.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.llStatuaAndIndicate, 1);
        viewIdMap.put(R.id.statusBar, 2);
        viewIdMap.put(R.id.tvBackIcon, 3);
        viewIdMap.put(R.id.smartRefreshLayout, 4);
        viewIdMap.put(R.id.ivNoData, 5);
        viewIdMap.put(R.id.rvSearchLog, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityHiGuildApprovalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root at 0 plus six ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }
    public ActivityHiGuildApprovalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] binding) {
        // Arguments follow the base constructor's order. For example, smartRefreshLayout is taken
        // from slot 4 as the fourth view argument. Each cast must match the layout's view type.
        super(bindingComponent, root, 0, (android.widget.ImageView) binding[5]
            , (android.widget.LinearLayout) binding[1], (androidx.recyclerview.widget.RecyclerView) binding[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) binding[4], (com.talvono.library.widget.StatusBarView) binding[2]
            , (android.widget.ImageView) binding[3]);
        this.rootLayout = (android.widget.LinearLayout) binding[0];
        // Clears the mapped root's tag so that setRootTag can put this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(getRoot());
        // Sets the flags to 1 and requests a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // True for every id. The value is not stored, and executeBindings reads none.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass for this layout.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
