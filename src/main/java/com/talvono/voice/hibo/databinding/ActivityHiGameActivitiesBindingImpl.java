/*
 * Builds the binding for the ActivityHiGameActivitiesBinding layout from an inflated view tree.
 * The short constructor calls mapBindings, which walks the tree and fills a 77-slot array whose
 * slot numbers come from viewsWithIds. The long constructor casts each slot into the parent's
 * fields, keeps slot 0 as its own rootLayout, tags the root and marks the binding dirty. No
 * variables or observed fields exist, so the invalidate, pending and execute cycle only sets and
 * clears one flag and never writes to a view.
 */
package com.talvono.voice.hibo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityHiGameActivitiesBindingImpl extends ActivityHiGameActivitiesBinding {
    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 6 cover the top views, and the ranking views then take four consecutive slots
        // each: image, svg, name, number. For example, slot 2 of last week uses slots 7 to 10.
        viewsWithIds.put(com.talvono.voice.hibo.R.id.infoNsv, 1);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.ivAva, 2);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.tvTime, 3);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.butRankingBoard, 4);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.butRewards, 5);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.llRankingBoard, 6);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.ivLastWeek2, 7);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.svgLastWeek2, 8);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.tvLastWeekName2, 9);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.tvLastWeekNum2, 10);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.ivLastWeek1, 11);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.svgLastWeek1, 12);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.tvLastWeekName1, 13);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.tvLastWeekNum1, 14);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.ivLastWeek3, 15);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.svgLastWeek3, 16);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.tvLastWeekName3, 17);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.tvLastWeekNum3, 18);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.ivThisWeek2, 19);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.svgThisWeek2, 20);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.tvThisWeekName2, 21);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.tvThisWeekNum2, 22);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.ivThisWeek1, 23);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.svgThisWeek1, 24);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.tvThisWeekName1, 25);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.tvThisWeekNum1, 26);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.ivThisWeek3, 27);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.svgThisWeek3, 28);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.tvThisWeekName3, 29);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.tvThisWeekNum3, 30);
        // Slots 33 to 66 run row by row: One takes 33 to 42 (four image and text pairs, then the
        // award text), Two takes 43 to 50, Three takes 51 to 58 and Four takes 59 to 66.
        viewsWithIds.put(com.talvono.voice.hibo.R.id.reRanking, 31);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.llRewards, 32);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.llRewardsOne, 33);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.ivRewardsOne1, 34);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.tvRewardsOne1, 35);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.ivRewardsOne2, 36);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.tvRewardsOne2, 37);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.ivRewardsOne3, 38);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.tvRewardsOne3, 39);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.ivRewardsOne4, 40);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.tvRewardsOne4, 41);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.tvRewardsOneAward, 42);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.llRewardsTwo, 43);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.ivRewardsTwo1, 44);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.tvRewardsTwo1, 45);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.ivRewardsTwo2, 46);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.tvRewardsTwo2, 47);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.ivRewardsTwo3, 48);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.tvRewardsTwo3, 49);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.tvRewardsTwoAward, 50);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.llRewardsThree, 51);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.ivRewardsThree1, 52);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.tvRewardsThree1, 53);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.ivRewardsThree2, 54);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.tvRewardsThree2, 55);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.ivRewardsThree3, 56);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.tvRewardsThree3, 57);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.tvRewardsThreeAward, 58);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.llRewardsFour, 59);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.ivRewardsFour1, 60);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.tvRewardsFour1, 61);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.ivRewardsFour2, 62);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.tvRewardsFour2, 63);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.ivRewardsFour3, 64);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.tvRewardsFour3, 65);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.tvRewardsFourAward, 66);
        // Slots 67 to 76 hold the remaining containers and the user-info views. 76 is the highest
        // slot, which is why the array has 77 entries.
        viewsWithIds.put(com.talvono.voice.hibo.R.id.llStartAndIndicate, 67);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.llTitleView, 68);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.tvBackIcon, 69);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.ivDoubt, 70);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.llUserInfo, 71);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.tvUserNum, 72);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.ivUserIcon, 73);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.ivTopIconBg, 74);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.tvUserName, 75);
        viewsWithIds.put(com.talvono.voice.hibo.R.id.tvUserDiaNum, 76);
    }

    /**
     * -1 sets every bit until invalidateAll narrows it to 0x1. Any non-zero value makes
     * hasPendingBindings report true.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout rootLayout;

    public ActivityHiGameActivitiesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 77 is the 76 mapped ids plus slot 0 for the root. A count smaller than the highest slot
        // plus one would make the index lookups in the other constructor run past the end of the
        // array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 77,
                includedLayouts, viewsWithIds));
    }

    public ActivityHiGameActivitiesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields. The view arguments follow the parent's parameter order, not slot
        // order, so each index comes from viewsWithIds: rankingBoardButton is slot 4
        // (butRankingBoard), doubtIcon is slot 70 (ivDoubt) and topIconBackground is slot 74
        // (ivTopIconBg). Each cast must match the view's real class, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                , (androidx.core.widget.NestedScrollView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[70]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[60]
                , (android.widget.ImageView) bindings[62]
                , (android.widget.ImageView) bindings[64]
                , (android.widget.ImageView) bindings[34]
                , (android.widget.ImageView) bindings[36]
                , (android.widget.ImageView) bindings[38]
                , (android.widget.ImageView) bindings[40]
                , (android.widget.ImageView) bindings[52]
                , (android.widget.ImageView) bindings[54]
                , (android.widget.ImageView) bindings[56]
                , (android.widget.ImageView) bindings[44]
                , (android.widget.ImageView) bindings[46]
                , (android.widget.ImageView) bindings[48]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[27]
                , (com.opensource.svgaplayer.SVGAImageView) bindings[74]
                , (android.widget.ImageView) bindings[73]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[32]
                , (android.widget.LinearLayout) bindings[59]
                , (android.widget.LinearLayout) bindings[33]
                , (android.widget.LinearLayout) bindings[51]
                , (android.widget.LinearLayout) bindings[43]
                , (android.widget.LinearLayout) bindings[67]
                , (android.widget.LinearLayout) bindings[68]
                , (android.widget.LinearLayout) bindings[71]
                , (androidx.recyclerview.widget.RecyclerView) bindings[31]
                , (com.opensource.svgaplayer.SVGAImageView) bindings[12]
                , (com.opensource.svgaplayer.SVGAImageView) bindings[8]
                , (com.opensource.svgaplayer.SVGAImageView) bindings[16]
                , (com.opensource.svgaplayer.SVGAImageView) bindings[24]
                , (com.opensource.svgaplayer.SVGAImageView) bindings[20]
                , (com.opensource.svgaplayer.SVGAImageView) bindings[28]
                , (android.widget.ImageView) bindings[69]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[61]
                , (android.widget.TextView) bindings[63]
                , (android.widget.TextView) bindings[65]
                , (android.widget.TextView) bindings[66]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[39]
                , (android.widget.TextView) bindings[41]
                , (android.widget.TextView) bindings[42]
                , (android.widget.TextView) bindings[53]
                , (android.widget.TextView) bindings[55]
                , (android.widget.TextView) bindings[57]
                , (android.widget.TextView) bindings[58]
                , (android.widget.TextView) bindings[45]
                , (android.widget.TextView) bindings[47]
                , (android.widget.TextView) bindings[49]
                , (android.widget.TextView) bindings[50]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[76]
                , (android.widget.TextView) bindings[75]
                , (android.widget.TextView) bindings[72]
        );
        // Assigned after super returns, because Java does not allow a field of this class to be
        // set before the parent constructor has run.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag leaves this binding stored on the
        // root. invalidateAll comes last so the first scheduled rebind only runs once every field
        // is set.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit and asks the base class to schedule a rebind. The lock keeps this
     * write from interleaving with the clear in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true from construction until executeBindings next runs, since only that method
     * resets the flags to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Accepts any id without storing the value, since this class declares no variable fields to
     * hold one.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With a local field count of 0 there is no observed field that could report a change, so
     * field changes never trigger a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the dirty flags and writes to no view, so all content has to be set through the
     * public fields by code outside the binding.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
