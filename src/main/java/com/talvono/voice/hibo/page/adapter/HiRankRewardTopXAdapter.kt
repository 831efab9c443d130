/*
 * Binds award rows for the week_rank_rank_topx_item layout, each a framed image with a quantity
 * label. rewardType picks the frame background from the RICH, CHARM and ROOM rank types. If the
 * award URL contains .svga, a one-shot SVGAImageView is added to the frame and
 * RankRewardSvgaCallback removes it when it finishes. Otherwise the URL is loaded into ivPic.
 */
package com.talvono.voice.hibo.page.adapter

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.vpt.VptRankRewardEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGACallback
import rank.RankType

class HiRankRewardTopXAdapter(var rewardType: Int)
    : BaseQuickAdapter<VptRankRewardEntity.AwardsDTO, BaseViewHolder>(R.layout.week_rank_rank_topx_item) {
    /**
     * Only onFinished acts, detaching the animation view from its frame; the other events are
     * no-ops.
     */
    class RankRewardSvgaCallback(private val frameLayout: FrameLayout,
                                 private val svgaImageView: SVGAImageView): SVGACallback {
        override fun onStep(index: Int, value: Double) {
        }

        override fun onFinished() {
            frameLayout.removeView(svgaImageView)
        }

        override fun onPause() {
        }

        override fun onRepeat() {
        }

    }
    override fun convert(helper: BaseViewHolder, item: VptRankRewardEntity.AwardsDTO) {
        try {
            val ivPic = helper.getView<ImageView>(R.id.ivPic)
            val tvContent = helper.getView<TextView>(R.id.tvContent)
            val flView = helper.getView<FrameLayout>(R.id.flView)

            // Any other rewardType value leaves the frame background untouched, so a recycled row
            // keeps its earlier one.
            if (rewardType == RankType.RICH.value()) {
                flView.setBackgroundResource(R.drawable.bg_rank_reward_topx_rich)
            } else if (rewardType == RankType.CHARM.value()) {
                flView.setBackgroundResource(R.drawable.bg_rank_reward_topx_charm)
            } else if (rewardType == RankType.ROOM.value()) {
                flView.setBackgroundResource(R.drawable.bg_rank_reward_topx_room)
            }

            val imgUrl = item.awardImgUrl
            // Iterating from the last child down keeps the indices valid while SVGAImageView
            // children from a previous bind are removed.
            for (i in flView.childCount - 1 downTo 0) {
                if (flView.getChildAt(i) is SVGAImageView) flView.removeViewAt(i)
            }
            if (imgUrl.contains(".svga")) {
                // A new view is added to flView on every bind. It is removed when playback
                // finishes or the row is rebound, and setLoops(1) makes it play once.
                val svgaImageView = SVGAImageView(context)
                flView.addView(svgaImageView)
                svgaImageView.setLoops(1)
                svgaImageView.setCallback(RankRewardSvgaCallback(flView, svgaImageView))
                try {
                    ImageLoader.loadSvga(svgaImageView, item.awardImgUrl)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            } else {
                ImageLoader.load(ivPic, item.awardImgUrl)
            }

            // An awardType of gold shows only awardNum, e.g. 300; any other or null type appends
            // days, e.g. 30 days.
            if (item.awardType.isNullOrEmpty().not() && item.awardType == "gold") {
                tvContent.text = "${item.awardNum}"
            } else {
                tvContent.text = "${item.awardNum} days"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
