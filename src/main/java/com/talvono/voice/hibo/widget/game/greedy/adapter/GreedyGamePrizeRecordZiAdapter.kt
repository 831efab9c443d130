/*
 * Binds each bet food in a prize record's nested list to its icon and the coins put on it, using
 * the same formatter as the parent row.
 */
package com.talvono.voice.hibo.widget.game.greedy.adapter

import android.widget.ImageView
import android.widget.TextView
import app.config.CoinAmountFormatter
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.game.BetFood
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class GreedyGamePrizeRecordZiAdapter: BaseQuickAdapter<BetFood, BaseViewHolder>(R.layout.item_greedy_prize_record_zi) {
    override fun convert(holder: BaseViewHolder, item: BetFood) {
        ImageLoader.load(holder.getView<ImageView>(R.id.ivLotteryResults), item.icon)
        // A null joinCoinAmount shows as a formatted 0, with no plus sign.
        holder.getView<TextView>(R.id.tvWinningAmount).text = CoinAmountFormatter.getInstance().format((item.joinCoinAmount ?: 0L).toInt()).second
    }

}
