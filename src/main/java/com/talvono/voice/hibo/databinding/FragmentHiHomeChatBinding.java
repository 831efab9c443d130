/*
 * Keeps the views of a home chat screen in final fields: a pager with its indicator, top icons
 * with an unread dot, a minimized-room bar with a wave view, and a network-error refresh text. A
 * subclass supplies each view once through the constructor.
 */
package com.talvono.voice.hibo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.talvono.common.widget.WaveView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentHiHomeChatBinding extends ViewDataBinding {
    /**
     * This is typed as a plain View, so any view class in the layout fits and no specialised
     * methods are available through it.
     */
    @NonNull
    public final android.view.View msgRedDotView;

    @NonNull
    public final ViewPager anchorViewPager;

    @NonNull
    public final MagicIndicator indicatorHome;

    @NonNull
    public final ImageView activityIconView;

    @NonNull
    public final ImageView msgIconView;

    @NonNull
    public final ImageView searchIconView;

    @NonNull
    public final LinearLayout roomMinLayout;

    /**
     * WaveView comes from the project's common widget package; the field only holds the reference.
     */
    @NonNull
    public final WaveView minWaveView;

    @NonNull
    public final TextView netErrRefreshText;

    @NonNull
    public final ImageView roomMinAvatarView;

    @NonNull
    public final ImageView roomMinCloseView;

    /**
     * The parameter order differs from the field order, and msgRedDotView comes last although it
     * is declared first. A caller passing positional arguments must follow this signature.
     */
    public FragmentHiHomeChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ViewPager anchorViewPager, MagicIndicator indicatorHome, ImageView activityIconView,
        ImageView msgIconView, ImageView searchIconView, LinearLayout roomMinLayout,
        WaveView minWaveView, TextView netErrRefreshText, ImageView roomMinAvatarView,
        ImageView roomMinCloseView, android.view.View msgRedDotView) {
        // The parent constructor runs before the final fields are assigned, as Java requires.
        super(_bindingComponent, _root, _localFieldCount);
        this.msgRedDotView = msgRedDotView;
        this.anchorViewPager = anchorViewPager;
        this.indicatorHome = indicatorHome;
        this.activityIconView = activityIconView;
        this.msgIconView = msgIconView;
        this.searchIconView = searchIconView;
        this.roomMinLayout = roomMinLayout;
        this.minWaveView = minWaveView;
        this.netErrRefreshText = netErrRefreshText;
        this.roomMinAvatarView = roomMinAvatarView;
        this.roomMinCloseView = roomMinCloseView;
    }

}
