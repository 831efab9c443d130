/*
 * Binds game tiles in a room game list, showing a rounded image and the game name for each entry;
 * the image source field depends on the game type.
 */
package com.talvono.voice.hibo.page.adapter

import android.widget.ImageView
import android.widget.TextView
import app.call.GameType
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.game.HiHomeGameEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class HiRoomGameAdapter :
    BaseQuickAdapter<HiHomeGameEntity, BaseViewHolder>(R.layout.item_room_game_list) {
    override fun convert(helper: BaseViewHolder, item: HiHomeGameEntity) {
        // The outer catch also covers view lookup, so a missing view id prints a stack trace
        // instead of crashing the list.
        try {
            val ivPic = helper.getView<ImageView>(R.id.ivPic)
            val tvName = helper.getView<TextView>(R.id.tvName)

            // Image loading has its own catch so that a failure there still lets the name be set
            // below.
            try {
                // For these game types the image comes from item.ids rather than item.imageUrl.
                // Both branches pass the same 8f to ImageLoader.loadRounded.
                when (item.companyId) {
                    GameType.FOODCAROUSEL.code,
                    GameType.GREEDY.code,
                    GameType.FRUIT_MACHINE.code,
                    GameType.LUDO.code,
                    GameType.TAROT.code,
                    -> {
                        ImageLoader.loadRounded(ivPic, item.ids, 8f)
                    }

                    else -> {
                        ImageLoader.loadRounded(ivPic, item.imageUrl, 8f)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }


            tvName.text = item.name
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
