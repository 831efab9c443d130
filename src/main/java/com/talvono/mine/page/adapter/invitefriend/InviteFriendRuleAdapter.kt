/*
 * Binds invite rule rows: the description text plus an award, shown as a fixed value if positive,
 * otherwise as a percentage ratio, otherwise as 0.
 */
package com.talvono.mine.page.adapter.invitefriend

import android.annotation.SuppressLint
import android.widget.TextView

import com.talvono.mine.entity.HiInviteFriendRule
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import app.resources2.R

import com.chad.library.adapter.base.module.LoadMoreModule

class InviteFriendRuleAdapter : BaseQuickAdapter<HiInviteFriendRule, BaseViewHolder>(
    R.layout.item_invite_friend_rule_list
), LoadMoreModule {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: HiInviteFriendRule) {
        val tvDescription = holder.getView<TextView>(R.id.tvDescription)
        val tvAwardRatio = holder.getView<TextView>(R.id.tvAwardRatio)
        tvDescription.text = item.description ?: ""
        // A null awardValue throws at !!. awardRatio is read only when awardValue is 0 or less,
        // e.g. value 0 and ratio 5 show "5%".
        if(item.awardValue!! > 0){
            tvAwardRatio.text = item.awardValue.toString()
        }else if(item.awardRatio!! > 0){
            tvAwardRatio.text = "${item.awardRatio}%"
        }else{
            tvAwardRatio.text = "0"
        }
    }

}
