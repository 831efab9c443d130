/*
 * Fills each row of a paged record log with a date, a type, a state and an amount. The layout of
 * the columns depends on recordType and transferScope, which are passed in at construction. Both
 * are mutable, and convert reads them on every bind, so a change affects only rows bound after it.
 * Each bind first resets the three text columns and the state colour, and then one branch fills
 * them in. LoadMoreModule adds BaseQuickAdapter's load-more paging.
 */
package com.talvono.mine.page.adapter.income

import android.widget.TextView

import com.blankj.utilcode.util.ColorUtils
import com.talvono.mine.entity.income.RecordLogV2Entity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import com.talvono.mine.R
import app.ext.view.setTextColorValue
import app.resources2.StringIds

import app.billing.DateUtils

import com.chad.library.adapter.base.module.LoadMoreModule

/**
 * recordType 1 shows the source user and the remarks. Types 2 and 3 show recharge and transfer
 * entries with identical logic. Any other value leaves every column blank except the date.
 * transferScope picks the transfer label: 1 for BD, 2 for Country, and anything else for agent.
 */
class AnchorRecordAdapter(var recordType: Int, var transferScope: Int) : BaseQuickAdapter<RecordLogV2Entity, BaseViewHolder>(R.layout.item_anchor_record, null), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: RecordLogV2Entity) {
        val tvType = holder.getView<TextView>(R.id.tvType)
        val tvState = holder.getView<TextView>(R.id.tvState)
        val tvDate = holder.getView<TextView>(R.id.tvDate)
        val tvIncome = holder.getView<TextView>(R.id.tvIncome)

        // createTime is a numeric string, and null is treated as "0". A string that is not a
        // number makes toLong throw NumberFormatException.
        tvDate.text = DateUtils.formatMinute((item.createTime ?: "0").toLong())
        // The columns are cleared and the default colour is restored before branching. Any path
        // that sets nothing, such as an unknown recordType, another changeType or an unknown
        // status code, therefore shows blanks rather than values left in a reused holder.
        tvType.text = ""
        tvState.text = ""
        tvIncome.text = ""
        tvState.setTextColorValue(ColorUtils.getColor(R.color.color_333333))

        when (recordType) {
            1 -> {
                // For type 1, tvType holds the user_id label, tvState holds sourceDreamNo (0 when
                // null), and tvIncome holds the remarks as text.
                tvType.text = context.getString(StringIds.user_id)
                tvState.text = (item.sourceDreamNo ?: 0).toString()
                tvIncome.text = item.remarks ?: ""
                tvState.setTextColorValue(ColorUtils.getColor(R.color.color_333333))
            }
            2 -> {
                // changeType 61 is a recharge, and its remarks are shown as they are. Change types
                // other than 61 and 62 leave the three columns blank.
                if (item.changeType == 61) {
                    tvType.text = context.getString(StringIds.recharge) //充值
                    tvState.text = item.remarks ?: ""
                    tvIncome.text = (item.changeNum ?: 0).toString()
                    tvState.setTextColorValue(ColorUtils.getColor(R.color.color_333333))
                } else if (item.changeType == 62) {//转账
                    // The transfer label comes from the constructor's transferScope, not from the
                    // item, so every transfer row in one list gets the same label.
                    when (transferScope) {
                        1 -> {
                            tvType.text = context.getString(StringIds.Transfer_BD)
                        }
                        2 -> {
                            tvType.text = context.getString(StringIds.Transfer_Country)
                        }
                        else -> {
                            tvType.text = context.getString(StringIds.Transfer_agent)
                        }
                    }
                    // The transfer amount is shown as the raw number, and null is shown as 0.
                    tvIncome.text = (item.changeNum ?: 0).toString()
                    // For transfers, remarks carries a status code: "0" pending, "1" approved, "2"
                    // rejected, "3" timed out, each with its own colour. Null or any other string
                    // leaves tvState blank in the default colour.
                    item.remarks?.let {
                        when (it) {
                            "0" -> {
                                tvState.text = context.getString(StringIds.Pending)
                                tvState.setTextColorValue(ColorUtils.getColor(R.color.color_EE9400))

                            }

                            "1" -> {
                                tvState.text = context.getString(StringIds.Approved)
                                tvState.setTextColorValue(ColorUtils.getColor(R.color.color_0CD0A8))

                            }

                            "2" -> {
                                tvState.text = context.getString(StringIds.rejected)
                                tvState.setTextColorValue(ColorUtils.getColor(R.color.color_FF0000))

                            }

                            "3" -> {
                                tvState.text = context.getString(StringIds.Timed_out)
                                tvState.setTextColorValue(ColorUtils.getColor(R.color.color_666666))

                            }
                        }
                    }
                }
            }
            // This branch repeats the type 2 branch line for line, so a change to one usually
            // needs the same change in the other.
            3 -> {
                if (item.changeType == 61) {
                    tvType.text = context.getString(StringIds.recharge) //充值
                    tvState.text = item.remarks ?: ""
                    tvIncome.text = (item.changeNum ?: 0).toString()
                    tvState.setTextColorValue(ColorUtils.getColor(R.color.color_333333))
                } else if (item.changeType == 62) {//转账
                    when (transferScope) {
                        1 -> {
                            tvType.text = context.getString(StringIds.Transfer_BD)
                        }
                        2 -> {
                            tvType.text = context.getString(StringIds.Transfer_Country)
                        }
                        else -> {
                            tvType.text = context.getString(StringIds.Transfer_agent)
                        }
                    }
                    tvIncome.text = (item.changeNum ?: 0).toString()
                    // The same status codes apply here: "0" pending, "1" approved, "2" rejected
                    // and "3" timed out. Any other string, or null, leaves the state blank.
                    item.remarks?.let {
                        when (it) {
                            "0" -> {
                                tvState.text = context.getString(StringIds.Pending)
                                tvState.setTextColorValue(ColorUtils.getColor(R.color.color_EE9400))
                            }

                            "1" -> {
                                tvState.text = context.getString(StringIds.Approved)
                                tvState.setTextColorValue(ColorUtils.getColor(R.color.color_0CD0A8))

                            }

                            "2" -> {
                                tvState.text = context.getString(StringIds.rejected)
                                tvState.setTextColorValue(ColorUtils.getColor(R.color.color_FF0000))

                            }

                            "3" -> {
                                tvState.text = context.getString(StringIds.Timed_out)
                                tvState.setTextColorValue(ColorUtils.getColor(R.color.color_666666))

                            }
                        }
                    }
                }
            }
        }
    }

}
