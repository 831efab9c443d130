/*
 * Holds the views of a home game tab in final fields: a banner, a refresh layout, three icon
 * images, a layout wrapping them and a recycler view. A subclass fills each field once through the
 * constructor.
 */
package com.talvono.voice.hibo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public abstract class FragmentHiHomeGameBinding extends ViewDataBinding {
    @NonNull
    public final Banner gameBanner;

    @NonNull
    public final SmartRefreshLayout gameRefreshLayout;

    @NonNull
    public final ImageView greedyIconView;

    @NonNull
    public final ImageView fruitMachineIconView;

    @NonNull
    public final ImageView tlpIconView;

    @NonNull
    public final LinearLayout gameLayout;

    @NonNull
    public final RecyclerView gameRecyclerView;

    /**
     * The arguments are assigned by name in the order of this signature. A subclass must pass each
     * view in the matching position, because two arguments of the same type would be silently
     * swapped.
     */
    public FragmentHiHomeGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Banner gameBanner, SmartRefreshLayout gameRefreshLayout, ImageView greedyIconView,
        ImageView fruitMachineIconView, ImageView tlpIconView, LinearLayout gameLayout,
        RecyclerView gameRecyclerView) {
        // The super call must come first; the final fields can be set only in this constructor.
        super(_bindingComponent, _root, _localFieldCount);
        this.gameBanner = gameBanner;
        this.gameRefreshLayout = gameRefreshLayout;
        this.greedyIconView = greedyIconView;
        this.fruitMachineIconView = fruitMachineIconView;
        this.tlpIconView = tlpIconView;
        this.gameLayout = gameLayout;
        this.gameRecyclerView = gameRecyclerView;
    }

}
