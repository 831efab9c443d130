package com.talvono.mine.page.adapter.adent

import android.widget.ImageView
import android.widget.LinearLayout
import app.ext.view.setBackgroundRes
import app.resources2.BackgroundIds
import app.resources2.LayoutIds
import app.resources2.ViewIds
import com.talvono.library.entity.VptMallEntity
import com.talvono.library.utils.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.module.LoadMoreModule

/**
 * Prop grid item whose checkChoose flag picks the selected or normal frame.
 */
class HiPropsPageAdapter : BaseQuickAdapter<VptMallEntity, BaseViewHolder>(LayoutIds.item_props_page_item),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: VptMallEntity) {
        val ivPic = holder.getView<ImageView>(ViewIds.ivPic)
        val itemView = holder.getView<LinearLayout>(ViewIds.llItemView)
        // Both branches set a background so a recycled row never keeps another item's selected
        // look.
        if (item.checkChoose) {
            itemView?.setBackgroundRes(BackgroundIds.bg_props_item_sel)
        } else {
            itemView?.setBackgroundRes(BackgroundIds.bg_props_item_nor)

        }
        // The image loads on every bind, whatever the selection state.
        ImageLoader.load(ivPic, item.imgUrl)

    }

}
