/*
 * Confirmation dialog that shows the coin price to unlock a CP or friend and reports the user's
 * choice to the result callback as true or false before dismissing.
 */
package com.talvono.voice.hibo.page.dialog

import android.os.Bundle
import callback.Callback
import com.talvono.library.base.BaseDialog
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogHiUnlockCpBinding

/**
 * 解锁 CP / 好友：显示所需金币，确认后由调用方发起支付
 */
class HiUnlockCpDialog : BaseDialog<DialogHiUnlockCpBinding>() {
    private var resultCallback: Callback<Boolean>? = null

    companion object {
        @JvmStatic
        fun newInstance(price: Int, cpType: Int): HiUnlockCpDialog {
            return HiUnlockCpDialog().apply {
                arguments = Bundle().apply {
                    putInt("price", price)
                    putInt("cpType", cpType)
                }
            }
        }
    }

    fun setResultCallback(callback: Callback<Boolean>): HiUnlockCpDialog {
        resultCallback = callback
        return this
    }

    override fun getLayoutId(): Int = R.layout.dialog_hi_unlock_cp

    override fun initView() {
        configureWindow()
        val price = arguments?.getInt("price") ?: 0
        // cpType 1 picks the CP wording; any other value, including a missing argument, picks the
        // friend wording.
        val first = if (arguments?.getInt("cpType") == 1) R.string.unlock_cp1_part1 else R.string.unlock_fd1_part1
        // Puts the price between two string resources with spaces around it; e.g. price 500 gives
        // part1 + " 500 " + part2.
        binding.tvContent.text = getString(first) + " " + price + " " + getString(R.string.unlock_cp1_part2)
        // Cancel and Confirm each report once and then dismiss; other ways of closing the dialog
        // call nothing here.
        binding.tvCancel.setOnClickListener {
            resultCallback?.onSuccess(false)
            dismiss()
        }
        binding.tvConfirm.setOnClickListener {
            resultCallback?.onSuccess(true)
            dismiss()
        }
    }
}
