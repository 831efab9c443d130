/*
 * Finds the 37 views of fragment_mic_10_type and passes them to FragmentMic10TypeBinding, then
 * runs binding passes that only clear mDirtyFlags. The static table gives each of 36 view ids a
 * slot, slot 0 is the root, and mapBindings fills a 37-slot array in one walk of the tree. The
 * second constructor then casts each slot into the position the superclass constructor expects,
 * which follows name-text order rather than slot order.
 */
package com.talvono.voice.hibo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMic10TypeBindingImpl extends FragmentMic10TypeBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The table falls into three runs of twelve slots, opened by lay_micView_1, _2 and _3 at
        // slots 1, 13 and 25. Each run has four located points, three pull icons and four
        // VoiceBitViews. The first run's VoiceBitViews are vbvMic11, vbvMic1, vbvMic2 and
        // vbvMic12, in that order.
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.lay_micView_1, 1);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.lay_mic_located_point_1, 2);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.lay_mic_located_point_2, 3);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.lay_mic_located_point_3, 4);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.lay_mic_located_point_4, 5);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivPull1, 6);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivPull2, 7);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivPull3, 8);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.vbvMic11, 9);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.vbvMic1, 10);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.vbvMic2, 11);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.vbvMic12, 12);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.lay_micView_2, 13);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.lay_mic_located_point_5, 14);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.lay_mic_located_point_6, 15);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.lay_mic_located_point_7, 16);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.lay_mic_located_point_8, 17);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivPull4, 18);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivPull5, 19);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivPull6, 20);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.vbvMic3, 21);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.vbvMic4, 22);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.vbvMic5, 23);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.vbvMic6, 24);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.lay_micView_3, 25);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.lay_mic_located_point_9, 26);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.lay_mic_located_point_10, 27);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.lay_mic_located_point_11, 28);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.lay_mic_located_point_12, 29);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivPull7, 30);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivPull8, 31);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivPull9, 32);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.vbvMic7, 33);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.vbvMic8, 34);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.vbvMic9, 35);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.vbvMic10, 36);
    }

    public FragmentMic10TypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is slot 0 for the root plus the 36 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    public FragmentMic10TypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot of the id matching the superclass parameter. For example,
        // voiceBit1 takes slot 10 (vbvMic1), voiceBit10 slot 36, voiceBit11 slot 9 and voiceBit12
        // slot 12, and locatedPoint10 takes slot 27 right after locatedPoint1 at slot 2. Changing
        // a slot number in the table means changing the matching index here as well.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.talvono.common.widget.VoiceBitView) bindings[10]
            , (com.talvono.common.widget.VoiceBitView) bindings[36]
            , (com.talvono.common.widget.VoiceBitView) bindings[9]
            , (com.talvono.common.widget.VoiceBitView) bindings[12]
            , (com.talvono.common.widget.VoiceBitView) bindings[11]
            , (com.talvono.common.widget.VoiceBitView) bindings[21]
            , (com.talvono.common.widget.VoiceBitView) bindings[22]
            , (com.talvono.common.widget.VoiceBitView) bindings[23]
            , (com.talvono.common.widget.VoiceBitView) bindings[24]
            , (com.talvono.common.widget.VoiceBitView) bindings[33]
            , (com.talvono.common.widget.VoiceBitView) bindings[34]
            , (com.talvono.common.widget.VoiceBitView) bindings[35]
            );
        // rootLayout is the slot-0 RelativeLayout the superclass has just stored. Its tag is
        // cleared before setRootTag attaches this binding to root.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 marks the whole binding stale; requestRebind then queues executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable fields exist here, so every id reports success and the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change leads to a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions are evaluated; the pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
