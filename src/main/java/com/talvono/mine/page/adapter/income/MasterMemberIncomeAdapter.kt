/*
 * Binds member income rows. The item at index 0 of the data shows only the title layout. Each
 * later item hides it and fills in name, balance, income and salary, showing a null name as empty
 * and null numbers as 0.
 */
package com.talvono.mine.page.adapter.income

import android.graphics.Paint
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.talvono.mine.entity.income.CrystalIncomeEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import app.resources2.R

import com.chad.library.adapter.base.module.LoadMoreModule

class MasterMemberIncomeAdapter : BaseQuickAdapter<CrystalIncomeEntity, BaseViewHolder>(
    R.layout.item_member_income
), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: CrystalIncomeEntity) {
        val tvName = holder.getView<TextView>(R.id.tvName)
        val tvBalance = holder.getView<TextView>(R.id.tvBalance)
        val tvIncome = holder.getView<TextView>(R.id.tvIncome)
        val tvSalary = holder.getView<TextView>(R.id.tvSalary)
        val llTitle = holder.getView<LinearLayout>(R.id.llTitle)
        val llInfo = holder.getView<LinearLayout>(R.id.llInfo)

        // The first item is the header row
        val pos = getItemPosition(item)
        when (pos) {
            0 -> {
                llTitle.visibility = View.VISIBLE
                llInfo.visibility = View.GONE
            }
            else -> {
                llTitle.visibility = View.GONE
                llInfo.visibility = View.VISIBLE
                // Plain assignment makes underline the only paint flag on the view, rather than
                // adding it to the flags already set.
                tvName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                tvName.text = item.nickname ?: ""
                tvBalance.text = (item.balanceNum ?: 0).toString()
                tvIncome.text = (item.income ?: 0).toString()
                tvSalary.text = (item.salaryReceived ?: 0).toString()
            }
        }
    }
}
