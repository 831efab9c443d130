/*
 * Binds expired mall goods to rows of item_mall_page_expired in a paged list. Each row shows the
 * item image, its gold price and a day label built from the goods type.
 */
package com.talvono.mine.page.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvono.library.utils.ImageLoader;
import com.talvono.mine.entity.ExpiredGoodsEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.talvono.mine.R;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class HiMallExpiredPageAdapter extends BaseQuickAdapter<ExpiredGoodsEntity, BaseViewHolder> implements LoadMoreModule {

    public HiMallExpiredPageAdapter(boolean isMy) {
        super(R.layout.item_mall_page_expired);

    }

    @Override
    public void convert(BaseViewHolder helper, ExpiredGoodsEntity item) {
        TextView tvPrice = helper.getView(R.id.tvPrice);
        TextView tvDay = helper.getView(R.id.tvDay);
        ImageView ivPic = helper.getView(R.id.ivPic);
        LinearLayout llMaLLItembg = helper.getView(R.id.llMaLLItembg);
        LinearLayout llPurChase = helper.getView(R.id.llPurChase);
        // The background is always the normal drawable. Expired rows have no focus or chosen
        // state, unlike the main mall list.
        llMaLLItembg.setBackgroundResource(R.drawable.btn_mall_item_normal);
        ImageLoader.load(ivPic, item.getImgUrl());
        // Prefixing "" turns the price into a String, so it is never read as a resource id.
        tvPrice.setText(""+item.getGoldPrice());
        // The goods type is shown followed by " Day". A value of 7, for example, reads "7 Day".
        tvDay.setText(item.getGoodType() + " Day");
    }


}
