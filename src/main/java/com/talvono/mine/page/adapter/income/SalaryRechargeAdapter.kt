/*
 * Binds recharge package tiles. Selection first sets the tile background and the default name
 * colour. One display mode is then chosen from the item's flags, checked in the order newUserOnly,
 * reChargeDC, freeSend and isMatchMode, with plain packages last. Only the first true flag
 * applies, and the special modes other than newUserOnly repaint the name colour that the selection
 * step set.
 */
package com.talvono.mine.page.adapter.income

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.ColorUtils
import com.talvono.common.entity.HiChargeEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import app.ext.view.setBackgroundRes
import app.ext.view.setTextColorValue
import app.resources2.R

import com.chad.library.adapter.base.module.LoadMoreModule

class SalaryRechargeAdapter : BaseQuickAdapter<HiChargeEntity, BaseViewHolder>(
    R.layout.item_salary_recharge
), LoadMoreModule {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: HiChargeEntity) {
        val llBg = holder.getView<LinearLayout>(R.id.llBg)
        val tvNickName = holder.getView<TextView>(R.id.tvNickName)
        val tvNum = holder.getView<TextView>(R.id.tvNum)
        val tvPrice = holder.getView<TextView>(R.id.tvPrice)

        if(item.isCheckChoose){
            llBg.setBackgroundRes(R.drawable.common_btn_theme2_bg_8dp)
            tvNickName.setTextColorValue(ColorUtils.getColor(R.color.white))
        }else{
            llBg.setBackgroundRes(R.drawable.bg_recharge_efe9f0_8)
            tvNickName.setTextColorValue(ColorUtils.getColor(R.color.black))
        }

        // Missing diamond count and price are written back into the entity itself as 0 and
        // 10000.0. This lets the later non-null assertions hold, and any other reader of the same
        // item sees these defaults.
        if (item.diamondNum == null) {
            item.diamondNum = 0
        }
        if (item.price == null) {
            item.price = 10000.0
        }

        // This is reset on each bind because the plain branch may have hidden the view on a
        // recycled row.
        tvNum.visibility = View.VISIBLE
        if (item.newUserOnly) {
            tvNum.text = context.getString(R.string.new_user_only)
            tvPrice.text = item.price!!.toInt().toString()
            // The shown count includes the bonus, e.g. diamondNum 500 and giveDiamondNum 50 give
            // 550.
            tvNickName.text = (item.diamondNum!! + (item.giveDiamondNum ?: 0)).toString()
        } else if (item.reChargeDC) {
            tvNickName.text = context.getString(R.string.more)
            tvNum.text = context.getString(R.string.large_discount)
            tvNickName.setTextColorValue(ColorUtils.getColor(R.color.color_8D67E8))
            tvPrice.text = context.getString(R.string.go)
        } else if (item.freeSend) {
            tvNickName.text = context.getString(R.string.free_coins)
            tvNum.text = "+ " + item.diamondNum.toString()
            tvNickName.setTextColorValue(ColorUtils.getColor(R.color.color_8D67E8))
            tvPrice.text = context.getString(R.string.get)
        } else if (item.isMatchMode) {// 匹配模式
            tvNickName.text = "Random"
            tvNum.text = "Match"
            tvNickName.setTextColorValue(ColorUtils.getColor(R.color.color_E8C896))
            tvPrice.text = "Go"
        } else {
            tvNickName.text = item.diamondNum.toString()
            // The bonus label appears only when a non-zero bonus exists; INVISIBLE still keeps the
            // view's space in the layout.
            if (item.giveDiamondNum != null && item.giveDiamondNum != 0) {
                tvNum.text = "+" + item.giveDiamondNum.toString()
                tvNum.visibility = View.VISIBLE
            } else {
                tvNum.text = ""
                tvNum.visibility = View.INVISIBLE
            }
            // toInt truncates, so a price of 99.9 shows as 99.
            tvPrice.text = item.price!!.toInt().toString()
        }
    }
}
