package com.talvono.mine.page.adapter.income

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import app.config.AreaManager
import app.config.CoinAmountFormatter

import com.talvono.library.utils.ImageLoader
import com.talvono.mine.entity.income.RecycleCoinEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import app.resources2.LayoutIds
import app.resources2.ViewIds

class ChargingIncomeAdapter : BaseQuickAdapter<RecycleCoinEntity, BaseViewHolder>(LayoutIds.item_charging_list, null) {
    override fun convert(holder: BaseViewHolder, item: RecycleCoinEntity) {
        val ivAva = holder.getView<ImageView>(ViewIds.ivAva)
        val tvName = holder.getView<TextView>(ViewIds.tvName)
        val ivCountryIcon = holder.getView<ImageView>(ViewIds.ivCountryIcon)
        val tvNum = holder.getView<TextView>(ViewIds.tvNum)
        val tvId = holder.getView<TextView>(ViewIds.tvId)
        val tvGmvOfSeven = holder.getView<TextView>(ViewIds.tvGmvOfSeven)
        val tvGmvOfTotal = holder.getView<TextView>(ViewIds.tvGmvOfTotal)
        val tvDate = holder.getView<TextView>(ViewIds.tvDate)
        val tvTotalDiamond = holder.getView<TextView>(ViewIds.tvTotalDiamond)
        val tvTotalOrder = holder.getView<TextView>(ViewIds.tvTotalOrder)
        val tvSuccessRate = holder.getView<TextView>(ViewIds.tvSuccessRate)
        val tvNotice = holder.getView<TextView>(ViewIds.tvNotice)
        val llRecycle = holder.getView<LinearLayout>(ViewIds.llRecycle)
        val ivOfficialFlag = holder.getView<ImageView>(ViewIds.ivOfficialFlag)

        // Only officialFlag 1 shows the badge. Null and other values hide it.
        if (item.officialFlag == 1) {
            ivOfficialFlag.visibility = View.VISIBLE
        } else {
            ivOfficialFlag.visibility = View.GONE
        }

        // The recycle block shows only for supplierLevel 1.
        if (item.supplierLevel == 1) {
            llRecycle.visibility = View.VISIBLE
        } else {
            llRecycle.visibility = View.GONE
        }

        tvId.text = "id: ${item.dreamNo}"
        tvNotice.text = item.notice ?: ""
        // GMV is bucketed: below 10000 is "<10k$", 10000 to 49999 is ">10k$", 50000 to 99999 is
        // ">50k$", and 100000 or more is ">100k$". For example, 49999 gives ">10k$" and null
        // counts as below 10k.
        item.gmvOfSeven?.let {
            if (it < 10000L) {
                tvGmvOfSeven.text = "<10k$"
            } else if (it < 50000L) {
                tvGmvOfSeven.text = ">10k$"
            } else if (it < 100000L) {
                tvGmvOfSeven.text = ">50k$"
            } else {
                tvGmvOfSeven.text = ">100k$"
            }
        } ?: run {
            tvGmvOfSeven.text = "<10k$"
        }

        item.gmvOfTotal?.let {
            if (it < 10000L) {
                tvGmvOfTotal.text = "<10k$"
            } else if (it < 50000L) {
                tvGmvOfTotal.text = ">10k$"
            } else if (it < 100000L) {
                tvGmvOfTotal.text = ">50k$"
            } else {
                tvGmvOfTotal.text = ">100k$"
            }
        } ?: run {
            tvGmvOfTotal.text = "<10k$"
        }
        item.date?.let {
            tvDate.text = it
        } ?: run {
            tvDate.text = ""
        }

        // A null totalDiamond, or a null formatter value, both fall back to "0".
        tvTotalDiamond.text = item.totalDiamond?.let {
            CoinAmountFormatter.getInstance().format(it.toLong()).second as String? ?: "0"
        } ?: run { "0" }

        tvTotalOrder.text = item.totalOrder?.let {
            CoinAmountFormatter.getInstance().format(it.toLong()).second as String? ?: "0"
        } ?: run { "0" }

        // successRate arrives already formatted, and null shows "0%".
        item.successRate?.let {
            tvSuccessRate.text = it
        } ?: run {
            tvSuccessRate.text = "0%"
        }

        ImageLoader.loadAvatar(ivAva, item.icon)
        tvName.text = item.nickname ?: ""

        // A null country code is looked up as an empty string. With no match the flag view is left
        // as it is.
        val area = AreaManager.getInstance().getArea(item.realCountryCode ?: "")
        area?.let { entity ->
            ImageLoader.load(ivCountryIcon, entity.icon)
        }

        // A null balance counts as 0. 1000000 or more shows ">1m", so exactly 1000000 gives ">1m".
        if ((item.balanceAmount ?: 0L) >= 1000000) {
            tvNum.text = ">1m"
        } else {
            tvNum.text = "<1m"
        }
    }
}
