/*
 * Lists settlement records in item_family_settlement_record rows. Each row shows its createTime
 * through DateUtils.formatLong and its diamondNum, and LoadMoreModule handles paging.
 */
package com.talvono.mine.page.adapter.guild

import android.widget.TextView
import app.billing.DateUtils
import com.talvono.mine.R
import com.talvono.mine.entity.FamilySalaryListEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.module.LoadMoreModule

class FamilySettlementRecordAdapter : BaseQuickAdapter<FamilySalaryListEntity, BaseViewHolder>(R.layout.item_family_settlement_record),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: FamilySalaryListEntity) {
        val tvTime = holder.getView<TextView>(R.id.tvTime)
        val tvTotalNum1 = holder.getView<TextView>(R.id.tvTotalNum1)
        // A null createTime is formatted as time 0 instead of being left blank. A null diamondNum
        // shows 0.
        tvTime.text=DateUtils.formatLong(item.createTime?:0)
        tvTotalNum1.text=(item.diamondNum?:0).toString()
    }

}
