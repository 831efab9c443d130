/*
 * Binds each CountryAgentEntity to an item_agent_member row: the entity name goes into tvName,
 * drawn underlined, and the row's list index goes into tvAgencyId.
 */
package com.talvono.mine.page.adapter.adent

import android.graphics.Paint
import android.widget.TextView
import com.talvono.mine.R
import com.talvono.mine.entity.agent.CountryAgentEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CountryAgentListAdapter : BaseQuickAdapter<CountryAgentEntity, BaseViewHolder>(R.layout.item_agent_member) {
    override fun convert(holder: BaseViewHolder, item: CountryAgentEntity) {
        val tvAgencyId = holder.getView<TextView>(R.id.tvAgencyId)
        val tvName = holder.getView<TextView>(R.id.tvName)
        val tvMember = holder.getView<TextView>(R.id.tvMember)
        val tvIncome = holder.getView<TextView>(R.id.tvIncome)

        tvName.apply {
            text=item.name
            paintFlags= Paint.UNDERLINE_TEXT_FLAG
        }
        // getItemPosition looks the item up in the adapter data by equality, so this shows a
        // zero-based index, for example 0 on the first row.
        tvAgencyId.text=getItemPosition(item).toString()

    }

}
