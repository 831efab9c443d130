/*
 * Binds the room box-level dialog layout, the largest in this set. mapBindings scans the tree into
 * a 49-slot array, and the 48 id-carrying views are cast and handed to the parent in its parameter
 * order. The FrameLayout root is kept here and tagged with this binding. No variables, expressions
 * or observed fields exist, so invalidateAll, hasPendingBindings and executeBindings only set,
 * test and clear one dirty bit.
 */
package com.talvono.voice.hibo.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogHiRoomBoxLevelBindingImpl extends DialogHiRoomBoxLevelBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots follow the layout's grouping: flipper and ivDoubt take 1 and 2, and each group
        // below keeps its views at consecutive slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.flipper, 1);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivDoubt, 2);
        // Box n (1 to 5) uses slots 2n+1 and 2n+2; box 3, for example, is llBox3 at 7 and tvBox3
        // at 8.
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.llBox1, 3);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvBox1, 4);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.llBox2, 5);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvBox2, 6);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.llBox3, 7);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvBox3, 8);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.llBox4, 9);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvBox4, 10);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.llBox5, 11);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvBox5, 12);
        // The progress group takes slots 13 to 15, and llGiftList takes 16.
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.flProgress, 13);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.progressBar, 14);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.progressText, 15);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.llGiftList, 16);
        // Award k (1 to 7) is an ll, iv, tv triple starting at slot 14+3k: award one is 17 to 19
        // and award seven is 35 to 37.
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.llAwardOne, 17);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivAwardOne, 18);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvAwardOne, 19);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.llAwardTwo, 20);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivAwardTwo, 21);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvAwardTwo, 22);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.llAwardThree, 23);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivAwardThree, 24);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvAwardThree, 25);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.llAwardFour, 26);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivAwardFour, 27);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvAwardFour, 28);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.llAwardFive, 29);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivAwardFive, 30);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvAwardFive, 31);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.llAwardSix, 32);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivAwardSix, 33);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvAwardSix, 34);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.llAwardSeven, 35);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivAwardSeven, 36);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvAwardSeven, 37);
        // Rankings take slots 38 to 44 in the order two, one, three: tvTopTwo 39 and ivTopTwo 40,
        // then the one pair at 41 and 42, then the three pair at 43 and 44.
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.llRankings, 38);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvTopTwo, 39);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivTopTwo, 40);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvTopOne, 41);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivTopOne, 42);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvTopThree, 43);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivTopThree, 44);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivRank, 45);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ibLeft, 46);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ibRight, 47);
        // llNormalTitle at 48 is the highest slot, which is why the array holds 49 entries.
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.llNormalTitle, 48);
    }

    @NonNull
    public final android.widget.FrameLayout mboundView0;
    public long mDirtyFlags = -1L;

    public DialogHiRoomBoxLevelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 49 covers the root at slot 0 and slots 1 to 48.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    public DialogHiRoomBoxLevelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, the ivAward
        // slots arrive as 30, 27, 18, 36, 33, 24, 21, which are five, four, one, seven, six,
        // three, two. Casts follow the layout's actual view types rather than the id prefixes:
        // slots 3, 5, 7, 9 and 11 are FrameLayouts, 4, 6, 8, 10 and 12 are ImageViews, and ibLeft
        // and ibRight at 46 and 47 are ImageViews. A new view must be placed where the parent
        // expects it, or the cast fails with ClassCastException during inflation.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ViewFlipper) bindings[1]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[39]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Cleared before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding ever sets; construction overwrites the field's
                // initial -1 here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings write under.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are declared; nothing is stored and true is returned for every id.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change, since no local field is registered.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // After this the binding reads as clean until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
