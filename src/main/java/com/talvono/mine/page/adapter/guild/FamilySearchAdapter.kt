/*
 * Shows family search results from item_family_search: the guild icon with rounded corners, the
 * guild name and id, the member count against the level's member threshold, and the level icon.
 */
package com.talvono.mine.page.adapter.guild

import android.widget.ImageView
import android.widget.TextView
import com.talvono.mine.R
import com.blankj.utilcode.util.ConvertUtils
import com.talvono.library.utils.ImageLoader
import com.talvono.mine.entity.GuildSearchEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.module.LoadMoreModule

class FamilySearchAdapter : BaseQuickAdapter<GuildSearchEntity, BaseViewHolder>(R.layout.item_family_search),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: GuildSearchEntity) {
        val ivAva = holder.getView<ImageView>(R.id.ivAva)
        val tvFamilyName = holder.getView<TextView>(R.id.tvFamilyName)
        val tvName = holder.getView<TextView>(R.id.tvName)
        val tvNumber = holder.getView<TextView>(R.id.tvNumber)
        val tvLevel = holder.getView<TextView>(R.id.tvLevel)
        val ivLevel = holder.getView<ImageView>(R.id.ivLevel)
        // When guildIcon is null no load runs, and ivAva is left as it was.
        item.guildIcon?.let {
            ImageLoader.loadRounded(ivAva, it, (""+ConvertUtils.dp2px(2f)).toFloat())
        }
        tvFamilyName.text=item.guildName?:""
        tvName.text=(item.guildId?:0).toString()
        // This reads as current over maximum: 12 members at a threshold of 50 shows "12 / 50". A
        // missing levelVO gives "12 / 0".
        tvNumber.text=("${item.memberNum?:0} / ${item.levelVO?.thresholdMember?:0}")
        // A null levelVO passes a null icon to ImageLoader.load.
        ImageLoader.load(ivLevel, item.levelVO?.icon)
    }

}
