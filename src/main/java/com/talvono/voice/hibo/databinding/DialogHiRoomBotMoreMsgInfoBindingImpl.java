/*
 * Binds the bot-more-message info dialog layout: a three-slot scan yields the root LinearLayout,
 * viewTopPart and flFrame. The last two are handed to the parent, and the root is tagged with this
 * binding. No variables exist, so invalidation sets the dirty bit and executeBindings clears it
 * without updating any view.
 */
package com.talvono.voice.hibo.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogHiRoomBotMoreMsgInfoBindingImpl extends DialogHiRoomBotMoreMsgInfoBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // viewTopPart takes slot 1 and flFrame slot 2; slot 0 is the root.
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.viewTopPart, 1);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.flFrame, 2);
    }

    @NonNull
    public final android.widget.LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    public DialogHiRoomBotMoreMsgInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public DialogHiRoomBotMoreMsgInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot 2 comes before slot 1 because the parent takes flFrame first; swapping them would
        // cast the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                // Any set bit, including the 0x1 left by construction, means a pass is still due.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire pass; no view property is written.
            mDirtyFlags = 0;
        }
    }
}
