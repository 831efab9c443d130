package com.talvono.common.page.adapter

import adaptermodule.AdapterExtension
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import app.resources3.IdRes
import app.resources3.LayoutResourceIds
import com.talvono.library.utils.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.resources3.UrlConfig
import util.DisplayUtils

class NinePicJustShowAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(LayoutResourceIds.item_nine_pic),
    AdapterExtension {
    override fun convert(holder: BaseViewHolder, item: String) {
        val imageView = holder.getView<ImageView>(IdRes.ivPhoto)
        val llAdd = holder.getView<RelativeLayout>(IdRes.rlAdd)
        val llDelete = holder.getView<ImageView>(IdRes.ivDelete)
        // These views are reset on every bind because holders are reused. This adapter only
        // displays photos, so the add and delete controls stay hidden.
        llDelete.visibility = View.GONE
        llAdd.visibility = View.GONE
        imageView.visibility = View.VISIBLE
        // This also matches "https". Absolute URLs load unrounded; only relative paths get 8dp
        // corners.
        if (item.startsWith("http")) {
            ImageLoader.load(imageView, item)
        } else {
            // Relative paths are resolved against the configured base URL
            ImageLoader.loadRoundCorner(
                imageView,
                UrlConfig.getBaseUrl() + item,
                DisplayUtils.dp2px(context, 8.0)
            )
        }
    }

}
