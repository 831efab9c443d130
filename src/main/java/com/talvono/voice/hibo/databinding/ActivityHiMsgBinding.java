/*
 * Abstract holder of five views for a message layout with tabs: a LinearLayout, a MagicIndicator,
 * a ViewPager, a StatusBarView and a back ImageView. The subclass supplies them from the mapped
 * view array.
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
 * The fields are public and final so callers can reach each view directly once the binding is
 * built.
 */
public abstract class ActivityHiMsgBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llMsg;
    @NonNull
    public final MagicIndicator msgIndicator;
    @NonNull
    public final ViewPager msgViewPager;
    @NonNull
    public final StatusBarView statusBar;
    @NonNull
    public final ImageView tvBackIcon;
    /**
     * The subclass passes the views in exactly this parameter order, whatever their slot numbers
     * are.
     */
    public ActivityHiMsgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llMsg
        , MagicIndicator msgIndicator
        , ViewPager msgViewPager
        , StatusBarView statusBar
        , ImageView tvBackIcon
        ) {
        // The base class takes the root and field count before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.llMsg = llMsg;
        this.msgIndicator = msgIndicator;
        this.msgViewPager = msgViewPager;
        this.statusBar = statusBar;
        this.tvBackIcon = tvBackIcon;
    }
}
