package com.talvono.mine.page.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvono.library.entity.VptMallEntity;
import com.talvono.library.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.resources2.BackgroundIds;
import app.resources2.LayoutIds;
import app.resources2.StringIds;
import app.resources2.ViewIds;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class HiMallPageAdapter extends BaseQuickAdapter<VptMallEntity, BaseViewHolder> implements LoadMoreModule {

    /**
     * When true, the day label shows getDaysRemaining instead of getEffectiveTime. It is read on
     * every bind.
     */
    public boolean useRemainingDays = false;

    public HiMallPageAdapter(boolean useRemainingDays) {
        super(LayoutIds.item_mall_page_item);
        this.useRemainingDays = useRemainingDays;
    }

    @Override
    public void convert(BaseViewHolder helper, VptMallEntity item) {
        TextView tvPrice = helper.getView(ViewIds.tvPrice);
        TextView tvDay = helper.getView(ViewIds.tvDay);
        ImageView ivPic = helper.getView(ViewIds.ivPic);
        LinearLayout llMaLLItembg = helper.getView(ViewIds.llMaLLItembg);
        // Both backgrounds are set explicitly, so a recycled row drops a previous focus state.
        if (item.getCheckChoose()) {
            llMaLLItembg.setBackgroundResource(BackgroundIds.btn_mall_item_focus);
        } else {
            llMaLLItembg.setBackgroundResource(BackgroundIds.btn_mall_item_normal);
        }
        ImageLoader.load(ivPic, item.getImgUrl());
        // Concatenating with "" makes setText take a string, not an int resource id.
        tvPrice.setText(""+item.getGoldPrice());
        // A null effectiveTime leaves tvDay as it was. -1 means forever. Any other value is shown
        // as days, e.g. 30 becomes "30 Day".
        if (item.getEffectiveTime() != null){
            if (item.getEffectiveTime()!=-1){
                if (useRemainingDays) {
                    tvDay.setText(item.getDaysRemaining() + " Day");
                } else {
                    tvDay.setText(item.getEffectiveTime() + " Day");
                }
            }else {
                tvDay.setText(StringIds.forever);
            }
        }
    }


}
