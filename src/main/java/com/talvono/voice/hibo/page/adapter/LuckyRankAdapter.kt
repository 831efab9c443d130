/*
 * Binds lucky leaderboard rows: the first three ranks show medal images and later ranks show a
 * number. Each row also gets an icon chosen by displayType, plus the user's avatar, nickname and
 * total.
 */
package com.talvono.voice.hibo.page.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.module.LoadMoreModule
import com.talvono.common.entity.LuckyRankEntity
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Describe: 幸运排行榜
 *
 */
class LuckyRankAdapter :
    BaseQuickAdapter<LuckyRankEntity, BaseViewHolder>(R.layout.item_lucky_rank),
    LoadMoreModule {
    /**
     * Value 1 selects the gold coin icon; any other value selects the alternative icon. Rows bound
     * earlier keep their old icon until they are rebound.
     */
    var displayType: Int = 1

    override fun convert(holder: BaseViewHolder, item: LuckyRankEntity) {
        val ivNum13 = holder.getView<ImageView>(R.id.ivNum1_3)
        val ivNumIcon = holder.getView<ImageView>(R.id.ivNumIcon)
        val tvNumAfter4 = holder.getView<TextView>(R.id.tvNumAfter4)
        val ivUserIcon = holder.getView<ImageView>(R.id.ivUserIcon)
        val tvUserName = holder.getView<TextView>(R.id.tvUserName)
        val tvCoinNum = holder.getView<TextView>(R.id.tvCoinNum)
        try {
            // The rank comes from indexOf, which uses equals, so equal items share the first
            // match's rank; an item not found gives -1, which falls to the numbered branch and
            // shows "0".
            val index = data.indexOf(item)
            // Reset both rank views on every bind, because recycled rows may carry the other
            // state.
            ivNum13.visibility = View.VISIBLE
            tvNumAfter4.visibility = View.GONE
            when (index) {
                0 -> {
                    ImageLoader.load(ivNum13, R.drawable.icon_vpt_lucky_no1)
                }

                1 -> {
                    ImageLoader.load(ivNum13, R.drawable.icon_vpt_lucky_no2)
                }

                2 -> {
                    ImageLoader.load(ivNum13, R.drawable.icon_vpt_lucky_no3)
                }

                else -> {
                    tvNumAfter4.visibility = View.VISIBLE
                    ivNum13.visibility = View.GONE
                    // For example, index 3 shows "4".
                    tvNumAfter4.text = (index + 1).toString()
                }
            }
            if (displayType == 1) {//金币排行
                ImageLoader.load(ivNumIcon, R.drawable.icon_vpt_gold_coins)
            } else {
                ImageLoader.load(ivNumIcon, R.drawable.icon_vpt_lucky_rank_fre)
            }
            ImageLoader.loadAvatar(ivUserIcon, item.icon)
            tvUserName.text = item.nickname
            tvCoinNum.text = item.totalNum.toString()
        } catch (e: Exception) {
            TODO("Not yet implemented")
        }


    }
}
