package com.talvono.mine.page.adapter;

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

public class HiMedalPageAdapter extends BaseQuickAdapter<VptMedalDetailEntity, BaseViewHolder> implements LoadMoreModule {

    public HiMedalPageAdapter() {
        super(LayoutIds.item_medal_page_item);

    }

    @Override
    public void convert(BaseViewHolder helper, VptMedalDetailEntity item) {
        TextView tvName = helper.getView(ViewIds.tvName);
        ImageView ivPic = helper.getView(ViewIds.ivPic);
        tvName.setText(item.getName());
        // Only isOwner == 1 uses getIconUrl. Every other value uses getIconGrayUrl. When the
        // c0_2.d check passes, no load is made and ivPic keeps its current image.
        if (item.getIsOwner() == 1) {
            if (!c0_2.d(item.getIconUrl())) {
                ImageLoader.load(ivPic, item.getIconUrl());
            }

        } else {
            if (!c0_2.d(item.getIconGrayUrl())) {
                ImageLoader.load(ivPic, item.getIconGrayUrl());
            }
        }
    }


}
