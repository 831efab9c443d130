/*
 * Binds recommended voice chat rooms to rows of item_recommend_room. Each row shows the room name,
 * the owner's avatar, the popularity and the synopsis. The cover is loaded with rounded corners
 * from either a full URL or a path joined to the image host.
 */
package com.talvono.voice.hibo.page.adapter.room

import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import app.resources3.UrlConfig
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.room.HiIndexVoiceChatRoomEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RecommendRoomAdapter : BaseQuickAdapter<HiIndexVoiceChatRoomEntity, BaseViewHolder>(R.layout.item_recommend_room) {
    override fun convert(holder: BaseViewHolder, item: HiIndexVoiceChatRoomEntity) {
        val ivCover: ImageView = holder.getView(R.id.ivCover)
        val ivAva: ImageView = holder.getView(R.id.ivAva)
        val tvNum: TextView = holder.getView(R.id.tvNum)
        val tvTheme: TextView = holder.getView(R.id.tvTheme)
        val tvDescription: TextView = holder.getView(R.id.tvDescription)

        tvTheme.setText(item.roomName ?: "")
        ImageLoader.loadAvatar(ivAva, item.homeownerIcon)
        // A null popularity is shown as "0"; null name and synopsis become empty text.
        tvNum.setText((item.popularity ?: 0).toString())
        tvDescription.setText(item.roomSynopsis ?: "")
        // Without a cover value the default rounded drawable is set directly and no load is
        // started.
        if (item.coverImg != null){
            // A value containing "http" anywhere is loaded as is. Anything else is appended to
            // UrlConfig.getImageBaseUrl().
            if (item.coverImg.contains("http")) {
                ImageLoader.loadRounded(
                    ivCover,
                    item.coverImg,
                    ("" + ConvertUtils.dp2px(3F)).toFloat(),
                    R.drawable.ic_default_round1
                )
            }else{
                // Relative paths are resolved against the image host
                ImageLoader.loadRounded(
                    ivCover,
                    UrlConfig.getImageBaseUrl() + item.coverImg,
                    ("" + ConvertUtils.dp2px(3F)).toFloat(),
                    R.drawable.ic_default_round1
                )
            }

        } else {
            ivCover.setImageResource(R.drawable.ic_default_round1)
        }

    }
}
