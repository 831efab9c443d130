/*
 * Binds one leaderboard row: avatar, nickname, total winnings with a plus sign in front, and a
 * rank badge chosen from the item's position in the adapter's data. The first three positions show
 * a medal image; every later position shows its 1-based number as text over a different
 * background.
 */
package com.talvono.voice.hibo.widget.game.fruitmachine.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.config.CoinAmountFormatter
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.game.SmkRankingEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class FruitMachineGameRankingListAdapter :
    BaseQuickAdapter<SmkRankingEntity, BaseViewHolder>(R.layout.item_fruit_machine_ranking_list) {
    override fun convert(holder: BaseViewHolder, item: SmkRankingEntity) {

        val ivTop = holder.getView<ImageView>(R.id.ivTop)
        val ivAva = holder.getView<ImageView>(R.id.ivAva)
        val tvTop = holder.getView<TextView>(R.id.tvTop)
        val tvName = holder.getView<TextView>(R.id.tvName)
        val tvDiamond = holder.getView<TextView>(R.id.tvDiamond)
        val llBigBg = holder.getView<LinearLayout>(R.id.llBigBg)
        val totalWin = item.totalWin ?: 0L
        // A null totalWin is shown as a formatted "+0".
        tvDiamond.text =
            "+" + CoinAmountFormatter.getInstance().format(totalWin.toInt()).second

        tvName.text = item.nickname
        ImageLoader.load(ivAva, item.icon)
        // The position comes from data.indexOf(item), which scans the list and returns the first
        // equal element. Every branch sets the visibility of both badge views, so a recycled row
        // keeps no stale badge.
        when (data.indexOf(item)) {
            0 -> {
                ivTop.visibility = View.VISIBLE
                tvTop.visibility = View.GONE

                llBigBg.setBackgroundResource(R.mipmap.ic_fruit_machine_game_ranking_list_top1)
                ImageLoader.load(ivTop, R.mipmap.ic_fruit_machine_game_top1)
            }

            1 -> {
                tvTop.visibility = View.GONE
                ivTop.visibility = View.VISIBLE
                llBigBg.setBackgroundResource(R.mipmap.ic_fruit_machine_game_ranking_list_top1)
                ImageLoader.load(ivTop, R.mipmap.ic_fruit_machine_game_top2)
            }

            2 -> {
                tvTop.visibility = View.GONE
                ivTop.visibility = View.VISIBLE
                llBigBg.setBackgroundResource(R.mipmap.ic_fruit_machine_game_ranking_list_top1)

                ImageLoader.load(ivTop, R.mipmap.ic_fruit_machine_game_top3)
            }


            else -> {
                ivTop.visibility = View.GONE
                tvTop.visibility = View.VISIBLE
                llBigBg.setBackgroundResource(R.mipmap.ic_fruit_machine_game_ranking_list_top4)

                // For example, the item at index 3 is labelled "4".
                tvTop.text = (data.indexOf(item) + 1).toString()
            }
        }

    }
}
