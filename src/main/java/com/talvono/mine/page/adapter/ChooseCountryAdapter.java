package com.talvono.mine.page.adapter;

import com.talvono.library.entity.NoTokenSwitchEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

/**
 * Each row shows only the country name of one pay channel.
 */
public class ChooseCountryAdapter extends BaseQuickAdapter<NoTokenSwitchEntity.DukPayChannel, BaseViewHolder> {

    public ChooseCountryAdapter() {
        super(LayoutIds.popup_choose_country_item);
    }

    @Override
    public void convert(BaseViewHolder helper, NoTokenSwitchEntity.DukPayChannel data) {
        helper.setText(ViewIds.tvName, data.getCountryName());
    }
}
