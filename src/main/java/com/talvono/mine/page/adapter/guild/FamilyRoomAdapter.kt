/*
 * Binds paged family room rows from item_family_room. The cover loads with small rounded corners
 * and a fixed online icon is shown. Room name, room code, popularity and owner nickname fill the
 * text views, shown blank or as 0 when missing.
 */
package com.talvono.mine.page.adapter.guild

import android.widget.ImageView
import android.widget.TextView
import com.talvono.mine.R
import com.blankj.utilcode.util.ConvertUtils
import com.talvono.library.utils.ImageLoader
import com.talvono.mine.entity.FamilyRoomEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.module.LoadMoreModule

class FamilyRoomAdapter : BaseQuickAdapter<FamilyRoomEntity, BaseViewHolder>(R.layout.item_family_room),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: FamilyRoomEntity) {
        val ivAva = holder.getView<ImageView>(R.id.ivAva)
        val ivOnline = holder.getView<ImageView>(R.id.ivOnline)
        val tvRoomName = holder.getView<TextView>(R.id.tvRoomName)
        val tvID = holder.getView<TextView>(R.id.tvID)
        val tvStar = holder.getView<TextView>(R.id.tvStar)
        val tvHomeownerNickname = holder.getView<TextView>(R.id.tvHomeownerNickname)

        // The corner radius is ConvertUtils.dp2px(2f) turned into a String and parsed back to Float.
        ImageLoader.loadRounded(ivAva, item.coverImg, (""+ConvertUtils.dp2px(2f)).toFloat())
        // The online indicator is drawn on every row, whatever the entity holds.
        ImageLoader.load(ivOnline, R.drawable.ic_online)
        tvRoomName.text=item.roomName?:""
        tvID.text=(item.roomCode?:0).toString()
        // A null popularity falls back to a Long zero and prints as 0.
        tvStar.text=(item.popularity?:(0L)).toString()
        tvHomeownerNickname.text=item.homeownerNickname?:""
    }

}
