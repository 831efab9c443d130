/*
 * Shows each noble privilege as an icon and a title. An owned privilege gets its coloured icon and
 * the highlight text colour, and any other privilege gets its gray icon and a dimmer colour.
 * LoadMoreModule lets the hosting list add paged loading.
 */
package com.talvono.mine.page.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.talvono.library.utils.ImageLoader;
import com.talvono.mine.entity.VptNobleDetailEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.talvono.mine.R;

import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * 貴族詳情頁面
 */
public class HiNoblePageAdapter extends BaseQuickAdapter<VptNobleDetailEntity.NoblePrivilegeListDTO, BaseViewHolder> implements LoadMoreModule {

    public HiNoblePageAdapter() {
        super(R.layout.item_noble_page_item);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, VptNobleDetailEntity.NoblePrivilegeListDTO o) {
        TextView tvTitle =baseViewHolder.getView(R.id.tvName);
        ImageView ivPic =baseViewHolder.getView(R.id.ivPic);
        tvTitle.setText(o.getTitle());
        //1擁有，其他未擁有
        if (o.getHasRight()==1){
            // Only hasRight 1 counts as owned, so 0 and every other value take the gray branch.
            ImageLoader.load(ivPic,o.getIconUrl());
            tvTitle.setTextColor(ColorUtils.getColor(R.color.color_CFAC77));
        }else {
            ImageLoader.load(ivPic,o.getIconGrayUrl());
            tvTitle.setTextColor(ColorUtils.getColor(R.color.white_alpha_50));
        }
    }
}
