package com.talvono.common.page.adapter;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvono.common.entity.CountryRegionEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.resources3.Drawables;
import app.resources3.IdRes;
import app.resources3.LayoutResourceIds;

/**
 * Country cell in the inner grid: English name, emoji and selected state.
 */
public class VptSelectCountryZiAdapter extends BaseQuickAdapter<CountryRegionEntity.CountryEntity, BaseViewHolder> {


    public VptSelectCountryZiAdapter() {
        super(LayoutResourceIds.item_vpt_select_country);
    }

    @Override
    public void convert(BaseViewHolder helper, CountryRegionEntity.CountryEntity item) {
        helper.setText(IdRes.tvTitle, item.getEn());
        TextView tvIcon = helper.getView(IdRes.tvIcon);
        tvIcon.setText(item.getEmoji());
        LinearLayout llBig = helper.getView(IdRes.llBig);

        // Both branches set the text color and the background, so a recycled cell keeps neither
        // from its last item.
        if (item.isSelected()) {
            llBig.setBackgroundResource(Drawables.bg_country_selected);
            helper.setTextColor(IdRes.tvTitle, Color.parseColor("#FFFFFF"));
        } else {
            helper.setTextColor(IdRes.tvTitle, Color.parseColor("#999999"));
            llBig.setBackgroundResource(Drawables.bg_country_unselected);
        }
    }
}
