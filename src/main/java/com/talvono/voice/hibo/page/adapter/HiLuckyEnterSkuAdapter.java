/*
 * Shows each lucky SKU entry as a text cell holding its level number. The cell's background is the
 * chosen or the normal style, depending on the entry's choose flag.
 */
package com.talvono.voice.hibo.page.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.module.LoadMoreModule;

import com.talvono.voice.hibo.R;
import com.talvono.voice.hibo.entity.vpt.VptLuckySkuEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class HiLuckyEnterSkuAdapter extends BaseQuickAdapter<VptLuckySkuEntity, BaseViewHolder> implements LoadMoreModule {

    public HiLuckyEnterSkuAdapter() {
        super(R.layout.item_lucky_enter_sku_item);
    }

    @Override
    public void convert(BaseViewHolder helper, VptLuckySkuEntity item) {
        TextView tvLuckySku = helper.getView(R.id.tvLuckySku);

        if (item != null) {
            tvLuckySku.setText(item.skuLevelNum + "");
        }

        // The background is set in both branches, so a reused cell never keeps another entry's
        // selection style.
        if (item.isChoose) {
            tvLuckySku.setBackgroundResource(R.drawable.bg_lucky_bg_choose);
        } else {
            tvLuckySku.setBackgroundResource(R.drawable.bg_lucky_bg_normal);
        }
    }
}
