/*
 * Shows medals in a paged grid or list. Each row has the medal name and an icon, and the icon
 * variant depends on whether the user owns the medal.
 */
package com.talvono.mine.page.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.talvono.library.utils.ImageLoader;
import com.talvono.mine.entity.VptMedalDetailEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.talvono.mine.R;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class HiMedalPageAdapter extends BaseQuickAdapter<VptMedalDetailEntity, BaseViewHolder> implements LoadMoreModule {

    public HiMedalPageAdapter() {
        super(R.layout.item_medal_page_item);

    }

    @Override
    public void convert(BaseViewHolder helper, VptMedalDetailEntity item) {
        TextView tvName = helper.getView(R.id.tvName);
        ImageView ivPic = helper.getView(R.id.ivPic);
        tvName.setText(item.getName());
        // Only isOwner == 1 uses getIconUrl. Every other value uses getIconGrayUrl. When the
        // StringUtils.isEmpty check passes, no load is made and ivPic is left empty.
        ivPic.setImageDrawable(null);
        if (item.getIsOwner() == 1) {
            if (!StringUtils.isEmpty(item.getIconUrl())) {
                ImageLoader.load(ivPic, item.getIconUrl());
            }

        } else {
            if (!StringUtils.isEmpty(item.getIconGrayUrl())) {
                ImageLoader.load(ivPic, item.getIconGrayUrl());
            }
        }
    }


}
