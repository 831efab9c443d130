/*
 * Renders one mall item per item_props_page_item cell: the background reflects the checkChoose
 * flag, and ivPic loads imgUrl through ImageLoader. LoadMoreModule lets the list page in more
 * items.
 */
package com.talvono.mine.page.adapter.adent

import android.widget.ImageView
import android.widget.LinearLayout
import com.talvono.mine.R
import app.ext.view.setBackgroundRes
import com.talvono.library.entity.VptMallEntity
import com.talvono.library.utils.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.module.LoadMoreModule

class HiPropsPageAdapter : BaseQuickAdapter<VptMallEntity, BaseViewHolder>(R.layout.item_props_page_item),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: VptMallEntity) {
        val ivPic = holder.getView<ImageView>(R.id.ivPic)
        val itemView = holder.getView<LinearLayout>(R.id.llItemView)
        // Both branches set a background because recycled holders keep the previous item's
        // drawable. A new selection shows only when this row is bound again.
        if (item.checkChoose) {
            itemView?.setBackgroundRes(R.drawable.bg_props_item_sel)
        } else {
            itemView?.setBackgroundRes(R.drawable.bg_props_item_nor)

        }
        ImageLoader.load(ivPic, item.imgUrl)

    }

}
