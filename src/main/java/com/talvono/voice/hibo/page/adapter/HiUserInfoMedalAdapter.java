/*
 * Shows a user's medals as a list of icons, loading each icon from its image URL and its alternate
 * animated URL. A public flag selects between a white and a gold card background for all rows. The
 * flag is read each time a row binds.
 */
package com.talvono.voice.hibo.page.adapter;

import android.widget.RelativeLayout;

import com.talvono.library.utils.ImageLoader;
import com.talvono.mine.entity.VptMedalDetailEntity;
import com.talvono.voice.hibo.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class HiUserInfoMedalAdapter extends BaseQuickAdapter<VptMedalDetailEntity, BaseViewHolder> implements LoadMoreModule {

    /**
     * Read during every bind. Set it before the rows are bound, or refresh the list afterwards,
     * for the change to show.
     */
    public boolean whiteBackground;

    public HiUserInfoMedalAdapter() {
        super(R.layout.item_user_info_medal_item);
    }


    @Override
    public void convert(BaseViewHolder helper, VptMedalDetailEntity item) {
        RelativeLayout rlBg = helper.getView(R.id.rlBg);
        // Both the static icon URL and the animation URL go to the image loader, which decides
        // which one to display.
        ImageLoader.load(helper.getView(R.id.ivMedal), item.getIconUrl(),item.getVggUrl());

        if (whiteBackground) {
            rlBg.setBackgroundResource(R.drawable.bg_personal_gift_white);
        } else {
            rlBg.setBackgroundResource(R.drawable.bg_personal_gift_gold_color);
        }
    }

    /**
     * The setter only stores the flag and requests no redraw, so rows already on screen keep their
     * old background.
     */
    public void setWhiteBackground(boolean whiteBackground) {
        this.whiteBackground = whiteBackground;
    }
}
