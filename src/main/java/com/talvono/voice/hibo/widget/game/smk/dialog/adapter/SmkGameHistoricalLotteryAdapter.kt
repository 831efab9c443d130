/*
 * Binds each history entry to a row that shows its icon through the avatar loader and a "new" tag
 * switched on or off by its id.
 */
package com.talvono.voice.hibo.widget.game.smk.dialog.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.game.SmkHistoryEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SmkGameHistoricalLotteryAdapter : BaseQuickAdapter<SmkHistoryEntity,BaseViewHolder>(R.layout.item_smk_historical_lottery) {

    override fun convert(holder: BaseViewHolder, item: SmkHistoryEntity) {
        val ivMedal: ImageView = holder.getView(R.id.ivMedal)
        val tvNew: TextView = holder.getView(R.id.tvNew)

        // id 为 0 时显示 new 标签
        if (item.id == 0){
            // Both branches set visibility because rows are recycled and would otherwise keep the
            // tag state of an earlier item.
            tvNew.visibility = View.VISIBLE
        }else {
            tvNew.visibility = View.GONE
        }

        // 加载图片
        ImageLoader.loadAvatar(ivMedal,item.icon)

    }


}
