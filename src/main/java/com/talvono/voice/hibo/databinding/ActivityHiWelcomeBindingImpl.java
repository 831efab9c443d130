/*
 * Maps the views of a layout whose root is a FrameLayout into typed references. The static table
 * assigns 24 view ids to slots 1 to 24, and mapBindings fills a 25-slot array from the inflated
 * tree with the root in slot 0. The second constructor casts each slot and passes them to the
 * parent constructor in its parameter order, keeping the root in mboundView0. No variables or
 * observed fields are bound, so the dirty flags only record that a rebind is pending, and
 * executeBindings clears them without updating any view.
 */
package com.talvono.voice.hibo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvono.voice.hibo.R;

public class ActivityHiWelcomeBindingImpl extends ActivityHiWelcomeBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 24 are used, so the array size passed to mapBindings is one more, 25.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.welcome_ic_ad, 1);
        sViewsWithIds.put(R.id.flOpenScreen, 2);
        sViewsWithIds.put(R.id.ivOpenScreenBg, 3);
        sViewsWithIds.put(R.id.rlCpPart, 4);
        sViewsWithIds.put(R.id.llCP, 5);
        sViewsWithIds.put(R.id.ivCpLeft, 6);
        sViewsWithIds.put(R.id.ivCpRight, 7);
        sViewsWithIds.put(R.id.tvCpNameLeft, 8);
        sViewsWithIds.put(R.id.tvCpNameRight, 9);
        sViewsWithIds.put(R.id.rlRichPart, 10);
        sViewsWithIds.put(R.id.ivRich, 11);
        sViewsWithIds.put(R.id.ivRichBg, 12);
        sViewsWithIds.put(R.id.tvRichName, 13);
        sViewsWithIds.put(R.id.ivRichGenderIcon, 14);
        sViewsWithIds.put(R.id.ivRichNobleIcon, 15);
        sViewsWithIds.put(R.id.rlWeekStarPart, 16);
        sViewsWithIds.put(R.id.ivWeekStar, 17);
        sViewsWithIds.put(R.id.ivWeekStarBg, 18);
        sViewsWithIds.put(R.id.tvWeekStarNameLeft, 19);
        sViewsWithIds.put(R.id.ivWeekStarGenderIcon, 20);
        sViewsWithIds.put(R.id.ivWeekStarNobleIcon, 21);
        sViewsWithIds.put(R.id.lvCountDown, 22);
        sViewsWithIds.put(R.id.tvCountDown, 23);
        sViewsWithIds.put(R.id.ivCountDown, 24);
    }
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public ActivityHiWelcomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings leaves a slot null when no view with its id is found under root. The casts
        // below pass such a null through unchanged, since casting null never fails.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public ActivityHiWelcomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument is slot 2 (flOpenScreen) and the last is slot 1 (welcome_ic_ad, cast
        // to AppCompatImageView). A view of another class at any mapped id throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Turns the all-ones initial flags into bit 0 only and queues executeBindings.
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Pending state ends here until invalidateAll is called again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
