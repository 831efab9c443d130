/*
 * Shows each ranking entry only as its icon, loaded through the avatar loader into the medal
 * image, with no name, rank or winnings.
 */
package com.talvono.voice.hibo.widget.game.tarotcards.adapter

import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.game.SmkRankingEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TarotCardsGameRankingList1Adapter :
    BaseQuickAdapter<SmkRankingEntity, BaseViewHolder>(R.layout.item_tarot_cards_ranking_list1) {

    override fun convert(holder: BaseViewHolder, item: SmkRankingEntity) {
        ImageLoader.loadAvatar(holder.getView(R.id.ivMedal), item.icon)
    }

}
