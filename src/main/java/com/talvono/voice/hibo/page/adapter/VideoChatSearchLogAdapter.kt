/*
 * Lists earlier search terms of the video chat search, one string per row, each shown just as
 * stored in the row's text view.
 */
package com.talvono.voice.hibo.page.adapter

import android.widget.TextView
import com.talvono.voice.hibo.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.module.LoadMoreModule

class VideoChatSearchLogAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_hi_video_chat_search_log),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: String) {
        val tvText = holder.getView<TextView>(R.id.tvText)
        tvText.text = item
    }
}
