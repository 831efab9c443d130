/*
 * Arranges the base class's views top to bottom: a header frame holding the noble image, the
 * nickname, the VptPrettyIdView, a gender and country row, a row of wealth, charm and VIP icons,
 * and a value row with an icon and a number. clear() empties them for reuse.
 */
package com.talvono.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class HiRoomRank123ContentView extends BaseRank123ContentView {
    private final ImageView ivWealthIcon;
    private final ImageView ivCharmIcon;
    private final ImageView ivVipIcon;

    public HiRoomRank123ContentView(Context context) {
        this(context, null);
    }

    /**
     * The order of the addView calls is the on-screen order, and all children use default layout
     * params.
     */
    public HiRoomRank123ContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ivWealthIcon = new ImageView(context);
        ivCharmIcon = new ImageView(context);
        ivVipIcon = new ImageView(context);
        addView(frTopHeader);
        frTopHeader.addView(ivTopNoble);
        addView(tvTopNickName);
        addView(vptPrettyIdView);
        addView(llTopGenderAndCountry);
        llTopGenderAndCountry.addView(ivTopGenderIcon);
        llTopGenderAndCountry.addView(ivTopCountryIcon);
        addView(llTopLevelAndMedal);
        llTopLevelAndMedal.addView(ivWealthIcon);
        llTopLevelAndMedal.addView(ivCharmIcon);
        llTopLevelAndMedal.addView(ivVipIcon);
        addView(llDiaNum);
        llDiaNum.addView(ivValueIcon);
        llDiaNum.addView(tvTopDiaNums);
    }

    /**
     * Resets the text and images and hides the three rows. Nothing here makes the rows visible
     * again, so code that binds data must set them VISIBLE. The gender icon is cleared by removing
     * its background, not an image.
     */
    public void clear() {
        tvTopNickName.setText("");
        tvTopDiaNums.setText("");
        ivTopCountryIcon.setText("");
        vptPrettyIdView.setText("");
        ivTopNoble.setImageDrawable(null);
        ivWealthIcon.setImageDrawable(null);
        ivCharmIcon.setImageDrawable(null);
        ivVipIcon.setImageDrawable(null);
        ivTopGenderIcon.setBackground(null);
        llTopGenderAndCountry.setVisibility(GONE);
        llTopLevelAndMedal.setVisibility(GONE);
        llDiaNum.setVisibility(GONE);
    }

    public ImageView getIvWealthIcon() {
        return ivWealthIcon;
    }

    public ImageView getIvCharmIcon() {
        return ivCharmIcon;
    }

    public ImageView getIvVipIcon() {
        return ivVipIcon;
    }
}
