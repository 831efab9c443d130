/*
 * Abstract holder of the eight views a tabbed main layout exposes: a ViewPager2, two tab groups
 * each made of a LinearLayout, an ImageView and a TextView, and a create ImageView. The subclass
 * supplies them from the mapped view array.
 */
package com.talvono.voice.hibo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ActivityHiMainBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCreateRoom;
    @NonNull
    public final ImageView ivHomeMe;
    @NonNull
    public final ImageView ivHomeRoom;
    @NonNull
    public final LinearLayout llHomeMe;
    @NonNull
    public final LinearLayout llHomeRoom;
    @NonNull
    public final ViewPager2 mainViewPager;
    @NonNull
    public final TextView tvHomeMe;
    @NonNull
    public final TextView tvHomeRoom;
    /**
     * Parameters are in alphabetical order by field name, not in layout slot order; the subclass's
     * casts rely on that order.
     */
    public ActivityHiMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivCreateRoom
        , ImageView ivHomeMe
        , ImageView ivHomeRoom
        , LinearLayout llHomeMe
        , LinearLayout llHomeRoom
        , ViewPager2 mainViewPager
        , TextView tvHomeMe
        , TextView tvHomeRoom
        ) {
        // The parent is built first, then each view reference is stored exactly as it was passed.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCreateRoom = ivCreateRoom;
        this.ivHomeMe = ivHomeMe;
        this.ivHomeRoom = ivHomeRoom;
        this.llHomeMe = llHomeMe;
        this.llHomeRoom = llHomeRoom;
        this.mainViewPager = mainViewPager;
        this.tvHomeMe = tvHomeMe;
        this.tvHomeRoom = tvHomeRoom;
    }
}
