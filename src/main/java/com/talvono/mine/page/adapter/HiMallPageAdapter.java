/*
 * Binds mall goods to rows of item_mall_page_item in a paged list. Each row shows a highlighted or
 * normal background from the item's chosen flag, the image, the gold price and a validity label.
 * useRemainingDays decides whether that label shows the remaining days or the full effective
 * period.
 */
package com.talvono.mine.page.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvono.library.entity.VptMallEntity;
import com.talvono.library.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.talvono.mine.R;
import app.resources2.StringIds;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class HiMallPageAdapter extends BaseQuickAdapter<VptMallEntity, BaseViewHolder> implements LoadMoreModule {

    /**
     * This is set in the constructor and is public, so it can be changed later. Only rows bound
     * after the change use the new value.
     */
    public boolean useRemainingDays = false;

    public HiMallPageAdapter(boolean useRemainingDays) {
        super(R.layout.item_mall_page_item);
        this.useRemainingDays = useRemainingDays;
    }

    @Override
    public void convert(BaseViewHolder helper, VptMallEntity item) {
        TextView tvPrice = helper.getView(R.id.tvPrice);
        TextView tvDay = helper.getView(R.id.tvDay);
        ImageView ivPic = helper.getView(R.id.ivPic);
        LinearLayout llMaLLItembg = helper.getView(R.id.llMaLLItembg);
        // Both branches set a background, so a recycled row loses the highlight when its new item
        // is not chosen.
        if (item.getCheckChoose()) {
            llMaLLItembg.setBackgroundResource(R.drawable.btn_mall_item_focus);
        } else {
            llMaLLItembg.setBackgroundResource(R.drawable.btn_mall_item_normal);
        }
        ImageLoader.load(ivPic, item.getImgUrl());
        tvPrice.setText(""+item.getGoldPrice());
        // A null effectiveTime clears tvDay. -1 means forever. Any other value is shown
        // as days, e.g. 30 becomes "30 Day".
        if (item.getEffectiveTime() != null){
            if (item.getEffectiveTime()!=-1){
                // With useRemainingDays set, an item with an effective time of 30 and 12 days
                // remaining shows "12 Day". Without it, the same item shows "30 Day".
                if (useRemainingDays) {
                    tvDay.setText(item.getDaysRemaining() + " Day");
                } else {
                    tvDay.setText(item.getEffectiveTime() + " Day");
                }
            }else {
                tvDay.setText(StringIds.forever);
            }
        } else {
            tvDay.setText("");
        }
    }


}
