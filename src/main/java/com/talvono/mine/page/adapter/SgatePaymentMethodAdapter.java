/*
 * Lists SGate payment methods by name. It reuses the country-choice popup item layout and fills
 * only its tvName text.
 */
package com.talvono.mine.page.adapter;

import com.talvono.library.entity.SGateEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.talvono.mine.R;

public class SgatePaymentMethodAdapter extends BaseQuickAdapter<SGateEntity, BaseViewHolder> {
    public SgatePaymentMethodAdapter() {
        super(R.layout.popup_choose_country_item);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, SGateEntity entity) {
        baseViewHolder.setText(R.id.tvName,entity.getPaymentMethod());

    }
}
