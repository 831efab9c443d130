/*
 * Binds ranking rows. Each row shows the player's total win with a plus sign (null as zero),
 * nickname, avatar and a rank marker chosen by the item's place in the adapter's data. The first
 * three places get medal images; later places get a number.
 */
package com.talvono.voice.hibo.widget.game.smk.dialog.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.config.CoinAmountFormatter
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.game.SmkRankingEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SmkGameRankingListAdapter : BaseQuickAdapter<SmkRankingEntity,BaseViewHolder>(R.layout.item_smk_ranking_list) {

    override fun convert(holder: BaseViewHolder, item: SmkRankingEntity) {

        /**
         * [SmkGameRankingListAdapter]：top像章
         */
        val ivTop         = holder.getView<ImageView>(R.id.ivTop)
        /**
         * [SmkGameRankingListAdapter]：头像
         */
        val ivAva         = holder.getView<ImageView>(R.id.ivAva)
        /**
         * [SmkGameRankingListAdapter]：第几位
         */
        val tvTop         = holder.getView<TextView>(R.id.tvTop)
        /**
         * [SmkGameRankingListAdapter]：名字
         */
        val tvName        = holder.getView<TextView>(R.id.tvName)
        /**
         * [SmkGameRankingListAdapter]：钻石
         */
        val tvDiamond     = holder.getView<TextView>(R.id.tvDiamond)

        // 赢彩
        tvDiamond.text = "+" + CoinAmountFormatter.getInstance().format((item.totalWin
            ?: 0L).toInt()).second
        // 名字
        tvName.text = item.nickname
        // 头像
        ImageLoader.loadAvatar(ivAva,item.icon)

        // The place is the item's first index in data by equality, so the rank follows list order,
        // not any field of the item; for example, index 0 shows the top1 medal and index 4 shows
        // the text 5.
        when (data.indexOf(item)) {
            0 -> {
                // Each branch sets both views' visibility because holders are recycled, and a row
                // moving between medal and number places must not keep the other marker.
                ivTop.visibility = View.VISIBLE
                tvTop.visibility = View.GONE
                ImageLoader.load(ivTop, R.mipmap.ic_smk_ranking_top1)
            }
            1 -> {
                tvTop.visibility = View.GONE
                ivTop.visibility = View.VISIBLE
                ImageLoader.load(ivTop, R.mipmap.ic_smk_ranking_top2)
            }
            2 -> {
                tvTop.visibility = View.GONE
                ivTop.visibility = View.VISIBLE
                ImageLoader.load(ivTop, R.mipmap.ic_smk_ranking_top3)
            }
            else -> {
                ivTop.visibility = View.GONE
                tvTop.visibility = View.VISIBLE
                // Adding one turns the zero-based index into the displayed rank, so numbered rows
                // start at 4.
                tvTop.text = (data.indexOf(item)+1).toString()
            }
        }
    }


}
