package com.talvono.mine.page.adapter.guild

import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.h_2
import com.talvono.library.utils.ImageLoader
import com.talvono.mine.entity.GuildSearchEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import app.resources2.LayoutIds
import app.resources2.StringIds
import app.resources2.ViewIds

/**
 * Search result row for a guild, using the same agency-ID labelling as the application record
 * list.
 */
class GuildSearchAdapter : BaseQuickAdapter<GuildSearchEntity, BaseViewHolder>(LayoutIds.item_guild_search, null) {
    override fun convert(holder: BaseViewHolder, item: GuildSearchEntity) {
        val ivAva = holder.getView<ImageView>(ViewIds.ivAva)
        val tvName = holder.getView<TextView>(ViewIds.tvName)
        val tvGuildId = holder.getView<TextView>(ViewIds.tvGuildId)

        item.guildIcon?.let {
            ImageLoader.loadRounded(ivAva, it, (h_2.c(11f).toString() + "").toFloat())
        }
        item.guildName?.let {
            tvName.text = it
        }

        // A null guildId shows the bare label, so the field still reads as an ID.
        if (item.guildId == null) {
            tvGuildId.text = context.getString(StringIds.agency_id)
        } else {
            tvGuildId.text = context.getString(StringIds.agency_id)+item.guildId.toString()
        }

    }
}
