/*
 * Binds the recommended-room dialog layout to typed view fields. The view tree is scanned once,
 * and the nine views in sViewsWithIds plus the root LinearLayout are handed to the parent and this
 * class. The root is then tagged with this binding. No variables or expressions exist, so the
 * dirty-flag cycle only records that a rebind was asked for, and executeBindings clears it without
 * touching any view.
 */
package com.talvono.voice.hibo.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogHiRecommendRoomBindingImpl extends DialogHiRecommendRoomBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings returns; slot 0 holds the
        // root, so the ids use slots 1 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvWelcome, 1);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivRoomPic, 2);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvRoomName, 3);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvRoomId, 4);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivOnline, 5);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvRoomValue, 6);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvJoin, 7);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivIcon, 8);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivCancelBtn, 9);
    }

    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1, the only bit
     * used here.
     */
    public long mDirtyFlags = -1L;

    public DialogHiRecommendRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 10 is the array length: the root plus the nine mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public DialogHiRecommendRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slots go in the parent constructor's parameter order, not index order, and each cast
        // must match the view type at that slot or inflation throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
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
            // Clearing the flags is the whole rebind; hasPendingBindings returns false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
