/*
 * Base for a vertical, horizontally centred layout that creates a fixed set of child views for one
 * ranked entry but adds none of them to itself. A subclass constructor builds the hierarchy by
 * adding these protected views. The getters hand the same instances to callers, which fill in the
 * data.
 */
package com.talvono.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class BaseRank123ContentView extends LinearLayout {
    protected final FrameLayout frTopHeader;
    protected final ImageView ivTopNoble;
    protected final MarqueeTextView tvTopNickName;
    protected final VptPrettyIdView vptPrettyIdView;
    protected final LinearLayout llTopGenderAndCountry;
    protected final ImageView ivTopGenderIcon;
    /**
     * Typed as TextView, so callers set its content with setText.
     */
    protected final TextView ivTopCountryIcon;
    protected final LinearLayout llTopLevelAndMedal;
    protected final LinearLayout llDiaNum;
    protected final ImageView ivValueIcon;
    protected final TextView tvTopDiaNums;

    /**
     * Every child is created with this view's context and no layout params. Until a subclass adds
     * a child, it is neither measured nor drawn. The three LinearLayout rows centre whatever the
     * subclass later puts in them.
     */
    public BaseRank123ContentView(Context context, AttributeSet attrs) {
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
        llDiaNum = new LinearLayout(context);
        llDiaNum.setGravity(Gravity.CENTER);
        ivValueIcon = new ImageView(context);
        tvTopDiaNums = new TextView(context);
    }

    /**
     * The getters return the live instances, so text or images set through them show directly,
     * wherever the subclass attached them.
     */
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
