/*
 * Shows each VIP level award entry's userLevelName, using a row layout and an initial list both
 * supplied by the caller.
 */
package com.talvono.mine.page.adapter.vip

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvono.mine.R
import com.talvono.mine.entity.VipLevelAwardEntity

class HiUserVipLevelAdapter(layoutResId: Int, data: MutableList<VipLevelAwardEntity>) :
    BaseQuickAdapter<VipLevelAwardEntity, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: VipLevelAwardEntity) {
        holder.setText(R.id.tvName, item.userLevelName)
    }
}
