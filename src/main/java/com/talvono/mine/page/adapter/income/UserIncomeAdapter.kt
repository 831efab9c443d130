/*
 * Binds crystal income records into rows showing a label, the formatted creation time, the change
 * amount and a coloured status. listType is read on every bind to pick the label and the wording
 * for state 1. A null id, nickname, time, amount or state falls back to 0.
 */
package com.talvono.mine.page.adapter.income

import android.widget.TextView

import com.blankj.utilcode.util.ColorUtils
import com.talvono.mine.entity.income.CrystalInfoEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import app.ext.view.setTextColorValue
import app.billing.DateUtils
import app.resources2.R

import com.chad.library.adapter.base.module.LoadMoreModule

/**
 * A listType of 1 switches to the nickname and "Salary_paid" wording. Any other value,
 * including null, shows the id and "Approved".
 */
class UserIncomeAdapter(var listType:Int? = 0) : BaseQuickAdapter<CrystalInfoEntity, BaseViewHolder>(
    R.layout.item_anchor_record
), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: CrystalInfoEntity) {
        val tvType = holder.getView<TextView>(R.id.tvType)
        val tvState = holder.getView<TextView>(R.id.tvState)
        val tvDate = holder.getView<TextView>(R.id.tvDate)
        val tvIncome = holder.getView<TextView>(R.id.tvIncome)

        // Because listType is a var, assigning it later changes only rows bound afterwards.
        if(listType == null || listType != 1) {
            tvType.text = (item.id ?: 0L).toString()
        }else{
            // A null nickname is shown as the text 0, not as an empty string.
            tvType.text = (item.nickname ?: 0).toString()
        }
        tvDate.text = DateUtils.formatMinute(item.createTime ?: 0)
        tvIncome.text = (item.changeNum ?: 0).toString()

        // A null state counts as 0 (Pending). A state outside 0 to 3 matches no branch, so neither
        // text nor colour is set.
        when (item.state ?: 0) {
            0 -> {
                tvState.text = context.getString(R.string.Pending)
                tvState.setTextColorValue(ColorUtils.getColor(R.color.color_EE9400))
            }
            1 -> {
                if(listType == null || listType != 1) {
                    tvState.text = context.getString(R.string.Approved)
                }else{
                    tvState.text = context.getString(R.string.Salary_paid)
                }
                tvState.setTextColorValue(ColorUtils.getColor(R.color.color_0CD0A8))
            }
            2 -> {
                tvState.text = context.getString(R.string.rejected)
                tvState.setTextColorValue(ColorUtils.getColor(R.color.color_FF0000))
            }
            3 -> {
                tvState.text = context.getString(R.string.Timed_out)
                tvState.setTextColorValue(ColorUtils.getColor(R.color.color_666666))
            }
        }
    }
}
