/*
 * Binds room theme background cells: a cell marked isAdd shows only the add image and label, while
 * every other cell shows its rounded background, an in-use mark and an in-review label.
 */
package com.talvono.voice.hibo.page.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.module.LoadMoreModule
import com.talvono.common.entity.HiThemeBgEntity
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class HiRoomPicBgAdapter :
    BaseQuickAdapter<HiThemeBgEntity, BaseViewHolder>(R.layout.item_ho_room_pic_bg),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: HiThemeBgEntity) {
        val ivBg = holder.getView<ImageView>(R.id.ivBg)
        val ivChoose = holder.getView<ImageView>(R.id.ivChoose)
        val tvInReview = holder.getView<TextView>(R.id.tvInReview)
        // tvAdd is visible only on the add cell and hidden on every other cell.
        holder.setGone(R.id.tvAdd, !item.isAdd)
        if (item.isAdd) {
            ivBg.setBackgroundResource(R.mipmap.ic_add_room_theme)
            tvInReview.visibility = View.GONE
            ivChoose.visibility = View.GONE
            // Returning early keeps the add cell free of the use and review indicators.
            return
        }

        ImageLoader.loadRounded(ivBg, item.imageUrl, 5f)
        // A null isUse is treated like 0 and hides the mark; any non-zero value shows it.
        item.isUse?.let {
            if (it == 0) {//是否使用 0 未使用
                ivChoose.visibility = View.GONE
            } else {
                ivChoose.visibility = View.VISIBLE
            }
        } ?: let {
            ivChoose.visibility = View.GONE
        }
        //审核状态 0 待审核
        if (item.reviewStatus == 0) {
            tvInReview.visibility = View.VISIBLE
        } else {
            // Any review status other than 0 hides the label.
            tvInReview.visibility = View.GONE
        }
    }
}
