/*
 * Fills each row of a recharge supplier list. Most figures are shown as coarse bands or formatted
 * strings, not exact raw values. The row shows an official badge and a recycle section driven by
 * flags, GMV bands for seven days and in total, formatted diamond and order totals, a success
 * rate, the avatar, name and country flag, and a balance band. Every nullable field has a fixed
 * fallback, so each view is written on every bind.
 */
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

import com.talvono.mine.R

class ChargingIncomeAdapter : BaseQuickAdapter<RecycleCoinEntity, BaseViewHolder>(R.layout.item_charging_list, null) {
    override fun convert(holder: BaseViewHolder, item: RecycleCoinEntity) {
        val ivAva = holder.getView<ImageView>(R.id.ivAva)
        val tvName = holder.getView<TextView>(R.id.tvName)
        val ivCountryIcon = holder.getView<ImageView>(R.id.ivCountryIcon)
        val tvNum = holder.getView<TextView>(R.id.tvNum)
        val tvId = holder.getView<TextView>(R.id.tvId)
        val tvGmvOfSeven = holder.getView<TextView>(R.id.tvGmvOfSeven)
        val tvGmvOfTotal = holder.getView<TextView>(R.id.tvGmvOfTotal)
        val tvDate = holder.getView<TextView>(R.id.tvDate)
        val tvTotalDiamond = holder.getView<TextView>(R.id.tvTotalDiamond)
        val tvTotalOrder = holder.getView<TextView>(R.id.tvTotalOrder)
        val tvSuccessRate = holder.getView<TextView>(R.id.tvSuccessRate)
        val tvNotice = holder.getView<TextView>(R.id.tvNotice)
        val llRecycle = holder.getView<LinearLayout>(R.id.llRecycle)
        val ivOfficialFlag = holder.getView<ImageView>(R.id.ivOfficialFlag)

        // Only officialFlag 1 shows the badge. Null and every other value hide it.
        if (item.officialFlag == 1) {
            ivOfficialFlag.visibility = View.VISIBLE
        } else {
            ivOfficialFlag.visibility = View.GONE
        }

        // The recycle section shows only when supplierLevel is 1.
        if (item.supplierLevel == 1) {
            llRecycle.visibility = View.VISIBLE
        } else {
            llRecycle.visibility = View.GONE
        }

        // dreamNo is put into the string as is, so a null value would print the word "null".
        tvId.text = "id: ${item.dreamNo}"
        tvNotice.text = item.notice ?: ""
        // The seven-day GMV is shown as a band: below 10000 is "<10k$", 10000 to 49999 is ">10k$",
        // 50000 to 99999 is ">50k$", and 100000 or more is ">100k$". For example, 75000 shows
        // ">50k$". A null value shows the lowest band.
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

        // The total GMV uses the same bands and the same null fallback as the seven-day figure.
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

        // A null totalDiamond falls back to "0".
        tvTotalDiamond.text = item.totalDiamond?.let {
            CoinAmountFormatter.getInstance().format(it).second
        } ?: run { "0" }

        // The order total goes through the coin amount formatter too, and null shows "0".
        tvTotalOrder.text = item.totalOrder?.let {
            CoinAmountFormatter.getInstance().format(it).second
        } ?: run { "0" }

        // successRate comes already formatted as text and is shown as is. Only null is replaced,
        // with "0%".
        item.successRate?.let {
            tvSuccessRate.text = it
        } ?: run {
            tvSuccessRate.text = "0%"
        }

        ImageLoader.loadAvatar(ivAva, item.icon)
        tvName.text = item.nickname ?: ""

        // A null country code is looked up as an empty string. With no match the flag view is
        // cleared.
        val area = AreaManager.getInstance().getArea(item.realCountryCode ?: "")
        area?.let { entity ->
            ImageLoader.load(ivCountryIcon, entity.icon)
        }
        if (area == null) {
            ivCountryIcon.setImageDrawable(null)
        }

        // The balance is shown as a two-way band with the threshold at 1000000. For example,
        // 999999 shows "<1m" and 1000000 shows ">1m". A null balance counts as 0.
        if ((item.balanceAmount ?: 0L) >= 1000000) {
            tvNum.text = ">1m"
        } else {
            tvNum.text = "<1m"
        }
    }
}
