/*
 * Lists medals in a wear-selection dialog. Each row shows the name, an icon chosen by the medal's
 * in-use flag, and a tick when the medal is the current choice.
 */
package com.talvono.mine.page.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.talvono.library.utils.ImageLoader;
import com.talvono.mine.entity.VptMedalDetailEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.talvono.mine.R;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class HiMedalWearDialogAdapter extends BaseQuickAdapter<VptMedalDetailEntity, BaseViewHolder> implements LoadMoreModule {

    public HiMedalWearDialogAdapter() {
        super(R.layout.item_medal_wear_dialog_item);

    }

    @Override
    public void convert(BaseViewHolder helper, VptMedalDetailEntity item) {
        TextView tvName = helper.getView(R.id.tvName);
        ImageView ivPic = helper.getView(R.id.ivPic);
        ImageView ivChoose = helper.getView(R.id.ivChoose);
        tvName.setText(item.getName());
        // This is the reverse of the medal page: a medal in use (isUse == 1) loads getIconGrayUrl,
        // and any other medal loads getIconUrl. When the StringUtils.isEmpty check passes, no load is made.
        ivPic.setImageDrawable(null);
        if (item.getIsUse() == 1) {
            if (!StringUtils.isEmpty(item.getIconGrayUrl())) {
                ImageLoader.load(ivPic, item.getIconGrayUrl());
            }

        } else {
            if (!StringUtils.isEmpty(item.getIconUrl())) {
                ImageLoader.load(ivPic, item.getIconUrl());
            }
        }
        // The tick follows checkChoose on the model, so changing the choice needs the model
        // updated and the row bound again. INVISIBLE keeps the row layout stable.
        if (item.isCheckChoose()) {
            ivChoose.setVisibility(View.VISIBLE);
        } else {
            ivChoose.setVisibility(View.INVISIBLE);
        }
    }


}
