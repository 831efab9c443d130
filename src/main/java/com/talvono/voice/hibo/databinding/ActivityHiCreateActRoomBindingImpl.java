/*
 * Builds the binding for the ActivityHiCreateActRoomBinding layout from an inflated view tree. The
 * short constructor has the library's mapBindings walk the tree and fill an 11-slot array using
 * the viewsWithIds table. The long constructor casts each slot into the parent's fields, tags the
 * root and marks everything dirty. The class has no variables or observed fields, so its
 * dirty-flag cycle only records that a rebind is pending, and executeBindings just clears that
 * flag.
 */
package com.talvono.voice.hibo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityHiCreateActRoomBindingImpl extends ActivityHiCreateActRoomBinding {
    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(com.talvono.voice.hibo.R.id.statusBar, 1);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.tvBackIcon, 2);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.ivPic, 3);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.etThemeName, 4);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.etActivityDesc, 5);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.tvStartTime, 6);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.ivStartArrow, 7);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.tvActivityDuration, 8);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.ivtvDurationIcon, 9);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.tvSubmit, 10);
    }

    /**
     * Starts at -1 so every bit reads as dirty until the constructor's call to invalidateAll
     * narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public ActivityHiCreateActRoomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is one root slot plus the ten mapped ids; the count must be at least the highest slot
        // plus one, or the index lookups below go past the end of the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11,
                includedLayouts, viewsWithIds));
    }

    public ActivityHiCreateActRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.RelativeLayout) bindings[0]
                , (com.talvono.library.widget.StatusBarView) bindings[1]
                , (android.widget.TextView) bindings[8]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[10]
        );
        // Clears the root's tag before setRootTag stores this binding on the root view.
        // invalidateAll runs last so the first scheduled rebind only happens after every field is
        // assigned.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
