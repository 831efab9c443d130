/*
 * Binds one prize record per row: the bet date, the round number, a single result icon, the
 * winnings and a nested list of the foods that were bet on, drawn by
 * TarotCardsGamePrizeRecordZiAdapter. Null fields fall back to zero, so a partial record still
 * binds.
 */
package com.talvono.voice.hibo.widget.game.tarotcards.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.CoinAmountFormatter
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.game.BetFood
import com.talvono.voice.hibo.entity.game.SmkPrizeRecordEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.billing.DateUtils

class TarotCardsGamePrizeRecordAdapter :
    BaseQuickAdapter<SmkPrizeRecordEntity, BaseViewHolder>(R.layout.item_tarot_cards_prize_record) {

    override fun convert(holder: BaseViewHolder, item: SmkPrizeRecordEntity) {
        val tvBetTime = holder.getView<TextView>(R.id.tvBetTime)
        val tvBetRound = holder.getView<TextView>(R.id.tvBetRound)
        val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)
        val ivLotteryResults = holder.getView<ImageView>(R.id.ivLotteryResults)
        val tvWinningAmount = holder.getView<TextView>(R.id.tvWinningAmount)
        tvBetTime.text = DateUtils.formatMillis(item.gameTime?:0L,"dd/MM/yyyy")
        tvBetRound.text = "${item.gameResult?.round?:0L}"
        val awardFoodList = item.gameResult?.awardFoodList
        // The big prize icon takes precedence; otherwise the first award icon is shown
        ImageLoader.clear(ivLotteryResults)
        item.gameResult?.bigPrizeFood?.let {
            ImageLoader.load(ivLotteryResults, it.icon)
        } ?: awardFoodList?.let {
            if (it.isNotEmpty()) {
                ImageLoader.load(ivLotteryResults, it[0].icon)
            }
        }
        // The Long win is converted to Int before formatting. Only the second element of the
        // formatter's result is shown, prefixed with a plus sign.
        tvWinningAmount.text = "+${CoinAmountFormatter.getInstance().format((item.win ?: 0L).toInt()).second}"
        // A new nested adapter and layout manager are created on every bind, and setList replaces
        // whatever the recycled RecyclerView showed before.
        val adapter: BaseQuickAdapter<BetFood, BaseViewHolder> = TarotCardsGamePrizeRecordZiAdapter()
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        adapter.setList(item.betFoodList)
    }
}
