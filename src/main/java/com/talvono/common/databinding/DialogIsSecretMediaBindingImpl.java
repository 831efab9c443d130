/*
 * Binds a dialog that offers an ordinary or a paid option plus cancel, with no data expressions.
 * mapBindings fills four slots: the root in 0 and btn_ordinary, btn_paid and btn_cancel in 1 to 3.
 * The constructor casts them for the base class, then sets the dirty flag that executeBindings
 * clears.
 */
package com.talvono.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvono.common.R;

public class DialogIsSecretMediaBindingImpl extends DialogIsSecretMediaBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btn_ordinary, 1);
        sViewsWithIds.put(R.id.btn_paid, 2);
        sViewsWithIds.put(R.id.btn_cancel, 3);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;

    public DialogIsSecretMediaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots in total: the root plus three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DialogIsSecretMediaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cancel is slot 3 but comes first in the base constructor. It is cast to a plain Button,
        // while the other two are AppCompatButton.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (AppCompatButton) bindings[1]
            , (AppCompatButton) bindings[2]
            );
        // The root must be a LinearLayout.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            // A nonzero flag means a rebind has been requested but has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so the answer is always false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
