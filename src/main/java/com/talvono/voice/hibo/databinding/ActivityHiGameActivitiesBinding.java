/*
 * Exposes the seventy-six id-bearing views of one screen as final, non-null fields so calling code
 * can reach them directly. Most views fall into numbered families that share a suffix. The
 * last-week and this-week slots 1 to 3 each pair an ImageView, an SVGAImageView and two TextViews.
 * Four reward rows each pair images with texts and add one award text. The constructor only stores
 * what it is given; ActivityHiGameActivitiesBindingImpl resolves the views from its mapped array
 * and adds the root layout, which this type does not hold.
 */
package com.talvono.voice.hibo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGAImageView;

public abstract class ActivityHiGameActivitiesBinding extends ViewDataBinding {
    /**
     * Both are LinearLayouts rather than Button widgets, so any click listener has to be set on
     * the layout itself, and no button-specific API is available on them.
     */
    @NonNull
    public final LinearLayout rankingBoardButton;
    @NonNull
    public final LinearLayout rewardsButton;
    /**
     * The only scroll container among the fields; the implementing class takes it from slot 1 of
     * its mapped array.
     */
    @NonNull
    public final NestedScrollView infoScrollView;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView doubtIcon;
    /**
     * Suffixes 1 to 3 match the same suffix in lastWeekSvg, lastWeekNameText and lastWeekNumText.
     * Updating slot 2 therefore means touching lastWeekImage2, lastWeekSvg2, lastWeekNameText2 and
     * lastWeekNumText2 together.
     */
    @NonNull
    public final ImageView lastWeekImage1;
    @NonNull
    public final ImageView lastWeekImage2;
    @NonNull
    public final ImageView lastWeekImage3;
    @NonNull
    public final ImageView rewardsFourImage1;
    @NonNull
    public final ImageView rewardsFourImage2;
    @NonNull
    public final ImageView rewardsFourImage3;
    /**
     * The One row is the only reward row with four image and text pairs; the Two, Three and Four
     * rows stop at suffix 3, so code that walks the rows cannot assume a fixed width.
     */
    @NonNull
    public final ImageView rewardsOneImage1;
    @NonNull
    public final ImageView rewardsOneImage2;
    @NonNull
    public final ImageView rewardsOneImage3;
    @NonNull
    public final ImageView rewardsOneImage4;
    @NonNull
    public final ImageView rewardsThreeImage1;
    @NonNull
    public final ImageView rewardsThreeImage2;
    @NonNull
    public final ImageView rewardsThreeImage3;
    @NonNull
    public final ImageView rewardsTwoImage1;
    @NonNull
    public final ImageView rewardsTwoImage2;
    @NonNull
    public final ImageView rewardsTwoImage3;
    @NonNull
    public final ImageView thisWeekImage1;
    @NonNull
    public final ImageView thisWeekImage2;
    @NonNull
    public final ImageView thisWeekImage3;
    /**
     * Typed as SVGAImageView rather than a plain ImageView like userIcon, so code can use the
     * svgaplayer library's playback calls on it.
     */
    @NonNull
    public final SVGAImageView topIconBackground;
    @NonNull
    public final ImageView userIcon;
    /**
     * Nine LinearLayout fields, from rankingBoardLayout down to userInfoLayout, that are held as
     * whole containers rather than as single numbered items, so each region can be reached through
     * one field.
     */
    @NonNull
    public final LinearLayout rankingBoardLayout;
    @NonNull
    public final LinearLayout rewardsLayout;
    @NonNull
    public final LinearLayout rewardsFourLayout;
    @NonNull
    public final LinearLayout rewardsOneLayout;
    @NonNull
    public final LinearLayout rewardsThreeLayout;
    @NonNull
    public final LinearLayout rewardsTwoLayout;
    @NonNull
    public final LinearLayout startAndIndicateLayout;
    @NonNull
    public final LinearLayout titleLayout;
    @NonNull
    public final LinearLayout userInfoLayout;
    /**
     * The only list view here. Nothing in the binding sets an adapter or layout manager, so the
     * caller must supply both before it can show rows.
     */
    @NonNull
    public final RecyclerView rankingRecyclerView;
    /**
     * Six SVGAImageView fields, one for each last-week and this-week slot, each paired by suffix
     * with the ImageView of the same number. The binding itself never starts or stops them.
     */
    @NonNull
    public final SVGAImageView lastWeekSvg1;
    @NonNull
    public final SVGAImageView lastWeekSvg2;
    @NonNull
    public final SVGAImageView lastWeekSvg3;
    @NonNull
    public final SVGAImageView thisWeekSvg1;
    @NonNull
    public final SVGAImageView thisWeekSvg2;
    @NonNull
    public final SVGAImageView thisWeekSvg3;
    @NonNull
    public final ImageView backIcon;
    /**
     * Name and number texts for the last-week slots keep the 1 to 3 suffix order. The implementing
     * class, however, fetches slot 2 from an earlier array index than slot 1: lastWeekNameText2
     * comes from bindings[9] and lastWeekNameText1 from bindings[13].
     */
    @NonNull
    public final TextView lastWeekNameText1;
    @NonNull
    public final TextView lastWeekNameText2;
    @NonNull
    public final TextView lastWeekNameText3;
    @NonNull
    public final TextView lastWeekNumText1;
    @NonNull
    public final TextView lastWeekNumText2;
    @NonNull
    public final TextView lastWeekNumText3;
    @NonNull
    public final TextView rewardsFourText1;
    @NonNull
    public final TextView rewardsFourText2;
    @NonNull
    public final TextView rewardsFourText3;
    /**
     * Each reward row has a separate award TextView next to its numbered texts.
     * rewardsFourAwardText belongs to the Four row even though that row is declared before One in
     * this list.
     */
    @NonNull
    public final TextView rewardsFourAwardText;
    @NonNull
    public final TextView rewardsOneText1;
    @NonNull
    public final TextView rewardsOneText2;
    @NonNull
    public final TextView rewardsOneText3;
    /**
     * Fourth text of the One row and the counterpart of rewardsOneImage4; no other row has a
     * fourth item.
     */
    @NonNull
    public final TextView rewardsOneText4;
    @NonNull
    public final TextView rewardsOneAwardText;
    @NonNull
    public final TextView rewardsThreeText1;
    @NonNull
    public final TextView rewardsThreeText2;
    @NonNull
    public final TextView rewardsThreeText3;
    @NonNull
    public final TextView rewardsThreeAwardText;
    @NonNull
    public final TextView rewardsTwoText1;
    @NonNull
    public final TextView rewardsTwoText2;
    @NonNull
    public final TextView rewardsTwoText3;
    @NonNull
    public final TextView rewardsTwoAwardText;
    /**
     * The this-week name and number texts mirror the last-week set slot for slot, with the same
     * three suffixes.
     */
    @NonNull
    public final TextView thisWeekNameText1;
    @NonNull
    public final TextView thisWeekNameText2;
    @NonNull
    public final TextView thisWeekNameText3;
    @NonNull
    public final TextView thisWeekNumText1;
    @NonNull
    public final TextView thisWeekNumText2;
    @NonNull
    public final TextView thisWeekNumText3;
    /**
     * timeText and the four user texts that follow are standalone TextViews outside the numbered
     * families, so each one is set individually.
     */
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView userDiamondText;
    @NonNull
    public final TextView userNameText;
    @NonNull
    public final TextView userNumText;

    /**
     * The seventy-six view parameters, many of the same type, follow the field order above rather
     * than id or slot order. Passing them in another order would still compile but wire the wrong
     * view to a field, so any reordering here must be matched in the implementing class's super
     * call.
     */
    public ActivityHiGameActivitiesBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rankingBoardButton, LinearLayout rewardsButton, NestedScrollView infoScrollView, ImageView avatarImage, ImageView doubtIcon, ImageView lastWeekImage1, ImageView lastWeekImage2, ImageView lastWeekImage3, ImageView rewardsFourImage1, ImageView rewardsFourImage2, ImageView rewardsFourImage3, ImageView rewardsOneImage1, ImageView rewardsOneImage2, ImageView rewardsOneImage3, ImageView rewardsOneImage4, ImageView rewardsThreeImage1, ImageView rewardsThreeImage2, ImageView rewardsThreeImage3, ImageView rewardsTwoImage1, ImageView rewardsTwoImage2, ImageView rewardsTwoImage3, ImageView thisWeekImage1, ImageView thisWeekImage2, ImageView thisWeekImage3, SVGAImageView topIconBackground, ImageView userIcon, LinearLayout rankingBoardLayout, LinearLayout rewardsLayout, LinearLayout rewardsFourLayout, LinearLayout rewardsOneLayout, LinearLayout rewardsThreeLayout, LinearLayout rewardsTwoLayout, LinearLayout startAndIndicateLayout, LinearLayout titleLayout, LinearLayout userInfoLayout, RecyclerView rankingRecyclerView, SVGAImageView lastWeekSvg1, SVGAImageView lastWeekSvg2, SVGAImageView lastWeekSvg3, SVGAImageView thisWeekSvg1, SVGAImageView thisWeekSvg2, SVGAImageView thisWeekSvg3, ImageView backIcon, TextView lastWeekNameText1, TextView lastWeekNameText2, TextView lastWeekNameText3, TextView lastWeekNumText1, TextView lastWeekNumText2, TextView lastWeekNumText3, TextView rewardsFourText1, TextView rewardsFourText2, TextView rewardsFourText3, TextView rewardsFourAwardText, TextView rewardsOneText1, TextView rewardsOneText2, TextView rewardsOneText3, TextView rewardsOneText4, TextView rewardsOneAwardText, TextView rewardsThreeText1, TextView rewardsThreeText2, TextView rewardsThreeText3, TextView rewardsThreeAwardText, TextView rewardsTwoText1, TextView rewardsTwoText2, TextView rewardsTwoText3, TextView rewardsTwoAwardText, TextView thisWeekNameText1, TextView thisWeekNameText2, TextView thisWeekNameText3, TextView thisWeekNumText1, TextView thisWeekNumText2, TextView thisWeekNumText3, TextView timeText, TextView userDiamondText, TextView userNameText, TextView userNumText) {
        // _localFieldCount goes to the base class, which uses it to size its observer table; the
        // implementing class passes 0 because nothing here is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.rankingBoardButton = rankingBoardButton;
        this.rewardsButton = rewardsButton;
        this.infoScrollView = infoScrollView;
        this.avatarImage = avatarImage;
        this.doubtIcon = doubtIcon;
        this.lastWeekImage1 = lastWeekImage1;
        this.lastWeekImage2 = lastWeekImage2;
        this.lastWeekImage3 = lastWeekImage3;
        this.rewardsFourImage1 = rewardsFourImage1;
        this.rewardsFourImage2 = rewardsFourImage2;
        this.rewardsFourImage3 = rewardsFourImage3;
        this.rewardsOneImage1 = rewardsOneImage1;
        this.rewardsOneImage2 = rewardsOneImage2;
        this.rewardsOneImage3 = rewardsOneImage3;
        this.rewardsOneImage4 = rewardsOneImage4;
        this.rewardsThreeImage1 = rewardsThreeImage1;
        this.rewardsThreeImage2 = rewardsThreeImage2;
        this.rewardsThreeImage3 = rewardsThreeImage3;
        this.rewardsTwoImage1 = rewardsTwoImage1;
        this.rewardsTwoImage2 = rewardsTwoImage2;
        this.rewardsTwoImage3 = rewardsTwoImage3;
        this.thisWeekImage1 = thisWeekImage1;
        this.thisWeekImage2 = thisWeekImage2;
        this.thisWeekImage3 = thisWeekImage3;
        this.topIconBackground = topIconBackground;
        this.userIcon = userIcon;
        this.rankingBoardLayout = rankingBoardLayout;
        this.rewardsLayout = rewardsLayout;
        this.rewardsFourLayout = rewardsFourLayout;
        this.rewardsOneLayout = rewardsOneLayout;
        this.rewardsThreeLayout = rewardsThreeLayout;
        this.rewardsTwoLayout = rewardsTwoLayout;
        this.startAndIndicateLayout = startAndIndicateLayout;
        this.titleLayout = titleLayout;
        this.userInfoLayout = userInfoLayout;
        this.rankingRecyclerView = rankingRecyclerView;
        this.lastWeekSvg1 = lastWeekSvg1;
        this.lastWeekSvg2 = lastWeekSvg2;
        this.lastWeekSvg3 = lastWeekSvg3;
        this.thisWeekSvg1 = thisWeekSvg1;
        this.thisWeekSvg2 = thisWeekSvg2;
        this.thisWeekSvg3 = thisWeekSvg3;
        this.backIcon = backIcon;
        this.lastWeekNameText1 = lastWeekNameText1;
        this.lastWeekNameText2 = lastWeekNameText2;
        this.lastWeekNameText3 = lastWeekNameText3;
        this.lastWeekNumText1 = lastWeekNumText1;
        this.lastWeekNumText2 = lastWeekNumText2;
        this.lastWeekNumText3 = lastWeekNumText3;
        this.rewardsFourText1 = rewardsFourText1;
        this.rewardsFourText2 = rewardsFourText2;
        this.rewardsFourText3 = rewardsFourText3;
        this.rewardsFourAwardText = rewardsFourAwardText;
        this.rewardsOneText1 = rewardsOneText1;
        this.rewardsOneText2 = rewardsOneText2;
        this.rewardsOneText3 = rewardsOneText3;
        this.rewardsOneText4 = rewardsOneText4;
        this.rewardsOneAwardText = rewardsOneAwardText;
        this.rewardsThreeText1 = rewardsThreeText1;
        this.rewardsThreeText2 = rewardsThreeText2;
        this.rewardsThreeText3 = rewardsThreeText3;
        this.rewardsThreeAwardText = rewardsThreeAwardText;
        this.rewardsTwoText1 = rewardsTwoText1;
        this.rewardsTwoText2 = rewardsTwoText2;
        this.rewardsTwoText3 = rewardsTwoText3;
        this.rewardsTwoAwardText = rewardsTwoAwardText;
        this.thisWeekNameText1 = thisWeekNameText1;
        this.thisWeekNameText2 = thisWeekNameText2;
        this.thisWeekNameText3 = thisWeekNameText3;
        this.thisWeekNumText1 = thisWeekNumText1;
        this.thisWeekNumText2 = thisWeekNumText2;
        this.thisWeekNumText3 = thisWeekNumText3;
        this.timeText = timeText;
        this.userDiamondText = userDiamondText;
        this.userNameText = userNameText;
        this.userNumText = userNumText;
    }
}
