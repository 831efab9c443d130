/*
 * Wraps the inflated contacts layout as a data binding and exposes its views through the typed
 * fields of the parent class. The constructor that takes only a root asks mapBindings to fill an
 * 18-slot array using sViewsWithIds. The array constructor then casts each slot into the parent
 * constructor, tags the root with this binding and marks it dirty. No variables or observable
 * fields are bound, so a rebind only clears mDirtyFlags and leaves the views as they were
 * inflated.
 */
package com.talvono.voice.hibo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvono.voice.hibo.R;

public class FragmentHiContactsBindingImpl extends FragmentHiContactsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its slot in the bindings array. Slot 0 is kept for the root, so these ids
     * fill slots 1 through 17.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bannerMsg, 1);
        sViewsWithIds.put(R.id.rlAgencyCustomerService, 2);
        sViewsWithIds.put(R.id.tvUnread1, 3);
        sViewsWithIds.put(R.id.rlCustomerService, 4);
        sViewsWithIds.put(R.id.tvUnread2, 5);
        sViewsWithIds.put(R.id.rlOfficialNotice, 6);
        sViewsWithIds.put(R.id.tvUnread3, 7);
        sViewsWithIds.put(R.id.flBanner, 8);
        sViewsWithIds.put(R.id.ivGroupBanner, 9);
        sViewsWithIds.put(R.id.tvGroupTitle, 10);
        sViewsWithIds.put(R.id.tvGroupNumber, 11);
        sViewsWithIds.put(R.id.tvGroupText, 12);
        sViewsWithIds.put(R.id.ivGroupChat, 13);
        sViewsWithIds.put(R.id.tvGroupChat, 14);
        sViewsWithIds.put(R.id.ivNoData, 15);
        sViewsWithIds.put(R.id.contactRv, 16);
        sViewsWithIds.put(R.id.tab, 17);
    }

    public FragmentHiContactsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array length, one more than the highest slot (tab at 17), so slots 0 to 17
        // each have a place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * The bindings array must come from mapBindings with the same slot layout, or the casts below
     * pick the wrong views.
     */
    public FragmentHiContactsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class in the layout, or construction throws
        // ClassCastException. Slot 0, the root itself, becomes the refresh layout field.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Clears the tag on the root view before setRootTag attaches this binding to that root.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // mDirtyFlags was set to all ones by its initializer; this call lowers it to 0x1, and
        // hasPendingBindings stays true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock makes the write here, the read in hasPendingBindings and the reset in
        // executeBindings see one consistent value of mDirtyFlags.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it here.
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

    /**
     * No variable is stored; the method returns true whatever id or value is passed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable field is tracked, so a change never asks for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With nothing bound, running the bindings only zeroes the flags, and the views keep what
     * inflation gave them.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
