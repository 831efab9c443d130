/*
 * Binds the room chat gift-choosing dialog layout, which embeds one included layout for its empty
 * state. mapBindings fills a 47-slot array in which slot 1 is the include's FrameLayout host and
 * slot 2 is the included binding. The constructor links that binding as a child, so its rebinds
 * and lifecycle follow this one. Two dirty bits are kept: 0x2 for a full invalidation and 0x1 for
 * a change reported by the included binding. executeBindings clears both and then runs the child's
 * pending work.
 */
package com.talvono.voice.hibo.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogHiRoomChatChooseGiftBindingImpl extends DialogHiRoomChatChooseGiftBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(47);
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 hosts one include of layout_empty_view_package_dialog, whose binding is stored in
        // slot 2. Slot 1 has no entry in sViewsWithIds and is reached through the tag that the
        // constructor later clears on flEmptyView.
        sIncludes.setIncludes(1, new String[] {"layout_empty_view_package_dialog"}, new int[] {2}, new int[] {com.talvono.voice.hibo.R.layout.layout_empty_view_package_dialog});
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids use slots 3 to 46; with the root, host and include in slots 0 to 2, the array needs
        // 47 entries.
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvGiftDesc, 3);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.llGiftDialog, 4);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.llGold, 5);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvGold, 6);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.llDiamond, 7);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvDiamond, 8);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivFirstCharge, 9);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.llClassic, 10);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvClassic, 11);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivClassic, 12);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.llLucky, 13);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvLucky, 14);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivLuckyLin, 15);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.llKnapsack, 16);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivKnapsack, 17);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.llClassicItem, 18);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvHotGift, 19);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvCp, 20);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvFlag, 21);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvExclusive, 22);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.luckyIndicator, 23);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.llIsAll, 24);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.mTvIsAll, 25);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.llIsSingle, 26);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.mTvIsSingle, 27);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.rvUserList, 28);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.gift_rv, 29);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.giftViewPager, 30);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.indicator, 31);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.llMoreNum, 32);
        // The seven tvChooseNum views occupy slots 33 to 39, just before etYourNum at 40.
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvChooseNum1, 33);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvChooseNum7, 34);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvChooseNum17, 35);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvChooseNum77, 36);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvChooseNum111, 37);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvChooseNum777, 38);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvChooseNum1777, 39);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.etYourNum, 40);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.giftTvSendNew, 41);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.llWinAmount, 42);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvWinAmount, 43);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.rlBatter, 44);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivBatter, 45);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvBatter, 46);
    }

    @NonNull
    public final android.widget.FrameLayout mboundView0;
    public long mDirtyFlags = -1L;

    public DialogHiRoomChatChooseGiftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    public DialogHiRoomChatChooseGiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // localFieldCount is 1 because the included binding is observed as local field 0.
        // Arguments follow the parent's parameter order; slot 2 is cast to the included binding
        // type rather than to a view, and slots 6, 8 and 43 are AppCompatTextViews.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[40]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (android.widget.TextView) bindings[41]
            , (androidx.viewpager.widget.ViewPager) bindings[30]
            , (com.talvono.common.databinding.LayoutEmptyViewPackageDialogBinding) bindings[2]
            , (com.talvono.library.widget.circleIndicator.CircleIndicator) bindings[31]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[42]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.RelativeLayout) bindings[44]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (com.talvono.common.widget.MarqueeTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
            );
        // flEmptyView is the slot 1 host that the parent received; its lookup tag is cleared once
        // it is mapped.
        this.flEmptyView.setTag(null);
        // Makes this binding the container of the included one, so a rebind that the included
        // binding requests is routed through this binding.
        setContainedBinding(this.LayoutEmptyView);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; 0x1 stays free for included-binding changes,
                // so the two causes never share a bit.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child too means one call refreshes both layouts.
        this.LayoutEmptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while the child is dirty, because this
        // binding's executeBindings is what runs the child's pass.
        if (this.LayoutEmptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables exist here; every id gets true and nothing is stored.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so both layouts share one lifecycle.
        this.LayoutEmptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is registered; any other id returns false with
        // the flags unchanged.
        switch (localFieldId) {
            case 0 :
                return onLayoutEmptyViewChanged((com.talvono.common.databinding.LayoutEmptyViewPackageDialogBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only for field id 0, which sets the 0x1 bit; other field ids leave the flags as
     * they are.
     */
    public final boolean onLayoutEmptyViewChanged(com.talvono.common.databinding.LayoutEmptyViewPackageDialogBinding LayoutEmptyView, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // The OR keeps a pending full invalidation: flags of 0x2 become 0x3, and
                    // hasPendingBindings returns true either way.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a change the child reports during its
            // pass sets 0x1 afresh instead of being wiped.
            mDirtyFlags = 0;
        }
        // Runs any pending work in the included binding; this layout has no expressions of its own
        // to apply.
        executeBindingsOn(LayoutEmptyView);
    }
}
