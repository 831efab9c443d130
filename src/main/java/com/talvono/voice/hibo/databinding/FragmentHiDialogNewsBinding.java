/*
 * Holds the eight views of a news dialog layout (tabs, pager, clear icon and the
 * system-notification prompt) in final fields. A subclass fills these fields once through the
 * constructor.
 */
package com.talvono.voice.hibo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentHiDialogNewsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView clearMsgView;

    @NonNull
    public final LinearLayout openSystemNotifyLayout;

    @NonNull
    public final LinearLayout titleLayout;

    @NonNull
    public final MagicIndicator newsTab;

    @NonNull
    public final ViewPager newsViewPager;

    @NonNull
    public final TextView openSystemNotifyText;

    @NonNull
    public final TextView phoneNotifyTipsText;

    @NonNull
    public final ImageView systemNotifyCloseView;

    /**
     * Arguments are assigned by parameter name, and the parameter order differs from the field
     * declaration order. Callers must pass the views in this sequence.
     */
    public FragmentHiDialogNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView clearMsgView, LinearLayout openSystemNotifyLayout, LinearLayout titleLayout,
        MagicIndicator newsTab, ViewPager newsViewPager, TextView openSystemNotifyText,
        TextView phoneNotifyTipsText, ImageView systemNotifyCloseView) {
        // _localFieldCount goes straight to ViewDataBinding; the subclass passes 0 because it
        // observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.clearMsgView = clearMsgView;
        this.openSystemNotifyLayout = openSystemNotifyLayout;
        this.titleLayout = titleLayout;
        this.newsTab = newsTab;
        this.newsViewPager = newsViewPager;
        this.openSystemNotifyText = openSystemNotifyText;
        this.phoneNotifyTipsText = phoneNotifyTipsText;
        this.systemNotifyCloseView = systemNotifyCloseView;
    }

}
