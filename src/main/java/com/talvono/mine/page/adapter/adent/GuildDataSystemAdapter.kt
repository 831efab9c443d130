/*
 * Binds each BehalfRechargeEntity to an item_guild_data_system row: createTime is split into a
 * date and a clock time, and the user number and totalGolds are shown as plain digits.
 */
package com.talvono.mine.page.adapter.adent

import android.annotation.SuppressLint
import android.widget.TextView
import app.billing.DateUtils
import com.talvono.mine.R
import com.talvono.mine.entity.agent.BehalfRechargeEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class GuildDataSystemAdapter : BaseQuickAdapter<BehalfRechargeEntity, BaseViewHolder>(R.layout.item_guild_data_system) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: BehalfRechargeEntity) {
        val tvDay = holder.getView<TextView>(R.id.tvDay)
        val tvTime = holder.getView<TextView>(R.id.tvTime)
        val tvUserId = holder.getView<TextView>(R.id.tvUserId)
        val tvDMD = holder.getView<TextView>(R.id.tvDMD)
        val createTime = item.createTime
        // The same millisecond value is formatted twice, once as year.month.day and once as
        // 24-hour hours:minutes.
        val day = DateUtils.formatMillis(createTime, "yyyy.MM.dd")
        val time = DateUtils.formatMillis(createTime, "HH:mm")
        // A null result from formatMillis leaves the field blank instead of showing "null".
        tvDay.text = day ?: ""
        tvTime.text = time ?: ""
        tvUserId.text = item.userNumber.toString()
        tvDMD.text = item.totalGolds.toString()

    }
}
