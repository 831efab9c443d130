/*
 * Binds each historical lottery row by loading only the entry's icon into the medal image, leaving
 * every other field of the entry unused.
 */
package com.talvono.voice.hibo.widget.game.tarotcards.adapter

import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.game.SmkHistoryEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TarotCardsGameHistoricalLotteryAdapter :
    BaseQuickAdapter<SmkHistoryEntity, BaseViewHolder>(R.layout.item_tarot_cards_historical_lottery) {

    override fun convert(holder: BaseViewHolder, item: SmkHistoryEntity) {
        ImageLoader.load(holder.getView(R.id.ivMedal), item.icon)
    }
}
