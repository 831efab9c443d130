/*
 * Binds each BDCenterDetailsEntity to one row of item_bd_center_details in a paged list, because
 * LoadMoreModule lets the list load further pages. convert first reads the row views and applies
 * the hideSalary flag. It then switches the row between a first-row layout and a normal layout,
 * based on the item's list position. Every nullable field falls back to 0 or an empty string.
 * Money fields go through CoinAmountFormatter, and the text shown is the second value of the pair
 * it returns.
 */
package com.talvono.mine.page.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.billing.DateUtils
import app.config.CoinAmountFormatter
import com.talvono.mine.R
import com.talvono.mine.entity.BDCenterDetailsEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.module.LoadMoreModule

class BDCenterDetailsAdapter : BaseQuickAdapter<BDCenterDetailsEntity, BaseViewHolder>(R.layout.item_bd_center_details),
    LoadMoreModule {
    /**
     * Read on every bind: when true, convert hides both the labels and the values for the day
     * reward and the BD salary, so it must be set before rows are bound.
     */
    var hideSalary = false

    override fun convert(holder: BaseViewHolder, item: BDCenterDetailsEntity) {
        val tvCreateTime: TextView = holder.getView(R.id.tvCreateTime)
        val tvID: TextView = holder.getView(R.id.tvID)
        val tvName: TextView = holder.getView(R.id.tvName)
        val tvIncome: TextView = holder.getView(R.id.tvIncome)
        val tvMembers: TextView = holder.getView(R.id.tvMembers)
        val tvAgentSalary: TextView = holder.getView(R.id.tvAgentSalary)
        val tvNewHost: TextView = holder.getView(R.id.tvNewHost)
        val tvTargetHost: TextView = holder.getView(R.id.tvTargetHost)
        val tvHostSalray: TextView = holder.getView(R.id.tvHostSalray)
        val tvDayReward: TextView = holder.getView(R.id.tvDayReward)
        val tvBDSalary: TextView = holder.getView(R.id.tvBDSalary)
        val llFirst: LinearLayout = holder.getView(R.id.llFirst)
        val llInfo: LinearLayout = holder.getView(R.id.llInfo)
        val llDayReward: TextView = holder.getView(R.id.llDayReward)
        val llBDSalary: TextView = holder.getView(R.id.llBDSalary)
        val vLine: View = holder.getView(R.id.vLine)

        if (hideSalary) {
            llDayReward.visibility = View.GONE
            llBDSalary.visibility = View.GONE
            tvDayReward.visibility = View.GONE
            tvBDSalary.visibility = View.GONE
        }

        // getItemPosition looks the item up in the adapter's data, so only the entry at index 0
        // shows llFirst; with three items, the first shows llFirst while the second and third show
        // vLine and llInfo instead.
        if (getItemPosition(item) == 0) {
            llFirst.visibility = View.VISIBLE
            vLine.visibility = View.GONE
            llInfo.visibility = View.GONE
        } else {
            llFirst.visibility = View.GONE
            vLine.visibility = View.VISIBLE
            llInfo.visibility = View.VISIBLE
        }

        //创建时间
        tvCreateTime.text = DateUtils.formatMillis(item.createTime ?: 0, "yyyy-MM-dd")
        //公会长ID
        tvID.text = "ID:${item.guildId ?: 0}"
        //公会长名称
        tvName.text = item.guildName ?: ""
        //成员数量
        tvMembers.text = "${item.members ?: 0}"
        //总流水
        val income = item.income ?: 0
        // income goes to format as it is, while the amounts below are first held as Number and
        // converted with toInt.
        tvIncome.text =
            CoinAmountFormatter.getInstance().format(income).second
        //公会长工资
        val agentSalary: Number = item.agentSalary ?: 0
        // toInt drops any fractional part, so a stored value of 12.9 would be formatted as 12; the
        // same conversion applies to the host salary, day reward and BD salary below.
        tvAgentSalary.text =
            CoinAmountFormatter.getInstance().format(agentSalary.toInt()).second
        //新增主播
        tvNewHost.text = "${item.newHost ?: 0}"
        //达标主播
        tvTargetHost.text = "${item.targetHost ?: 0}"
        //达标主播工资
        val hostSalary: Number = item.hostSalary ?: 0
        tvHostSalray.text =
            CoinAmountFormatter.getInstance().format(hostSalary.toInt()).second
        //BD管理费
        val dayReward: Number = item.dayReward ?: 0
        tvDayReward.text =
            CoinAmountFormatter.getInstance().format(dayReward.toInt()).second
        //BD管理工资
        val bdSalary: Number = item.bdSalary ?: 0
        tvBDSalary.text =
            CoinAmountFormatter.getInstance().format(bdSalary.toInt()).second
    }
}
