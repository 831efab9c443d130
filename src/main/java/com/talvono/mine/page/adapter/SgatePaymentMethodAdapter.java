package com.talvono.mine.page.adapter;

import com.talvono.library.entity.SGateEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

/**
 * Reuses the country-picker row layout and fills only its name text with the payment method.
 */
public class SgatePaymentMethodAdapter extends BaseQuickAdapter<SGateEntity, BaseViewHolder> {
    public SgatePaymentMethodAdapter() {
        super(LayoutIds.popup_choose_country_item);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, SGateEntity entity) {
        baseViewHolder.setText(ViewIds.tvName,entity.getPaymentMethod());

    }
}
