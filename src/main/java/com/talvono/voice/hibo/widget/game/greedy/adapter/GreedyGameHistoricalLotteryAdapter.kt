/*
 * Binds each past draw to a row that shows its medal icon, and shows the NEW label only on items
 * whose id is 0.
 */
package com.talvono.voice.hibo.widget.game.greedy.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.game.SmkHistoryEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class GreedyGameHistoricalLotteryAdapter : BaseQuickAdapter<SmkHistoryEntity, BaseViewHolder>(
    R.layout.item_greedy_historical_lottery
) {
    override fun convert(
        holder: BaseViewHolder,
        item: SmkHistoryEntity
    ) {
        val ivMedal = holder.getView<ImageView>(R.id.ivMedal)
        val tvNew = holder.getView<TextView>(R.id.tvNew)
        // Rows are recycled, so both branches set visibility; without the GONE branch a reused row
        // would keep showing the label.
        if (item.id==0) {
            tvNew.visibility= View.VISIBLE
        }else{
            tvNew.visibility= View.GONE
        }

       ImageLoader.load(ivMedal, item.icon)
    }

}
