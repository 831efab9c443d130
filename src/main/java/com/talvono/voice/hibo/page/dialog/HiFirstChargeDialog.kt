/*
 * Shows a reward dialog with up to five slots, each an icon and a quantity label, plus a button
 * that opens the purse screen and a close button. newInstance stores the entity list in the
 * arguments under "info". initView gathers the five icon views and five label views, wires both
 * clicks, reads the list back and calls bindGiftViews. That method fills slot i from entry i and
 * leaves unused slots as the layout defines them.
 */
package com.talvono.voice.hibo.page.dialog

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import app.billing.clickWithTrigger
import com.talvono.library.base.BaseDialog
import com.talvono.library.utils.ImageLoader
import com.talvono.mine.page.activity.HiPurseActivity
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogHiFirstChargeBinding
import com.talvono.voice.hibo.entity.FirstChargeGiftEntity

/**
 * 首充礼包弹窗
 */
class HiFirstChargeDialog : BaseDialog<DialogHiFirstChargeBinding>() {

    var giftList: ArrayList<FirstChargeGiftEntity>? = null
    var giftIconViews = arrayListOf<ImageView>()
    var giftNameViews = arrayListOf<TextView>()

    override fun getLayoutId(): Int = R.layout.dialog_hi_first_charge

    override fun initView() {
        // Both lists must be added in the same slot order, because bindGiftViews uses one index
        // for both, so entry i lands in icon i and label i.
        giftIconViews.add(binding.ivGift1)
        giftIconViews.add(binding.ivGift2)
        giftIconViews.add(binding.ivGift3)
        giftIconViews.add(binding.ivGift4)
        giftIconViews.add(binding.ivGift5)
        giftNameViews.add(binding.tvGiftName1)
        giftNameViews.add(binding.tvGiftName2)
        giftNameViews.add(binding.tvGiftName3)
        giftNameViews.add(binding.tvGiftName4)
        giftNameViews.add(binding.tvGiftName5)

        binding.tvStart.clickWithTrigger {
            // If the dialog is no longer attached to an activity, the tap does nothing and the
            // dialog stays open.
            activity?.let {
                HiPurseActivity.start(it)
                dismiss()
            }

        }

        binding.ivClose.clickWithTrigger {
            dismiss()
        }

        // This key must match the one in newInstance; a missing or null list leaves giftList null
        // and skips binding.
        giftList = arguments?.getParcelableArrayList("info")
        bindGiftViews()
    }

    fun bindGiftViews() {
        giftList?.let {
            val tmpGiftList = arrayListOf<FirstChargeGiftEntity>()
            // The list is capped at five because there are only five view slots; a sixth entry
            // would index past the view lists.
            if (it.size > 5) {
                tmpGiftList.addAll(it.subList(0, 5))
            } else {
                tmpGiftList.addAll(it)
            }
            var i = 0
            for (e in tmpGiftList) {
                val iconV = giftIconViews[i]
                val nameV = giftNameViews[i]
                ImageLoader.load(iconV, e.awardIcon)
                // Types 7, 8 and 9 show a bare count; for example, awardNum 3 with type 2 gives "*
                // 3 d", while type 8 gives "* 3".
                if (e.awardType == 7 || e.awardType == 8 || e.awardType == 9 ){
                    nameV.text ="* ${e.awardNum}"
                } else {
                    nameV.text ="* ${e.awardNum} d"
                }
                i ++
            }
        }
    }

    override fun onAfterInit() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(list : ArrayList<FirstChargeGiftEntity>? ) =
            HiFirstChargeDialog().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("info", list)
                }
            }
    }

}
