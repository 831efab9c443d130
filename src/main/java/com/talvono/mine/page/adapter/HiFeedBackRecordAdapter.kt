/*
 * Renders the user's feedback records in a paged list. Each row shows a reply status badge, the
 * submission time, a type label, the message and the email. Up to three rounded thumbnails come
 * from a comma-separated image string. All three image views are hidden first and shown again only
 * for URLs that exist, so recycled rows don't keep earlier thumbnails.
 */
package com.talvono.mine.page.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.billing.DateUtils
import com.talvono.mine.R
import app.resources2.StringIds
import com.blankj.utilcode.util.ConvertUtils
import com.talvono.library.utils.ImageLoader
import com.talvono.mine.entity.FeedBackRecordEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.module.LoadMoreModule

class HiFeedBackRecordAdapter :
    BaseQuickAdapter<FeedBackRecordEntity, BaseViewHolder>(R.layout.item_feedbacak_record),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: FeedBackRecordEntity) {
        val tvState: TextView = holder.getView(R.id.tvState)
        val tvTime: TextView = holder.getView(R.id.tvTime)
        val tvType: TextView = holder.getView(R.id.tvType)
        val tvContent: TextView = holder.getView(R.id.tvContent)
        val tvEmail: TextView = holder.getView(R.id.tvEmail)
        val llImage: LinearLayout = holder.getView(R.id.llImage)
        val image1: ImageView = holder.getView(R.id.image1)
        val image2: ImageView = holder.getView(R.id.image2)
        val image3: ImageView = holder.getView(R.id.image3)
        image1.visibility = View.GONE
        image2.visibility = View.GONE
        image3.visibility = View.GONE

        //反馈状态
        val status = item.status
        // Only a status of exactly 1 counts as replied; null or any other value gets the no-reply
        // text and background.
        if (status != null && status == 1) {
            tvState.text = context.getString(StringIds.feedback_replied)
            tvState.setBackgroundResource(R.drawable.bg_replied)
        } else {
            tvState.text = context.getString(StringIds.feedback_no_reply)
            tvState.setBackgroundResource(R.drawable.bg_no_reply)
        }
        //创建时间
        tvTime.text = DateUtils.formatMillis(item.createTime ?: 0, "yyyy-MM-dd HH:mm")

        //提交类型
        val type = item.type
        // Types 1 to 4 map to fixed English labels; null or any other value leaves tvType's text
        // unchanged.
        if (type != null && type == 1) {
            tvType.text = "Application problem"
        } else if (type != null && type == 2) {
            tvType.text = "Account problem"
        } else if (type != null && type == 3) {
            tvType.text = "Suggestion"
        } else if (type != null && type == 4) {
            tvType.text = "Other"
        }
        //详细内容
        tvContent.text = item.content ?: ""
        //邮箱
        tvEmail.text = item.email ?: ""

        val images = item.images
        // A null or empty string hides the whole image strip.
        if (images == null || images.isEmpty()) {
            llImage.visibility = View.GONE
        } else {
            llImage.visibility = View.VISIBLE
            // Splitting on commas maps the first three parts to image1, image2 and image3 in
            // order, so "a.png,b.png" fills image1 and image2 and leaves image3 hidden; parts
            // after the third are not shown.
            val images = images.split(",")
            if (images.isNotEmpty()) {
                image1.visibility = View.VISIBLE
                // The corner radius is 1dp converted to pixels, turned into a String and parsed
                // back to a Float.
                ImageLoader.loadRounded(image1, images[0], ("" + ConvertUtils.dp2px(1.0f)).toFloat())
            }
            if (images.size > 1) {
                image2.visibility = View.VISIBLE
                ImageLoader.loadRounded(image2, images[1], ("" + ConvertUtils.dp2px(1.0f)).toFloat())
            }
            if (images.size > 2) {
                image3.visibility = View.VISIBLE
                ImageLoader.loadRounded(image3, images[2], ("" + ConvertUtils.dp2px(1.0f)).toFloat())
            }
        }
    }
}
