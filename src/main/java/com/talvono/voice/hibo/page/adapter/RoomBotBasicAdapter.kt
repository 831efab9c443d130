/*
 * Binds each room bot setting into a row with its name and an icon, where switch rows pick between
 * two drawables by their on or off state.
 */
package com.talvono.voice.hibo.page.adapter

import android.view.View
import android.widget.ImageView
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.room.HiRoomBotBasicEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.module.LoadMoreModule

class RoomBotBasicAdapter :
    BaseQuickAdapter<HiRoomBotBasicEntity, BaseViewHolder>(R.layout.item_room_bot_basic),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: HiRoomBotBasicEntity) {
        holder.setText(R.id.tvName, item.name)
        val ivIcon = holder.getView<ImageView>(R.id.ivIcon)
        // A switch row shows ids when isOpen is true and ids1 when it is false. Other rows always
        // use ids. The icon is made visible on both paths.
        if (item.isSwitchButton) {
            ivIcon.visibility = View.VISIBLE
            if (item.isOpen) {
                ivIcon.setBackgroundResource(item.ids)
            } else {
                ivIcon.setBackgroundResource(item.ids1)
            }
        } else {
            ivIcon.setBackgroundResource(item.ids)
            ivIcon.visibility = View.VISIBLE
        }
    }
}
