/*
 * Renders one withdrawal record: the labelled amount and time, a status text, and a cancel button
 * that is visible only for status 0; OfficialWithdrawalRecordActivity handles clicks on that
 * button.
 */
package com.talvono.mine.page.activity.withdraw.adapter

import android.view.View
import app.billing.DateUtils
import app.config.CoinAmountFormatter
import app.resources2.StringIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvono.mine.R
import com.talvono.mine.entity.OfficialWithdrawalRecordEntity

/**
 * Status 0 is under review and can still be cancelled, 1 passed, 2 rejected, any other value
 * cancelled.
 */
class OfficialWithdrawalRecordAdapter : BaseQuickAdapter<OfficialWithdrawalRecordEntity, BaseViewHolder>(R.layout.item_official_withdrawal_record) {

    override fun convert(holder: BaseViewHolder, item: OfficialWithdrawalRecordEntity) {
        // The label and ": " come before the formatter's second component; a null amount is
        // formatted as 0L.
        holder.setText(R.id.tvAmount, context.getString(StringIds.official_withdrawal_amount) + ": " + CoinAmountFormatter.getInstance().format(item.amount ?: 0L).second)
        holder.setText(R.id.tvTime, context.getString(StringIds.official_withdrawal_time) + ": " + DateUtils.formatLong(item.createTime ?: 0L))
        // A null status fails every branch and falls into else, so it shows the cancelled text.
        holder.setText(R.id.tvStatus, context.getString(when (item.status) {
            0 -> StringIds.item_under_review
            1 -> StringIds.item_passed
            2 -> StringIds.item_rejected
            else -> StringIds.cancelled
        }))
        // Visibility is set in both directions on every bind because rows are recycled; otherwise
        // a row reused from a status-0 record would keep its button. A null status hides it.
        holder.getView<View>(R.id.tvCancel).visibility = if (item.status == 0) View.VISIBLE else View.GONE
    }
}
