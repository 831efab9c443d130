/*
 * Shows selectable duration options, each labelled as its minute count plus " Min", with the
 * chosen option highlighted.
 */
package com.talvono.voice.hibo.page.adapter.room;

import android.widget.TextView;

import com.talvono.voice.hibo.R;
import com.talvono.voice.hibo.entity.vpt.VptPkSkuEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class RoomGiftCountTimeAdapter extends BaseQuickAdapter<VptPkSkuEntity, BaseViewHolder> implements LoadMoreModule {

    public RoomGiftCountTimeAdapter() {
        super(R.layout.item_gift_count_time);
    }

    @Override
    public void convert(BaseViewHolder holder, VptPkSkuEntity item) {
        TextView tvLuckySku = holder.getView(R.id.tvLuckySku);
        if (null != item) {
            tvLuckySku.setText(item.skuTimeNum + " Min");
        }
        // Both branches set a background, so a reused row always drops an earlier highlight. A
        // null item falls into the unselected style.
        if (null != item && item.isChoose) {
            tvLuckySku.setBackgroundResource(R.drawable.common_btn_bg_purple_50);
        } else {
            tvLuckySku.setBackgroundResource(R.drawable.common_vpt_white_cor50_alp20);
        }
    }
}
