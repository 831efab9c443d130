/*
 * Binds one payment-channel row: a selected or normal drawable for the radio button, a brand icon
 * for the channel, and the channel name as text. The icon comes from a fixed check order: the
 * literal channel names, then the localized Google Play and HUAWEI strings, then the item's own
 * icon.
 */
package com.talvono.common.page.adapter

import com.chad.library.adapter.base.module.LoadMoreModule
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ext.view.setBackgroundRes
import app.resources3.DrawableIds
import com.talvono.common.R
import app.resources3.StringResources
import com.talvono.common.entity.PaymentChannelEntity
import com.talvono.library.utils.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class HiPayMethodsAdapter :
    BaseQuickAdapter<PaymentChannelEntity, BaseViewHolder>(R.layout.item_pay_methods),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: PaymentChannelEntity) {
        val tvName = holder.getView<TextView>(R.id.tvName)
        val ivButton = holder.getView<ImageView>(R.id.ivButton)
        val ivIcon = holder.getView<ImageView>(R.id.ivIcon)
        // The background is set on every bind because holders are recycled, so a reused row must
        // not keep the previous item's state.
        if (item.isSelected) {
            ivButton.setBackgroundRes(com.talvono.common.R.drawable.ho_pay_methods_sel)
        } else {
            ivButton.setBackgroundRes(com.talvono.common.R.drawable.ho_pay_methods_nor)
        }
        // The first match wins, so payTargetOrgIcon is only used for channels that match none of
        // the four names.
        if (item.paymentChannel == "DUKPAY") {
            ivIcon.visibility = View.VISIBLE
            ImageLoader.load(ivIcon, DrawableIds.icon_recharge_dukpay)
        } else if (item.paymentChannel == "SGATE") {
            ivIcon.visibility = View.VISIBLE
            ImageLoader.load(ivIcon, DrawableIds.icon_recharge_sgate)
        } else if (item.paymentChannel == context.getString(StringResources.Google_Play)) {
            ivIcon.visibility = View.VISIBLE
            ImageLoader.load(ivIcon, DrawableIds.icon_recharge_google)
        } else if (item.paymentChannel == context.getString(StringResources.HUAWEI)) {
            ivIcon.visibility = View.VISIBLE
            ImageLoader.load(ivIcon, DrawableIds.icon_recharge_huawei)
        } else if (item.payTargetOrgIcon != null) {
            ivIcon.visibility = View.VISIBLE
            ImageLoader.load(ivIcon, item.payTargetOrgIcon)
        } else {
            // INVISIBLE keeps the icon's space in the layout. Every branch sets visibility, so a
            // recycled row that was hidden before shows its icon again.
            ivIcon.visibility = View.INVISIBLE
        }
        tvName.text = item.paymentChannel
    }

}
