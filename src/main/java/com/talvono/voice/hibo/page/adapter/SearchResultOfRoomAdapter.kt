/*
 * Binds each room found by a search into a result row. The row shows the room cover in the avatar
 * view, the room name, the owner's number and the room's popularity on the right.
 */
package com.talvono.voice.hibo.page.adapter

import android.widget.TextView
import com.talvono.common.widget.VptHeadPicFrameMedalView
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.SearchRoomResultEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.module.LoadMoreModule

class SearchResultOfRoomAdapter :
    BaseQuickAdapter<SearchRoomResultEntity, BaseViewHolder>(R.layout.item_hi_search_room_result),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: SearchRoomResultEntity) {
        val vptAva = holder.getView<VptHeadPicFrameMedalView>(R.id.vptAva)
        val tvName = holder.getView<TextView>(R.id.tvName)
        val tvId = holder.getView<TextView>(R.id.tvId)
        val tvRight = holder.getView<TextView>(R.id.tvRight)
        // Popularity is shown as its plain string form with no formatting.
        tvRight.text = "${item.popularity}"

        val ivTopIcon = vptAva.ivTopIcon
        ImageLoader.loadAvatar(ivTopIcon, item.coverImg)

        tvName.text = item.roomName

        // A fixed ID: prefix goes before homeownerDreamNo, so 10086 reads ID:10086.
        tvId.text = "ID:${item.homeownerDreamNo}"

    }
}
