/*
 * Holds a room list screen's refresh layout, wrapping LinearLayout and RecyclerView in final
 * fields that a subclass sets once through the constructor.
 */
package com.talvono.voice.hibo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentHiInsideRoomFragBinding extends ViewDataBinding {
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final LinearLayout roomLayout;

    @NonNull
    public final RecyclerView roomRecyclerView;

    /**
     * The views are assigned in parameter order, the same order as the fields are declared;
     * _localFieldCount goes straight to ViewDataBinding.
     */
    public FragmentHiInsideRoomFragBinding(Object _bindingComponent, View _root,
        int _localFieldCount, SmartRefreshLayout refreshLayout, LinearLayout roomLayout,
        RecyclerView roomRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.roomLayout = roomLayout;
        this.roomRecyclerView = roomRecyclerView;
    }

}
