package com.talvono.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class VptRank123ContentView extends BaseRank123ContentView {
    private final ImageView ivTopIcon;
    private final ImageView ivTopIconBg;
    private final ImageView ivSVipIcon;
    private final FrameLayout flLevel;
    private final ImageView ivLevelBg;
    private final TextView tvTopTopLevel;
    private final LinearLayout llMedal;
    private final ImageView ivTopIconMedal;
    private final ImageView ivTopIconMedal2;
    private final ImageView ivTopIconMedal3;

    public VptRank123ContentView(Context context) {
        this(context, null);
    }

    public VptRank123ContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ivTopIcon = new ImageView(context);
        ivTopIconBg = new ImageView(context);
        ivSVipIcon = new ImageView(context);
        flLevel = new FrameLayout(context);
        ivLevelBg = new ImageView(context);
        tvTopTopLevel = new TextView(context);
        llMedal = new LinearLayout(context);
        llMedal.setGravity(Gravity.CENTER);
        ivTopIconMedal = new ImageView(context);
        ivTopIconMedal2 = new ImageView(context);
        ivTopIconMedal3 = new ImageView(context);
        addView(frTopHeader);
        frTopHeader.addView(ivTopIcon);
        frTopHeader.addView(ivTopIconBg);
        frTopHeader.addView(ivTopNoble);
        addView(tvTopNickName);
        addView(vptPrettyIdView);
        addView(ivSVipIcon);
        addView(llTopGenderAndCountry);
        llTopGenderAndCountry.addView(ivTopGenderIcon);
        llTopGenderAndCountry.addView(ivTopCountryIcon);
        addView(llTopLevelAndMedal);
        llTopLevelAndMedal.addView(flLevel);
        flLevel.addView(ivLevelBg);
        flLevel.addView(tvTopTopLevel);
        llTopLevelAndMedal.addView(llMedal);
        llMedal.addView(ivTopIconMedal);
        llMedal.addView(ivTopIconMedal2);
        llMedal.addView(ivTopIconMedal3);
        addView(llDiaNum);
        llDiaNum.addView(ivValueIcon);
        llDiaNum.addView(tvTopDiaNums);
    }

    public ImageView getIvTopIcon() {
        return ivTopIcon;
    }

    public ImageView getIvTopIconBg() {
        return ivTopIconBg;
    }

    public ImageView getIvSVipIcon() {
        return ivSVipIcon;
    }

    public ImageView getIvLevelBg() {
        return ivLevelBg;
    }

    public TextView getTvTopTopLevel() {
        return tvTopTopLevel;
    }

    public LinearLayout getLlMedal() {
        return llMedal;
    }

    public ImageView getIvTopIconMedal() {
        return ivTopIconMedal;
    }

    public ImageView getIvTopIconMedal2() {
        return ivTopIconMedal2;
    }

    public ImageView getIvTopIconMedal3() {
        return ivTopIconMedal3;
    }

    public void reset() {
        tvTopNickName.setText("");
        ivTopCountryIcon.setText("");
        tvTopTopLevel.setText("");
        tvTopDiaNums.setText("");
        ivLevelBg.setImageDrawable(null);
        ivTopIconMedal.setImageDrawable(null);
        ivTopIconMedal2.setImageDrawable(null);
        ivTopIconMedal3.setImageDrawable(null);
        ivSVipIcon.setVisibility(GONE);
    }
}
