/*
 * Binds each past fruit-machine result to a row that shows its icon, and shows the marker text
 * view only when the entry's id is 0.
 */
package com.talvono.voice.hibo.widget.game.fruitmachine.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.game.SmkHistoryEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class FruitMachineGameHistoricalLotteryAdapter :
    BaseQuickAdapter<SmkHistoryEntity, BaseViewHolder>(R.layout.item_fruit_machine_historical_lottery) {
    override fun convert(holder: BaseViewHolder, item: SmkHistoryEntity) {
        val ivHead = holder.getView<ImageView>(R.id.ivMedal)
        val tvChip = holder.getView<TextView>(R.id.tvNew)
        // Both branches set the visibility, so a recycled row never keeps the marker from the item
        // it showed before.
        if (item.id==0) {
            tvChip.visibility = View.VISIBLE
        }else {
            tvChip.visibility = View.GONE
        }
        ImageLoader.load(ivHead, item.icon)
    }
}
