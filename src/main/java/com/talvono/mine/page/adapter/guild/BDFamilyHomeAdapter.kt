/*
 * Binds paged BD member rows from item_bd_family_home: the nickname, dreamNo prefixed with "ID:",
 * agentSalary formatted as a coin amount, and the avatar loaded from userIcon.
 */
package com.talvono.mine.page.adapter.guild

import android.widget.ImageView
import android.widget.TextView
import app.config.CoinAmountFormatter
import com.talvono.mine.R
import com.talvono.library.utils.ImageLoader
import com.talvono.mine.entity.BDMemberDetailEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.module.LoadMoreModule

class BDFamilyHomeAdapter : BaseQuickAdapter<BDMemberDetailEntity, BaseViewHolder>(R.layout.item_bd_family_home),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: BDMemberDetailEntity) {
        val tvUserName = holder.getView<TextView>(R.id.tvUserName)
        val tvIncome = holder.getView<TextView>(R.id.tvIncome)
        val tvID = holder.getView<TextView>(R.id.tvID)
        val ivAva = holder.getView<ImageView>(R.id.ivAva)
        tvUserName.text=item.nickName?:""
        // A null dreamNo shows as "ID:0".
        tvID.text="ID:${item.dreamNo?:0}"
        // agentSalary falls back to 0 when null and goes through toInt() before formatting. Only
        // the second value of the returned pair is displayed.
        tvIncome.text=CoinAmountFormatter.getInstance().format((item.agentSalary?:0).toInt()).second
        ImageLoader.loadAvatar(ivAva, item.userIcon)
    }

}
