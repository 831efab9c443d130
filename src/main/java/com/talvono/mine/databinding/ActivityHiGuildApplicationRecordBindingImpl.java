/*
 * Binds a layout with a LinearLayout root and six mapped views. mapBindings fills a 7-slot array,
 * and the second constructor passes the views to the base class in its parameter order. A
 * dirty-flag long guarded by this object's lock records whether a rebind is pending. invalidateAll
 * sets it and executeBindings clears it without touching any view.
 */
package com.talvono.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvono.mine.R;

public class ActivityHiGuildApplicationRecordBindingImpl extends ActivityHiGuildApplicationRecordBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Gives slots 1 to 6 to the mapped ids. Slot 0 is kept for the root.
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

    public ActivityHiGuildApplicationRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus the six ids in viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }
    public ActivityHiGuildApplicationRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] binding) {
        // Slot order differs from argument order. For example, ivNoData sits in slot 5 but is the
        // first view argument. A cast that no longer matches the layout's view type fails with
        // ClassCastException.
        super(bindingComponent, root, 0, (android.widget.ImageView) binding[5]
            , (android.widget.LinearLayout) binding[1], (androidx.recyclerview.widget.RecyclerView) binding[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) binding[4], (com.talvono.library.widget.StatusBarView) binding[2]
            , (android.widget.ImageView) binding[3]);
        this.rootLayout = (android.widget.LinearLayout) binding[0];
        // Clears the root's tag after mapping, before setRootTag stores this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(getRoot());
        // Drops the flags from all bits set to 1 and schedules the first rebind.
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
            // Any non-zero flag means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and reports success. No variable is read when binding.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the pending state. There are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
