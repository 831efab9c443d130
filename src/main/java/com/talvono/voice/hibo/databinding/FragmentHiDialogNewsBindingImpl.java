/*
 * Binds the news dialog layout. A nine-slot array of views is built from the root, each slot is
 * cast into the parent's fields, the RelativeLayout root is kept as rootLayout, and the binding is
 * marked dirty. The dirty-flag methods only track whether a rebind is pending, because no
 * variables or observable fields are bound and executeBindings changes no view.
 */
package com.talvono.voice.hibo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvono.voice.hibo.R;

public class FragmentHiDialogNewsBindingImpl extends FragmentHiDialogNewsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 1 because slot 0 holds the root. For example, llTitle lands in slot 1 and
        // becomes titleLayout.
        sViewsWithIds.put(R.id.llTitle, 1);
        sViewsWithIds.put(R.id.newsTab, 2);
        sViewsWithIds.put(R.id.ivClearMsg, 3);
        sViewsWithIds.put(R.id.llOpenSystemNotify, 4);
        sViewsWithIds.put(R.id.tvSystemNotifyClose, 5);
        sViewsWithIds.put(R.id.tvPhoneNotifyTips, 6);
        sViewsWithIds.put(R.id.tvOpenSystemNotify, 7);
        sViewsWithIds.put(R.id.news_view_pager, 8);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public FragmentHiDialogNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is one past the highest slot, news_view_pager at 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FragmentHiDialogNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order. For example, slot 5
        // (tvSystemNotifyClose) is cast to ImageView for systemNotifyCloseView, so that view must
        // be an ImageView in the layout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            );
        // The root is not a parent field, so it is cast here; the layout root must be a
        // RelativeLayout.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x1 after its all-ones initializer has run, so the first frame sees
        // a pending rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes under the same lock that hasPendingBindings and executeBindings take.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
