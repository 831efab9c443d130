/*
 * Abstract holder of five views for a ranking layout with a tab indicator: a MagicIndicator, the
 * LinearLayout around the status bar and indicator, a StatusBarView, a back ImageView and a
 * ViewPager. The subclass supplies them from the mapped view array.
 */
package com.talvono.voice.hibo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.talvono.library.widget.StatusBarView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The view fields are final and set once in the constructor, so no later reassignment can occur.
 */
public abstract class ActivityHiMainHomeRankBinding extends ViewDataBinding {
    @NonNull
    public final MagicIndicator indicatorHome;
    @NonNull
    public final LinearLayout llStatusAndIndicate;
    @NonNull
    public final StatusBarView statusBar;
    @NonNull
    public final ImageView tvBackIcon;
    @NonNull
    public final ViewPager rankViewPager;
    /**
     * The order of these parameters fixes the order of casts the subclass must make.
     */
    public ActivityHiMainHomeRankBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MagicIndicator indicatorHome
        , LinearLayout llStatusAndIndicate
        , StatusBarView statusBar
        , ImageView tvBackIcon
        , ViewPager rankViewPager
        ) {
        // Each reference is stored after the base class set-up, with no checks or changes.
        super(_bindingComponent, _root, _localFieldCount);
        this.indicatorHome = indicatorHome;
        this.llStatusAndIndicate = llStatusAndIndicate;
        this.statusBar = statusBar;
        this.tvBackIcon = tvBackIcon;
        this.rankViewPager = rankViewPager;
    }
}
