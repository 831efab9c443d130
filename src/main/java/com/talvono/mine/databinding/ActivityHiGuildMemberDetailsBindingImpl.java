/*
 * Binds a detail layout with a RelativeLayout root and thirty mapped views. These include text
 * fields, image views, plain View separators, a refresh layout and a RecyclerView. mapBindings
 * fills a 31-slot array from the root by id, and the second constructor passes the thirty views to
 * the base class by type. No data is bound. A dirty-flag long, guarded by this object's lock, only
 * marks a pending rebind. invalidateAll sets it, and executeBindings clears it without writing any
 * view.
 */
package com.talvono.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvono.mine.R;

public class ActivityHiGuildMemberDetailsBindingImpl extends ActivityHiGuildMemberDetailsBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Ids take slots 1 to 30 in the order listed, with slot 0 kept for the root. Adding a view
     * means a new slot number, and the count passed to mapBindings must grow to match.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.ivBg, 1);
        viewIdMap.put(R.id.llStatuaAndIndicate, 2);
        viewIdMap.put(R.id.statusBar, 3);
        viewIdMap.put(R.id.tvBackIcon, 4);
        viewIdMap.put(R.id.tvTitle, 5);
        viewIdMap.put(R.id.tvRecord, 6);
        viewIdMap.put(R.id.llSelfInfo, 7);
        viewIdMap.put(R.id.ivSelfAva, 8);
        viewIdMap.put(R.id.tvSelfName, 9);
        viewIdMap.put(R.id.tvJoinGuildId, 10);
        viewIdMap.put(R.id.tvTimeStart, 11);
        viewIdMap.put(R.id.tvTimeEnd, 12);
        viewIdMap.put(R.id.guildMemberIncomeDetailSrl, 13);
        viewIdMap.put(R.id.llCount, 14);
        viewIdMap.put(R.id.tvTotalIncome, 15);
        viewIdMap.put(R.id.tvHour, 16);
        viewIdMap.put(R.id.tvActiveDays, 17);
        viewIdMap.put(R.id.vHostSalray, 18);
        viewIdMap.put(R.id.llHostSalray, 19);
        viewIdMap.put(R.id.tvHostSalary, 20);
        viewIdMap.put(R.id.llHostSalray1, 21);
        viewIdMap.put(R.id.tvHostSalary1, 22);
        viewIdMap.put(R.id.vHostSalray1, 23);
        viewIdMap.put(R.id.llDayReward, 24);
        viewIdMap.put(R.id.tvDayReward, 25);
        viewIdMap.put(R.id.vNewHost, 26);
        viewIdMap.put(R.id.llNewHost, 27);
        viewIdMap.put(R.id.tvNewHost, 28);
        viewIdMap.put(R.id.ivNoData, 29);
        viewIdMap.put(R.id.rvGuildMemberIncomeDetailList, 30);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public ActivityHiGuildMemberDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 slots: the root plus the thirty ids in viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, includedLayouts, viewIdMap));
    }
    public ActivityHiGuildMemberDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] binding) {
        // Views are passed in the base constructor's order, not slot order. For example,
        // guildMemberIncomeDetailSrl in slot 13 is the first view argument, and ivBg in slot 1 is
        // the second. Slots 18, 23 and 26 are cast only to View, so any view type there is
        // accepted. The other casts throw ClassCastException if the layout's type differs.
        super(bindingComponent, root, 0, (com.scwang.smart.refresh.layout.SmartRefreshLayout) binding[13]
            , (android.widget.ImageView) binding[1], (android.widget.ImageView) binding[29]
            , (android.widget.ImageView) binding[8], (android.widget.LinearLayout) binding[14]
            , (android.widget.LinearLayout) binding[24], (android.widget.LinearLayout) binding[19]
            , (android.widget.LinearLayout) binding[21], (android.widget.LinearLayout) binding[27]
            , (android.widget.LinearLayout) binding[7], (android.widget.LinearLayout) binding[2]
            , (androidx.recyclerview.widget.RecyclerView) binding[30], (com.talvono.library.widget.StatusBarView) binding[3]
            , (android.widget.TextView) binding[17], (android.widget.ImageView) binding[4]
            , (android.widget.TextView) binding[25], (android.widget.TextView) binding[20]
            , (android.widget.TextView) binding[22], (android.widget.TextView) binding[16]
            , (android.widget.TextView) binding[10], (android.widget.TextView) binding[28]
            , (android.widget.ImageView) binding[6], (android.widget.TextView) binding[9]
            , (android.widget.TextView) binding[12], (android.widget.TextView) binding[11]
            , (android.widget.TextView) binding[5], (android.widget.TextView) binding[15]
            , (android.view.View) binding[18], (android.view.View) binding[23]
            , (android.view.View) binding[26]);
        this.rootLayout = (android.widget.RelativeLayout) binding[0];
        // Clears the root's tag once mapped, before setRootTag stores this binding on the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(getRoot());
        // Replaces the initial all-bits-set flags with 1 and schedules the first rebind.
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
            // True until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable as set. Because no expression reads a variable, the views stay
        // unchanged.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered; the count passed to the base is
        // 0.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flags. Every view keeps whatever state screen code gives it.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
