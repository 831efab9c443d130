/*
 * Binds one prize record per row: the game date, the round number, a single result icon, the
 * formatted winnings with a plus sign, and a nested list of the foods bet on, which
 * GreedyGamePrizeRecordZiAdapter draws.
 */
package com.talvono.voice.hibo.widget.game.greedy.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.CoinAmountFormatter
import app.billing.DateUtils
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.game.SmkPrizeRecordEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class GreedyGamePrizeRecordAdapter :
    BaseQuickAdapter<SmkPrizeRecordEntity, BaseViewHolder>(R.layout.item_greedy_prize_record) {
    override fun convert(holder: BaseViewHolder, item: SmkPrizeRecordEntity) {
        val tvBetTime = holder.getView<TextView>(R.id.tvBetTime)
        val tvBetRound = holder.getView<TextView>(R.id.tvBetRound)
        val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)
        val ivLotteryResults = holder.getView<ImageView>(R.id.ivLotteryResults)
        val tvWinningAmount = holder.getView<TextView>(R.id.tvWinningAmount)
        tvBetTime.text = DateUtils.formatMillis(item.gameTime ?: 0, "dd/MM/yyyy")
        tvBetRound.text = (item.gameResult?.round ?: 0L).toString()
        val list = item.gameResult?.awardFoodList
        val bigPrizeFood = item.gameResult?.bigPrizeFood
        // The big prize food wins over the award list, which falls back to its first entry. With
        // neither, the image is cleared so a recycled row drops its old icon.
        if (bigPrizeFood != null) {
            ImageLoader.load(ivLotteryResults, bigPrizeFood.icon)
        } else if (!list.isNullOrEmpty()) {
            ImageLoader.load(ivLotteryResults, list.get(0).icon)
        } else {
            ImageLoader.clear(ivLotteryResults)
        }

        // A null win shows as a formatted 0, and only the second element of the formatter's result
        // pair is displayed.
        tvWinningAmount.text =
            "+" + CoinAmountFormatter.getInstance().format((item.win ?: 0L).toInt()).second

        // A new adapter and layout manager are made on every bind, so the nested list always holds
        // this row's betFoodList.
        val adapter = GreedyGamePrizeRecordZiAdapter()
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        adapter.setList(item.betFoodList)
    }

}
