/*
 * Binds a layout with a RelativeLayout root and thirteen mapped views. These include five medal
 * image views, a MagicIndicator and a ViewPager. mapBindings fills a 14-slot array by view id, and
 * the second constructor passes the views to the base class by type. Nothing else is bound. A
 * dirty-flag long guarded by this object's lock only records whether a rebind is pending:
 * invalidateAll sets it and executeBindings clears it.
 */
package com.talvono.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvono.mine.R;

public class ActivityHiMedalBindingImpl extends ActivityHiMedalBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps ids to slots 1 to 13. Slot 0 is reserved for the root.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.statusBar, 1);
        viewIdMap.put(R.id.ivBg, 2);
        viewIdMap.put(R.id.llTitle, 3);
        viewIdMap.put(R.id.tvBackIcon, 4);
        viewIdMap.put(R.id.llMedal, 5);
        viewIdMap.put(R.id.ivMedal1, 6);
        viewIdMap.put(R.id.ivMedal2, 7);
        viewIdMap.put(R.id.ivMedal3, 8);
        viewIdMap.put(R.id.ivMedal4, 9);
        viewIdMap.put(R.id.ivMedal5, 10);
        viewIdMap.put(R.id.tvWear, 11);
        viewIdMap.put(R.id.medalTab, 12);
        viewIdMap.put(R.id.medal_view_pager, 13);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public ActivityHiMedalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus thirteen ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includedLayouts, viewIdMap));
    }
    public ActivityHiMedalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] binding) {
        // Argument order is the base constructor's, not slot order. For example, ivBg in slot 2
        // comes first, and ivMedal1 to ivMedal5 follow from slots 6 to 10. Each cast must match
        // the layout's view type.
        super(bindingComponent, root, 0, (android.widget.ImageView) binding[2]
            , (android.widget.ImageView) binding[6], (android.widget.ImageView) binding[7]
            , (android.widget.ImageView) binding[8], (android.widget.ImageView) binding[9]
            , (android.widget.ImageView) binding[10], (android.widget.LinearLayout) binding[5]
            , (android.widget.LinearLayout) binding[3], (net.lucode.hackware.magicindicator.MagicIndicator) binding[12]
            , (androidx.viewpager.widget.ViewPager) binding[13], (com.talvono.library.widget.StatusBarView) binding[1]
            , (android.widget.ImageView) binding[4], (android.widget.TextView) binding[11]
            );
        this.rootLayout = (android.widget.RelativeLayout) binding[0];
        // Clears the root's tag after mapping, before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(getRoot());
        // Replaces the all-bits-set start value with 1 and requests a rebind.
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
            // Stays true from construction until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id. No variable is used by the binding pass.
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
            // Only resets the flags to 0, so no view content is changed here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
