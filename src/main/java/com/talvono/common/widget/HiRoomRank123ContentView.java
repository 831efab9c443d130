package com.talvono.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class HiRoomRank123ContentView extends LinearLayout {
    private final FrameLayout frTopHeader;
    private final ImageView ivTopNoble;
    private final MarqueeTextView tvTopNickName;
    private final VptPrettyIdView vptPrettyIdView;
    private final LinearLayout llTopGenderAndCountry;
    private final ImageView ivTopGenderIcon;
    private final TextView ivTopCountryIcon;
    private final LinearLayout llTopLevelAndMedal;
    private final ImageView ivWealthIcon;
    private final ImageView ivCharmIcon;
    private final ImageView ivVipIcon;
    private final LinearLayout llDiaNum;
    private final ImageView ivValueIcon;
    private final TextView tvTopDiaNums;

    public HiRoomRank123ContentView(Context context) {
        this(context, null);
    }

    public HiRoomRank123ContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        frTopHeader = new FrameLayout(context);
        ivTopNoble = new ImageView(context);
        tvTopNickName = new MarqueeTextView(context);
        vptPrettyIdView = new VptPrettyIdView(context);
        llTopGenderAndCountry = new LinearLayout(context);
        llTopGenderAndCountry.setGravity(Gravity.CENTER);
        ivTopGenderIcon = new ImageView(context);
        ivTopCountryIcon = new TextView(context);
        llTopLevelAndMedal = new LinearLayout(context);
        llTopLevelAndMedal.setGravity(Gravity.CENTER);
        ivWealthIcon = new ImageView(context);
        ivCharmIcon = new ImageView(context);
        ivVipIcon = new ImageView(context);
        llDiaNum = new LinearLayout(context);
        llDiaNum.setGravity(Gravity.CENTER);
        ivValueIcon = new ImageView(context);
        tvTopDiaNums = new TextView(context);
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

    public FrameLayout getFrTopHeader() {
        return frTopHeader;
    }

    public ImageView getIvTopNoble() {
        return ivTopNoble;
    }

    public MarqueeTextView getTvTopNickName() {
        return tvTopNickName;
    }

    public VptPrettyIdView getVptPrettyIdView() {
        return vptPrettyIdView;
    }

    public LinearLayout getLlTopGenderAndCountry() {
        return llTopGenderAndCountry;
    }

    public ImageView getIvTopGenderIcon() {
        return ivTopGenderIcon;
    }

    public TextView getIvTopCountryIcon() {
        return ivTopCountryIcon;
    }

    public LinearLayout getLlTopLevelAndMedal() {
        return llTopLevelAndMedal;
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

    public LinearLayout getLlDiaNum() {
        return llDiaNum;
    }

    public ImageView getIvValueIcon() {
        return ivValueIcon;
    }

    public TextView getTvTopDiaNums() {
        return tvTopDiaNums;
    }
}
