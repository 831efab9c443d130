/*
 * Renders one transfer order row: the receiver's avatar and nickname, "ID:" with the receiver
 * number, the formatted amount and the creation time.
 */
package com.talvono.mine.page.activity.withdraw.adapter

import app.billing.DateUtils
import app.config.CoinAmountFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvono.library.utils.ImageLoader
import com.talvono.mine.R
import com.talvono.mine.entity.HiTransferOrderRecordEntity

class HiTransferOrderRecordAdapter : BaseQuickAdapter<HiTransferOrderRecordEntity, BaseViewHolder>(R.layout.item_transfer_order_record) {

    override fun convert(holder: BaseViewHolder, item: HiTransferOrderRecordEntity) {
        ImageLoader.loadAvatar(holder.getView(R.id.ivAva), item.icon)
        holder.setText(R.id.tvName, item.receiverNickname ?: "")
        // A null receiver number shows as "ID:0", not as empty.
        holder.setText(R.id.tvId, "ID:${item.receiverDreamNo ?: 0}")
        // The formatter returns a pair and only its second component is shown; a null amount is
        // formatted as 0.
        holder.setText(R.id.tvAmount, CoinAmountFormatter.getInstance().format(item.amount ?: 0).second)
        // A null createTime is passed to formatLong as 0L.
        holder.setText(R.id.tvTime, DateUtils.formatLong(item.createTime ?: 0L))
    }
}
