/*
 * Connects the views of a twenty-seat microphone layout to typed fields. The static table gives
 * each view id a slot, mapBindings collects the views under root into a 61-slot array, and the
 * second constructor passes those entries to the superclass in its parameter order. Slot 0 is the
 * root RelativeLayout, and slots 1–60 come from the table in four equal groups. No variables or
 * observable fields take part, so the remaining methods only manage one dirty flag: invalidateAll
 * sets it and requests a rebind, hasPendingBindings reads it, and executeBindings clears it.
 */
package com.talvono.voice.hibo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvono.voice.hibo.R;

public class FragmentMic20TypeBindingImpl extends FragmentMic20TypeBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the bindings array. Numbering starts at 1 because
     * mapBindings places the root in slot 0. These numbers must agree with the bindings[] indexes
     * in the constructor.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each group of fifteen slots has a container, five located points, four pull images and
        // five VoiceBitViews. Groups start at slots 1, 16, 31 and 46.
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
        // The fourth group, slots 46–60, adds located points 16–20, pull images 13–16 and
        // VoiceBitViews 16–20.
        sViewsWithIds.put(R.id.lay_micView_4, 46);
        sViewsWithIds.put(R.id.lay_mic_located_point_16, 47);
        sViewsWithIds.put(R.id.lay_mic_located_point_17, 48);
        sViewsWithIds.put(R.id.lay_mic_located_point_18, 49);
        sViewsWithIds.put(R.id.lay_mic_located_point_19, 50);
        sViewsWithIds.put(R.id.lay_mic_located_point_20, 51);
        sViewsWithIds.put(R.id.ivPull13, 52);
        sViewsWithIds.put(R.id.ivPull14, 53);
        sViewsWithIds.put(R.id.ivPull15, 54);
        sViewsWithIds.put(R.id.ivPull16, 55);
        sViewsWithIds.put(R.id.vbvMic16, 56);
        sViewsWithIds.put(R.id.vbvMic17, 57);
        sViewsWithIds.put(R.id.vbvMic18, 58);
        sViewsWithIds.put(R.id.vbvMic19, 59);
        sViewsWithIds.put(R.id.vbvMic20, 60);
    }

    /**
     * Initial value with every bit set. The constructor narrows it to 0x1 through invalidateAll
     * before returning.
     */
    public long mDirtyFlags = -1L;
    public FragmentMic20TypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 61 is 60 tabled slots plus the root slot. This count must exceed the largest
        // slot number, here 60.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds));
    }
    public FragmentMic20TypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are positional in the superclass parameter order, which differs from slot
        // order. Point 20 (slot 51) sits between point 2 (slot 3) and point 3 (slot 4), and
        // vbvMic20 (slot 60) sits between vbvMic2 (slot 12) and vbvMic3 (slot 13). Reordering a
        // line silently binds the wrong view, and a view of another type at that id fails the cast
        // during construction.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[55]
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
            , (android.view.View) bindings[47]
            , (android.view.View) bindings[48]
            , (android.view.View) bindings[49]
            , (android.view.View) bindings[50]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[51]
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
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.talvono.common.widget.VoiceBitView) bindings[11]
            , (com.talvono.common.widget.VoiceBitView) bindings[30]
            , (com.talvono.common.widget.VoiceBitView) bindings[41]
            , (com.talvono.common.widget.VoiceBitView) bindings[42]
            , (com.talvono.common.widget.VoiceBitView) bindings[43]
            , (com.talvono.common.widget.VoiceBitView) bindings[44]
            , (com.talvono.common.widget.VoiceBitView) bindings[45]
            , (com.talvono.common.widget.VoiceBitView) bindings[56]
            , (com.talvono.common.widget.VoiceBitView) bindings[57]
            , (com.talvono.common.widget.VoiceBitView) bindings[58]
            , (com.talvono.common.widget.VoiceBitView) bindings[59]
            , (com.talvono.common.widget.VoiceBitView) bindings[12]
            , (com.talvono.common.widget.VoiceBitView) bindings[60]
            , (com.talvono.common.widget.VoiceBitView) bindings[13]
            , (com.talvono.common.widget.VoiceBitView) bindings[14]
            , (com.talvono.common.widget.VoiceBitView) bindings[15]
            , (com.talvono.common.widget.VoiceBitView) bindings[26]
            , (com.talvono.common.widget.VoiceBitView) bindings[27]
            , (com.talvono.common.widget.VoiceBitView) bindings[28]
            , (com.talvono.common.widget.VoiceBitView) bindings[29]
            );
        // Clears the root's tag before setRootTag stores this binding on the root, so the binding
        // can later be found from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves exactly one dirty bit set and asks for a rebind, so the flag goes from the
        // all-ones start value to 0x1 and later to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards the flag against concurrent access, because requestRebind can lead to
        // executeBindings, which resets the same field.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever invalidateAll has run since the last clear.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Claims to accept any variable id, but the value is dropped and no view changes.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so this never
        // asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only zeroes the flag, because there are no bound expressions to evaluate. After this,
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
