/*
 * Shows a user's vehicles as image cards. Each card loads the vehicle image, and a public flag
 * picks a white or gold card background when the row binds.
 */
package com.talvono.voice.hibo.page.adapter;

import android.widget.RelativeLayout;

import com.talvono.library.entity.VptMallEntity;
import com.talvono.library.utils.ImageLoader;
import com.talvono.voice.hibo.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class HiUserinfoVehicleAdapter extends BaseQuickAdapter<VptMallEntity, BaseViewHolder> implements LoadMoreModule {

    /**
     * Read inside each bind, so its value must be set before the list binds, or the list refreshed
     * after.
     */
    public boolean whiteBackground;

    public HiUserinfoVehicleAdapter() {
        super(R.layout.item_user_info_vehicle_item);
    }


    @Override
    public void convert(BaseViewHolder helper, VptMallEntity item) {
        ImageLoader.load(helper.getView(R.id.ivVehicle), item.getImgUrl());

        RelativeLayout rlBg = helper.getView(R.id.rlBg);
        // Both branches set a background, so a recycled card never keeps the other colour.
        if (whiteBackground) {
            rlBg.setBackgroundResource(R.drawable.bg_personal_gift_white);
        } else {
            rlBg.setBackgroundResource(R.drawable.bg_personal_gift_gold_color);
        }
    }

    /**
     * Stores the flag without triggering a redraw of visible rows.
     */
    public void setWhiteBackground(boolean whiteBackground) {
        this.whiteBackground = whiteBackground;
    }
}
