/*
 * Binds one bet food in the nested list of a prize record row: its icon and its join coin amount.
 * The amount is formatted like the winnings in TarotCardsGamePrizeRecordAdapter but has no plus
 * sign, and a null amount shows as zero.
 */
package com.talvono.voice.hibo.widget.game.tarotcards.adapter

import android.widget.TextView
import app.config.CoinAmountFormatter
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.game.BetFood
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TarotCardsGamePrizeRecordZiAdapter :
    BaseQuickAdapter<BetFood, BaseViewHolder>(R.layout.item_tarot_cards_prize_record_zi) {

    override fun convert(holder: BaseViewHolder, item: BetFood) {
        ImageLoader.load(holder.getView(R.id.ivLotteryResults), item.icon)
        holder.getView<TextView>(R.id.tvWinningAmount).text =
            CoinAmountFormatter.getInstance().format((item.joinCoinAmount ?: 0L).toInt()).second
    }
}
