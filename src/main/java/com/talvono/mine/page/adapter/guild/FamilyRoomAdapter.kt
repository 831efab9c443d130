package com.talvono.mine.page.adapter.guild

import android.widget.ImageView
import android.widget.TextView
import app.resources2.BackgroundIds
import app.resources2.LayoutIds
import app.resources2.ViewIds
import com.blankj.utilcode.util.h_2
import com.talvono.library.utils.ImageLoader
import com.talvono.mine.entity.FamilyRoomEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.module.LoadMoreModule

class FamilyRoomAdapter : BaseQuickAdapter<FamilyRoomEntity, BaseViewHolder>(LayoutIds.item_family_room),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: FamilyRoomEntity) {
        val ivAva = holder.getView<ImageView>(ViewIds.ivAva)
        val ivOnline = holder.getView<ImageView>(ViewIds.ivOnline)
        val tvRoomName = holder.getView<TextView>(ViewIds.tvRoomName)
        val tvID = holder.getView<TextView>(ViewIds.tvID)
        val tvStar = holder.getView<TextView>(ViewIds.tvStar)
        val tvHomeownerNickname = holder.getView<TextView>(ViewIds.tvHomeownerNickname)

        // The corner radius is h_2.c(2f) turned into a String and parsed back to Float.
        ImageLoader.loadRounded(ivAva, item.coverImg, (""+h_2.c(2f)).toFloat())
        // The online indicator is loaded as an animated resource on every bind, whatever the item.
        ImageLoader.load(ivOnline, BackgroundIds.ic_online)
        tvRoomName.text=item.roomName?:""
        // A null roomCode or popularity shows "0", and null names show as blank.
        tvID.text=(item.roomCode?:0).toString()
        tvStar.text=(item.popularity?:(0L)).toString()
        tvHomeownerNickname.text=item.homeownerNickname?:""
    }

}
