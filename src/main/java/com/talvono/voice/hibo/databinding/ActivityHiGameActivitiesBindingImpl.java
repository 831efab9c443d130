package com.talvono.voice.hibo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Fills the game-activities fields from a 77-slot bindings array. There are no variables or
 * expressions, so a binding pass only clears the dirty flags.
 */
public class ActivityHiGameActivitiesBindingImpl extends ActivityHiGameActivitiesBinding {
    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 76 are assigned here; slot 0 is the root layout.
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.infoNsv, 1);
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.ivAva, 2);
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.tvTime, 3);
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.butRankingBoard, 4);
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.butRewards, 5);
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.llRankingBoard, 6);
        // ivLastWeek2 takes slot 7, before ivLastWeek1 at 11, and the this-week views do the same
        // (ivThisWeek2 at 19, ivThisWeek1 at 23). Match places by the digit in the id, not by slot
        // number.
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.ivLastWeek2, 7);
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.svgLastWeek2, 8);
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.tvLastWeekName2, 9);
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.tvLastWeekNum2, 10);
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.ivLastWeek1, 11);
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.svgLastWeek1, 12);
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.tvLastWeekName1, 13);
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.tvLastWeekNum1, 14);
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.ivLastWeek3, 15);
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.svgLastWeek3, 16);
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.tvLastWeekName3, 17);
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.tvLastWeekNum3, 18);
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.ivThisWeek2, 19);
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.svgThisWeek2, 20);
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.tvThisWeekName2, 21);
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.tvThisWeekNum2, 22);
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.ivThisWeek1, 23);
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.svgThisWeek1, 24);
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.tvThisWeekName1, 25);
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.tvThisWeekNum1, 26);
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.ivThisWeek3, 27);
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.svgThisWeek3, 28);
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.tvThisWeekName3, 29);
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.tvThisWeekNum3, 30);
        // reRanking feeds rankingRecyclerView through slot 31.
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.reRanking, 31);
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.llRewards, 32);
        // Each reward tier takes a contiguous run of slots: its layout, then image/text pairs,
        // then the award text. One spans 33–42 with four pairs, Two 43–50, Three 51–58 and Four
        // 59–66.
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.llRewardsOne, 33);
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.ivRewardsOne1, 34);
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.tvRewardsOne1, 35);
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.ivRewardsOne2, 36);
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.tvRewardsOne2, 37);
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.ivRewardsOne3, 38);
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.tvRewardsOne3, 39);
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.ivRewardsOne4, 40);
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.tvRewardsOne4, 41);
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.tvRewardsOneAward, 42);
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.llRewardsTwo, 43);
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.ivRewardsTwo1, 44);
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.tvRewardsTwo1, 45);
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.ivRewardsTwo2, 46);
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.tvRewardsTwo2, 47);
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.ivRewardsTwo3, 48);
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.tvRewardsTwo3, 49);
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.tvRewardsTwoAward, 50);
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.llRewardsThree, 51);
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.ivRewardsThree1, 52);
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.tvRewardsThree1, 53);
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.ivRewardsThree2, 54);
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.tvRewardsThree2, 55);
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.ivRewardsThree3, 56);
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.tvRewardsThree3, 57);
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.tvRewardsThreeAward, 58);
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.llRewardsFour, 59);
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.ivRewardsFour1, 60);
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.tvRewardsFour1, 61);
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.ivRewardsFour2, 62);
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.tvRewardsFour2, 63);
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.ivRewardsFour3, 64);
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.tvRewardsFour3, 65);
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.tvRewardsFourAward, 66);
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.llStartAndIndicate, 67);
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.llTitleView, 68);
        // Slot 69 is cast to ImageView for backIcon, whatever its id prefix suggests.
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.tvBackIcon, 69);
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.ivDoubt, 70);
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.llUserInfo, 71);
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.tvUserNum, 72);
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.ivUserIcon, 73);
        // Slot 74 is cast to SVGAImageView, so this view in the layout must be of that type.
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.ivTopIconBg, 74);
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.tvUserName, 75);
        viewsWithIds.put(com.talvono.voice.hibo.R.ViewIds.tvUserDiaNum, 76);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;
    /**
     * Declared here because the base class has no root field.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    public ActivityHiGameActivitiesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 77 is the root slot plus the 76 ids above. Adding an id to viewsWithIds means raising
        // this count to match.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 77,
                includedLayouts, viewsWithIds));
    }

    public ActivityHiGameActivitiesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // rankingBoardButton comes first and is bindings[4] (butRankingBoard), while avatarImage
        // is bindings[2] (ivAva). Each cast must match the view type in the layout.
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
        // Slot 0 is always the root, so the layout's root must be a RelativeLayout.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag that mapBindings read from the root.
        this.rootLayout.setTag(null);
        // Links this binding to the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are only touched under this lock, so hasPendingBindings sees a consistent
        // value.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from invalidateAll until executeBindings clears the flags.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables. Any id is reported as set, and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to apply. Clearing the flags is all a binding pass does.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
