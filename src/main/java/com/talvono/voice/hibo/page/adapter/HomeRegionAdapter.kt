/*
 * Shows each region's name as the row title, using empty text when the name is null, and supports
 * load-more paging.
 */
package com.talvono.voice.hibo.page.adapter

import com.chad.library.adapter.base.module.LoadMoreModule
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.RegionEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class HomeRegionAdapter :
    BaseQuickAdapter<RegionEntity, BaseViewHolder>(R.layout.item_home_region),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: RegionEntity) {
        holder.setText(R.id.tvTitle, item.name ?: "")
    }
}
