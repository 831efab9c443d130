/*
 * Connects the views of a fifteen-seat microphone layout to typed fields. The static table assigns
 * each view id a slot, mapBindings fills a 46-slot array from the view tree, and the second
 * constructor passes those slots to the superclass in parameter order. Slot 0 is the root
 * RelativeLayout. The binding has no variables or observable fields, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear one dirty bit.
 */
package com.talvono.voice.hibo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvono.voice.hibo.R;

public class FragmentMic15TypeBindingImpl extends FragmentMic15TypeBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot table consumed by mapBindings. Every number here must match a bindings[] index read in
     * the constructor, and slot 0 is kept for the root, so numbering starts at 1.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // There are three groups of fifteen slots: a container, five located points, four pull
        // images and five VoiceBitViews. They cover 1–15, 16–30 and 31–45, giving fifteen
        // VoiceBitViews in all.
        sViewsWithIds.put(R.id.lay_micView_1, 1);
        sViewsWithIds.put(R.id.lay_mic_located_point_1, 2);
        sViewsWithIds.put(R.id.lay_mic_located_point_2, 3);
        sViewsWithIds.put(R.id.lay_mic_located_point_3, 4);
        sViewsWithIds.put(R.id.lay_mic_located_point_4, 5);
        sViewsWithIds.put(R.id.lay_mic_located_point_5, 6);
        sViewsWithIds.put(R.id.ivPull1, 7);
        sViewsWithIds.put(R.id.ivPull2, 8);
        sViewsWithIds.put(R.id.ivPull3, 9);
        sViewsWithIds.put(R.id.ivPull4, 10);
        sViewsWithIds.put(R.id.vbvMic1, 11);
        sViewsWithIds.put(R.id.vbvMic2, 12);
        sViewsWithIds.put(R.id.vbvMic3, 13);
        sViewsWithIds.put(R.id.vbvMic4, 14);
        sViewsWithIds.put(R.id.vbvMic5, 15);
        sViewsWithIds.put(R.id.lay_micView_2, 16);
        sViewsWithIds.put(R.id.lay_mic_located_point_6, 17);
        sViewsWithIds.put(R.id.lay_mic_located_point_7, 18);
        sViewsWithIds.put(R.id.lay_mic_located_point_8, 19);
        sViewsWithIds.put(R.id.lay_mic_located_point_9, 20);
        sViewsWithIds.put(R.id.lay_mic_located_point_10, 21);
        sViewsWithIds.put(R.id.ivPull5, 22);
        sViewsWithIds.put(R.id.ivPull6, 23);
        sViewsWithIds.put(R.id.ivPull7, 24);
        sViewsWithIds.put(R.id.ivPull8, 25);
        sViewsWithIds.put(R.id.vbvMic6, 26);
        sViewsWithIds.put(R.id.vbvMic7, 27);
        sViewsWithIds.put(R.id.vbvMic8, 28);
        sViewsWithIds.put(R.id.vbvMic9, 29);
        sViewsWithIds.put(R.id.vbvMic10, 30);
        sViewsWithIds.put(R.id.lay_micView_3, 31);
        sViewsWithIds.put(R.id.lay_mic_located_point_11, 32);
        sViewsWithIds.put(R.id.lay_mic_located_point_12, 33);
        sViewsWithIds.put(R.id.lay_mic_located_point_13, 34);
        sViewsWithIds.put(R.id.lay_mic_located_point_14, 35);
        sViewsWithIds.put(R.id.lay_mic_located_point_15, 36);
        sViewsWithIds.put(R.id.ivPull9, 37);
        sViewsWithIds.put(R.id.ivPull10, 38);
        sViewsWithIds.put(R.id.ivPull11, 39);
        sViewsWithIds.put(R.id.ivPull12, 40);
        sViewsWithIds.put(R.id.vbvMic11, 41);
        sViewsWithIds.put(R.id.vbvMic12, 42);
        sViewsWithIds.put(R.id.vbvMic13, 43);
        sViewsWithIds.put(R.id.vbvMic14, 44);
        sViewsWithIds.put(R.id.vbvMic15, 45);
    }

    /**
     * All bits start set, so hasPendingBindings is true from the moment the object exists.
     */
    public long mDirtyFlags = -1L;
    public FragmentMic15TypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 46 covers slot 0 plus the 45 tabled slots. Adding a view to the table
        // means raising this count past its new highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    public FragmentMic15TypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters, not the slots. ivPull1 (slot 7) is followed
        // by ivPull10–12 (slots 38–40) before ivPull2 (slot 8), and vbvMic1 (slot 11) is followed
        // by vbvMic10 (slot 30). Shifting any line would bind the wrong view to a field, and a
        // mismatched view type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[37]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.talvono.common.widget.VoiceBitView) bindings[11]
            , (com.talvono.common.widget.VoiceBitView) bindings[30]
            , (com.talvono.common.widget.VoiceBitView) bindings[41]
            , (com.talvono.common.widget.VoiceBitView) bindings[42]
            , (com.talvono.common.widget.VoiceBitView) bindings[43]
            , (com.talvono.common.widget.VoiceBitView) bindings[44]
            , (com.talvono.common.widget.VoiceBitView) bindings[45]
            , (com.talvono.common.widget.VoiceBitView) bindings[12]
            , (com.talvono.common.widget.VoiceBitView) bindings[13]
            , (com.talvono.common.widget.VoiceBitView) bindings[14]
            , (com.talvono.common.widget.VoiceBitView) bindings[15]
            , (com.talvono.common.widget.VoiceBitView) bindings[26]
            , (com.talvono.common.widget.VoiceBitView) bindings[27]
            , (com.talvono.common.widget.VoiceBitView) bindings[28]
            , (com.talvono.common.widget.VoiceBitView) bindings[29]
            );
        // Removes the root's tag so that setRootTag can attach this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Puts the flag into its one-bit dirty state and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A nonzero flag means a rebind was requested and executeBindings has not yet run.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id without storing the value, so setting a variable has no effect
        // on any view.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is ever registered and this always reports
        // no change.
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing to bind, executing the bindings amounts to clearing the dirty flag inside
        // the same lock the other methods take.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
