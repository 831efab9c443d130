/*
 * Declares the typed view fields that the matching Impl class fills, so screen code can reach each
 * view without a lookup. The constructor stores the views it is given and passes the binding
 * component, root and observed-field count to ViewDataBinding.
 */
package com.talvono.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ActivityHiGuildApplicationRecordBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivNoData;
    @NonNull
    public final android.widget.LinearLayout llStatuaAndIndicate;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSearchLog;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final com.talvono.library.widget.StatusBarView statusBar;
    @NonNull
    public final android.widget.ImageView tvBackIcon;

    /**
     * The subclass supplies every view, already cast from its slot array. Each field is final, so
     * it is set once here and never changes. The subclass passes 0 for localFieldCount.
     */
    public ActivityHiGuildApplicationRecordBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView ivNoData, android.widget.LinearLayout llStatuaAndIndicate
        , androidx.recyclerview.widget.RecyclerView rvSearchLog, com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout
        , com.talvono.library.widget.StatusBarView statusBar, android.widget.ImageView tvBackIcon) {
        super(bindingComponent, root, localFieldCount);
        this.ivNoData = ivNoData;
        this.llStatuaAndIndicate = llStatuaAndIndicate;
        this.rvSearchLog = rvSearchLog;
        this.smartRefreshLayout = smartRefreshLayout;
        this.statusBar = statusBar;
        this.tvBackIcon = tvBackIcon;
    }
}
