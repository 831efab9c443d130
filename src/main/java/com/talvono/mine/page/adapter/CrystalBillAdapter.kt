/*
 * Renders crystal balance records: each row shows a signed, coloured amount, a title picked from
 * the record's numeric changeType and a time formatted to the minute. An extra ID line appears
 * only for the coin seller codes.
 */
package com.talvono.mine.page.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.TextView
import app.billing.DateUtils
import com.talvono.mine.R
import com.talvono.mine.entity.CrystalRecordEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CrystalBillAdapter :
    BaseQuickAdapter<CrystalRecordEntity, BaseViewHolder>(R.layout.item_crystal_bill) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: CrystalRecordEntity) {
        val tvTitle = holder.getView<TextView>(R.id.tvTitle)
        val tvTime = holder.getView<TextView>(R.id.tvTime)
        val tvId = holder.getView<TextView>(R.id.tvId)
        val tvAmount = holder.getView<TextView>(R.id.tvAmount)
        // Hidden on every bind so a recycled row keeps no ID; only codes 46 and 47 turn it back
        // on.
        tvId.visibility = View.GONE
        val changeType = item.changeType ?: 0
        val changeNum = item.changeNum ?: 0L
        val from = item.sourceDreamNo ?: 0L
        // Positive amounts get a leading plus and red text; zero and negatives print as they are
        // in grey, so 50 shows "+50", -30 shows "-30" and 0 shows "0".
        when {
            (changeNum > 0) -> {
                tvAmount.setText("+$changeNum")
                tvAmount.setTextColor(Color.parseColor("#FF0000"))
            }
            else -> {
                tvAmount.setText(changeNum.toString())
                tvAmount.setTextColor(Color.parseColor("#666666"))
            }
        }

        // Any code not listed sets an empty title, which clears text a recycled row may still
        // hold.
        when (changeType) {
            67 -> tvTitle.text = "Approved"//审核通过
            66 -> tvTitle.text = "Rejected"//审核驳回
            62 -> {
                // For code 62 the sign of changeNum picks the label: a positive amount names
                // sourceDreamNo as a host, and anything else names it as an agent.
                if (changeNum > 0) {
                    tvTitle.text = "Host ID : $from"
                } else {
                    tvTitle.text = "Agent ID : $from"
                }
            }
            // 充值
            61 -> tvTitle.text = "Recharge"
            // 收礼
            7 -> tvTitle.text = "Receiving Gifts"
            57 -> tvTitle.text = "Official withdraw"
            // 卖币商
            46, 47 -> {
                tvTitle.text = "Coins Seller"
                tvId.visibility = View.VISIBLE
                tvId.text = "$from"
            }
            // 工资结算
            49 -> {
                tvTitle.text = "Salary settlement"
            }
            else -> tvTitle.text = ""
        }
        // createTime arrives as text; a null value becomes "0", and toLong throws
        // NumberFormatException for text that is not a whole number.
        val createTime = (item.createTime ?: "0").toLong()
        tvTime.text = DateUtils.formatMinute(createTime)
    }
}
