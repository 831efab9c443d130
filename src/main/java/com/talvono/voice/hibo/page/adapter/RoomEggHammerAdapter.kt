/*
 * Draws the hammer choices of the egg-smashing game. Each cell shows a hammer icon with
 * executeTimes as its label, and isChoose sets the colors. A chosen cell gets an orange background
 * with white text, and any other cell gets a gray background with a fixed hex text color.
 */
package com.talvono.voice.hibo.page.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ext.view.setBackgroundRes
import com.blankj.utilcode.util.ColorUtils
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.HoRoomGameEggEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.module.LoadMoreModule

class RoomEggHammerAdapter :
    BaseQuickAdapter<HoRoomGameEggEntity.LotteryGameSkuListDTO, BaseViewHolder>(R.layout.item_room_egg_hammer),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: HoRoomGameEggEntity.LotteryGameSkuListDTO) {
        val tvNum = holder.getView<TextView>(R.id.tvNum)
        val ivHammer = holder.getView<ImageView>(R.id.ivHammer)
        val llHammer = holder.getView<LinearLayout>(R.id.llHammer)
        // The count goes in through a string template, so an executeTimes of 10 reads 10.
        tvNum.text = "${item.executeTimes}"
        if (item.isChoose) {
            llHammer.setBackgroundRes(R.mipmap.btn_bg_hammer_orange)
            // Both branches set the same hammer drawable, so only the background and text color
            // tell the states apart.
            ivHammer.setBackgroundRes(R.mipmap.icon_ho_shallow_hammer_smash_egg)
            tvNum.setTextColor(ColorUtils.getColor(R.color.white))
        } else {
            llHammer.setBackgroundRes(R.mipmap.btn_bg_hammer_gray)
            ivHammer.setBackgroundRes(R.mipmap.icon_ho_shallow_hammer_smash_egg)
            tvNum.setTextColor(Color.parseColor("#C93A00"))
        }
    }
}
