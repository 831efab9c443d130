/*
 * Binds reward policy rows, each showing an income target and an award percentage, with a divider
 * above every row except the first.
 */
package com.talvono.voice.hibo.page.adapter

import android.view.View
import android.widget.TextView
import app.billing.formatCoin
import app.config.CoinAmountFormatter
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.room.RoomRewardInfoEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class HiRoomRewardAdapter :
    BaseQuickAdapter<RoomRewardInfoEntity.RewardPolicyListDTO, BaseViewHolder>(R.layout.room_reward_item) {
    override fun convert(
        holder: BaseViewHolder,
        item: RoomRewardInfoEntity.RewardPolicyListDTO
    ) {
        try {
            val tvRoomTransaction = holder.getView<TextView>(R.id.tvRoomTransaction)
            val tvPercentage = holder.getView<TextView>(R.id.tvPercentage)
            val vLine = holder.getView<View>(R.id.vLine)
            // The position is looked up from the item itself; only the first row hides its
            // divider.
            if (getItemPosition(item) == 0) {
                vLine.visibility = View.GONE
            } else {
                vLine.visibility = View.VISIBLE
            }
            // A target of 0 shows "/" instead of a formatted amount.
            if (item.incomeTarget == 0) {
                tvRoomTransaction.text = "/"
            } else {
                // Only the second value of the formatter's result is used, and it is then passed
                // through formatCoin.
                val incomeNum = CoinAmountFormatter.getInstance().format(item.incomeTarget).second
                tvRoomTransaction.text = formatCoin(incomeNum)
            }
            // For example, an awardPercent of 5 shows "5%".
            tvPercentage.text = item.awardPercent.toString() + "%"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
