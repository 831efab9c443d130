/*
 * Renders the messages of one feedback thread as a paged timeline. Each row shows a time and HTML
 * content, with the content's remote images loaded through HtmlHttpImageGetter. Two dashed lines
 * link the rows: line1 is hidden on the first row and line2 on the last.
 */
package com.talvono.mine.page.adapter

import android.view.View
import android.widget.TextView
import app.billing.DateUtils
import com.talvono.mine.R
import com.talvono.library.widget.VerticalDashedLineView
import com.talvono.mine.entity.FeedBackRecordDetailEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.sufficientlysecure.htmltextview.HtmlTextView
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter
import com.chad.library.adapter.base.module.LoadMoreModule

class HiFeedBackRecordDetailAdapter :
    BaseQuickAdapter<FeedBackRecordDetailEntity, BaseViewHolder>(R.layout.item_feedbacak_record_detail),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: FeedBackRecordDetailEntity) {
        val line1: VerticalDashedLineView = holder.getView(R.id.line1)
        val line2: VerticalDashedLineView = holder.getView(R.id.line2)
        val tvTime: TextView = holder.getView(R.id.tvTime)
        val tvContent: HtmlTextView = holder.getView(R.id.tvContent)
        //创建时间
        tvTime.text = DateUtils.formatMillis(item.createTime ?: 0, "yyyy-MM-dd HH:mm")
        //内容
        tvContent.setHtml(item.content ?: "", HtmlHttpImageGetter(tvContent))

        // With one item both lines are hidden. Otherwise, with three items, row 0 hides line1, row
        // 2 hides line2 and row 1 shows both. INVISIBLE keeps the space of a hidden line in the
        // layout.
        if (data.size == 1) {
            line1.visibility = View.INVISIBLE
            line2.visibility = View.INVISIBLE
        } else {
            if (getItemPosition(item) == 0) {
                line1.visibility = View.INVISIBLE
            } else {
                line1.visibility = View.VISIBLE
            }
            if (getItemPosition(item) == data.size - 1) {
                line2.visibility = View.INVISIBLE
            } else {
                line2.visibility = View.VISIBLE
            }
        }
    }
}
