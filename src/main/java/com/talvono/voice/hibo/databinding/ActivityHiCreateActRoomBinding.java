/*
 * Holds direct references to the eleven views of one screen layout so calling code can reach them
 * without lookups. The constructor receives every view already resolved and stores each in a final
 * field. ActivityHiCreateActRoomBindingImpl supplies those views from the array it maps, and it
 * also owns the dirty-flag state.
 */
package com.talvono.voice.hibo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.talvono.library.widget.StatusBarView;

public abstract class ActivityHiCreateActRoomBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatEditText activityDescEdit;
    @NonNull
    public final AppCompatEditText themeNameEdit;
    @NonNull
    public final ImageView picImage;
    @NonNull
    public final ImageView startArrow;
    @NonNull
    public final ImageView durationIcon;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final StatusBarView statusBar;
    @NonNull
    public final TextView activityDurationText;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final TextView startTimeText;
    @NonNull
    public final TextView submitText;

    /**
     * _localFieldCount goes to the base class, which uses it to size its table of observed fields.
     * The view arguments are not checked, so the caller must pass them in this exact order:
     * same-typed parameters, such as the two AppCompatEditText or the four ImageView slots, would
     * be wired to the wrong fields if swapped, and the code would still compile.
     */
    public ActivityHiCreateActRoomBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatEditText activityDescEdit, AppCompatEditText themeNameEdit, ImageView picImage, ImageView startArrow, ImageView durationIcon, RelativeLayout rootLayout, StatusBarView statusBar, TextView activityDurationText, ImageView backIcon, TextView startTimeText, TextView submitText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityDescEdit = activityDescEdit;
        this.themeNameEdit = themeNameEdit;
        this.picImage = picImage;
        this.startArrow = startArrow;
        this.durationIcon = durationIcon;
        this.rootLayout = rootLayout;
        this.statusBar = statusBar;
        this.activityDurationText = activityDurationText;
        this.backIcon = backIcon;
        this.startTimeText = startTimeText;
        this.submitText = submitText;
    }
}
