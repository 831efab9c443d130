/*
 * Binds each ranking entry to a row with avatar, nickname and total winnings shown with a plus
 * sign, and marks its place. The first three rows get medal images, and later rows show their
 * one-based position as text.
 */
package com.talvono.voice.hibo.widget.game.greedy.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.config.CoinAmountFormatter
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.game.SmkRankingEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class GreedyGameRankingListAdapter : BaseQuickAdapter<SmkRankingEntity, BaseViewHolder>(
    R.layout.item_greedy_ranking_list
) {
    override fun convert(holder: BaseViewHolder, item: SmkRankingEntity) {
        val ivTop = holder.getView<ImageView>(R.id.ivTop)
        val ivAva = holder.getView<ImageView>(R.id.ivAva)
        val tvTop = holder.getView<TextView>(R.id.tvTop)
        val tvName = holder.getView<TextView>(R.id.tvName)
        val tvDiamond = holder.getView<TextView>(R.id.tvDiamond)
        tvDiamond.text = "+"+CoinAmountFormatter.getInstance().format((item.totalWin?:0L).toInt()).second
        tvName.text = item.nickname
        ImageLoader.load(ivAva, item.icon)
        // The place comes from data.indexOf(item), which returns the first equal element, so two
        // equal entries would both get the earlier place. An item missing from data gives -1, and
        // the else branch then shows 0.
        val indexOf = data.indexOf(item)
        // Each branch sets the visibility of both views, because a recycled row may have held a
        // different rank.
        when (indexOf) {
            0 -> {
                ivTop.visibility = View.VISIBLE
                tvTop.visibility = View.GONE
                ImageLoader.load(ivTop, R.mipmap.ic_greedy_ranking_top1)

            }

            1 -> {
                tvTop.visibility = View.GONE
                ivTop.visibility = View.VISIBLE
                ImageLoader.load(ivTop, R.mipmap.ic_greedy_ranking_top2)

            }

            2 -> {
                tvTop.visibility = View.GONE
                ivTop.visibility = View.VISIBLE
                ImageLoader.load(ivTop, R.mipmap.ic_greedy_ranking_top3)
            }

            else -> {
                ivTop.visibility = View.GONE
                tvTop.visibility = View.VISIBLE
                // Converts the index to a one-based place, so index 3 shows 4.
                tvTop.text = (indexOf+1).toString()
            }
        }
    }

}
