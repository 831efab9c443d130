/*
 * Holds the views of one screen layout, whose root is a RelativeLayout. A static table gives each
 * view id a slot. mapBindings fills an array of 11 views from the inflated root, and the second
 * constructor passes those views to the base class by type. No variables or observable fields are
 * bound. The only state is a long of dirty flags guarded by this object's lock: invalidateAll sets
 * it, hasPendingBindings reads it, and executeBindings clears it.
 */
package com.talvono.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvono.mine.R;

public class ActivityHiFriendFansFollowerListBindingImpl extends ActivityHiFriendFansFollowerListBinding  {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps each view resource id to its slot in the array mapBindings returns. Slot 0 is the root,
     * so the ids take slots 1 to 10.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.llStatuaAndIndicate, 1);
        viewIdMap.put(R.id.statusBar, 2);
        viewIdMap.put(R.id.tvBackIcon, 3);
        viewIdMap.put(R.id.tvTitle, 4);
        viewIdMap.put(R.id.ivRecord, 5);
        viewIdMap.put(R.id.ll_check, 6);
        viewIdMap.put(R.id.cb_check, 7);
        viewIdMap.put(R.id.relationListSrl, 8);
        viewIdMap.put(R.id.ivNoData, 9);
        viewIdMap.put(R.id.rvRelationList, 10);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public ActivityHiFriendFansFollowerListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the number of slots: the root at 0 plus the ten ids in viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
    }
    public ActivityHiFriendFansFollowerListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] binding) {
        // Views are passed in the base constructor's parameter order, not slot order. For example,
        // cb_check is in slot 7 but is the first view argument. Each cast must match the view's
        // type in the layout, or construction throws ClassCastException. The 0 means no observable
        // fields are tracked.
        super(bindingComponent, root, 0, (android.widget.CheckBox) binding[7], (android.widget.ImageView) binding[9]
            , (android.widget.ImageView) binding[5], (android.widget.LinearLayout) binding[6], (android.widget.LinearLayout) binding[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) binding[8], (androidx.recyclerview.widget.RecyclerView) binding[10], (com.talvono.library.widget.StatusBarView) binding[2]
            , (android.widget.ImageView) binding[3], (android.widget.TextView) binding[4]
            );
        this.rootLayout = (android.widget.RelativeLayout) binding[0];
        // Clears the root's tag once it has been mapped. The next line then tags the root with
        // this binding so the binding can be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(getRoot());
        // The dirty field starts with every bit set, and this call replaces it with 1 and asks the
        // base class to schedule a rebind.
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
            // Returns true from construction until executeBindings has run, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and argument. executeBindings reads no variable, so the call
        // changes no view.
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
            // Only clears the flags. No view is written, because nothing is bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
