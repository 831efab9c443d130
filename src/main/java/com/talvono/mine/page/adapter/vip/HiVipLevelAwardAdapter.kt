/*
 * Shows each VIP level award entry's userLevelDescription, using a row layout supplied by the
 * caller; the data is set later.
 */
package com.talvono.mine.page.adapter.vip

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvono.mine.R
import com.talvono.mine.entity.VipLevelAwardEntity

class HiVipLevelAwardAdapter(layoutResId: Int) : BaseQuickAdapter<VipLevelAwardEntity, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: VipLevelAwardEntity) {
        holder.setText(R.id.tvName, item.userLevelDescription)
    }
}
