/*
 * Renders one prize record per row: the round's date, its round number, a single result icon, the
 * winnings and a nested vertical list of the bets placed. Each bind creates a new
 * FruitMachineGamePrizeRecordZiAdapter for that nested list and fills it from the record's bet
 * entries.
 */
package com.talvono.voice.hibo.widget.game.fruitmachine.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.billing.DateUtils
import app.config.CoinAmountFormatter
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.game.SmkPrizeRecordEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class FruitMachineGamePrizeRecordAdapter :
    BaseQuickAdapter<SmkPrizeRecordEntity, BaseViewHolder>(R.layout.item_fruit_machine_prize_record) {
    override fun convert(holder: BaseViewHolder, item: SmkPrizeRecordEntity) {
        val tvBetTime = holder.getView<TextView>(R.id.tvBetTime)
        val tvBetRound = holder.getView<TextView>(R.id.tvBetRound)
        val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)
        val ivLotteryResults = holder.getView<ImageView>(R.id.ivLotteryResults)
        val tvWinningAmount = holder.getView<TextView>(R.id.tvWinningAmount)

        val gameTime = item.gameTime
        // A null gameTime falls back to 0, so the formatter always receives a number.
        tvBetTime.text = DateUtils.formatMillis(gameTime ?: 0, "dd/MM/yyyy")
        val round = item.gameResult?.round ?: 0L
        tvBetRound.text = round.toString()

        val fruitList = item.gameResult?.awardFoodList;

        val bigPrizeFood = item.gameResult?.bigPrizeFood;
        // The big-prize icon takes priority. Only when it is absent does the first award entry
        // supply the image. With neither, the image is cleared.
        if (bigPrizeFood != null) {
            ImageLoader.load(ivLotteryResults, bigPrizeFood.icon)
        }
        if (bigPrizeFood == null && fruitList != null) {
            if (fruitList.isNotEmpty()) {
                ImageLoader.load(ivLotteryResults, fruitList[0].icon)
            }
        }
        if (bigPrizeFood == null && fruitList.isNullOrEmpty()) {
            ImageLoader.clear(ivLotteryResults)
        }
        val winDiamond = item.win ?: 0L
        // A null win is shown as a formatted 0, and only the second element of the formatter's
        // pair becomes the text.
        tvWinningAmount.text = CoinAmountFormatter.getInstance().format(winDiamond.toInt()).second;
        val fruitMachineGamePrizeRecordZiAdapter =
            FruitMachineGamePrizeRecordZiAdapter()
        // A new layout manager and adapter are attached on each bind, so a recycled row never
        // shows the bet list of the record it held before.
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = fruitMachineGamePrizeRecordZiAdapter
        fruitMachineGamePrizeRecordZiAdapter.setList(item.betFoodList)
    }
}
