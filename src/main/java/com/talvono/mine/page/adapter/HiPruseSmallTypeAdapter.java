/*
 * Lists wallet change types as text labels. The item whose choose flag is set is coloured with the
 * primary theme colour, and every other item gets a dimmer colour.
 */
package com.talvono.mine.page.adapter;

import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.talvono.mine.entity.VptPurseAllChangeTypeEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.talvono.mine.R;

import java.util.ArrayList;

/**
 * 錢包邊欄小類型
 */
public class HiPruseSmallTypeAdapter extends BaseQuickAdapter<VptPurseAllChangeTypeEntity, BaseViewHolder> {
    /**
     * The list goes to the base adapter when the adapter is built. The highlight is read only from
     * each item's choose flag, so it moves only after the flags change and the rows are bound
     * again.
     */
    public HiPruseSmallTypeAdapter(ArrayList<VptPurseAllChangeTypeEntity> datas) {
        super(R.layout.item_purse_small_type_item,datas);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, VptPurseAllChangeTypeEntity o) {
        TextView tvType = baseViewHolder.getView(R.id.tvType);
        tvType.setText(o.getChangeTypeLabel());
        if (o.isChoose()){
            tvType.setTextColor(ColorUtils.getColor(R.color.theme_Primary));
        }else {
            tvType.setTextColor(ColorUtils.getColor(R.color.black_alpha_60));
        }
    }
}
