/*
 * Shows each string in the list as one log line in its own row, and supports load-more paging.
 */
package com.talvono.voice.hibo.page.adapter

import android.widget.TextView
import com.chad.library.adapter.base.module.LoadMoreModule
import com.talvono.voice.hibo.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class HoTestSmashEggLogAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_room_smash_log),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: String) {
        val tvLog = holder.getView<TextView>(R.id.tvLog)
        tvLog.text = item
    }
}
