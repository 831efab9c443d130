/*
 * Fills each row of a guild application record list with the guild's icon, name, agency ID,
 * application time and approval status. BaseQuickAdapter calls convert once for each row it binds.
 * Each text field starts with a localized label, and the item's value is appended only when it is
 * present.
 */
package com.talvono.mine.page.adapter.guild

import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.ConvertUtils
import com.talvono.library.utils.ImageLoader
import com.talvono.mine.entity.GuildApplicationRecordEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import com.talvono.mine.R
import app.resources2.StringIds

import app.billing.DateUtils

class GuildApplicationRecordAdapter : BaseQuickAdapter<GuildApplicationRecordEntity, BaseViewHolder>(R.layout.item_guild_application_record, null) {
    override fun convert(holder: BaseViewHolder, item: GuildApplicationRecordEntity) {
        val ivAva = holder.getView<ImageView>(R.id.ivAva)
        val tvGuildName = holder.getView<TextView>(R.id.tvGuildName)
        val tvAgencyID = holder.getView<TextView>(R.id.tvAgencyID)
        val tvApplicationTime = holder.getView<TextView>(R.id.tvApplicationTime)
        val tvApprovalStatus = holder.getView<TextView>(R.id.tvApprovalStatus)

        item.guildIcon?.let {
            // The corner radius is 2dp converted to pixels, and the value passes through a string
            // only to become a Float. For example, at density 3 it is 6 px, then "6", then 6.0f.
            ImageLoader.loadRounded(ivAva, it, (ConvertUtils.dp2px(2f).toString() + "").toFloat())
        }
        item.guildName?.let {
            tvGuildName.text = it
        }

        // A null guildId shows the agency_id label alone. Otherwise the number is appended right
        // after the label with no separator, so label plus 1234 reads as one string.
        if (item.guildId == null) {
            tvAgencyID.text = context.getString(StringIds.agency_id)
        } else {
            tvAgencyID.text = context.getString(StringIds.agency_id)+ item.guildId.toString()
        }
        if (item.applyTime == null) {
            tvApplicationTime.text = context.getString(StringIds.application_time)
        } else {
            // This list uses the long pattern yyyy-MM-dd HH:mm, which includes the year. The
            // approval list shows the same field without the year.
            val time = DateUtils.formatMillis(item.applyTime!!, "yyyy-MM-dd HH:mm")
            tvApplicationTime.text = context.getString(StringIds.application_time)+ time
        }

        // A null status leaves the text empty. Status 1 shows passed and 2 shows rejected. Every
        // other non-null value, including 0 and unknown codes, falls to the under-review text.
        if (item.applyStatus == null) {
            tvApprovalStatus.text = ""

        } else {

            when (item.applyStatus) {
                1 -> {
                    tvApprovalStatus.text = context.getString(StringIds.approval_status) + context.getString(StringIds.item_passed)
                }

                2 -> {
                    tvApprovalStatus.text = context.getString(StringIds.approval_status) + context.getString(StringIds.item_rejected)

                }
                else -> {
                    tvApprovalStatus.text = context.getString(StringIds.approval_status) + context.getString(StringIds.item_under_review)
                }
            }
        }
    }

}
