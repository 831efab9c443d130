/*
 * Holds a hot-anchor tab's refresh layout, nested scroll view and recycler view in final fields
 * set once by a subclass.
 */
package com.talvono.voice.hibo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.talvono.library.widget.CustomRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentHiHomeHotBinding extends ViewDataBinding {
    @NonNull
    public final CustomRecyclerView anchorBigRecyclerView;

    @NonNull
    public final SmartRefreshLayout anchorRefreshLayout;

    @NonNull
    public final NestedScrollView mineScrollView;

    /**
     * The parameters come in a different order from the fields (refresh, scroll, recycler), so
     * callers must follow this signature.
     */
    public FragmentHiHomeHotBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SmartRefreshLayout anchorRefreshLayout, NestedScrollView mineScrollView,
        CustomRecyclerView anchorBigRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.anchorBigRecyclerView = anchorBigRecyclerView;
        this.anchorRefreshLayout = anchorRefreshLayout;
        this.mineScrollView = mineScrollView;
    }

}
