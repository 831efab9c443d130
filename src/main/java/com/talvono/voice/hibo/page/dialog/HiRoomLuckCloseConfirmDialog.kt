/*
 * Two-button confirmation dialog. Confirm reports true to the Callback<Boolean> set through
 * setCallback and then dismisses, while cancel only dismisses. The caller therefore never receives
 * false.
 */
package com.talvono.voice.hibo.page.dialog

import callback.Callback
import app.billing.clickWithTrigger
import com.talvono.library.base.BaseDialog
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogRoomLuckyCloseComfirmBinding

class HiRoomLuckCloseConfirmDialog : BaseDialog<DialogRoomLuckyCloseComfirmBinding>() {

    private var callback: Callback<Boolean>? = null

    companion object {
        fun newInstance(): HiRoomLuckCloseConfirmDialog {
            return HiRoomLuckCloseConfirmDialog().apply {
            }
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.dialog_room_lucky_close_comfirm
    }

    override fun initView() {
        binding.btnConfirm.clickWithTrigger {
            callback?.onSuccess(true)
            dismiss()
        }
        binding.btnCancel.clickWithTrigger {
            dismiss()
        }
    }

    override fun initData() {
    }


    /**
     * Returns this so the call can be chained after newInstance. If it is never called, confirm
     * just closes the dialog.
     */
    fun setCallback(callback: Callback<Boolean>): HiRoomLuckCloseConfirmDialog {
        this.callback = callback
        return this
    }

}
