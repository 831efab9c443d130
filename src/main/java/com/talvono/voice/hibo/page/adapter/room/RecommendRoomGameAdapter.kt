/*
 * Shows each recommended game as one image in item_recommend_game. convert binds no other fields
 * and only passes the item's ids value to ImageLoader.load for the ivBig view.
 */
package com.talvono.voice.hibo.page.adapter.room

import android.widget.ImageView
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.RecommendGamesEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RecommendRoomGameAdapter : BaseQuickAdapter<RecommendGamesEntity, BaseViewHolder>(R.layout.item_recommend_game) {
    override fun convert(holder: BaseViewHolder, item: RecommendGamesEntity) {
        val ivBanner = holder.getView<ImageView>(R.id.ivBig)
        ImageLoader.load(ivBanner,item.ids)
    }
}
