/*
 * Holds references to six parts of one screen layout: a status bar, a header image, a content
 * LinearLayout, a SmartRefreshLayout, a message RecyclerView and an empty-state placeholder.
 * emptyView is a nested binding object rather than a View, so its inner views are reached through
 * its own fields, and its getRoot() gives the placeholder's root view.
 */
package com.talvono.voice.hibo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvono.common.databinding.LayoutEmptyViewCircleBinding;
import com.talvono.library.widget.StatusBarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityHiLeaveMessageBinding extends ViewDataBinding {
    @NonNull
    public final LayoutEmptyViewCircleBinding emptyView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RecyclerView messageList;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final StatusBarView statusBar;
    @NonNull
    public final ImageView headerImage;

    /**
     * Stores each argument unchanged. The caller must pass them in declaration order and supply
     * emptyView as an already-created binding.
     */
    public ActivityHiLeaveMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutEmptyViewCircleBinding emptyView, LinearLayout contentLayout, RecyclerView messageList, SmartRefreshLayout refreshLayout, StatusBarView statusBar, ImageView headerImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.contentLayout = contentLayout;
        this.messageList = messageList;
        this.refreshLayout = refreshLayout;
        this.statusBar = statusBar;
        this.headerImage = headerImage;
    }
}
