/*
 * Builds the home-rank binding from an inflated layout whose root RelativeLayout is kept as
 * mboundView0. Five views are found by id and passed to the parent. There are no variables or
 * observed fields, so dirtyFlags only marks a pending rebind, which executeBindings clears.
 */
package com.talvono.voice.hibo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityHiMainHomeRankBindingImpl extends ActivityHiMainHomeRankBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes; all views come from the root or from the id table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The id vpt_main_home_rank_viewpager fills slot 1, which the constructor passes on as
        // rankViewPager.
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.vpt_main_home_rank_viewpager, 1);
        // The id llStatuaAndIndicate fills slot 2, which becomes the field llStatusAndIndicate.
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.llStatuaAndIndicate, 2);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.statusBar, 3);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvBackIcon, 4);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.indicator_home, 5);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public long dirtyFlags = -1;
    public ActivityHiMainHomeRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Count 6 covers the root at slot 0 and the ids at slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityHiMainHomeRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indicator from slot 5 comes first because it is the parent's first parameter.
        super(bindingComponent, root, 0
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (com.talvono.library.widget.StatusBarView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        // The root is kept locally since the parent stores no reference to it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 alone records that a rebind is pending.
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
        // An empty switch, since this binding observes no fields.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound to views, so the rebind only resets the flag.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
