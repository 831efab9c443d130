/*
 * Renders visitor rows with avatar, nickname and visit time formatted as "MM-dd HH:mm".
 * LoadMoreModule turns on the library's load-more support for this adapter; the caller decides
 * which pages to load.
 */
package com.talvono.mine.page.adapter

import android.widget.ImageView
import app.billing.DateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvono.library.utils.ImageLoader
import com.talvono.mine.R
import com.talvono.mine.entity.MyVisitorListEntity

class MyVisitorAdapter : BaseQuickAdapter<MyVisitorListEntity, BaseViewHolder>(R.layout.item_my_visitor), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: MyVisitorListEntity) {
        ImageLoader.loadAvatar(holder.getView<ImageView>(R.id.ivAva), item.icon)
        holder.setText(R.id.tvName, item.nickname ?: "")
        // A null visitTime is passed as 0 rather than left blank.
        holder.setText(R.id.tvTime, DateUtils.formatMillis(item.visitTime ?: 0, "MM-dd HH:mm"))
    }
}
