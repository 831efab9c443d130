/*
 * Shows the result of a box draw from a CrystalBurstRoomEntity passed in the arguments: a reward
 * icon and a days label when the draw succeeded, or a no-reward message otherwise. Closing the
 * dialog by any means reports back through the Int callback.
 */
package com.talvono.voice.hibo.page.dialog.room

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import callback.Callback
import com.talvono.library.base.BaseDialog
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogBoxAwardBinding
import com.talvono.voice.hibo.entity.room.CrystalBurstRoomEntity
import app.billing.clickWithTrigger as setOnSingleClick
import app.voice.room.RoomHelper

class HiBoxAwardDialog : BaseDialog<DialogBoxAwardBinding>() {

    override fun getLayoutId() = R.layout.dialog_box_award

    override fun initData() {
        crystal = arguments?.getParcelable(CRYSTAL)
        val url = crystal?.awardIcon ?: ""
        // A missing entity is treated as a failed draw, so only the no-reward text is shown and
        // the icon and title views are hidden.
        val result = crystal?.result ?: false
        val awardType = crystal?.awardType ?: 0
        val days = crystal?.awardNum ?: 0
        val tips =
            if (result) RoomHelper.getInstance().formatDaysLabel(
                awardType,
                days
            ) else getString(R.string.no_reward_received)
        binding.tvGift.visibility = if (result) View.VISIBLE else View.GONE
        binding.tvRewardTitle.visibility = if (result) View.VISIBLE else View.GONE
        // The type check comes first, so a type 8 award ignores awardIcon; for other types an
        // empty icon URL loads nothing into tvGift.
        when {
            // award type 8 shows the built-in gold box icon
            awardType == 8 -> ImageLoader.loadRounded(binding.tvGift, R.mipmap.icon_box_level_gold, 8f)
            url.isNotEmpty() -> ImageLoader.loadRounded(binding.tvGift, url, 8f)
        }
        binding.tvTips.text = tips
    }

    override fun initListeners() {
        binding.tvClose.setOnSingleClick { dismiss() }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Fires on every dismissal with the fixed value 0, whether or not a reward was shown.
        callback?.onSuccess(0)
    }

    private var callback: Callback<Int>? = null
    private var crystal: CrystalBurstRoomEntity? = null

    fun setCallback(callback: Callback<Int>) = this.also {
        this.callback = callback
    }

    companion object {
        fun newInstance(crystal: CrystalBurstRoomEntity): HiBoxAwardDialog {
            val dialog = HiBoxAwardDialog()
            val bundle = Bundle()
            bundle.putParcelable(CRYSTAL, crystal)
            dialog.arguments = bundle
            return dialog
        }

        private const val CRYSTAL = "CRYSTAL"
    }
}
