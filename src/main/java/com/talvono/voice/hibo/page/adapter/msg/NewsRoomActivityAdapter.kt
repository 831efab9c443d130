/*
 * Binds room activities to rows of item_news_room_activity in a list that can load more pages.
 * Each item is either a placeholder, marked by a negative actId, or a real activity. convert first
 * hides every optional view, then shows only the views that fit the item's kind. Placeholders get
 * a fixed cover and either a "more" or an "add" control. Real activities get a theme, description,
 * subscriber count and a rounded banner image.
 */
package com.talvono.voice.hibo.page.adapter.msg

import com.chad.library.adapter.base.module.LoadMoreModule
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.talvono.common.entity.HiRoomActEntity
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class NewsRoomActivityAdapter :
    BaseQuickAdapter<HiRoomActEntity, BaseViewHolder>(R.layout.item_news_room_activity),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: HiRoomActEntity) {
        val ivFemale: ImageView = holder.getView(R.id.ivFemale)
        val ivCover: ImageView = holder.getView(R.id.ivCover)
        val tvTheme: TextView = holder.getView(R.id.tvTheme)
        val tvDescription: TextView = holder.getView(R.id.tvDescription)
        val tvAdd: TextView = holder.getView(R.id.tvAdd)
        val tvNum: TextView = holder.getView(R.id.tvNum)

        val llTheme: LinearLayout = holder.getView(R.id.llTheme)
        val llMore: LinearLayout = holder.getView(R.id.llMore)
        val llNum: LinearLayout = holder.getView(R.id.llNum)
        // Holders are reused, so every optional view starts hidden here and each branch below
        // turns on only its own views.
        llTheme.visibility = View.GONE
        llMore.visibility = View.GONE
        tvAdd.visibility = View.GONE
        ivFemale.visibility = View.GONE
        llNum.visibility = View.GONE

        // Negative ids mark placeholder items ("more" or "add") rather than real activities
        if (item.actId < 0) {
            ivCover.setImageResource(R.mipmap.ic_msg_add_room_activity)
            // Only actId -1001 shows the "more" block; any other negative id, for example -1,
            // shows the add label. Both placeholder kinds share the same add-activity cover.
            if (item.actId == -1001L){
                llMore.visibility = View.VISIBLE
            }else{
                tvAdd.visibility = View.VISIBLE
            }

        }else{
            // Real activities show the theme block, the subscriber count block and the female
            // icon, none of which appear on placeholders.
            llTheme.visibility = View.VISIBLE
            llNum.visibility = View.VISIBLE
            ivFemale.visibility = View.VISIBLE
            tvTheme.setText(item.title ?: "")
            tvDescription.setText(item.intro ?: "")
            tvNum.setText(item.subscribeNum.toString())
            // The cover uses rounded corners sized by ConvertUtils.dp2px(3F), with ic_default_round1 as the
            // placeholder.
            ImageLoader.loadRounded(
                ivCover,
                item.bannerUrl,
                ("" + ConvertUtils.dp2px(3F)).toFloat(),
                R.drawable.ic_default_round1
            )
        }
    }
}
