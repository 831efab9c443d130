/*
 * Shows a user's expired goods as image cards. Each card loads the item's image, and a public flag
 * selects a white or gold card background at bind time.
 */
package com.talvono.voice.hibo.page.adapter;

import android.widget.LinearLayout;

import com.talvono.library.utils.ImageLoader;
import com.talvono.mine.entity.ExpiredGoodsEntity;
import com.talvono.voice.hibo.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class HiUserinfoExpiredAdapter extends BaseQuickAdapter<ExpiredGoodsEntity, BaseViewHolder> implements LoadMoreModule {

    /**
     * Checked on every bind. Changing it affects only rows bound after the change, because the
     * setter does not refresh the list.
     */
    public boolean whiteBackground;

    public HiUserinfoExpiredAdapter() {
        super(R.layout.item_user_info_expired_goods);
    }


    @Override
    public void convert(BaseViewHolder helper, ExpiredGoodsEntity item) {
        ImageLoader.load(helper.getView(R.id.ivHeadwear), item.getImgUrl());

        LinearLayout llBg = helper.getView(R.id.llBg);
        if (whiteBackground) {
            llBg.setBackgroundResource(R.drawable.bg_personal_gift_white);
        } else {
            llBg.setBackgroundResource(R.drawable.bg_personal_gift_gold_color);
        }
    }

    /**
     * Stores the flag only; call it before binding or refresh the adapter afterwards.
     */
    public void setWhiteBackground(boolean whiteBackground) {
        this.whiteBackground = whiteBackground;
    }
}
