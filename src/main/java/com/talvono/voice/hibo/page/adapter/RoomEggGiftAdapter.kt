/*
 * Shows the prizes of an egg-smashing lottery game, one cell per prize, with its image loaded from
 * awardImgUrl.
 */
package com.talvono.voice.hibo.page.adapter

import android.widget.ImageView
import android.widget.TextView
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.HoRoomGameEggEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.module.LoadMoreModule

class RoomEggGiftAdapter(enabled: Boolean) :
    BaseQuickAdapter<HoRoomGameEggEntity.LotteryGamePrizeListDTO, BaseViewHolder>(R.layout.item_room_egg_gift),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: HoRoomGameEggEntity.LotteryGamePrizeListDTO) {
        val tvName = holder.getView<TextView>(R.id.tvName)
        val ivIcon = holder.getView<ImageView>(R.id.ivIcon)
        // The count gets an x prefix, so an awardNum of 3 reads x 3. The enabled constructor
        // argument plays no part in binding.
        tvName.text = "x ${item.awardNum}"
        ImageLoader.load(ivIcon, item.awardImgUrl)
    }
}
