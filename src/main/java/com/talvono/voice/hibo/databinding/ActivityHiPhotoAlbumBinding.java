/*
 * Abstract holder of six views for an album layout: a Banner, a RecyclerView, a content
 * LinearLayout, a StatusBarView, an icon ImageView and a title TextView. A subclass supplies them
 * from a mapped view array.
 */
package com.talvono.voice.hibo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvono.library.widget.StatusBarView;
import com.youth.banner.Banner;

/**
 * The fields are final, so the view references stay fixed after construction.
 */
public abstract class ActivityHiPhotoAlbumBinding extends ViewDataBinding {
    @NonNull
    public final Banner bannerView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout linearContent;
    @NonNull
    public final StatusBarView statusBar;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvTitle;
    /**
     * A subclass must pass the views in this parameter order, along with its observed-field count.
     */
    public ActivityHiPhotoAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Banner bannerView
        , RecyclerView recyclerView
        , LinearLayout linearContent
        , StatusBarView statusBar
        , ImageView ivIcon
        , TextView tvTitle
        ) {
        // The base class takes the root view before any view reference is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerView = bannerView;
        this.recyclerView = recyclerView;
        this.linearContent = linearContent;
        this.statusBar = statusBar;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
    }
}
