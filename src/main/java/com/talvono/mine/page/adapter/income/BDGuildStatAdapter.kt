/*
 * Shows per-guild statistics in a paged list whose first entry is drawn as a column header. The
 * header and the data row share one layout: llTitle and llInfo are shown or hidden depending on
 * the item's index in the adapter's data. LoadMoreModule adds load-more paging.
 */
package com.talvono.mine.page.adapter.income

import android.graphics.Paint
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import app.config.CoinAmountFormatter

import com.talvono.mine.entity.income.BdGuildStatEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import com.talvono.mine.R

import com.chad.library.adapter.base.module.LoadMoreModule

class BDGuildStatAdapter : BaseQuickAdapter<BdGuildStatEntity, BaseViewHolder>(R.layout.item_bd_guild_stat, null), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: BdGuildStatEntity) {
        val tvAgencyId = holder.getView<TextView>(R.id.tvAgencyId)
        val tvName = holder.getView<TextView>(R.id.tvName)
        val tvMember = holder.getView<TextView>(R.id.tvMember)
        val tvIncome = holder.getView<TextView>(R.id.tvIncome)
        val llTitle = holder.getView<LinearLayout>(R.id.llTitle)
        val llInfo = holder.getView<LinearLayout>(R.id.llInfo)


        // getItemPosition looks the item up in the adapter's data. The entry at index 0 only shows
        // the title block, and none of its fields are displayed.
        val position = getItemPosition(item)
        if (position == 0) {
            llTitle.visibility = View.VISIBLE
            llInfo.visibility = View.GONE
        } else {
            llTitle.visibility = View.GONE
            llInfo.visibility = View.VISIBLE

            tvAgencyId.text = (item.guildId ?: 0).toString()
            tvName.text = item.guildName ?: ""
            tvMember.text = (item.memberNumber ?: 0).toString()
            // CoinAmountFormatter.format returns a pair, and its second component is the display
            // text. A null income is formatted as 0.
            tvIncome.text = CoinAmountFormatter.getInstance().format(item.income ?: 0).second
            // Assigning paintFlags replaces any flags already on the view with underline alone.
            tvName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        }
    }

}
