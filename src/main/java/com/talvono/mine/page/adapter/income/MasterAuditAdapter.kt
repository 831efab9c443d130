/*
 * Shows audit entries in a paged list whose first entry is drawn as a column header, the same way
 * the guild stats list works. Data rows show the creation date, the nickname (underlined), the
 * balance and the amount being applied for. LoadMoreModule adds load-more paging.
 */
package com.talvono.mine.page.adapter.income

import android.graphics.Paint
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.talvono.mine.entity.income.CrystalListEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import com.talvono.mine.R

import app.billing.DateUtils

import com.chad.library.adapter.base.module.LoadMoreModule

class MasterAuditAdapter : BaseQuickAdapter<CrystalListEntity, BaseViewHolder>(R.layout.item_master_audit, null), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: CrystalListEntity) {
        val tvDate = holder.getView<TextView>(R.id.tvDate)
        val tvName = holder.getView<TextView>(R.id.tvName)
        val tvBalance = holder.getView<TextView>(R.id.tvBalance)
        val tvApplying = holder.getView<TextView>(R.id.tvApplying)
        val llTitle = holder.getView<LinearLayout>(R.id.llTitle)
        val llInfo = holder.getView<LinearLayout>(R.id.llInfo)

        // The item's index in the data decides the row type. Index 0 only shows the title block,
        // and none of its fields are displayed.
        val position = getItemPosition(item)
        if (position == 0) {
            llTitle.visibility = View.VISIBLE
            llInfo.visibility = View.GONE
        } else {
            llTitle.visibility = View.GONE
            llInfo.visibility = View.VISIBLE

            tvName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            // A null createTime is formatted as 0 milliseconds, which is the epoch start. The date
            // is shown in yyyy/MM/dd form.
            tvDate.text = DateUtils.formatMillis(item.createTime ?: 0, "yyyy/MM/dd")
            tvName.text = item.nickname ?: ""
            // The balance and the applying amount are shown as raw numbers, and null is shown as
            // 0.
            tvBalance.text = (item.balanceNum ?: 0).toString()
            tvApplying.text = (item.changeNum ?: 0).toString()
        }
    }
}
