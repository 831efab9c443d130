/*
 * Offers two unlock choices and a cancel button, all of which dismiss the dialog. The caller
 * registers a Callback<Int> through setCallback before showing, and each unlock button reports its
 * own code to that callback.
 */
package com.talvono.voice.hibo.page.dialog

import android.os.Bundle
import callback.Callback
import app.billing.clickWithTrigger
import com.talvono.library.base.BaseDialog
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogHiRoomDealUnlockMicBinding

class HiRoomDealUnLockMicDialog : BaseDialog<DialogHiRoomDealUnlockMicBinding>() {

    private var unlockCallback: Callback<Int>? = null

    companion object {
        fun newInstance(): HiRoomDealUnLockMicDialog {
            return HiRoomDealUnLockMicDialog().apply {
                arguments = Bundle().apply {
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_hi_room_deal_unlock_mic
    }

    override fun initView() {
        // Reports 2 here and 200 for tvUnLockAll. The caller tells the choices apart only by these
        // values, so changing one means changing the handler too.
        binding.tvUnLocked.clickWithTrigger {
            unlockCallback?.onSuccess(2)
            dismiss()
        }
        binding.tvUnLockAll.clickWithTrigger {
            unlockCallback?.onSuccess(200)
            dismiss()
        }
        binding.tvCancel.clickWithTrigger {
            dismiss()
        }
    }

    override fun initData() {
    }

    /**
     * Returns this so the call can be chained after newInstance. If it is never called, the
     * buttons still close the dialog but report nothing.
     */
    fun setCallback(callback: Callback<Int>): HiRoomDealUnLockMicDialog {
        this.unlockCallback = callback
        return this
    }
}
