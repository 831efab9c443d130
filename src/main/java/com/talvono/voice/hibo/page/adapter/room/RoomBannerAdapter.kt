/*
 * Supplies the pages of a room banner carousel. onCreateHolder builds each page in code as a bare
 * ImageView, with no layout inflated. onBindView then loads that entry's imageUrl into it.
 */
package com.talvono.voice.hibo.page.adapter.room

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.entity.HoRoomBannerEntity
import com.youth.banner.adapter.BannerAdapter

class RoomBannerAdapter(mData: ArrayList<HoRoomBannerEntity>) :
    BannerAdapter<HoRoomBannerEntity, RoomBannerAdapter.BannerViewHolder>(mData) {

    override fun onBindView(holder: BannerViewHolder, data: HoRoomBannerEntity, position: Int, size: Int) {
        ImageLoader.load(holder.imageView, data.imageUrl)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        // The view fills its parent and is center-cropped, so images of any aspect ratio cover the
        // whole banner page.
        val imageView = ImageView(parent.context)
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return BannerViewHolder(imageView)
    }

    /**
     * The holder keeps a typed reference to the ImageView, so onBindView can load into it without
     * looking the view up.
     */
    inner class BannerViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)
}
