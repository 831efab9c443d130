/*
 * Abstract holder of five views for a list layout with pull-to-refresh: a SmartRefreshLayout, two
 * ImageViews, a RecyclerView and a title TextView. The subclass supplies them from the mapped view
 * array.
 */
package com.talvono.voice.hibo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityHiMyCpMoreBinding extends ViewDataBinding {
    @NonNull
    public final SmartRefreshLayout cpSrl;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivQuestion;
    @NonNull
    public final RecyclerView rvCpMore;
    @NonNull
    public final TextView tvTitle;
    /**
     * The parameter order here sets the order of the subclass's casts.
     */
    public ActivityHiMyCpMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SmartRefreshLayout cpSrl
        , ImageView ivBack
        , ImageView ivQuestion
        , RecyclerView rvCpMore
        , TextView tvTitle
        ) {
        // The base class is set up first, and then each view is stored as it was given.
        super(_bindingComponent, _root, _localFieldCount);
        this.cpSrl = cpSrl;
        this.ivBack = ivBack;
        this.ivQuestion = ivQuestion;
        this.rvCpMore = rvCpMore;
        this.tvTitle = tvTitle;
    }
}
