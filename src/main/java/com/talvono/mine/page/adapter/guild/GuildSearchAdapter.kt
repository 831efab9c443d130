/*
 * Fills each guild search result row with a rounded guild icon, the guild name, and an agency ID
 * line that has the localized label in front.
 */
package com.talvono.mine.page.adapter.guild

import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.ConvertUtils
import com.talvono.library.utils.ImageLoader
import com.talvono.mine.entity.GuildSearchEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import com.talvono.mine.R
import app.resources2.StringIds

class GuildSearchAdapter : BaseQuickAdapter<GuildSearchEntity, BaseViewHolder>(R.layout.item_guild_search, null) {
    override fun convert(holder: BaseViewHolder, item: GuildSearchEntity) {
        val ivAva = holder.getView<ImageView>(R.id.ivAva)
        val tvName = holder.getView<TextView>(R.id.tvName)
        val tvGuildId = holder.getView<TextView>(R.id.tvGuildId)

        item.guildIcon?.let {
            // Here the corner radius is 11dp converted to pixels, which makes the icon much
            // rounder than the 2dp radius in the record list.
            ImageLoader.loadRounded(ivAva, it, (ConvertUtils.dp2px(11f).toString() + "").toFloat())
        }
        item.guildName?.let {
            tvName.text = it
        }

        // A null guildId leaves only the label. Otherwise the id is appended with no separator.
        if (item.guildId == null) {
            tvGuildId.text = context.getString(StringIds.agency_id)
        } else {
            tvGuildId.text = context.getString(StringIds.agency_id)+item.guildId.toString()
        }

    }
}
