/*
 * Lists payment channels in a popup, one row of popup_choose_country_item each, with each row
 * showing only the channel's country name.
 */
package com.talvono.mine.page.adapter;

import com.talvono.library.entity.NoTokenSwitchEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.talvono.mine.R;

public class ChooseCountryAdapter extends BaseQuickAdapter<NoTokenSwitchEntity.DukPayChannel, BaseViewHolder> {

    public ChooseCountryAdapter() {
        super(R.layout.popup_choose_country_item);
    }

    @Override
    public void convert(BaseViewHolder helper, NoTokenSwitchEntity.DukPayChannel data) {
        helper.setText(R.id.tvName, data.getCountryName());
    }
}
