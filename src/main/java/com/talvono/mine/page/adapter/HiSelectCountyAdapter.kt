/*
 * Shows each pay country's countryName in a popup list row.
 */
package com.talvono.mine.page.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvono.common.entity.PayCountryEntity
import com.talvono.mine.R

class HiSelectCountyAdapter : BaseQuickAdapter<PayCountryEntity, BaseViewHolder>(R.layout.popup_choose_country_item) {

    override fun convert(holder: BaseViewHolder, item: PayCountryEntity) {
        holder.setText(R.id.tvName, item.countryName)
    }
}
