/*
 * Lists recharge packages from HiChargeEntity in item_recharge_agency cells. The entry whose
 * isCheckChoose is true gets a themed background and white count text. All others get a light
 * background and black text.
 */
package com.talvono.mine.page.adapter.adent

import android.annotation.SuppressLint
import android.widget.LinearLayout
import android.widget.TextView
import com.talvono.mine.R
import app.ext.view.setBackgroundRes
import app.ext.view.setTextColorValue
import com.blankj.utilcode.util.ColorUtils
import com.talvono.common.entity.HiChargeEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RechargeAgencyAdapter : BaseQuickAdapter<HiChargeEntity, BaseViewHolder>(R.layout.item_recharge_agency) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: HiChargeEntity) {
        val itemView = holder.getView<LinearLayout>(R.id.llItemView)
        val tvNumber = holder.getView<TextView>(R.id.tvNumber)
        val tvPrice = holder.getView<TextView>(R.id.tvPrice)
        // Both branches reset the background and the text color so that recycled cells do not keep
        // the selected look.
        if (item.isCheckChoose){
            itemView?.setBackgroundRes(R.drawable.common_btn_theme2_bg_8dp)
            tvNumber?.setTextColorValue(ColorUtils.getColor(R.color.white))
        }else{
            itemView?.setBackgroundRes(R.drawable.bg_recharge_efe9f0_8)
            tvNumber?.setTextColorValue(ColorUtils.getColor(R.color.black))
        }
        tvNumber.text=item.diamondNum.toString()
        // The template puts a literal dollar sign before price, so a price of 9.99 reads $9.99.
        tvPrice.text="${"$"}${item.price}"
    }

}
