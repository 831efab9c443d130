/*
 * Shows a room's score ranking in item_calculate_scores_ranking. The top three rows get medal
 * images and the later rows get a plain number. The name color depends on whether the entry
 * belongs to the user passed to the adapter.
 */
package com.talvono.voice.hibo.page.adapter.room

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.room.count.RoomCountTotalRankEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.config.CoinAmountFormatter
import app.ext.view.setBackgroundRes
import app.ext.view.setTextColorValue

/**
 * userId is mutable. A new value only affects rows bound after the change.
 */
class RoomScoresRankingAdapter(var userId: Long) :
    BaseQuickAdapter<RoomCountTotalRankEntity, BaseViewHolder>(R.layout.item_calculate_scores_ranking) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: RoomCountTotalRankEntity) {
        val tvTop: TextView = holder.getView(R.id.tvTop)
        val ivUserIcon: ImageView = holder.getView(R.id.ivUserIcon)
        val tvUserName: TextView = holder.getView(R.id.tvUserName)
        val tvCount: TextView = holder.getView(R.id.tvCount)
        // Highlight the current user's own entry
        item.userId?.let {
            if (userId == it) {
                tvUserName.setTextColorValue(ColorUtils.getColor(R.color.color_0CD0A8))
            } else {
                tvUserName.setTextColorValue(ColorUtils.getColor(R.color.color_666666))
            }
        }
        // Positions 0 to 2 use the three ranking images; every later position uses a transparent
        // background.
        when (getItemPosition(item)) {
            0 -> tvTop.setBackgroundRes(R.mipmap.icon_counter_ranking1)
            1 -> tvTop.setBackgroundRes(R.mipmap.icon_counter_ranking2)
            2 -> tvTop.setBackgroundRes(R.mipmap.icon_counter_ranking3)
            else -> tvTop.setBackgroundRes(R.color.transparent)
        }
        // Medal rows get empty text, and later rows show their one-based rank. For example, index
        // 3 shows "4" and index 9 shows "10".
        if (getItemPosition(item) > 2) {
            tvTop.setText((getItemPosition(item) + 1).toString())
        } else {
            tvTop.setText("")
        }
        // A null icon, nickname or count leaves the matching view as it is in this call.
        item.icon?.let { ImageLoader.loadAvatar(ivUserIcon, it) }
        item.nickname?.let { tvUserName.setText(it) }
        // count is converted to Long before formatting, and only the second part of the
        // formatter's result is displayed.
        item.count?.toLong()?.let {
            tvCount.setText(CoinAmountFormatter.getInstance().format(it).second)
        }
    }
}
