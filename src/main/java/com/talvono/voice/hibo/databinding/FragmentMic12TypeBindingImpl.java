/*
 * Connects the views of a twelve-seat microphone layout to typed fields. A static table gives each
 * view id a slot, the view tree under root is scanned into a 37-slot array, and the second
 * constructor hands those slots to the superclass in its own parameter order. Slot 0 holds the
 * root RelativeLayout and slots 1–36 follow the table. No variables or observable fields are
 * bound, so the dirty-flag methods only track whether a rebind was asked for, and executeBindings
 * just clears the flag.
 */
package com.talvono.voice.hibo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvono.voice.hibo.R;

public class FragmentMic12TypeBindingImpl extends FragmentMic12TypeBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table read by mapBindings. Its slot numbers must stay in step with the bindings[]
     * indexes used in the constructor. Slot 0 is absent because it belongs to the root layout.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Three groups of twelve slots each, in this order: one container, four located points,
        // three pull images and four VoiceBitViews. The first group spans 1–12, the second 13–24
        // and the third 25–36.
        sViewsWithIds.put(R.id.lay_micView_1, 1);
        sViewsWithIds.put(R.id.lay_mic_located_point_1, 2);
        sViewsWithIds.put(R.id.lay_mic_located_point_2, 3);
        sViewsWithIds.put(R.id.lay_mic_located_point_3, 4);
        sViewsWithIds.put(R.id.lay_mic_located_point_4, 5);
        sViewsWithIds.put(R.id.ivPull1, 6);
        sViewsWithIds.put(R.id.ivPull2, 7);
        sViewsWithIds.put(R.id.ivPull3, 8);
        sViewsWithIds.put(R.id.vbvMic11, 9);
        sViewsWithIds.put(R.id.vbvMic1, 10);
        sViewsWithIds.put(R.id.vbvMic2, 11);
        sViewsWithIds.put(R.id.vbvMic12, 12);
        sViewsWithIds.put(R.id.lay_micView_2, 13);
        sViewsWithIds.put(R.id.lay_mic_located_point_5, 14);
        sViewsWithIds.put(R.id.lay_mic_located_point_6, 15);
        sViewsWithIds.put(R.id.lay_mic_located_point_7, 16);
        sViewsWithIds.put(R.id.lay_mic_located_point_8, 17);
        sViewsWithIds.put(R.id.ivPull4, 18);
        sViewsWithIds.put(R.id.ivPull5, 19);
        sViewsWithIds.put(R.id.ivPull6, 20);
        sViewsWithIds.put(R.id.vbvMic3, 21);
        sViewsWithIds.put(R.id.vbvMic4, 22);
        sViewsWithIds.put(R.id.vbvMic5, 23);
        sViewsWithIds.put(R.id.vbvMic6, 24);
        sViewsWithIds.put(R.id.lay_micView_3, 25);
        sViewsWithIds.put(R.id.lay_mic_located_point_9, 26);
        sViewsWithIds.put(R.id.lay_mic_located_point_10, 27);
        sViewsWithIds.put(R.id.lay_mic_located_point_11, 28);
        sViewsWithIds.put(R.id.lay_mic_located_point_12, 29);
        sViewsWithIds.put(R.id.ivPull7, 30);
        sViewsWithIds.put(R.id.ivPull8, 31);
        sViewsWithIds.put(R.id.ivPull9, 32);
        sViewsWithIds.put(R.id.vbvMic7, 33);
        sViewsWithIds.put(R.id.vbvMic8, 34);
        sViewsWithIds.put(R.id.vbvMic9, 35);
        sViewsWithIds.put(R.id.vbvMic10, 36);
    }

    /**
     * Starts with every bit set, so the binding reports pending work even before invalidateAll
     * narrows the value to 0x1.
     */
    public long mDirtyFlags = -1L;
    public FragmentMic12TypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 37 is the 36 tabled slots plus slot 0. It must stay larger than the
        // highest slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    public FragmentMic12TypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are positional and follow the superclass parameter list, not slot order.
        // For example, point slots 27–29 come straight after slot 2 and before slots 3–5, so
        // moving one line would hand a view to the wrong field. Each cast fails at construction if
        // the layout puts a different view type at that id.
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
        // Clears any tag on the root before setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and requests a rebind, so one pass of executeBindings follows
        // construction.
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
        // A nonzero value means invalidateAll has run since the last executeBindings cleared the
        // flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any variable id, but nothing is stored and no rebind is requested.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are tracked, since the local field count passed to super is 0, so no
     * field change triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flag because there are no expressions to evaluate. Afterwards
        // hasPendingBindings returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
