/*
 * Shows each PK duration option as "<minutes> Min", so 15 reads "15 Min". The chosen option gets a
 * purple background and the others a translucent white one.
 */
package com.talvono.voice.hibo.page.adapter;

import android.widget.TextView;

import com.talvono.voice.hibo.R;
import com.talvono.voice.hibo.entity.vpt.VptPkSkuEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class HiPkEnterSkuAdapter extends BaseQuickAdapter<VptPkSkuEntity, BaseViewHolder> implements LoadMoreModule {

    public HiPkEnterSkuAdapter() {
        super(R.layout.item_pk_enter_sku_item);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, VptPkSkuEntity item) {
        TextView tvLuckySku = holder.getView(R.id.tvLuckySku);

        if(item != null){
            tvLuckySku.setText(item.skuTimeNum+ " Min");
        }

        // Both branches set a background, so a recycled row never keeps the highlight of an option
        // that is no longer chosen.
        if(item.isChoose){
            tvLuckySku.setBackgroundResource(R.drawable.common_btn_bg_purple_50);
        }else{
            tvLuckySku.setBackgroundResource(R.drawable.common_vpt_white_cor50_alp20);
        }
    }
}
