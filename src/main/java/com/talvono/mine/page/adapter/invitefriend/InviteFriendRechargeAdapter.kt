/*
 * Binds invite-friend recharge rows with an avatar, a title built from a string resource around
 * the recharge amount, a fixed-pattern time and a plus-prefixed award. highlightNumber formats the
 * resource with the amount. It colours only the first occurrence of the amount's digits and paints
 * the text before and after them white.
 */
package com.talvono.mine.page.adapter.invitefriend

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView

import com.talvono.library.utils.ImageLoader
import com.talvono.mine.entity.InviteFriendUserEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import app.billing.DateUtils
import app.resources2.R

import com.chad.library.adapter.base.module.LoadMoreModule

class InviteFriendRechargeAdapter : BaseQuickAdapter<InviteFriendUserEntity, BaseViewHolder>(
    R.layout.item_invite_friend_recharge_list
), LoadMoreModule {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: InviteFriendUserEntity) {
        val ivAva = holder.getView<ImageView>(R.id.ivAva)
        val tvTitle = holder.getView<TextView>(R.id.tvTitle)
        val tvTime = holder.getView<TextView>(R.id.tvTime)
        val tvAward = holder.getView<TextView>(R.id.tvAward)
        ImageLoader.loadAvatar(ivAva, item.icon)

        highlightNumber(tvTitle, item.rechargeAmount ?: 0)
        // A null result from formatMillis becomes an empty string.
        tvTime.text = DateUtils.formatMillis(item.createTime ?: 0, "yyyy/MM/dd HH:mm:ss") ?: ""
        tvAward.text = "+${item.amount ?: 0}"
    }

    /**
     * Reads the template through the adapter's context and always assigns textView.text, either as
     * a spanned string or as plain text.
     */
    fun highlightNumber(textView: TextView, number: Long) {
        val fullText = context.getString(R.string.invite_friend_recharge_gold)
        val formattedText = String.format(fullText, number.toString())
        val numberString = number.toString()
        val spannableString = SpannableString(formattedText)

        // 找到数字的子串位置
        val startIndex = formattedText.indexOf(numberString)
        // Example: formatted text "ab100cd" with number 100 gives start 2 and end 5. When start is
        // -1, this value is never used.
        val endIndex = startIndex + numberString.length

        if (startIndex != -1) {
            // 设置数字为黄色
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#FDED5F")),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // 设置其他文字为白色
            if (startIndex > 0) {
                // These guards skip zero-length spans when the number sits at the very start or
                // end; for example, start 0 needs no leading white span.
                spannableString.setSpan(
                    ForegroundColorSpan(Color.WHITE),
                    0,
                    startIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            if (endIndex < formattedText.length) {
                spannableString.setSpan(
                    ForegroundColorSpan(Color.WHITE),
                    endIndex,
                    formattedText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // The spanned text replaces the view's text, and the view's own text colour is not
            // changed on this path.
            textView.text = spannableString
        } else {
            // 如果找不到数字，将整个文本设置为白色
            textView.setTextColor(Color.WHITE)
            textView.text = formattedText
        }
    }
}
