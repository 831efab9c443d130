/*
 * Binds each prize record row: bet time, round number, a result icon, the won amount with a plus
 * sign, and a nested list of the foods bet on. Null time, round and win fall back to zero. The
 * nested list gets a new SmkGamePrizeRecordZiAdapter and layout manager every time a row is bound.
 */
package com.talvono.voice.hibo.widget.game.smk.dialog.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.billing.DateUtils
import app.config.CoinAmountFormatter
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.game.BetFood
import com.talvono.voice.hibo.entity.game.SmkPrizeRecordEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SmkGamePrizeRecordAdapter : BaseQuickAdapter<SmkPrizeRecordEntity,BaseViewHolder>(R.layout.item_smk_prize_record) {

    override fun convert(holder: BaseViewHolder, item: SmkPrizeRecordEntity) {

        val tvBetTime : TextView = holder.getView(R.id.tvBetTime)
        val tvBetRound: TextView = holder.getView(R.id.tvBetRound)
        val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)
        val ivLotteryResults: ImageView = holder.getView(R.id.ivLotteryResults)
        val tvWinningAmount : TextView = holder.getView(R.id.tvWinningAmount)



        // 下注时间
        tvBetTime.text = DateUtils.formatDay(item.gameTime ?: 0L)
        // 游戏轮数
        tvBetRound.text = (item.gameResult?.round ?: 0L).toString()

        // The big prize icon is used if present, otherwise the first award food's icon, otherwise
        // the image is cleared; for example, no big prize and awards [A, B] shows A's icon.
        val awardFoodList = item.gameResult?.awardFoodList
        val bigPrizeFood = item.gameResult?.bigPrizeFood

        if (bigPrizeFood !=null){
            ImageLoader.load(ivLotteryResults,bigPrizeFood.icon)
        }

        // 开奖结果icon
        if (bigPrizeFood == null && !awardFoodList.isNullOrEmpty()){
            ImageLoader.load(ivLotteryResults,awardFoodList[0].icon)
        } else if (bigPrizeFood == null) {
            // Clearing resets a recycled row so it does not keep an earlier record's icon.
            ImageLoader.clear(ivLotteryResults)
        }

        // 赢彩
        tvWinningAmount.text = "+" + CoinAmountFormatter.getInstance().format((item.win
            ?: 0L).toInt()).second

        // 初始化适配器
        val adapter: BaseQuickAdapter<BetFood, BaseViewHolder> =
            SmkGamePrizeRecordZiAdapter()
        // A new adapter per bind means the inner list never carries rows from the item this holder
        // showed before.
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        adapter.setList(item.betFoodList)

    }

}
