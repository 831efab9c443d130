/*
 * Binds one country cell with its English name and emoji. Selected cells get the selected
 * background and a white title, and other cells get the unselected background and a grey title.
 * Both branches set the background and the colour, so a recycled cell never keeps its old look.
 */
package com.talvono.common.page.adapter;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvono.common.entity.CountryRegionEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.talvono.common.R;

public class VptSelectCountryZiAdapter extends BaseQuickAdapter<CountryRegionEntity.CountryEntity, BaseViewHolder> {


    public VptSelectCountryZiAdapter() {
        super(R.layout.item_vpt_select_country);
    }

    @Override
    public void convert(BaseViewHolder helper, CountryRegionEntity.CountryEntity item) {
        helper.setText(R.id.tvTitle, item.getEn());
        TextView tvIcon = helper.getView(R.id.tvIcon);
        // The emoji is plain text in a TextView, so no image loading is needed for the flag.
        tvIcon.setText(item.getEmoji());
        LinearLayout llBig = helper.getView(R.id.llBig);

        if (item.isSelected()) {
            llBig.setBackgroundResource(R.drawable.bg_country_selected);
            helper.setTextColor(R.id.tvTitle, Color.parseColor("#FFFFFF"));
        } else {
            helper.setTextColor(R.id.tvTitle, Color.parseColor("#999999"));
            llBig.setBackgroundResource(R.drawable.bg_country_unselected);
        }
    }
}
