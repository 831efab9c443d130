/*
 * Shows BD income rows from item_invite_bd_list, with the first data item acting as a header. At
 * index 0 only llTitle is visible. Every later item shows llInfo filled with its nickname, agency
 * count and formatted income.
 */
package com.talvono.mine.page.adapter.adent

import android.graphics.Paint
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.config.CoinAmountFormatter
import com.talvono.mine.R
import com.talvono.mine.entity.income.BDIncomeEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class InviteBDListAdapter : BaseQuickAdapter<BDIncomeEntity, BaseViewHolder>(R.layout.item_invite_bd_list) {
    override fun convert(holder: BaseViewHolder, item: BDIncomeEntity) {
        val llTitle = holder.getView<LinearLayout>(R.id.llTitle)
        val llInfo = holder.getView<LinearLayout>(R.id.llInfo)
        val tvAgencyId = holder.getView<TextView>(R.id.tvAgencyId)
        val tvAgency = holder.getView<TextView>(R.id.tvAgency)
        val tvMember = holder.getView<TextView>(R.id.tvMember)

        // The check uses the item's index in the data, so the entity at index 0 never shows its
        // own nickname, agency or income.
        if (getItemPosition(item)==0){
            llTitle.visibility=View.VISIBLE
            llInfo.visibility=View.GONE
        }else{
            llTitle.visibility=View.GONE
            llInfo.visibility=View.VISIBLE
            // format returns a pair and only its second value is shown. A null income is formatted
            // as 0.
            tvMember.text = CoinAmountFormatter.getInstance().format(item.income?:0L).second
            tvAgencyId.apply {
                text=item.nickname?:""
                paintFlags= Paint.UNDERLINE_TEXT_FLAG
            }
            tvAgency.text=(item.agency?:0).toString()
        }
    }

}
