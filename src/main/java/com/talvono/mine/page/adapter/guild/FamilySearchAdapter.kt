package com.talvono.mine.page.adapter.guild

import android.widget.ImageView
import android.widget.TextView
import app.resources2.LayoutIds
import app.resources2.ViewIds
import com.blankj.utilcode.util.h_2
import com.talvono.library.utils.ImageLoader
import com.talvono.mine.entity.GuildSearchEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.module.LoadMoreModule

class FamilySearchAdapter : BaseQuickAdapter<GuildSearchEntity, BaseViewHolder>(LayoutIds.item_family_search),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: GuildSearchEntity) {
        val ivAva = holder.getView<ImageView>(ViewIds.ivAva)
        val tvFamilyName = holder.getView<TextView>(ViewIds.tvFamilyName)
        val tvName = holder.getView<TextView>(ViewIds.tvName)
        val tvNumber = holder.getView<TextView>(ViewIds.tvNumber)
        val tvLevel = holder.getView<TextView>(ViewIds.tvLevel)
        val ivLevel = holder.getView<ImageView>(ViewIds.ivLevel)
        // The avatar load runs only when guildIcon is non-null.
        item.guildIcon?.let {
            ImageLoader.loadRounded(ivAva, it, (""+h_2.c(2f)).toFloat())
        }
        tvFamilyName.text=item.guildName?:""
        tvName.text=(item.guildId?:0).toString()
        // Members against the level threshold, so 12 members with threshold 50 reads "12 / 50". A
        // missing count or levelVO shows 0 on that side.
        tvNumber.text=("${item.memberNum?:0} / ${item.levelVO?.thresholdMember?:0}")
        // A null levelVO passes a null icon to loadImage.
        ImageLoader.load(ivLevel, item.levelVO?.icon)
    }

}
