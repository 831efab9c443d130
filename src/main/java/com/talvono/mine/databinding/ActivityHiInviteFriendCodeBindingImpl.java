/*
 * Binds a layout with a RelativeLayout root and twelve mapped views. Unlike the other Impl
 * classes, it passes the root itself to the base class rather than keeping its own field.
 * mapBindings fills a 13-slot array by view id, and the second constructor forwards all thirteen
 * entries, root included, by type. A dirty-flag long locked on this object records whether a
 * rebind is pending. invalidateAll sets it and executeBindings clears it.
 */
package com.talvono.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvono.mine.R;

public class ActivityHiInviteFriendCodeBindingImpl extends ActivityHiInviteFriendCodeBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps ids to slots 1 to 12. Slot 0 is the root, which the base class also receives.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.ivTopBg, 1);
        viewIdMap.put(R.id.tvCumulativeGet, 2);
        viewIdMap.put(R.id.tvWeekGet, 3);
        viewIdMap.put(R.id.ruleRecyclerView, 4);
        viewIdMap.put(R.id.tvGoldDetails, 5);
        viewIdMap.put(R.id.tvMyInvitation, 6);
        viewIdMap.put(R.id.smartRefreshLayout, 7);
        viewIdMap.put(R.id.goldRecyclerView, 8);
        viewIdMap.put(R.id.invitationRecyclerView, 9);
        viewIdMap.put(R.id.btShare, 10);
        viewIdMap.put(R.id.llStatuaAndIndicate, 11);
        viewIdMap.put(R.id.tvBackIcon, 12);
    }

    public ActivityHiInviteFriendCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus twelve ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, viewIdMap));
    }
    public ActivityHiInviteFriendCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] binding) {
        // binding[0] is the root, cast to RelativeLayout and passed as the sixth view argument, so
        // the base class holds it. The other views also follow the base constructor's order. For
        // example, btShare in slot 10 comes first, so each cast must match the layout's view type.
        super(bindingComponent, root, 0, (android.widget.Button) binding[10]
            , (androidx.recyclerview.widget.RecyclerView) binding[8], (androidx.recyclerview.widget.RecyclerView) binding[9]
            , (android.widget.ImageView) binding[1], (android.widget.LinearLayout) binding[11]
            , (android.widget.RelativeLayout) binding[0], (androidx.recyclerview.widget.RecyclerView) binding[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) binding[7], (android.widget.ImageView) binding[12]
            , (android.widget.TextView) binding[2], (android.widget.TextView) binding[5]
            , (android.widget.TextView) binding[6], (android.widget.TextView) binding[3]);
        // the root layout is held by the base binding
        this.rootLayout.setTag(null);
        setRootTag(getRoot());
        // Moves the flags from all bits set to 1 and requests the first rebind.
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
            // Non-zero means a rebind has been requested and not yet executed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true whatever the id. No variable feeds any view here.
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
            // Resets the flags, which makes hasPendingBindings false. No view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
