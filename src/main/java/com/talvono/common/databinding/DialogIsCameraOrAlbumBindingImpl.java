/*
 * Binds a three-button camera-or-album dialog. mapBindings fills four slots: the root in 0, and
 * btn_camera, btn_album and btn_cancel in 1 to 3. The constructor passes them to the base class
 * and sets the dirty flag. executeBindings only clears that flag, since nothing is data bound.
 */
package com.talvono.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvono.common.R;

public class DialogIsCameraOrAlbumBindingImpl extends DialogIsCameraOrAlbumBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btn_camera, 1);
        sViewsWithIds.put(R.id.btn_album, 2);
        sViewsWithIds.put(R.id.btn_cancel, 3);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout rootLayout;

    public DialogIsCameraOrAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the three mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DialogIsCameraOrAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base expects album, camera, cancel, so slot 2 is passed first, then slot 1, then
        // slot 3. Swapping these would wire the camera button into btnAlbum.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[2]
            , (AppCompatButton) bindings[1]
            , (TextView) bindings[3]
            );
        // The root must be a RelativeLayout.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Ensures hasPendingBindings reports true until the first rebind clears the flag.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is accepted and nothing is stored.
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
            // The synchronized block keeps the clear atomic with the checks made elsewhere.
            mDirtyFlags = 0;
        }
    }
}
