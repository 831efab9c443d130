/*
 * Binds each lucky gift win record as a plain row with avatar, nickname, gift image and multiplier
 * text. It uses the same text format as LuckyRankRecordAdapter but has no wraparound and no color
 * switch.
 */
package com.talvono.voice.hibo.page.adapter

import android.widget.ImageView
import android.widget.TextView
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.LuckyGiftWinRecordEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Describe: 幸运礼物获奖记录
 *
 */
class LuckyRankRecordListAdapter :
    BaseQuickAdapter<LuckyGiftWinRecordEntity, BaseViewHolder>(R.layout.item_lucky_rank_record_list) {
    override fun convert(holder: BaseViewHolder, item: LuckyGiftWinRecordEntity) {
        val ivAvatar = holder.getView<ImageView>(R.id.ivAvatar)
        val tvName = holder.getView<TextView>(R.id.tvName)
        val ivGift = holder.getView<ImageView>(R.id.ivGift)
        val tvMultiple = holder.getView<TextView>(R.id.tvMultiple)

        ImageLoader.loadAvatar(ivAvatar, item.icon)
        tvName.text = item.nickname ?: ""
        ImageLoader.load(ivGift, item.giftImg)

        // A null award count becomes 0 and a null multiplier shows as 0; for example, both null
        // give "*0X".
        val getCoinNum = item.awardNum ?: 0
        if (getCoinNum > 1) {
            tvMultiple.text = "*${item.awardMultiple ?: 0}X  *${getCoinNum}"
        } else {
            tvMultiple.text = "*${item.awardMultiple ?: 0}X"
        }
    }
}
