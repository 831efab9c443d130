/*
 * Abstract holder of five views taken from an inflated layout: two ImageViews, a RecyclerView, the
 * root LinearLayout and a StatusBarView; the subclass supplies them from the mapped view array.
 */
package com.talvono.voice.hibo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvono.library.widget.StatusBarView;

/**
 * Fields are final and set only in the constructor, so each reference stays fixed for the
 * binding's lifetime.
 */
public abstract class ActivityHiLuckyRecordBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBackIcon;
    @NonNull
    public final ImageView ivRule;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final StatusBarView statusBar;
    /**
     * _localFieldCount tells the base class how many observable objects to track; the subclass
     * passes 0.
     */
    public ActivityHiLuckyRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBackIcon
        , ImageView ivRule
        , RecyclerView recyclerView
        , LinearLayout rootLayout
        , StatusBarView statusBar
        ) {
        // The base class is set up first so it owns the root view before the view references are
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBackIcon = ivBackIcon;
        this.ivRule = ivRule;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.statusBar = statusBar;
    }
}
