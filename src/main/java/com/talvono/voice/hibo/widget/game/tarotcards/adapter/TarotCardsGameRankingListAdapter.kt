/*
 * Binds a ranking row with the player's name, avatar and total winnings, and marks the row's
 * place. The first three rows show a medal image and every later row shows its one-based position
 * as text. The position comes from the item's index in the adapter's data, not from the entity.
 */
package com.talvono.voice.hibo.widget.game.tarotcards.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.config.CoinAmountFormatter
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.game.SmkRankingEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TarotCardsGameRankingListAdapter :
    BaseQuickAdapter<SmkRankingEntity, BaseViewHolder>(R.layout.item_tarot_cards_ranking_list) {

    override fun convert(holder: BaseViewHolder, item: SmkRankingEntity) {
        val ivTop = holder.getView<ImageView>(R.id.ivTop)
        val ivAva = holder.getView<ImageView>(R.id.ivAva)
        val tvTop = holder.getView<TextView>(R.id.tvTop)
        val tvName = holder.getView<TextView>(R.id.tvName)
        val tvDiamond = holder.getView<TextView>(R.id.tvDiamond)

        tvDiamond.text = "+${CoinAmountFormatter.getInstance().format((item.totalWin ?: 0L).toInt()).second}"
        tvName.text = item.nickname
        ImageLoader.loadAvatar(ivAva, item.icon)
        // indexOf scans the list on every bind and returns the first equal element, so an entry
        // equal to an earlier one gets that earlier entry's rank.
        val index = data.indexOf(item)
        // Every branch sets the visibility of both views, because a recycled row may still hold
        // the other state.
        when (index) {
            0 -> {
                ivTop.visibility = View.VISIBLE
                tvTop.visibility = View.GONE

                ImageLoader.load(ivTop, R.mipmap.ic_tlp_ran_top1)
            }

            1 -> {
                ivTop.visibility = View.VISIBLE
                tvTop.visibility = View.GONE
                ImageLoader.load(ivTop, R.mipmap.ic_tlp_ran_top2)
            }

            2 -> {
                ivTop.visibility = View.VISIBLE
                tvTop.visibility = View.GONE
                ImageLoader.load(ivTop, R.mipmap.ic_tlp_ran_top3)
            }

            else -> {
                // From index 3 on, the medal is hidden and the text shows index + 1, for example
                // index 3 shows 4.
                ivTop.visibility = View.GONE
                tvTop.visibility = View.VISIBLE
                tvTop.text = (index + 1).toString()
            }
        }
    }

}
