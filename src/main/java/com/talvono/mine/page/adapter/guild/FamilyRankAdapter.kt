/*
 * Draws the family ranking list from item_family_rank. Both the rank number and the top-three
 * background come from each Rank's index in the adapter data, not from a field of the entity.
 * Totals go through CoinAmountFormatter.
 */
package com.talvono.mine.page.adapter.guild

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.config.CoinAmountFormatter
import com.talvono.mine.R
import com.talvono.library.utils.ImageLoader
import com.talvono.mine.entity.Rank
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.module.LoadMoreModule

class FamilyRankAdapter : BaseQuickAdapter<Rank, BaseViewHolder>(R.layout.item_family_rank),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: Rank) {
        val tvRanking = holder.getView<TextView>(R.id.tvRanking)
        val tvFamilyName = holder.getView<TextView>(R.id.tvFamilyName)
        val tvTotalNum1 = holder.getView<TextView>(R.id.tvTotalNum1)
        val tvId = holder.getView<TextView>(R.id.tvId)
        val ivAva = holder.getView<ImageView>(R.id.ivAva)
        val llBigBg = holder.getView<LinearLayout>(R.id.llBigBg)

        // The index comes from an equality lookup in the data, so the rank follows the order in
        // which items were delivered. Pages appended by load-more continue the numbering.
        val position=getItemPosition(item)
        // Indices 0, 1 and 2 get the three top-rank backgrounds. Any other index, including -1
        // when the item is not found, gets the default background.
        when(position){
            0->{
                llBigBg.setBackgroundResource(R.drawable.bg_my_family11)
            }
            1->{
                llBigBg.setBackgroundResource(R.drawable.bg_my_family12)
            }
            2->{
                llBigBg.setBackgroundResource(R.drawable.bg_my_family13)
            }
            else->{
                llBigBg.setBackgroundResource(R.drawable.bg_my_family01)
            }
        }

        // Ranks are one-based: index 0 shows 1 and index 9 shows 10.
        tvRanking.text=((position+1).toString())
        tvTotalNum1.text=CoinAmountFormatter.getInstance().format(item.totalNum?:0).second
        ImageLoader.loadAvatar(ivAva, item.icon)
        tvFamilyName.text=item.nickname?:""
        tvId.text=(item.dreamNo?:0).toString()
    }

}
