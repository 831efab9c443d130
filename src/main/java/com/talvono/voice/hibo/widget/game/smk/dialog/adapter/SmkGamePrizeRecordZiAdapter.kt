/*
 * Binds one bet food row inside a prize record: the food's icon and its bet amount. The amount is
 * formatted by CoinAmountFormatter, shows a null amount as zero, and has no plus sign, unlike the
 * outer win amount.
 */
package com.talvono.voice.hibo.widget.game.smk.dialog.adapter

import android.widget.ImageView
import android.widget.TextView
import app.config.CoinAmountFormatter
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.game.BetFood
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SmkGamePrizeRecordZiAdapter : BaseQuickAdapter<BetFood, BaseViewHolder >(R.layout.item_smk_prize_record_zi){
    override fun convert(holder: BaseViewHolder, item: BetFood) {
        val ivLotteryResults = holder.getView<ImageView>(R.id.ivLotteryResults)
        val tvWinningAmount: TextView = holder.getView(R.id.tvWinningAmount)

        // The icon uses the general loader, not the avatar loader used for people.
        ImageLoader.load(ivLotteryResults,item.icon)

        // 下注金额
        tvWinningAmount.text = CoinAmountFormatter.getInstance().format((item.joinCoinAmount
            ?: 0L).toInt()).second
    }
}
