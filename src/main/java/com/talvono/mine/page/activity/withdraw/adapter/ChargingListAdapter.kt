/*
 * Binds a charging list entry's user id, nickname and avatar into a row; a null id or nickname
 * shows as empty text.
 */
package com.talvono.mine.page.activity.withdraw.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvono.library.utils.ImageLoader
import com.talvono.mine.R
import com.talvono.mine.entity.ChargingListEntity

class ChargingListAdapter : BaseQuickAdapter<ChargingListEntity, BaseViewHolder>(R.layout.item_charging_list) {

    override fun convert(holder: BaseViewHolder, item: ChargingListEntity) {
        holder.setText(R.id.tvId, "${item.userId ?: ""}")
        holder.setText(R.id.tvName, item.nickname ?: "")
        ImageLoader.loadAvatar(holder.getView(R.id.ivAva), item.icon)
    }
}
