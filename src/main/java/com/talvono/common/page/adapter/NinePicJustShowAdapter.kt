/*
 * Shows image strings in a read-only grid cell, hiding the add and delete controls of the shared
 * item layout. Full URLs load as they are; other strings are treated as paths on the configured
 * base URL.
 */
package com.talvono.common.page.adapter

import com.chad.library.adapter.base.module.LoadMoreModule
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.talvono.common.R
import com.talvono.library.utils.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import display.DisplayUtils
import app.resources3.UrlConfig

class NinePicJustShowAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_nine_pic),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: String) {
        val imageView = holder.getView<ImageView>(R.id.ivPhoto)
        val llAdd = holder.getView<RelativeLayout>(R.id.rlAdd)
        val llDelete = holder.getView<ImageView>(R.id.ivDelete)
        // These are reset on every bind because recycled holders may come from a layout state
        // where they were visible.
        llDelete.visibility = View.GONE
        llAdd.visibility = View.GONE
        imageView.visibility = View.VISIBLE
        // The "http" prefix also matches "https". Such URLs load without rounding; a path like
        // "img/a.jpg" becomes getBaseUrl() + "img/a.jpg" with 8dp rounded corners.
        if (item.startsWith("http")) {
            ImageLoader.load(imageView, item)
        } else {
            // Relative paths are resolved against the configured base URL
            ImageLoader.loadRounded(
                imageView,
                UrlConfig.getBaseUrl() + item,
                DisplayUtils.dp2px(context, 8.0)
            )
        }
    }

}
