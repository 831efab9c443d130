package com.talvono.mine.page.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.c0_2;
import com.talvono.library.utils.ImageLoader;
import com.talvono.mine.entity.VptMedalDetailEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class HiMedalWearDialogAdapter extends BaseQuickAdapter<VptMedalDetailEntity, BaseViewHolder> implements LoadMoreModule {

    public HiMedalWearDialogAdapter() {
        super(LayoutIds.item_medal_wear_dialog_item);

    }

    @Override
    public void convert(BaseViewHolder helper, VptMedalDetailEntity item) {
        TextView tvName = helper.getView(ViewIds.tvName);
        ImageView ivPic = helper.getView(ViewIds.ivPic);
        ImageView ivChoose = helper.getView(ViewIds.ivChoose);
        tvName.setText(item.getName());
        // This is the reverse of the medal page: a medal in use (isUse == 1) loads getIconGrayUrl,
        // and any other medal loads getIconUrl. When the c0_2.d check passes, no load is made.
        if (item.getIsUse() == 1) {
            if (!c0_2.d(item.getIconGrayUrl())) {
                ImageLoader.load(ivPic, item.getIconGrayUrl());
            }

        } else {
            if (!c0_2.d(item.getIconUrl())) {
                ImageLoader.load(ivPic, item.getIconUrl());
            }
        }
        // INVISIBLE keeps the check mark's space, so chosen and unchosen rows line up.
        if (item.isCheckChoose()) {
            ivChoose.setVisibility(View.VISIBLE);
        } else {
            ivChoose.setVisibility(View.INVISIBLE);
        }
    }


}
