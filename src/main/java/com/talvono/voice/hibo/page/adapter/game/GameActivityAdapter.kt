/*
 * Binds each weekly ranking entry to a row of item_game_activity in a list that can load more
 * pages. convert looks up the row's views and writes the rank number from the item's list
 * position, the nickname, the formatted gold total and the avatar.
 */
package com.talvono.voice.hibo.page.adapter.game

import com.chad.library.adapter.base.module.LoadMoreModule
import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.TextView
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.game.ThisWeekListDTO
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.opensource.svgaplayer.SVGAImageView
import app.config.CoinAmountFormatter

class GameActivityAdapter :
    BaseQuickAdapter<ThisWeekListDTO, BaseViewHolder>(R.layout.item_game_activity), LoadMoreModule{

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: ThisWeekListDTO) {
        val tvNum = holder.getView<TextView>(R.id.tvNum)
        val ivAva = holder.getView<ImageView>(R.id.ivAva)
        val svgaAnim = holder.getView<SVGAImageView>(R.id.ivTopIconBg)
        val tvName = holder.getView<TextView>(R.id.tvName)
        val tvDiaNum = holder.getView<TextView>(R.id.tvDiaNum)

        // The first three ranks are shown elsewhere, so the list starts at 4
        tvNum.setText((getItemPosition(item) + 4).toString())

        // A null nickname writes an empty string, so a reused row never keeps the previous entry's
        // name.
        tvName.setText(item.nickname ?: "")

        item.totalGoldNum?.let {
            // Only the second part of the formatter's result is shown; a null total clears the
            // text instead.
            tvDiaNum.setText(CoinAmountFormatter.getInstance().format(it).second)
        } ?: tvDiaNum.setText("")

        val icon = item.icon
        // Clearing the drawable when there is no icon stops a recycled row from showing another
        // user's avatar.
        if (icon != null) ImageLoader.loadAvatar(ivAva, icon) else ivAva.setImageDrawable(null)
    }
}
