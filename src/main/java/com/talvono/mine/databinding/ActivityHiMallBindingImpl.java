/*
 * Binds a layout with a LinearLayout root and eleven mapped views. These include a MagicIndicator,
 * an SVGAImageView and a ViewPager from androidx. mapBindings fills a 12-slot array by view id,
 * and the second constructor passes the views to the base class in its parameter order. No
 * variables are bound. A dirty-flag long guarded by this object's lock tracks a pending rebind,
 * set by invalidateAll and cleared by executeBindings.
 */
package com.talvono.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvono.mine.R;

public class ActivityHiMallBindingImpl extends ActivityHiMallBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Ids take slots 1 to 11. Slot 0 holds the root LinearLayout.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.llTitle, 1);
        viewIdMap.put(R.id.tvBackIcon, 2);
        viewIdMap.put(R.id.tvMe, 3);
        viewIdMap.put(R.id.frTopHeader, 4);
        viewIdMap.put(R.id.ivTopIcon, 5);
        viewIdMap.put(R.id.ivTopIconBg, 6);
        viewIdMap.put(R.id.gift_rl_top, 7);
        viewIdMap.put(R.id.tvDiamond, 8);
        viewIdMap.put(R.id.tvWalletGo, 9);
        viewIdMap.put(R.id.indicator, 10);
        viewIdMap.put(R.id.mall_view_pager, 11);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityHiMallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root plus the eleven ids in viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
    }
    public ActivityHiMallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] binding) {
        // frTopHeader in slot 4 is the first view argument, and ivTopIconBg in slot 6 is cast to
        // the SVGA player's image view. If any view in the layout changes type, its cast here
        // throws ClassCastException.
        super(bindingComponent, root, 0, (android.widget.RelativeLayout) binding[4]
            , (android.widget.LinearLayout) binding[7], (net.lucode.hackware.magicindicator.MagicIndicator) binding[10]
            , (android.widget.ImageView) binding[5], (com.opensource.svgaplayer.SVGAImageView) binding[6]
            , (android.widget.LinearLayout) binding[1], (androidx.viewpager.widget.ViewPager) binding[11]
            , (android.widget.ImageView) binding[2], (androidx.appcompat.widget.AppCompatTextView) binding[8]
            , (android.widget.TextView) binding[3], (android.widget.TextView) binding[9]
            );
        this.rootLayout = (android.widget.LinearLayout) binding[0];
        // Clears the root's tag after mapping, so setRootTag can attach this binding to it.
        this.rootLayout.setTag(null);
        setRootTag(getRoot());
        // Sets the flags to 1 and schedules a rebind, so a pending rebind is reported straight
        // after construction.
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
            // True until the flags are cleared by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every call returns true, and the value is not kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so there is never a field change to act on.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all this pass does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
