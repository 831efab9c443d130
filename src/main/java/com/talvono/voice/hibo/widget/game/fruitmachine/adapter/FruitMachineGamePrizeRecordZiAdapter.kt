/*
 * Binds one bet inside a prize record's nested list, showing the bet item's icon and the staked
 * coin amount.
 */
package com.talvono.voice.hibo.widget.game.fruitmachine.adapter

import android.widget.ImageView
import android.widget.TextView
import app.config.CoinAmountFormatter
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.game.BetFood
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class FruitMachineGamePrizeRecordZiAdapter :
    BaseQuickAdapter<BetFood, BaseViewHolder>(R.layout.item_fruit_machine_prize_record_zi) {
    override fun convert(holder: BaseViewHolder, item: BetFood) {
        ImageLoader.load(holder.getView<ImageView>(R.id.ivLotteryResults), item.icon)

        val tvWinningAmount = holder.getView<TextView>(R.id.tvWinningAmount)

        val winningAmount = item.joinCoinAmount ?: 0L;
        // A null stake is shown as a formatted 0, and only the second element of the formatter's
        // pair becomes the text.
        tvWinningAmount.text =
            CoinAmountFormatter.getInstance().format(winningAmount.toInt()).second;

    }
}
