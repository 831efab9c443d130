/*
 * Binds each entry of a photo grid into one cell that shows either a picture with a delete button
 * or an add placeholder. An entry whose index is -1 is the placeholder, and any other index shows
 * the image at item.url. Each branch sets the visibility of all three views, so a recycled cell
 * never shows both states at once.
 */
package com.talvono.voice.hibo.page.adapter

import android.view.View
import android.widget.RelativeLayout
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.NinePicEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import display.DisplayUtils
import com.chad.library.adapter.base.module.LoadMoreModule

class NinePicAdapter :
    BaseQuickAdapter<NinePicEntity, BaseViewHolder>(R.layout.item_nine_pic),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: NinePicEntity) {
        val ivPhoto = holder.getView<ShapeableImageView>(R.id.ivPhoto)
        val rlAdd = holder.getView<RelativeLayout>(R.id.rlAdd)
        val ivDelete = holder.getView<ShapeableImageView>(R.id.ivDelete)
        if (item.index == -1) {   //+号图片
            ivPhoto.visibility = View.GONE
            ivDelete.visibility = View.GONE
            rlAdd.visibility = View.VISIBLE
        } else {
            ivPhoto.visibility = View.VISIBLE
            ivDelete.visibility = View.VISIBLE
            rlAdd.visibility = View.GONE
            // The corner radius is 8 dp turned into pixels for the current screen density.
            ImageLoader.loadRounded(ivPhoto, item.url, DisplayUtils.dp2px(context, 8.0))
        }
    }
}
