package com.talvono.mine.page.adapter.invitefriend

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.TextView

import com.talvono.library.utils.ImageLoader
import com.talvono.mine.entity.InviteFriendUserEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import app.billing.DateUtils
import app.resources2.R

/**
 * Reuses the recharge list layout but shows the nickname as plain title text with no highlight.
 * Unlike the other adapters, it does not implement LoadMoreModule.
 */
class InviteFriendRegisterAdapter : BaseQuickAdapter<InviteFriendUserEntity, BaseViewHolder>(
    R.layout.item_invite_friend_recharge_list
) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: InviteFriendUserEntity) {
        val ivAva = holder.getView<ImageView>(R.id.ivAva)
        val tvTitle = holder.getView<TextView>(R.id.tvTitle)
        val tvTime = holder.getView<TextView>(R.id.tvTime)
        val tvAward = holder.getView<TextView>(R.id.tvAward)
        ImageLoader.loadAvatar(ivAva, item.icon)
        tvTitle.text = item.nickname ?: ""
        // Uses the same time format as the recharge list; a null formatted value shows empty.
        tvTime.text = DateUtils.formatMillis(item.createTime ?: 0, "yyyy/MM/dd HH:mm:ss") ?: ""
        tvAward.text = "+${item.amount ?: 0}"
    }

}
